/*
 * Shows the kinds of resource in a RecyclerView, inflating one row layout per item and writing
 * each kind's title and count into it. A tap goes to the listener set through
 * setOnItemClickListener. That field is read when the tap happens, so a listener set after the
 * rows were bound still hears it. The list is kept by reference, so changes to it show only after
 * the adapter is notified.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The resource page's kinds, a row each as "title(count)"; a tap hands the row's title and type on. */
public class ResourceAdapter extends RecyclerView.Adapter<ResourceAdapter.ViewHolder> {

    private final Context context;
    private final List<Item> items;
    private OnItemClickListener onItemClickListener;

    public ResourceAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_zmas_sdk_resoure_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Item item = items.get(position);
        // With a title "Images" and a count of 3, the row reads "Images(3)"; a null title prints
        // as "null(3)" through string concatenation.
        holder.tvInfo.setText(item.title + "(" + item.count + ")");
        // The click listener is set again on every bind, so a recycled row hands on the item it
        // shows now rather than the one it first held.
        holder.itemView.setOnClickListener(v -> {
            // When no listener is set, a tap does nothing.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item.title, item.type);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(String name, String type);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvInfo;

        ViewHolder(View itemView) {
            super(itemView);
            tvInfo = itemView.findViewById(R.id.tvInfo);
        }
    }

    /** A kind of resource: its title, its type (null while none is kept) and how many are kept. */
    public static class Item {
        public String title;
        public String type;
        public int count;
    }
}
