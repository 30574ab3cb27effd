/*
 * Shows the picked media as a strip of thumbnails, masks the item currently marked and reports
 * taps by position. Items come in through replaceItems and the marked item through
 * setSelectedItem. getItemViewType picks a photo or video layout, and the matching holder fills
 * the shared image and mask fields that onBindViewHolder uses. Neither setter sends a change
 * notification, so a new item list or mark appears only once rows are rebound.
 */
package com.brivitro.framework.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.MediaItem;
import com.brivitro.families.ztofamilies.MediaType;
import com.brivitro.families.ztofamilies.R;

import java.util.ArrayList;
import java.util.List;

public class PreViewSelectedAdapter extends RecyclerView.Adapter<PreViewSelectedAdapter.PreViewBaseViewHolder> {
    public final Context context;
    public final List<MediaItem> items;
    /**
     * The item to mask. When it is null or not in items, indexOf gives -1 and no row shows the
     * mask.
     */
    public MediaItem selectedItem;
    public PreViewItemClickListener itemClickListener;

    public PreViewSelectedAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Only the index reaches the listener, and nothing is sent while no listener is set.
     */
    private void dispatchItemClick(int index, View view) {
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(index);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PreViewBaseViewHolder holder, final int position) {
        MediaItem item = items.get(position);
        // The lambda keeps the position the row was bound at.
        holder.itemView.setOnClickListener(v -> {
            dispatchItemClick(position, v);
        });
        // For example, with items [a, b, c] and selectedItem b, only the row at position 1 shows
        // the mask. If the same item appears twice, only its first position is masked.
        holder.maskView.setVisibility(items.indexOf(selectedItem) == position ? View.VISIBLE : View.GONE);
        try {
            ImageLoader.with(context)
                    .load(item.path)
                    .into(holder.image);
        } catch (Exception e) {
            // A failure while starting the load is printed and swallowed, and the row is still
            // shown without its image.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public PreViewBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_zmas_sdk_photo_preview_selected_layout, parent, false);
            return new PreViewPhotoViewHolder(view);
        } else {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_zmas_sdk_photo_video_preview_selected_layout, parent, false);
            return new PreViewVideoViewHolder(view);
        }
    }

    /**
     * Refills the same list object in place, so a list obtained from getData stays current. data
     * must not be null.
     */
    public void replaceItems(List<MediaItem> data) {
        items.clear();
        items.addAll(data);
    }

    public void setOnItemClickListener(PreViewItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setSelectedItem(MediaItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    public List<MediaItem> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        MediaItem mediaItem = items.get(position);
        if (mediaItem.type == MediaType.PHOTO) {
            return 1;
        }
        return 2;
    }

    public interface PreViewItemClickListener {
        void onItemClick(int index);
    }

    /**
     * The photo and video subclasses set the image and mask fields from their own view ids.
     */
    public static class PreViewBaseViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView image;
        public View maskView;

        public PreViewBaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class PreViewPhotoViewHolder extends PreViewBaseViewHolder {

        public PreViewPhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivPhoto);
            maskView = itemView.findViewById(R.id.maskView);
        }
    }

    public static class PreViewVideoViewHolder extends PreViewBaseViewHolder {

        public PreViewVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivVideo);
            maskView = itemView.findViewById(R.id.maskView);
        }
    }
}
