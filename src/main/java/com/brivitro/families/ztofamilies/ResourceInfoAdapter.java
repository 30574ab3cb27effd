/*
 * Lists the resources of one kind, each row showing a title, the key after a "key: " label and the
 * version after a version label. The title is worked out once per bind and used by both the text
 * and the tap, so what is shown and what is handed on always agree. The listener is read at tap
 * time, and the items are kept by reference, as the caller passed them.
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

/**
 * A kind's resources, a row each with its name, key and version; a tap hands the row's title (its
 * name, else its key) and its content on.
 */
public class ResourceInfoAdapter extends RecyclerView.Adapter<ResourceInfoAdapter.ViewHolder> {

    private final Context context;
    private final List<Item> items;
    private OnItemClickListener onItemClickListener;

    public ResourceInfoAdapter(Context context, List<Item> items) {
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_zmas_sdk_resoure_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Item item = items.get(position);
        // Only a null name falls back to the key; an empty name stays and leaves a blank title.
        // For example, with name null and key "a.b", the title is "a.b".
        String title = item.name != null ? item.name : item.key;
        holder.tvInfo.setText(title);
        holder.tvApp.setText("key: " + item.key);
        // A null version prints as the label followed by "null", through string concatenation.
        holder.tvVersion.setText("版本: " + item.version);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The listener receives the content as its data, not the key, and a null content
                // is passed on as null.
                onItemClickListener.onItemClick(title, item.content);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(String title, String data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvInfo;
        final TextView tvApp;
        final TextView tvVersion;

        ViewHolder(View itemView) {
            super(itemView);
            tvInfo = itemView.findViewById(R.id.tvInfo);
            tvApp = itemView.findViewById(R.id.tvApp);
            tvVersion = itemView.findViewById(R.id.tvVersion);
        }
    }

    /** A resource: its name, key, version and the content its info page shows. */
    public static class Item {
        public String name;
        public String key;
        public String version;
        public String content;
    }
}
