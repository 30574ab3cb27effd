package com.brivitro.families.ztofamilies;

import android.content.Context;

import com.brivitro.framework.photo.media.scanner.VideoScanner;

/**
 * Loads the device's videos, grouped as PhotoLoadTask groups the pictures.
 */
public class VideoLoadTask extends PhotoLoadTask {

    public VideoLoadTask(Context context, MediaLoadListener listener) {
        super(context, listener);
    }

    @Override
    public void run() {
        listener.onSuccess(group(context.getString(R.string.all_video), new VideoScanner(context).queryMedia()));
    }
}
