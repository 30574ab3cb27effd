/*
 * Fetches files by URL into a caller-chosen directory, keeping an app-private preload cache in
 * which every file is named by the MD5 of its URL string. load checks the URL and path, then, if
 * the target is missing, posts work to the manager's queue: reuse the cached copy or download it
 * (to a tmp file, then into the cache with a checksum check), and finally copy or unzip it into
 * the target directory. load delivers its worker-side results to the caller's callback through the
 * main looper. preLoad only fills the cache, getLoadFile and isLoadFileExists look files up by the
 * same URL-MD5 name, and clearCache deletes the cache tree.
 */
package com.brivitro.framework.zmas.zpackage.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivitro.framework.network.ZNet;
import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.util.FileUtil;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.queue.WorkThreadQueue;
import com.brivitro.framework.zmas.zpackage.download.zip.ZipFileUtils;
import com.brivitro.framework.zmas.zpackage.utils.FileMD5Util;
import com.brivitro.framework.zmas.zpackage.utils.MD5Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @describe: 文件加载管理
 */
public class PackageFileLoadManager {
    private static final String TAG = "[ZMAS_Package]_LoadFile";
    private static final String LOG_TAG = "[ZMAS_Package]";


    /**
     * Relative to the app's file directory, so the cache resolves to
     * <fileDir>/zmas/package/preload.
     */
    private static final String DOWNLOAD_FILE_CACHE_PATH = "zmas" + File.separator +
            "package" + File.separator + "preload";
    /**
     * The tmp directory sits inside the cache directory, so clearCache removes half-finished
     * downloads as well.
     */
    private static final String DOWNLOAD_FILE_TMP_PATH = DOWNLOAD_FILE_CACHE_PATH
            + File.separator + "tmp";

    private static final String THREAD_NAME = "zmas-package-file-load-thread";

    /**
     * Used by load to hand every asynchronous result to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Both load and preLoad post their blocking download and copy work here instead of running it
     * on the calling thread.
     */
    private final WorkThreadQueue workThreadQueue = WorkThreadQueue.create(THREAD_NAME);
    /**
     * One shared instance is passed to every onError, so callers cannot tell failure causes apart
     * from the exception.
     */
    private final PackageLoadFileException packageLoadFileException = new PackageLoadFileException();
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully built
     * instance.
     */
    private static volatile PackageFileLoadManager mInstance;

