/*
 * RecyclerView adapter that shows each Bean as one text row, "name(count)", and reports taps
 * through ItemOnClickListener with the row's name and type. It holds the caller's list by
 * reference. The activity can therefore change a Bean's count and call notifyDataSetChanged to
 * refresh the row.
 */
package com.brivitro.framework.zmas.router.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.framework.zmas.R;

import java.util.List;

public class ZMASResourceAdapter extends RecyclerView.Adapter<ZMASResourceAdapter.ViewHolder> {

    private final Context context;
    /**
     * The same list object the activity builds; it is not copied.
     */
    private final List<ZMASResourceAdapter.Bean> data;
    private ZMASResourceAdapter.ItemOnClickListener onClickListener;

    public ZMASResourceAdapter(Context context, List<ZMASResourceAdapter.Bean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnClickListener(ZMASResourceAdapter.ItemOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ZMASResourceAdapter.Bean bean = data.get(position);
        // For example, a bean with count 2 shows as its name followed by "(2)".
        holder.tvInfo.setText(bean.name + "(" + bean.count + ")");
        // The listener is read at tap time, so one set after binding still takes effect. With no
        // listener set, taps do nothing.
        holder.tvInfo.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(bean.name, bean.type);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zmas_sdk_resoure_layout, parent, false);
        return new ZMASResourceAdapter.ViewHolder(view);
    }

    /**
     * Receives the tapped row's name and type. The type is null for the row that was given none.
     */
    public interface ItemOnClickListener{
        void onClick(String name, String type);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);

            tvInfo = itemView.findViewById(R.id.tvInfo);
        }
    }

    /**
     * Plain row data. count defaults to 0 and type to null when not assigned.
     */
    public static class Bean{
        public String name;
        public String type;
        public int count;
    }
}
