/*
 * Shows media folders as a RecyclerView list in which each row has a cover image, the folder name
 * and its item count, and reports row taps by position to an optional listener. Rows come from the
 * folders list that setData fills. onCreateViewHolder inflates a row whose holder looks up its
 * three views once, and onBindViewHolder fills those views from the folder at that position.
 */
package com.brivitro.framework.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.MediaFolder;
import com.brivitro.families.ztofamilies.R;

import java.util.ArrayList;
import java.util.List;

public class MediaFolderAdapter extends RecyclerView.Adapter<MediaFolderAdapter.MediaFolderViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final Context context;
    /**
     * Backing list for getItemCount and onBindViewHolder; setData only ever adds to it.
     */
    public final List<MediaFolder> folders;
    public OnItemClickListener itemClickListener;

    public MediaFolderAdapter(Context context) {
        this.context = context;
        this.folders = new ArrayList<>();
    }

    /**
     * Passes only the position on, and the clicked view is not used. Nothing happens while no
     * listener is set.
     */
    private void dispatchItemClick(int position, View view) {
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MediaFolderViewHolder holder, final int position) {
        // The lambda keeps the position the row was bound at, and the listener receives that
        // value.
        holder.itemView.setOnClickListener(view -> dispatchItemClick(position, view));
        MediaFolder mediaFolder = folders.get(position);
        // For a folder with no items, the path stays null and the count stays 0, so the row shows
        // "共0张" and the loader is given a null path.
        String path = null;
        int size = 0;

        // The first item of the folder serves as its cover
        if (null != mediaFolder.items && !mediaFolder.items.isEmpty()) {
            path = mediaFolder.items.get(0).path;
            size = mediaFolder.items.size();
        }
        ImageLoader.with(context)
                .load(path)
                .into(holder.cover);
        holder.name.setText(mediaFolder.name);
        holder.count.setText("共" + size + "张");
    }

    @NonNull
    @Override
    public MediaFolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_zmas_sdk_photo_media_folder_select_layout, parent, false);
        return new MediaFolderViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public static class MediaFolderViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView name;
        public TextView count;

        public MediaFolderViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.ivMedia);
            name = itemView.findViewById(R.id.tvName);
            count = itemView.findViewById(R.id.tvCount);
        }
    }

    /**
     * Appends to the existing folders rather than replacing them and ignores null or empty input.
     * It sends no change notification, so refreshing the list is left to the caller.
     */
    public void setData(List<MediaFolder> data) {
        if (data != null && !data.isEmpty()) {
            this.folders.addAll(data);
        }
    }
}