    /**
     * 缓存文件
     *
     * @param path 原文件的绝对路路径
     * @param dest 目标文件的绝对路径
     * @return 目标文件
     */
    private File copyFile(String path, String dest) {
        // Returns null if the source is missing, the destination cannot be created, or the copy
        // throws; otherwise returns the destination file.
        ZMASManager.logger.debug(LOG_TAG, "文件开始拷贝");
        if (!new File(path).exists()) {
            ZMASManager.logger.debug(LOG_TAG, "文件不存在");
            return null;
        }
        File destFile = new File(dest);
        // An existing destination is not skipped; the FileOutputStream below truncates and
        // overwrites it.
        if (!destFile.exists()) {
            destFile.getParentFile().mkdirs();
            try {
                destFile.createNewFile();
            } catch (IOException e) {
                ZMASManager.logger.error(LOG_TAG, "拷贝目标文件创建失败", e);
                return null;
            }
        }
        FileInputStream is = null;
        FileOutputStream fos = null;
        try {
            is = new FileInputStream(path);
            fos = new FileOutputStream(destFile);
            // Copies in 1 KB chunks and flushes after each chunk.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                fos.flush();
            }
            ZMASManager.logger.debug(LOG_TAG, "文件拷贝成功");
        } catch (Throwable e) {
            ZMASManager.logger.error(LOG_TAG, "文件拷贝失败", e);
            // Deletes the partial destination so later exists() checks do not mistake it for a
            // finished file.
            FileUtil.delete(destFile);
            destFile = null;
        } finally {
            // Close failures are only logged; the method still returns destFile, which is non-null
            // if the copy loop finished.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    ZMASManager.logger.error(LOG_TAG, "文件拷贝失败，资源关闭", e);
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    ZMASManager.logger.error(LOG_TAG, "文件拷贝失败，资源关闭", e);
                }
            }
        }
        return destFile;
    }

    /**
     * 下载文件
     *
     * @param url    下载地址
     * @param path   缓存目录
     * @param name   文件名称
     * @param MD5    文件md5
     * @return 存储文件路径
     */
    private File downLoadFile(String url, String path, String name,
                              String MD5) {
        // Saves the response to <tmp>/<name>.tmp, copies it to path/name, deletes the tmp file,
        // then checks the copy's MD5 against the expected value; returns null on any failure.
        ZMASManager.logger.debug(LOG_TAG, "文件开始下载");
        //临时目录
        File downloadCache = new File(
                ApplicationManager.getInstance().getFileDir(),
                DOWNLOAD_FILE_TMP_PATH);
        downloadCache.mkdirs();
        // For name "abc" the download is written first to "abc.tmp" in the tmp directory.
        File tmpFile = new File(downloadCache, name + ".tmp");
        // Removes a leftover tmp file from an earlier attempt so saveFile starts from an empty
        // file.
        if (tmpFile.exists()) {
            FileUtil.delete(tmpFile);
            ZMASManager.logger.debug(LOG_TAG, "临时文件缓存移除");
        }
        try {
            Response execute = ZNet.downLoad().url(url).execute();
            // The body is streamed to disk only for a successful response; otherwise it is closed
            // in the else branch.
            if (execute != null && execute.isSuccessful() && execute.body() != null) {
                File file = saveFile(execute.body(), downloadCache.getAbsolutePath(), tmpFile.getName());
                if (!file.exists()) {
                    ZMASManager.logger.error(LOG_TAG, "临时文件下载失败");
                    return null;
                }
                ZMASManager.logger.debug(LOG_TAG, "临时文件下载成功");
                File loadFile = copyFile(file.getAbsolutePath(), new File(path, name).getAbsolutePath());
                ZMASManager.logger.debug(LOG_TAG, "文件下载完成");
                FileUtil.delete(file);
                ZMASManager.logger.debug(LOG_TAG, "移除下载临时文件");
                String oldMD5 = MD5;
                // The checksum is taken from the final copy, not the tmp file, so the file handed
                // back is the one that was checked.
                String newMD5 = FileMD5Util.getFileMD5(loadFile);
                if (!FileMD5Util.compareFileMD5(oldMD5, newMD5)) {
                    // On mismatch the copied file is deleted so the cache or target never keeps
                    // unverified content.
                    FileUtil.delete(loadFile);
                    ZMASManager.logger.error(LOG_TAG, "MD5校验失败");
                    return null;
                }
                return loadFile;
            } else {
                if (execute != null && execute.body() != null) {
                    execute.body().close();
                }
                ZMASManager.logger.error(LOG_TAG, "文件下载失败");
            }
        } catch (IOException e) {
            ZMASManager.logger.error(LOG_TAG, "文件下载异常", e);
        }
        return null;
    }

    private PackageFileLoadManager() {

    }

    /**
     * 单例模式
     */
    public static PackageFileLoadManager getInstance() {
        // The first check skips the lock once the instance exists; the second stops two threads
        // that both saw null from each creating one.
        if (mInstance == null) {
            synchronized (PackageFileLoadManager.class) {
                if (mInstance == null) {
                    mInstance = new PackageFileLoadManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 校验是否为文件地址
     */
    private boolean isDownloadUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            if (!TextUtils.isEmpty(uri.getScheme()) && !TextUtils.isEmpty(uri.getHost())) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 文件加载
     */
    private void loadFile(String url, String path, boolean unzip, String MD5, @NonNull PackageLoadFileCallback callback) {
        // The URL's MD5 hex string is the file name in every directory, so the same URL always
        // maps to the same name.
        String urlMD5 = MD5Util.getMD5String(url);
        if (urlMD5 == null) {
            ZMASManager.logger.error(LOG_TAG, "加载文件链接MD5获取异常");
            callback.onError(packageLoadFileException);
            return;
        }
        File downloadCache = new File(ApplicationManager.getInstance().getFileDir(),
                DOWNLOAD_FILE_CACHE_PATH);

        downloadCache.mkdirs();
        File loadFile = new File(path, urlMD5);
        // This fast path runs on the calling thread without queueing; through load it still
        // reaches the caller via the main handler.
        if (loadFile.exists()) {
            ZMASManager.logger.info(LOG_TAG, "文件已存在");
            callback.onSuccess(loadFile.getAbsolutePath());
            return;
        }

        // The target is checked again inside the worker, because an earlier queued task may create
        // it before this one runs.
        workThreadQueue.post(() -> {
            loadFileFromCacheOrDownload(url, urlMD5, path, callback, downloadCache, unzip, MD5);
        });

    }

    /**
     * Streams the body to dest/fileName in 2 KB chunks and returns that file; IO errors propagate
     * to downLoadFile, while the body and streams are closed in finally on both paths.
     */
    private File saveFile(ResponseBody body, String dest, String fileName) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;

        try {
            is = body.byteStream();
            File destDir = new File(dest);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }

            File file = new File(destDir, fileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            return file;
        } finally {
            try {
                // Close errors are only printed, so they never replace the file returned or the
                // exception already thrown.
                if (body != null) {
                    body.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 文件预加载
     *
     * @param destFile
     * @param urlMD5
     * @param url
     * @param MD5
     */
    private void preloadFile(File destFile, String urlMD5, String url, String MD5) {
        // Checked again on the worker, since another queued preload or load may have filled the
        // cache after preLoad posted this task.
        File cacheFile = new File(destFile, urlMD5);
        if (cacheFile.exists()) {
            ZMASManager.logger.debug(LOG_TAG, "文件已预加载");
            return;
        }

        // Writes straight into the cache directory under the URL-MD5 name, going through the tmp
        // file and checksum check in downLoadFile.
        File file = downLoadFile(url, cacheFile.getParent(), cacheFile.getName(), MD5);
        if (file == null || !file.exists()) {
            ZMASManager.logger.error(LOG_TAG, "文件预加载异常");
            return;
        }
        ZMASManager.logger.debug(LOG_TAG, "文件预加载成功", "文件缓存目录：" + file.getAbsolutePath());
    }

    /**
     * 文件下载
     *
     * @param url
     * @param urlMD5
     * @param path
     * @param callback
     * @param downloadCache
     */
    private void loadFileFromCacheOrDownload(String url, String urlMD5,
                                             String path, PackageLoadFileCallback callback, File downloadCache,
                                             boolean unzip, String MD5) {
        // Runs on the work queue in two stages: first try an existing cache copy, then download
        // into the cache, and in both stages copy or unzip into the target.
        ZMASManager.logger.info(LOG_TAG, "文件加载", "url:" + url + " MD5:" + urlMD5 + " path:" + path);
        File loadFile = new File(path, urlMD5);
        if (loadFile.exists()) {
            ZMASManager.logger.info(LOG_TAG, "文件已存在");
            callback.onSuccess(loadFile.getAbsolutePath());
            return;
        }
        // A cache hit avoids the network; the cache copy was already checksum-checked when it was
        // downloaded.
        File cacheFile = new File(downloadCache, urlMD5);

        if (cacheFile.exists()) {
            String cacheFileAbsolutePath = cacheFile.getAbsolutePath();
            String absolutePath = loadFile.getAbsolutePath();
            File destFile;

            // When unzip is set, the cached file is expanded by ZipFileUtils at the target path;
            // otherwise it is copied byte for byte.
            if (unzip) {
                destFile = ZipFileUtils.unZipFile(new File(cacheFileAbsolutePath), new File(absolutePath));
            } else {
                destFile = copyFile(cacheFileAbsolutePath, absolutePath);
            }

            if (destFile != null && destFile.exists()) {
                ZMASManager.logger.info(LOG_TAG, "指定目录文件缓存成功");
                //成功返回
                callback.onSuccess(destFile.getAbsolutePath());
                return;
            }

            // A cache entry that could not produce the target is deleted so the download below
            // replaces it instead of reusing it.
            ZMASManager.logger.info(LOG_TAG, "缓存文件移除，重新下载文件");
            //缓存文件移除
            FileUtil.delete(cacheFile);
        }

        // Downloads into the cache directory, not the target, so later loads of the same URL into
        // other directories get a cache hit.
        File file = downLoadFile(url, downloadCache.getAbsolutePath(), urlMD5, MD5);

        if (file != null && file.exists()) {
            ZMASManager.logger.debug(LOG_TAG, "文件下载成功");
            String cacheFileAbsolutePath = file.getAbsolutePath();
            String absolutePath = loadFile.getAbsolutePath();
            File destFile;

            if (unzip) {
                destFile = ZipFileUtils.unZipFile(new File(cacheFileAbsolutePath), new File(absolutePath));
            } else {
                destFile = copyFile(cacheFileAbsolutePath, absolutePath);
            }

            if (destFile != null && destFile.exists()) {
                ZMASManager.logger.debug(LOG_TAG, "文件缓存指定目录成功");
                //成功返回
                callback.onSuccess(destFile.getAbsolutePath());
                return;
            } else {
                ZMASManager.logger.error(LOG_TAG, "文件缓存指定目录失败");
                //失败返回
                callback.onError(packageLoadFileException);
                return;
            }
        } else {
            // Falls through to the single onError after the if-else.
            ZMASManager.logger.error(LOG_TAG, "文件下载失败");
        }
        //失败返回
        callback.onError(packageLoadFileException);
    }

    /**
     * 文件管理清空
     */
    public void clearCache() {
        // Deletes the whole preload tree, including tmp, but leaves files already copied or
        // unzipped into caller directories.
        FileUtil.delete(new File(
                ApplicationManager.getInstance().getFileDir(),
                DOWNLOAD_FILE_CACHE_PATH));

    }

    /**
     * 获取文件
     *
     * @param url  下载地址
     * @param path 指定目录
     * @return 存储文件路径
     */
    public File getLoadFile(String url, String path) {
        // Looks only in the given directory and ignores the cache; returns null when the URL's MD5
        // cannot be computed or the file is absent.
        String urlMD5 = MD5Util.getMD5String(url);
        ZMASManager.logger.debug(LOG_TAG, "文件获取", "url:" + url + " MD5:" + urlMD5 + " path:" + path);
        if (urlMD5 == null) {
            return null;
        }
        File loadFile = new File(path, urlMD5);
        if (loadFile.exists()) {
            return loadFile;
        }
        return null;
    }

    /**
     * 校验加载文件是否存在
     *
     * @param url  下载地址
     * @param path 加载目录
     * @return 加载文件 true存在 false不存在
     */
    public boolean isLoadFileExists(String url, String path) {
        // True when either the target or the cache copy exists, so true can mean the file is only
        // cached and load still has to copy or unzip it.
        boolean isLoadFileExists = false;
        String urlMD5 = MD5Util.getMD5String(url);
        ZMASManager.logger.debug(LOG_TAG, "文件校验", "url:" + url + " MD5:" + urlMD5 + " path:" + path);
        if (urlMD5 == null) {
            return false;
        }
        File loadFile = new File(path, urlMD5);
        File cacheFile = new File(ApplicationManager.getInstance().getFileDir(),
                DOWNLOAD_FILE_CACHE_PATH);
        File cacheLoadFile = new File(cacheFile, urlMD5);
        if (loadFile.exists() || cacheLoadFile.exists()) {
            isLoadFileExists = true;
        }
        return isLoadFileExists;
    }


    /**
     * 文件下载
     *
     * @param url
     * @param path 文件下载的路径
     * @param unzip 文件是否需要解压
     * @param MD5 文件MD5
     * @param packageLoadFileCallback 回调
     */
    public void load(String url, String path, boolean unzip, String MD5, PackageLoadFileCallback packageLoadFileCallback) {
        // These validation failures call back at once on the caller's thread, unlike the later
        // results, which are posted to the main looper.
        if (!isDownloadUrl(url)) {
            ZMASManager.logger.error(LOG_TAG, "文件预加载异常", "下载链接异常：" + url);
            if (packageLoadFileCallback != null) {
                packageLoadFileCallback.onError(packageLoadFileException);
            }
            return;
        }

        if (TextUtils.isEmpty(path)) {
            ZMASManager.logger.error(LOG_TAG, "文件预加载异常", "缓存目录为空");
            if (packageLoadFileCallback != null) {
                packageLoadFileCallback.onError(packageLoadFileException);
            }
            return;
        }

        // Wraps the caller's callback so every result from loadFile, whether synchronous or from
        // the worker, is posted to the main thread; with a null callback the results are dropped.
        loadFile(url, path, unzip, MD5, new PackageLoadFileCallback() {
            @Override
            public void onError(Exception e) {
                if (packageLoadFileCallback != null) {
                    mainHandler.post(() -> packageLoadFileCallback.onError(e));
                }
            }

            @Override
            public void onSuccess(String filePath) {
                if (packageLoadFileCallback != null) {
                    mainHandler.post(() -> packageLoadFileCallback.onSuccess(filePath));
                }
            }
        });
    }

    /**
     * 文件预加载
     *
     * @param url 预加载页面路径
     */
    public void preLoad(String url) {
        // Passes an empty MD5, which goes through the same checksum comparison as a real value.
        preLoad(url, "");
    }

    /**
     * 文件预加载
     *
     * @param url 预加载页面路径
     * @param MD5 预加载页面MD5
     */
    public void preLoad(String url, String MD5) {
        // Bad URLs are only logged, because preloading has no callback to report to.
        if (!isDownloadUrl(url)) {
            ZMASManager.logger.error(LOG_TAG, "文件预加载链接校验异常", url);
            return;
        }
        String urlMD5 = MD5Util.getMD5String(url);
        if (urlMD5 == null) {
            ZMASManager.logger.error(LOG_TAG, "文件预加载异常", "MD5校验失败");
            return;
        }

        File destFile = new File(ApplicationManager.getInstance().getFileDir(),
                DOWNLOAD_FILE_CACHE_PATH);

        // Creates the cache directory up front so the queued preloadFile can write into it.
        destFile.mkdirs();

        File cacheFile = new File(destFile, urlMD5);
        // Skips queueing entirely when the URL's file is already cached.
        if (cacheFile.exists()) {
            ZMASManager.logger.debug(LOG_TAG, "文件已预加载");
            return;
        }

        workThreadQueue.post(() -> {
            preloadFile(destFile, urlMD5, url, MD5);
        });

    }


}
