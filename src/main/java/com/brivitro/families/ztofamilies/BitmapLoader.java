/*
 * One shared instance decodes a picture on a named work queue. load calls onStart on the caller's
 * thread, decodes from an http(s) stream or from a file path, then posts either onSuccess or
 * onFail to the main looper. Only one of those two runs for each load.
 */
package com.brivitro.families.ztofamilies;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads a picture, from a file path or an http(s) link, off the main thread; the callback hears
 * the start, then the picture or the failure, on the main thread.
 */
public final class BitmapLoader {
    private static final BitmapLoader INSTANCE = new BitmapLoader();

    private final WorkQueue workQueue = WorkQueue.create("image-viewer-bitmap-loader");
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onStart();

        void onProgress(float progress);

        void onSuccess(Bitmap bitmap);

        void onFail(String errorInfo);
    }

    private BitmapLoader() {
    }

    public static BitmapLoader getInstance() {
        return INSTANCE;
    }

    public void load(String url, Callback callback) {
        // Runs on the calling thread before the work is queued.
        callback.onStart();
        workQueue.execute(() -> {
            Bitmap bitmap = null;
            // The default message is kept when decoding gives null without an exception, as with a
            // null url or a file that is not an image.
            String error = "no picture at " + url;
            try {
                // A prefix check, so "https" links take this branch too.
                if (url != null && url.startsWith("http")) {
                    // The stream is closed by try-with-resources, whether or not decoding
                    // succeeds.
                    try (InputStream in = new URL(url).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                } else if (url != null) {
                    bitmap = BitmapFactory.decodeFile(url);
                }
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null" rather than passing
                // null on.
                error = String.valueOf(e.getMessage());
            }
            // Copied into effectively final locals so the posted lambda can capture them.
            Bitmap loaded = bitmap;
            String failure = error;
            mainHandler.post(() -> {
                if (loaded != null) {
                    callback.onSuccess(loaded);
                } else {
                    callback.onFail(failure);
                }
            });
        });
    }
}
