/*
 * Shows the media attached to a feedback report as tiles, at most six, with a trailing add tile
 * while fewer than six are attached. Each position's view type comes from probing its file:
 * decodable images get a photo tile, anything else a video tile. Taps are forwarded by position
 * through ScreenShotImagePreViewCallBack. While a media tile is on screen, its image view is
 * registered in the page_main PageViewCache under the item's id.
 */
package com.brivitro.framework.zmas.feedback;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.PageViewCache;
import com.brivitro.framework.zmas.R;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; onCreateViewHolder treats any value other than PHOTO or VIDEO as the add
     * tile.
     */
    private final int TAKE = 1;
    private final int PHOTO = 2;
    private final int VIDEO = 3;

    private final List<Image> data;
    private final Context context;
    private final ScreenShotImagePreViewCallBack screenShotImagePreViewCallBack;

    /**
     * The list is held by reference, so the owner edits it and the counts below follow it.
     */
    public ImageAdapter(Context context, List<Image> data, ScreenShotImagePreViewCallBack screenShotImagePreViewCallBack) {
        this.context = context;
        this.data = data;
        this.screenShotImagePreViewCallBack = screenShotImagePreViewCallBack;
    }
    
    /**
     * Decodes bounds only, so no pixels are allocated; BitmapFactory leaves outWidth at -1 when
     * the file cannot be decoded, which is how a video or unreadable file is told apart. The file
     * is opened each time this runs.
     */
    public static boolean isImageFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth != -1;
    }

    @Override
    public int getItemCount() {
        // The add tile appears only below six items. Example: 3 items give 4 positions with
        // position 3 as the add tile; 6 or more give 6 positions, all media, and items past the
        // sixth are not shown.
        return data.size() < 6 ? data.size() + 1 : 6;
    }

    @Override
    public int getItemViewType(int position) {
        // The slot just past the last item is the add tile; it can only be reached when fewer than
        // six items exist.
        if (position == data.size()) {
            return TAKE;
        }

        String path = data.get(position).path;
        // Probed on every call, because the type is not cached per item.
        return isImageFile(path) ? PHOTO : VIDEO;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add tile has no data item and no tag; tapping it only calls onTake.
        if (holder instanceof AddPhotoViewHolder) {
            ((AddPhotoViewHolder) holder).addPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (screenShotImagePreViewCallBack != null) {
                        screenShotImagePreViewCallBack.onTake();
                    }
                }
            });
        } else {
            Image image = data.get(position);
            // The item id is stored as a Long tag so attach and detach can read it back as the
            // cache key.
            holder.itemView.setTag(Long.valueOf(image.id));

            if (holder instanceof ImageViewHolder) {
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                ImageLoader.withContext(context).load(image.path).into(imageViewHolder.ivPhoto);
                // The positions passed out are the bound positions, which index into data.
                imageViewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (screenShotImagePreViewCallBack != null) {
                            screenShotImagePreViewCallBack.onPreView(position);
                        }
                    }
                });
                imageViewHolder.ivRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (screenShotImagePreViewCallBack != null) {
                            screenShotImagePreViewCallBack.onRemove(position);
                        }
                    }
                });
            } else if (holder instanceof VideoViewHolder) {
                // Video tiles use the same loader and callbacks as photo tiles; only the layout
                // and view ids differ.
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                ImageLoader.withContext(context).load(image.path).into(videoViewHolder.ivVideo);
                videoViewHolder.ivVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (screenShotImagePreViewCallBack != null) {
                            screenShotImagePreViewCallBack.onPreView(position);
                        }
                    }
                });
                videoViewHolder.ivRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (screenShotImagePreViewCallBack != null) {
                            screenShotImagePreViewCallBack.onRemove(position);
                        }
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == PHOTO) {
            // Inflated with the parent but not attached, so the item layout's own params apply.
            return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_zmas_sdk_opinion_image_layout, parent, false));
        } else if (viewType == VIDEO) {
            return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_zmas_sdk_opinion_video_layout, parent, false));
        }
        return new AddPhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_zmas_sdk_opinion_image_add_layout, parent, false));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Bind has set the tag before a tile is attached; the add tile is skipped because it has
        // no tag.
        if (holder instanceof ImageViewHolder) {
            long id = (long) holder.itemView.getTag();
            ImageViewHolder imageViewHolder = ((ImageViewHolder) holder);
            // Registers the shown image view under the item id in the page_main cache, so it can
            // be found while the tile is on screen.
            PageViewCache.of("page_main").put(id, imageViewHolder.ivPhoto);
        }
        if (holder instanceof VideoViewHolder) {
            long id = (long) holder.itemView.getTag();
            VideoViewHolder videoViewHolder = ((VideoViewHolder) holder);
            PageViewCache.of("page_main").put(id, videoViewHolder.ivVideo);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ImageViewHolder) {
            long id = (long) holder.itemView.getTag();
            // Removes the entry on detach, so the cache holds views only while they are attached.
            PageViewCache.of("page_main").remove(id);
        }
        if (holder instanceof VideoViewHolder) {
            long id = (long) holder.itemView.getTag();
            PageViewCache.of("page_main").remove(id);
        }
    }

    /**
     * Implemented by the screen that owns the list; onPreView and onRemove receive the tapped
     * item's index, and onTake is fired from the add tile.
     */
    public interface ScreenShotImagePreViewCallBack {
        void onPreView(int position);

        void onRemove(int position);

        void onTake();
    }

    public static class AddPhotoViewHolder extends RecyclerView.ViewHolder {

        private final FrameLayout addPhoto;

        public AddPhotoViewHolder(View itemView) {
            super(itemView);
            addPhoto = itemView.findViewById(R.id.addPhoto);
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivPhoto;
        private final ImageView ivRemove;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            ivRemove = itemView.findViewById(R.id.ivRemove);
        }
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivVideo;
        private final ImageView ivRemove;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ivVideo = itemView.findViewById(R.id.ivVideo);
            ivRemove = itemView.findViewById(R.id.ivRemove);
        }
    }
}
