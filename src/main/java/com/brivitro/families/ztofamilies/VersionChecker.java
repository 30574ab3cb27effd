/*
 * start sends the installed version name and "android" to the use case. It compares the returned
 * release with AppVersion and either reports the app as current or passes the release to the
 * screen, keeping its download URL. query streams that URL into an .apk in the external cache on
 * OkHttp's thread and posts progress to the main thread. finish then posts either an error or an
 * installer intent through the FileProvider. The download field, shared by query, finish and
 * release, blocks a second download until finish or release clears it.
 */
package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Checks the app's latest release against the installed version, and on query downloads the
 * release's package with its progress, then hands it to the installer.
 */
public class VersionChecker {

    /** The screen that shows the check and the download. */
    public interface Callback {
        /**
         * start passes the same release version as both newVersion and latestVersion.
         */
        void setVersionInfo(String newVersion, String downloadUrl, String latestVersion, boolean forceUpdate);

        void showLatestVersion();

        void showDownloadProgress(int progress);

        void dismiss();

        void error(String message);
    }

    private final Callback callback;
    private final Activity activity;
    private final QueryVersionUseCase useCase;
    /**
     * OkHttp calls back on its own threads, so every screen callback during a download is posted
     * through this handler.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Set only when start finds a newer release; query does nothing while it is null.
     */
    private String downloadUrl;
    /**
     * The running download, or null when none runs; finish and release reset it.
     */
    private Call download;

    public VersionChecker(Callback callback, Activity activity, QueryVersionUseCase useCase) {
        this.callback = callback;
        this.activity = activity;
        this.useCase = useCase;
    }

    public void start() {
        Map<String, Object> request = new HashMap<>();
        request.put("version", AppUtils.getVersionName(activity));
        request.put("platform", "android");
        useCase.setRequest(request);
        useCase.execute(new ResponseCallback<QueryVersionUseCase.Release>() {
            @Override
            public void onNext(QueryVersionUseCase.Release release) {
                String installed = AppUtils.getVersionName(activity);
                // A missing release, a release without a version, or an unknown installed version
                // all count as current. So does a release that compareTo does not rank above the
                // installed one.
                if (release == null || release.version == null || installed == null
                        || new AppVersion(release.version).compareTo(new AppVersion(installed)) <= 0) {
                    callback.showLatestVersion();
                    return;
                }
                downloadUrl = release.downloadUrl;
                callback.setVersionInfo(release.version, release.downloadUrl, release.version, release.forceUpdate);
            }

            @Override
            public void onErrorResponse(String message, String code) {
                callback.error(message);
            }
        });
    }

    /** Downloads the package of the version found, then opens the installer on it. */
    public void query(String version) {
        // Ignores a call made before a newer release is found, and a second call while a download
        // runs.
        if (downloadUrl == null || download != null) {
            return;
        }
        // The version goes into the file name, so a repeated download of the same version
        // overwrites the earlier file.
        File apk = new File(activity.getExternalCacheDir(), "update_" + version + ".apk");
        download = new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build());
        download.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancel made by release ends here without reporting anything.
                if (call.isCanceled()) {
                    return;
                }
                finish(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        finish(null);
                        return;
                    }
                    // contentLength is -1 when the server sends no length; progress then stays at
                    // 0 for the whole download.
                    long total = body.contentLength();
                    long read = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            read += n;
                            // Percent of bytes read, multiplied before dividing so the fraction
                            // survives integer division. For example, 4,096,000 of 8,192,000 bytes
                            // gives 50. Each buffer posts its own value.
                            int progress = total > 0 ? (int) (read * 100 / total) : 0;
                            main.post(() -> callback.showDownloadProgress(progress));
                        }
                    }
                    // Reached only after both streams have closed, so the installer gets the
                    // finished file.
                    finish(apk);
                } catch (IOException e) {
                    // An I/O error on a cancelled call is the cancel itself, so it is not
                    // reported.
                    if (!call.isCanceled()) {
                        finish(null);
                    }
                }
            }
        });
    }

    private void finish(File apk) {
        // Runs on the main thread: download is cleared there, the progress is dismissed, then the
        // error or the installer follows.
        main.post(() -> {
            download = null;
            callback.dismiss();
            if (apk == null) {
                callback.error("下载失败，请稍后重试");
                return;
            }
            // The .apk is shared as a content URI of the "<package>.fileprovider" authority. The
            // read-permission flag lets the installer open it, and NEW_TASK starts it as its own
            // task.
            Intent install = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk),
                            "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(install);
        });
    }

    /**
     * Releases the use case and cancels a running download. Clearing download here lets a later
     * query start again.
     */
    public void release() {
        useCase.release();
        if (download != null) {
            download.cancel();
            download = null;
        }
    }
}
