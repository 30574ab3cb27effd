package com.brivitro.framework.imageviewer.adapter.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.BitmapLoader;
import com.brivitro.families.ztofamilies.ImageViewerListener;
import com.brivitro.families.ztofamilies.MediaItem;
import com.brivitro.families.ztofamilies.R;

/**
 * A picture's page: the picture that the item's path names; a tap closes the viewer. The page is
 * tagged with its item's id and this holder, as the viewer finds them.
 */
public class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView photoView;

    public PhotoViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        photoView = itemView.findViewById(R.id.photoView);
    }

    public void bind(MediaItem item, ImageViewerListener listener) {
        itemView.setTag(R.id.viewer_adapter_item_key, item.id);
        itemView.setTag(R.id.viewer_adapter_item_holder, this);
        photoView.setImageDrawable(null);
        String path = item.path;
        photoView.setTag(path);
        BitmapLoader.getInstance().load(path, new BitmapLoader.Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                // The holder may have been bound to another item meanwhile.
                if (path.equals(photoView.getTag())) {
                    photoView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFail(String errorInfo) {
            }
        });
        photoView.setOnClickListener(v -> listener.onEnd(this, itemView));
    }
}
