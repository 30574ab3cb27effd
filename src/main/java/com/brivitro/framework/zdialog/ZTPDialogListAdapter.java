/*
 * Supplies the text rows of the dialog's list: each row shows one item and, when tapped, reports
 * its position to the listener, which ZTPDialogController forwards together with the dialog.
 */
package com.brivitro.framework.zdialog;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.R;

import java.util.List;

/**
 * 列表数据源
 */

public class ZTPDialogListAdapter extends RecyclerView.Adapter<ZTPDialogListAdapter.ViewHolder> {
    public List<CharSequence> items;
    public OnItemClickListener listener;

    /**
     * 构造函数
     * @param items  数据源
     * @param listener  列表项点击事件监听器
     */
    public ZTPDialogListAdapter(List<CharSequence> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // The position is captured when the row is bound, and a tap reports that value; this
        // matches the item as long as the list is not changed after binding.
        viewHolder.textView.setText(items.get(position));
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches rows itself.
        return new ViewHolder(inflater.inflate(R.layout.item_dialog2_layout, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return null == items ? 0 : items.size();
    }

    /**
     * 列表项点击事件监听
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each row layout must contain tv_ztp_dialog_list_item, which onBindViewHolder fills.
            textView = itemView.findViewById(R.id.tv_ztp_dialog_list_item);
        }
    }
}
