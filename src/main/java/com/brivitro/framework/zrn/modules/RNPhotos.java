/*
 * Native module that exposes photo picking, single-image editing and saving a remote, base64 or
 * local image into public storage to JavaScript. showPhotos stores the JavaScript callback in a
 * field and configures the picker on the UI thread. The picker's result listener passes paths to
 * onShowPhotos, which builds metadata maps on a TaskExecutor thread and invokes the stored
 * callback back on the UI thread. editImage posts an EditImageTask to the UI thread.
 * saveToCameraRoll runs a SaveToCameraRollTask on the thread pool, and that task settles the
 * promise through copyToGallery or through a rejection.
 */
package com.brivitro.framework.zrn.modules;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.GuardedAsyncTask;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.brivitro.families.ztofamilies.MediaType;
import com.brivitro.families.ztofamilies.Base64Bitmaps;
import com.brivitro.families.ztofamilies.RnLogger;
import com.brivitro.families.ztofamilies.FileHelper;
import com.brivitro.families.ztofamilies.TaskExecutor;
import com.brivitro.families.ztofamilies.MediaPaths;
import com.brivitro.families.ztofamilies.AppInfo;
import com.brivitro.families.ztofamilies.FileDownloader;
import com.brivitro.families.ztofamilies.OnPickErrorCallback;
import com.brivitro.families.ztofamilies.OnPickResultCallback;
import com.brivitro.families.ztofamilies.UrlEncoder;
import com.brivitro.families.ztofamilies.ReadableMapUtils;
import com.brivitro.families.ztofamilies.PictureSelector;
import com.brivitro.families.ztofamilies.PickErrorType;
import com.brivitro.families.ztofamilies.SelectMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

@ReactModule(name = "")
public class RNPhotos extends LegoRNJavaModule {
    /**
     * Rejection code used only when the media scanner returns no URI for the copied file;
     * ERROR_UNABLE_TO_LOAD covers every directory problem in copyToGallery.
     */
    private static final String ERROR_UNABLE_TO_SAVE = "E_UNABLE_TO_SAVE";
    private static final String ERROR_UNABLE_TO_LOAD = "E_UNABLE_TO_LOAD";

    /**
     * Callback from the latest showPhotos call; a later call replaces it, and onShowPhotos reads
     * it only when a pick result is delivered.
     */
    @Nullable
    private Callback mShowPhotoCallback;

