/*
 * start builds the OkHttp call and then runs it on a new thread, streaming the body to path in
 * chunks of up to 8 KB. Outcomes reach listener and progressListener on that thread, not the
 * caller's. cancel reaches the running call through the volatile field. release also drops both
 * listeners, and run checks each one for null before calling it. A url and a path must be set
 * before start, and the single-argument constructor sets no path.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one url to a file on a thread of its own. Either it is made for a url and a save path
 * and tells a DownloadListener of the end, or it is made for the app's update package, reports
 * its progress as it goes and, when asked, checks the file's MD5 against the signature given.
 */
public class DownloadTask {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private String url;
    private String path;
    private DownloadListener listener;
    private DownloadProgressListener progressListener;
    private String signature;
    private boolean verifyRequired;
    private volatile Call call;

    public DownloadTask(String url) {
        this.url = url;
    }

    /** A task for the app's update package, saved as update.apk in the app's download files. */
    public DownloadTask(Context context, DownloadProgressListener progressListener) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Falls back to internal files when getExternalFilesDir returns null, as it does when
        // external storage is unavailable.
        this.path = new File(dir != null ? dir : context.getFilesDir(), "update.apk").getPath();
        this.progressListener = progressListener;
    }

    public void setSavePath(String path) {
        this.path = path;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public String getPath() {
        return path;
    }

    public void start(String url, String signature, boolean verifyRequired) {
        this.url = url;
        this.signature = signature;
        this.verifyRequired = verifyRequired;
        start();
    }

    public void start() {
        // The call is stored before the thread starts, so cancel can reach it at once.
        call = CLIENT.newCall(new Request.Builder().url(url).build());
        new Thread(this::run, "download-task").start();
    }

    public void cancel() {
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    public void release() {
        cancel();
        listener = null;
        progressListener = null;
    }

    private void run() {
        File file = new File(path);
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // contentLength is -1 when the server gives no length, so progress may report a total
            // of -1.
            int total = (int) body.contentLength();
            int received = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    received += n;
                    if (progressListener != null) {
                        // Reported after every chunk. If the reads return 8192, 8192 and 3616
                        // bytes of a 20000-byte body, progress goes 8192, 16384, 20000 with total
                        // 20000.
                        progressListener.onProgress(total, received, false);
                    }
                }
            }
            // Checked only once the file is fully written. A mismatch deletes the file and takes
            // the error path, so onSuccess2 is never called for it. With verifyRequired set, a
            // null signature always fails here.
            if (verifyRequired && !md5(file).equalsIgnoreCase(signature)) {
                file.delete();
                throw new IOException("the file does not match its signature");
            }
            if (listener != null) {
                listener.onSuccess2(this);
            }
        } catch (IOException e) {
            // Any IOException ends here, including a bad HTTP status or a cancelled call: progress
            // gets (0, 0, true), then the listener gets onError.
            if (progressListener != null) {
                progressListener.onProgress(0, 0, true);
            }
            if (listener != null) {
                listener.onError(this, e);
            }
        }
    }

    private static String md5(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
            // %032x pads the digest's positive value to 32 lowercase hex digits and keeps the
            // leading zeros that BigInteger alone would drop, so the text can be compared with a
            // 32-digit signature.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
