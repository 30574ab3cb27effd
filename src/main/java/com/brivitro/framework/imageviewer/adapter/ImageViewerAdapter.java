/*
 * Builds one page per media item, picking a photo, video or empty holder from the item's type, and
 * binds each holder with internalListener. That listener forwards every holder event to the
 * listener set through setListener, ignoring events while none is set. When a bound item matches
 * pendingItemId, the adapter reports onStart once for that holder and then clears the pending id
 * so later binds do not repeat it.
 */
package com.brivitro.framework.imageviewer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.ImageViewerListener;
import com.brivitro.families.ztofamilies.MediaItem;
import com.brivitro.families.ztofamilies.LayoutIds;
import com.brivitro.framework.imageviewer.adapter.holder.PhotoViewHolder;
import com.brivitro.framework.imageviewer.adapter.holder.UnknownViewHolder;
import com.brivitro.framework.imageviewer.adapter.holder.VideoViewHolder;

import java.util.List;

public class ImageViewerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<MediaItem> items;
    /**
     * Id of the item that should start the enter transition; 0 means the first bound item, and -1
     * means it has already fired.
     */
    public long pendingItemId;
    public ImageViewerListener externalListener;

    /**
     * Holders keep this stable wrapper, so setListener can be called or changed after binding and
     * holders still reach the current listener.
     */
    public ImageViewerListener internalListener = new ImageViewerListener() {
        @Override
        public void onStart(RecyclerView.ViewHolder holder) {
            if (externalListener != null) {
                externalListener.onStart(holder);
            }
        }

        @Override
        public void onDrag(RecyclerView.ViewHolder holder, View itemView, Float alpha) {
            if (externalListener != null) {
                externalListener.onDrag(holder, itemView, alpha);
            }
        }

        @Override
        public void onEnd(RecyclerView.ViewHolder holder, View itemView) {
            if (externalListener != null) {
                externalListener.onEnd(holder, itemView);
            }
        }

        @Override
        public void onCancel(RecyclerView.ViewHolder holder, View itemView, Float alpha) {
            if (externalListener != null) {
                externalListener.onCancel(holder, itemView, alpha);
            }
        }
    };

    public ImageViewerAdapter(List<MediaItem> items, long itemId) {
        this.items = items;
        this.pendingItemId = itemId;
    }

    /**
     * Returns null instead of throwing for an out-of-range position.
     */
    public final MediaItem getItem(int position) {
        try {
            return items.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    public void setListener(ImageViewerListener listener) {
        this.externalListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        MediaItem item = getItem(position);
        // Enum ordinals double as view types: ordinal 0 creates a photo holder, 1 a video holder;
        // a null item gives -1, which falls through to the empty holder.
        return item == null ? -1 : item.type.ordinal();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Unlike getItem, this throws for an out-of-range position; empty holders are not bound
        // but can still fire onStart.
        MediaItem item = items.get(position);
        if (holder instanceof PhotoViewHolder) {
            ((PhotoViewHolder) holder).bind(item, internalListener);
        } else if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).bind(item, internalListener);
        }

        // Start the enter transition once, for the requested item (or the first bound one when the id is 0)
        if (item != null && (pendingItemId == item.id || pendingItemId == 0)) {
            if (externalListener != null) {
                externalListener.onStart(holder);
            }
            // For example, with pendingItemId 42, binding items 41, 42, 43 fires onStart only for
            // 42, and a later rebind of 42 after recycling does not fire it again.
            pendingItemId = -1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new PhotoViewHolder(
                    parent.getContext(),
                    LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_imageviewer_photo, parent, false));
        } else if (viewType == 1) {
            return new VideoViewHolder(
                    parent.getContext(),
                    LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_imageviewer_video, parent, false));
        } else {
            // A bare View, so an unsupported type shows a blank page instead of failing.
            return new UnknownViewHolder(new View(parent.getContext()));
        }
    }
}
