/*
 * Downloads a URL on the calling thread with one shared OkHttp client and streams the body into a
 * file at the given path. It reports each chunk written and finishes by calling onSuccess or
 * onError.
 */
package com.brivitro.families.ztofamilies;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Saves a link's file to a path on the calling (background) thread, telling its listener. */
public final class FileDownloader {

    /**
     * Created eagerly when the class loads; every download goes through this one instance.
     */
    private static final FileDownloader INSTANCE = new FileDownloader();

    /**
     * Sharing one OkHttpClient lets every call reuse its connection pool.
     */
    private final OkHttpClient client = new OkHttpClient();

    public interface DownloadListener {
        void onSuccess(File file);

        void onProgress(String url, long current, long total);

        void onError(int code, String msg);
    }

    private FileDownloader() {
    }

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    public void download(String url, String path, DownloadListener listener) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        // execute() blocks the caller. try-with-resources closes the response, and with it the
        // body, on every exit, including the early error return.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                listener.onError(response.code(), response.message());
                return;
            }
            // contentLength() is -1 when the server sends no length, so onProgress can see total
            // -1 while current grows.
            long total = body.contentLength();
            long current = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    current += read;
                    // Called once per chunk read, so current rises by at most 8192 each time, e.g.
                    // 8192, then 16384.
                    listener.onProgress(url, current, total);
                }
            }
            listener.onSuccess(file);
        } catch (IOException | IllegalArgumentException e) {
            listener.onError(-1, String.valueOf(e.getMessage()));
        }
    }
}