    public RNPhotos(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    @NonNull
    public String getName() {
        return "ZRNPhotos";
    }

    /**
     * Turns picked paths into an array of maps with type "image", path, pixelWidth, pixelHeight,
     * size in bytes, and creation and modification dates that both come from the file's
     * last-modified time in milliseconds. A null list returns without invoking the callback.
     */
    private void onShowPhotos(@Nullable final List<String> paths) {
        if ( paths == null ) {
            return;
        }

       final List<String> finalPaths = paths;
        // File-size and image-dimension reads run on the TaskExecutor rather than on the picker's
        // callback thread.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                WritableArray array = Arguments.createArray();
                for ( String path : finalPaths ) {
                    WritableMap map = Arguments.createMap();
                    map.putString("type", "image");
                    map.putString("path", path);

                    // A path that no longer exists still produces an entry with every number set
                    // to 0, so the array keeps one entry per picked path, in pick order.
                    if ( FileHelper.exists(path) ) {
                        File file = new File(path);
                        int[] ret = UrlEncoder.getImageSize(path);

                        map.putInt("pixelWidth", ret[0]);
                        map.putInt("pixelHeight", ret[1]);
                        map.putDouble("size", file.length());
                        map.putDouble("creationDate", file.lastModified());
                        map.putDouble("modificationDate", file.lastModified());
                    } else {
                        map.putInt("pixelWidth", 0);
                        map.putInt("pixelHeight", 0);
                        map.putDouble("size", 0);
                        map.putDouble("creationDate", 0);
                        map.putDouble("modificationDate", 0);
                    }

                    array.pushMap(map);
                }

                // mShowPhotoCallback is read when this UI-thread runnable executes, not when the
                // pick started.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ( mShowPhotoCallback != null ) {
                            mShowPhotoCallback.invoke(array);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns without invoking the callback when there is no current activity or the path is null
     * or empty. Otherwise it reserves a new image path for the edited output and runs
     * EditImageTask on the UI thread, where ImageEditor is bound to the activity.
     */
    @ReactMethod
    public void editImage(String filePath, @Nullable Callback callback) {
        RnLogger.info("RNPhotos, editImage filePath=" + filePath);

        if ( getCurrentActivity() == null || TextUtils.isEmpty(filePath) ) {
            return;
        }

        String tempPath = MediaPaths.newImagePath(getCurrentActivity());
        runOnUiThread(new EditImageTask(this, filePath, tempPath, callback));
    }

    /**
     * Rejects at once for a null or empty url. Otherwise the download, decode or copy work runs on
     * AsyncTask.THREAD_POOL_EXECUTOR, so several saves can proceed in parallel instead of queuing
     * on the default serial executor.
     */
    @ReactMethod
    public void saveToCameraRoll(String url, ReadableMap options, Promise promise) {
        RnLogger.info("RNPhotos, saveToCameraRoll url=" + url + " options=" + ReadableMapUtils.toJson(options));

        if (TextUtils.isEmpty(url) ) {
            promise.reject(new Exception("the url is empty"));
            return;
        }

        new SaveToCameraRollTask(getContext(), url, options, promise).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Opens the picker configured from params, and returns without any callback when there is no
     * activity or params is null. The callback is kept in mShowPhotoCallback for onShowPhotos; the
     * error filter below only logs and does not invoke it.
     */
    @ReactMethod
    public void showPhotos(final ReadableMap params, Callback callback) {
        RnLogger.info("RNPhotos, showPhotos params=" + ReadableMapUtils.toJson(params));

        if ( getCurrentActivity() == null || params == null ) {
            return;
        }

        mShowPhotoCallback = callback;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int maxSelectCount = ReadableMapUtils.getInt(params, "maxSelectCount", 1);
                int rowCount = ReadableMapUtils.getInt(params, "rowCount", 4);
                int assetType = ReadableMapUtils.getInt(params, "assetType", 0);
                ReadableMapUtils.getInt(params, "orderType", 0);
                int startPosition = ReadableMapUtils.getInt(params, "startPosition", 0);
                ReadableMapUtils.getInt(params, "theme", 0);
                boolean canPreviewImage = ReadableMapUtils.getBoolean(params, "canPreviewImage", true);
                boolean showGetOriginalImage = ReadableMapUtils.getBoolean(params, "showGetOriginalImage", true);

                PictureSelector selector = PictureSelector.getInstance();
                // maxSelectCount is clamped to at least 1, and only values above 1 switch to
                // multi-select: 0 or 1 gives single mode with a count of 1, while 5 gives multi
                // mode with a count of 5.
                selector.setSelectCount(Math.max(maxSelectCount, 1));
                selector.setSelectionMode(maxSelectCount > 1 ? SelectMode.MULTI : SelectMode.SINGLE);
                // Row counts below 3 fall back to 4, so 2 becomes 4 while 3 and 6 are kept.
                selector.setRowCount(rowCount >= 3 ? rowCount : 4);
                // assetType 0 selects photos, 1 selects videos, and any other value, such as 2 or
                // -1, selects both.
                selector.setMediaType(assetType == 0 ? MediaType.PHOTO : (assetType == 1 ? MediaType.VIDEO : MediaType.ALL));
                // Only startPosition 1 reverses the layout; every other value keeps the normal
                // order.
                selector.setReverseLayout(startPosition == 1);
                selector.setPreview(canPreviewImage);
                selector.setOriginalDrawing(showGetOriginalImage);
                selector.setOnResult(new OnPickResultCallback() {
                            @Override
                            public void onResult(List<String> pathList, boolean isOriginal) {
                                RnLogger.info("RNPhotos, SelectResultCallBack pathList=" + (pathList != null ? pathList.toString() : ""));
                                onShowPhotos(pathList);
                            }
                        });
                // Logs a message containing the select limit for MAX_COUNT, a playback message for
                // VIDEO_PLAY and the error type for anything else, and returns false in every
                // case.
                selector.setErrorFilter(new OnPickErrorCallback() {
                            @Override
                            public boolean onError(PickErrorType errorCode) {
                                if ( errorCode == PickErrorType.MAX_COUNT ) {
                                    RnLogger.error("你最多只能选择" + maxSelectCount + "个图片或视频");
                                } else if ( errorCode == PickErrorType.VIDEO_PLAY ) {
                                    RnLogger.error("视频播放异常");
                                } else {
                                    RnLogger.error("异常问题：" + errorCode);
                                }

                                return false;
                            }
                        });
                selector.open(getCurrentActivity());
            }
        });
    }

