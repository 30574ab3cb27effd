package com.brivitro.families.ztofamilies;

import android.os.Handler;
import android.os.Looper;

import com.brivitro.families.ztofamilies.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;

/**
 * Fetches a video to play from a local path: an http(s) link is downloaded into the app's cache
 * (its progress told from 0 to 1), a file path is played as it is; the callback hears the start,
 * the progress and the path or the failure, on the main thread.
 */
public final class VideoDownloader {
    private static final VideoDownloader INSTANCE = new VideoDownloader();

    private final WorkQueue workQueue = WorkQueue.create("image-viewer-video-downloader");
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onStart();

        void onProgress(float progress);

        void onSuccess(String path);

        void onFail(String error);
    }

    private VideoDownloader() {
    }

    public static VideoDownloader getInstance() {
        return INSTANCE;
    }

    public void download(String url, Callback callback) {
        callback.onStart();
        if (!url.startsWith("http")) {
            callback.onSuccess(url);
            return;
        }
        workQueue.execute(() -> {
            File file = new File(App.getContext().getCacheDir(), "video_" + Integer.toHexString(url.hashCode()));
            try {
                URLConnection connection = new URL(url).openConnection();
                long length = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (length > 0) {
                            float progress = (float) done / length;
                            mainHandler.post(() -> callback.onProgress(progress));
                        }
                    }
                }
                mainHandler.post(() -> callback.onSuccess(file.getPath()));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onFail(String.valueOf(e.getMessage())));
            }
        });
    }
}
