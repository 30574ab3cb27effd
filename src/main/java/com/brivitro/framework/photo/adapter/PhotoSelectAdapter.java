/*
 * Drives a grid for picking photos and videos, showing each item as a photo cell, a video cell
 * with its duration, or a camera cell for any other type. Picking goes through toggleSelect. It
 * asks the SelectFilter whether the item may be picked and asks the SelectionListener whether one
 * more is allowed. It keeps the picks in selectedItems in the order they were made, then requests
 * a partial rebind with the "SELECT_STATUS_CHANGE" payload. The payload overload of
 * onBindViewHolder turns that request into a refresh of just the numbered badge, while a full bind
 * also reloads the image, the mask and the duration.
 */
package com.brivitro.framework.photo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.MediaItem;
import com.brivitro.families.ztofamilies.MediaType;
import com.brivitro.families.ztofamilies.PictureSelector;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.SelectMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class PhotoSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<MediaItem> items;
    /**
     * Picks in the order they were made; an item's index here plus one is the number shown on its
     * badge.
     */
    public final List<MediaItem> selectedItems;
    public PhotoSelectItemClickListener itemClickListener;
    public SelectFilter selectFilter;
    public SelectionListener selectionListener;
    /**
     * When true, the badge and its click area are hidden during a full bind in MULTI mode.
     */
    public boolean hideSelectView;

    public PhotoSelectAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.selectedItems = new ArrayList<>();
    }

    /**
     * Only the index is forwarded, and the clicked view is not used.
     */
    private void dispatchItemClick(int index, View view) {
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(index);
        }
    }

    private void dispatchSelectClick(MediaItem item, View ignored) {
        toggleSelect(item);
    }

    @SuppressLint("SimpleDateFormat")
    public final String formatDuration(long duration) {
        String timeFormat;
        if (duration < 60 * 60 * 1000) {
            timeFormat = "mm:ss";
        } else {
            timeFormat = "HH:mm:ss";
        }
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        // A duration is not a point in time, so no local offset may be applied
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(duration));
    }

    /**
     * Compares with the list's equals check, unlike isSelectedPath, which compares paths.
     */
    public boolean isSelected(MediaItem item) {
        return selectedItems.contains(item);
    }

    /**
     * A filter must be set before the first call, because it is asked first every time. Once the
     * filter passes, removal always goes ahead. Adding also needs a listener whose canAddMore
     * accepts the current count, so with no listener set nothing can be added.
     */
    public void toggleSelect(MediaItem item) {
        if (selectFilter.canSelect(item)) {
            if (selectedItems.contains(item)) {
                selectedItems.remove(item);
                if (selectionListener != null) {
                    selectionListener.onSelectionChanged(selectedItems);
                }
                // Positions of the remaining selections may shift, so refresh all badges
                notifyItemRangeChanged(0, items.size(), "SELECT_STATUS_CHANGE");
            } else {
                if (selectionListener != null && selectionListener.canAddMore(selectedItems.size())) {
                    selectedItems.add(item);
                    selectionListener.onSelectionChanged(selectedItems);
                    // A new pick goes last, so no other badge number changes and only this cell is
                    // refreshed; with two picks already made, the new one shows "3".
                    notifyItemChanged(items.indexOf(item), "SELECT_STATUS_CHANGE");
                }
            }
        }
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
        MediaType mediaType = items.get(position).type;
        if (mediaType == MediaType.PHOTO) {
            return 2;
        } else if (mediaType == MediaType.VIDEO) {
            return 3;
        }
        return 1;
    }

    public void setOnItemClickListener(PhotoSelectItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MediaItem item = items.get(position);
        holder.itemView.setOnClickListener(view -> dispatchItemClick(position, view));

        // The camera cell of view type 1 has no image or selection views, so it only gets the
        // click listener.
        if (!(holder instanceof PhotoSelectBaseViewHolder)) {
            return;
        }
        PhotoSelectBaseViewHolder baseViewHolder = (PhotoSelectBaseViewHolder) holder;

        try {
            ImageLoader.with(context)
                    .load(item.path)
                    .into(baseViewHolder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Selection views are updated only in MULTI mode. In other modes this method leaves them
        // untouched.
        if (PictureSelector.getInstance().getConfig().getSelectMode() == SelectMode.MULTI) {
            baseViewHolder.selectPosition.setVisibility(hideSelectView ? View.GONE : View.VISIBLE);
            baseViewHolder.selectView.setVisibility(hideSelectView ? View.GONE : View.VISIBLE);
            // Whether a cell counts as ticked is decided by a path match, while its badge number
            // comes from selectedItems.indexOf.
            boolean isSelected = isSelectedPath(item);
            baseViewHolder.selectPosition.setBackground(ContextCompat.getDrawable(context,
                    isSelected ? R.drawable.bg_zmas_sdk_photo_checked : R.drawable.bg_zmas_sdk_photo_uncheck));

            baseViewHolder.selectPosition.setText(isSelected ? selectedItems.indexOf(item) + 1 + "" : "");
            baseViewHolder.maskView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            // The select area toggles the item itself, while a tap anywhere else on the cell goes
            // to the item click listener.
            baseViewHolder.selectView.setOnClickListener(v -> dispatchSelectClick(item, v));
        }
        if (holder instanceof PhotoSelectVideoViewHolder) {
            PhotoSelectVideoViewHolder videoViewHolder = (PhotoSelectVideoViewHolder) holder;
            // Only video cells have a duration label.
            videoViewHolder.durationText.setText(formatDuration(item.duration));
        }
    }

    public void setSelectFilter(SelectFilter selectFilter) {
        this.selectFilter = selectFilter;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_zmas_sdk_photo_layout, parent, false);
            return new PhotoSelectPhotoViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_zmas_sdk_photo_video_layout, parent, false);
            return new PhotoSelectVideoViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_zmas_sdk_photo_take_layout, parent, false);
        // Any view type other than 2 or 3 gets the camera layout and a holder that looks up no
        // views.
        return new TakePhotoViewHolder(view);
    }

    public void setHideSelectView(boolean hideSelectView) {
        this.hideSelectView = hideSelectView;
    }

    /**
     * Scans the picks in order and returns true at the first one with the same path.
     * TextUtils.equals treats two null paths as equal.
     */
    public boolean isSelectedPath(MediaItem item) {
        for (MediaItem selectedItem : selectedItems) {
            if (TextUtils.equals(selectedItem.path, item.path)) {
                return true;
            }
        }
        return false;
    }


    public interface PhotoSelectItemClickListener {
        void onItemClick(int index);
    }

    public interface SelectFilter {
        boolean canSelect(MediaItem item);
    }

    public interface SelectionListener {
        void onSelectionChanged(List<MediaItem> selected);

        boolean canAddMore(int currentCount);
    }

    /**
     * Holds the fields that the photo and video holders fill from their own layouts, so binding
     * can treat both kinds of cell alike.
     */
    public static class PhotoSelectBaseViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView image;
        public View maskView;
        public AppCompatTextView selectPosition;
        public View selectView;

        public PhotoSelectBaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class PhotoSelectPhotoViewHolder extends PhotoSelectBaseViewHolder {

        public PhotoSelectPhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivPhoto);
            maskView = itemView.findViewById(R.id.maskView);
            selectPosition = itemView.findViewById(R.id.tvSelectPosition);
            selectView = itemView.findViewById(R.id.selectView);
        }
    }

    public static class PhotoSelectVideoViewHolder extends PhotoSelectBaseViewHolder {

        public TextView durationText;

        public PhotoSelectVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivVideo);
            maskView = itemView.findViewById(R.id.maskView);
            durationText = itemView.findViewById(R.id.tvDuration);
            selectPosition = itemView.findViewById(R.id.tvSelectPosition);
            selectView = itemView.findViewById(R.id.selectView);
        }
    }

    public static class TakePhotoViewHolder extends RecyclerView.ViewHolder {

        public TakePhotoViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full rebind was requested.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Partial rebind: only the selection badge is refreshed
            for (Object payloadItem : payloads) {
                // Payloads other than the "SELECT_STATUS_CHANGE" string, and holders without
                // selection views, are skipped.
                if (!(payloadItem instanceof String)) {
                    continue;
                }
                if (!TextUtils.equals((String) payloadItem, "SELECT_STATUS_CHANGE")) {
                    continue;
                }
                if (!(holder instanceof PhotoSelectBaseViewHolder)) {
                    continue;
                }
                PhotoSelectBaseViewHolder baseViewHolder = (PhotoSelectBaseViewHolder) holder;
                MediaItem item = items.get(position);
                boolean isSelected = isSelectedPath(item);
                baseViewHolder.selectPosition.setBackground(ContextCompat.getDrawable(context,
                        isSelected ? R.drawable.bg_zmas_sdk_photo_checked : R.drawable.bg_zmas_sdk_photo_uncheck));
                // Unlike the full bind, this path leaves the mask view as it was and changes only
                // the badge background and number.
                baseViewHolder.selectPosition.setText(isSelected ? selectedItems.indexOf(item) + 1 + "" : "");
            }
        }
    }
}