    /**
     * Background job that turns url into a local file, by downloading it, decoding base64 or using
     * the path directly, and then copies that file into public storage. GuardedAsyncTask routes
     * exceptions that escape doInBackgroundGuarded to the React context's exception handler.
     */
    public static class SaveToCameraRollTask extends GuardedAsyncTask<Void, Void> {
        /**
         * Context passed to MediaScannerConnection.scanFile after the copy.
         */
        @SuppressLint("StaticFieldLeak")
        public final Context context;
        public final ReadableMap options;
        public final String url;
        public final Promise promise;

        public SaveToCameraRollTask(ReactContext context, String url, ReadableMap options, Promise promise) {
            super(context.getExceptionHandler());
            this.context = context;
            this.url = url;
            this.promise = promise;
            this.options = options;
        }

        /**
         * Copies source into public storage and resolves the promise with the gallery content URI
         * once the media scanner has indexed the file. An empty album option targets DCIM. Any
         * other album becomes a subfolder of Movies for type "video", or of Pictures otherwise,
         * and is created if missing. Each failure rejects the promise with a code and returns.
         */
        public final void copyToGallery(final File source) {
            FileChannel input = null, output = null;

            try {
                File environment;
                boolean isAlbumPresent = true;

                // Only the exact empty string counts as no album; any other value is used as a
                // folder name.
                if ("".equals(options.getString("album")) ) {
                    isAlbumPresent = false;
                }

                if ( isAlbumPresent ) {
                    if ( "video".equals(options.getString("type")) ) {
                        environment = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                    } else {
                        environment = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    }
                } else {
                    environment = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                }

                if ( isAlbumPresent ) {
                    // Custom Album Directory
                    File albumRoot = environment;
                    environment = new File(albumRoot, options.getString("album"));
                    // Canonical resolution keeps the album inside the media root: with root
                    // /storage/Pictures, album "Trips" resolves under /storage/Pictures/ and
                    // passes, while "../DCIM" or "." resolves outside the root or onto the root
                    // itself and is rejected.
                    if (!isInsideDirectory(albumRoot, environment)) {
                        promise.reject(ERROR_UNABLE_TO_LOAD, "Invalid album name");
                        return;
                    }
                    if (!environment.exists() && !environment.mkdirs()) {
                        promise.reject(ERROR_UNABLE_TO_LOAD, "Album Directory not created. Did you request WRITE_EXTERNAL_STORAGE?");
                        return;
                    }
                }

                // Covers both branches: the DCIM directory may be absent, or the album path may
                // exist as a plain file.
                if (!environment.isDirectory()) {
                    promise.reject(ERROR_UNABLE_TO_LOAD, "External media storage directory not available");
                    return;
                }

                File destinationFile = new File(environment, source.getName());

                // Splits the name and extension at the last dot, so "a.b.jpg" gives "a.b" and
                // ".jpg", and a name with no dot keeps an empty suffix.
                String fileName = source.getName();
                String suffix = "";
                if ( fileName.indexOf('.') >= 0 ) {
                    int lastIndexOf = fileName.lastIndexOf('.');
                    suffix = fileName.substring(lastIndexOf);
                    fileName = fileName.substring(0, lastIndexOf);
                }

                int n = 0;
                // createNewFile fails when the name is taken, so numbered names are tried until
                // one is created: photo.jpg, then photo_0.jpg, photo_1.jpg and so on. Creating the
                // empty file here reserves the name before the copy.
                while (!destinationFile.createNewFile()) {
                    destinationFile = new File(environment, fileName + "_" + (n++) + suffix);
                }

                input = new FileInputStream(source).getChannel();
                output = new FileOutputStream(destinationFile).getChannel();
                // Copies input.size() bytes from the source into the new, empty destination,
                // starting at offset 0.
                output.transferFrom(input, 0, input.size());

                // The channels are closed before scanning so the scanner reads a complete file;
                // the finally block closes them only if an earlier step threw while they were
                // still open.
                input.close();
                output.close();

                // The promise settles in this scan callback, after copyToGallery has returned: a
                // non-null URI resolves with its string form, and a null one rejects with
                // ERROR_UNABLE_TO_SAVE.
                MediaScannerConnection.scanFile(
                        context,
                        new String[]{destinationFile.getAbsolutePath()},
                        null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                if (uri != null) {
                                    promise.resolve(uri.toString());
                                } else {
                                    promise.reject(ERROR_UNABLE_TO_SAVE, "Could not add image to gallery");
                                }
                            }
                        });
            } catch (IOException e) {
                // Covers file-creation and copy failures and the canonical-path failures thrown by
                // isInsideDirectory.
                promise.reject(e);

            }finally {
                if(input != null){
                    if(input.isOpen()) {
                        try {
                            input.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if ( output != null ) {
                    if ( output.isOpen() ) {
                        try {
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        /**
         * Compares canonical paths, which resolve ".." and symbolic links. Appending a separator
         * to the base means a sibling such as /root/Pictures2 does not match /root/Pictures, and
         * the base itself does not count as inside.
         */
        private static boolean isInsideDirectory(File base, File target) throws IOException {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.startsWith(prefix);
        }

        @Override
        public void doInBackgroundGuarded(Void... params) {
            try {
                // A remote URL is downloaded into the app download directory under the text from
                // its last slash, copied to the gallery, and the download is then deleted; the
                // promise settles inside the listener, not here.
                if ( url.startsWith("http://") || url.startsWith("https://") ) {
                    RnLogger.info("RNPhotos, SaveToCameraRoll online url");
                    String fileName = url.substring(url.lastIndexOf("/"));
                    final String filePath = MediaPaths.downloadDir(AppInfo.getContext()) + File.separator + fileName;
                    FileDownloader.getInstance().download(url, filePath, new FileDownloader.DownloadListener() {
                        @Override
                        public void onSuccess(File file) {
                            RnLogger.info("RNPhotos, SaveToCameraRoll onDownloadSuccess");
                            copyToGallery(file);
                            FileHelper.deleteFile(file);
                        }

                        @Override
                        public void onProgress(String url, long current, long total) {
                        }

                        @Override
                        public void onError(int code, String msg) {
                            RnLogger.info("RNPhotos, SaveToCameraRoll onError code=" + code + " msg=" + msg);
                            // A download failure rejects with the downloader's message; progress
                            // updates are ignored.
                            promise.reject(new Exception(msg));
                        }
                    });
                } else {
                    // A data URL is decoded to a Bitmap, written to a new temporary image path and
                    // recycled to free its pixel memory, then copied to the gallery before the
                    // temporary file is deleted.
                    if ( url.startsWith("data:image/") ) {
                        RnLogger.info("RNPhotos, SaveToCameraRoll base64");
                        Bitmap bitmap = Base64Bitmaps.decode(url);
                        String  filePath = MediaPaths.newImagePath(AppInfo.getContext());
                        MediaPaths.saveBitmap(bitmap, filePath);
                        bitmap.recycle();
                        copyToGallery(new File(filePath));
                        FileHelper.deletePath(filePath);
                    } else {
                        RnLogger.info("RNPhotos, SaveToCameraRoll local file");
                        copyToGallery(new File(url.startsWith("file://") ? Uri.parse(url).getPath() : url));
                    }
                }
            } catch (Exception e) {
                // An exception in the synchronous part, such as a failed decode, rejects the
                // promise with that exception.
                e.printStackTrace();
                promise.reject(e);
            }
        }
    }
}
