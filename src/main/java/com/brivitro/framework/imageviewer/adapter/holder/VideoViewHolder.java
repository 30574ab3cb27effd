package com.brivitro.framework.imageviewer.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.ImageViewerListener;
import com.brivitro.families.ztofamilies.MediaItem;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.framework.imageviewer.widgets.video.VideoPlayer2;

/**
 * A video's page: the player for the item's path; its drag and close reach the viewer's listener.
 * The page is tagged with its item's id and this holder, as the viewer finds them.
 */
public class VideoViewHolder extends RecyclerView.ViewHolder {
    public final VideoPlayer2 videoPlayer;

    public VideoViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        videoPlayer = itemView.findViewById(R.id.videoPlayer);
    }

    public void bind(MediaItem item, ImageViewerListener listener) {
        itemView.setTag(R.id.viewer_adapter_item_key, item.id);
        itemView.setTag(R.id.viewer_adapter_item_holder, this);
        videoPlayer.setVideoUrl(item.path);
        videoPlayer.setListener(new VideoPlayer2.DragListener() {
            @Override
            public void onRestore(VideoPlayer2 view, float fraction) {
                listener.onCancel(VideoViewHolder.this, itemView, fraction);
            }

            @Override
            public void onDismiss(VideoPlayer2 view) {
                listener.onEnd(VideoViewHolder.this, itemView);
            }

            @Override
            public void onDrag(VideoPlayer2 view, float fraction) {
                listener.onDrag(VideoViewHolder.this, itemView, fraction);
            }
        });
    }
}
