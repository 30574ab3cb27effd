/*
 * The module calls one of the pick methods, which saves its callback and starts a system picker or
 * camera activity. init's activity listener then routes the result to onResult. Photos are
 * decoded, compressed by compress and written to the cache folder; videos are resolved to a file
 * path, timed and checked against the limits. Only one request is pending at a time: the callback,
 * size limit and video limits are shared fields that the latest call overwrites.
 */
package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picks photos and videos for the RN media module: from the album, or from the camera, through
 * the activity that hosts React Native. The answer goes to the module's callback once, as
 * {type: 1, imagePath, size} for a photo (saved as a JPEG of at most the given size in KB) or
 * {type: 0, videoPath, duration, size} for a video; a cancelled pick, or a video outside the
 * time limits, gets no answer.
 */
public class MediaPicker {

    /**
     * Request codes that onResult matches, so results of other activities are ignored.
     */
    static final int PICK_PHOTO = 3101;
    static final int CAPTURE_PHOTO = 3102;
    static final int PICK_VIDEO = 3103;

    private ReactApplicationContext reactContext;
    /**
     * Callback of the request in progress; cleared once a result is handled, so it is invoked at
     * most once.
     */
    private Callback pending;
    private int maxSizeKb;
    private int maxSeconds;
    private int minSeconds;

    public void init(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
        // Must run before any pick: without it results never reach onResult.
        reactContext.addActivityEventListener(new ActivityEventListener() {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                onResult(activity, requestCode, resultCode, data);
            }

            @Override
            public void onNewIntent(Intent intent) {
            }
        });
    }

    public void pickPhotos(Context context, Callback callback, int compressMaxSize) {
        start(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO, callback, compressMaxSize);
    }

    public void capturePhotos(Context context, Callback callback, int compressMaxSize) {
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE_PHOTO, callback, compressMaxSize);
    }

    /** A photo taken for a business (bizCode), kept on the device and not uploaded. */
    public void takePhoto(Context context, String bizCode, Callback callback) {
        // Uses a fixed limit of 500 KB; bizCode is not passed on.
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE_PHOTO, callback, 500);
    }

    public void selectVideo(ReactApplicationContext context, Callback callback, int maxLimitSecond, int minLimitSecond) {
        maxSeconds = maxLimitSecond;
        minSeconds = minLimitSecond;
        start(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), PICK_VIDEO, callback, 0);
    }

    private void start(Intent intent, int requestCode, Callback callback, int compressMaxSize) {
        // With no current activity the call just returns: nothing starts and the callback is never
        // invoked.
        Activity activity = reactContext == null ? null : reactContext.getCurrentActivity();
        if (activity == null) {
            return;
        }
        pending = callback;
        maxSizeKb = compressMaxSize;
        activity.startActivityForResult(intent, requestCode);
    }

    void onResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Callback callback = pending;
        // A cancelled or empty result returns before pending is cleared, so the saved callback
        // stays until the next start replaces it.
        if (callback == null || resultCode != Activity.RESULT_OK || data == null
                || (requestCode != PICK_PHOTO && requestCode != CAPTURE_PHOTO && requestCode != PICK_VIDEO)) {
            return;
        }
        // Cleared before the work, so a failure below still drops the request rather than
        // answering it later.
        pending = null;
        try {
            if (requestCode == PICK_VIDEO) {
                answerVideo(activity, data.getData(), callback);
                return;
            }
            // The camera intent is started without an output file, so the picture comes back as a
            // bitmap in the "data" extra.
            Bitmap bitmap = requestCode == CAPTURE_PHOTO
                    ? (Bitmap) data.getParcelableExtra("data")
                    : decode(activity, data.getData());
            if (bitmap == null) {
                return;
            }
            File file = new File(activity.getCacheDir(), "media_" + System.currentTimeMillis() + ".jpg");
            byte[] jpeg = compress(bitmap, maxSizeKb);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(jpeg);
            }
            WritableMap photo = Arguments.createMap();
            photo.putInt("type", 1);
            photo.putString("imagePath", file.getAbsolutePath());
            // The size is the file's length in bytes.
            photo.putDouble("size", file.length());
            callback.invoke(photo);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static Bitmap decode(Context context, Uri uri) throws IOException {
        if (uri == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        }
    }

    /**
     * JPEG at the best quality (90 down to 10) whose size is at most maxSizeKb KB; where even the
     * lowest quality is over, the picture is scaled down by a half and tried again.
     */
    static byte[] compress(Bitmap bitmap, int maxSizeKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Example with maxSizeKb 100 (limit 102400 bytes): qualities 90, 80, … 10 are tried; if 10
        // is still over, the bitmap is halved and the loop restarts at 90.
        for (int quality = 90; ; quality -= 10) {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            // With maxSizeKb 0 no output fits, so the loop halves the picture until it is under 2
            // pixels wide or high.
            if (out.size() <= maxSizeKb * 1024) {
                return out.toByteArray();
            }
            if (quality == 10) {
                // A bitmap this small cannot be halved, so the quality-10 bytes are returned even
                // though they are over the limit.
                if (bitmap.getWidth() < 2 || bitmap.getHeight() < 2) {
                    return out.toByteArray();
                }
                // For example, 4000×3000 becomes 2000×1500.
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                // Set to 100 so that the loop's decrement starts the scaled picture at 90.
                quality = 100;
            }
        }
    }

    private void answerVideo(Context context, Uri uri, Callback callback) {
        String path = videoPath(context, uri);
        if (path == null) {
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        long durationMs;
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration comes in milliseconds; if the metadata lacks it, it counts as 0.
            durationMs = duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            // If the data source cannot be set or the duration parsed, no answer is sent.
            return;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
        // Both limits are inclusive. With min 3 and max 15, 3000 to 15000 ms pass and 15200 ms is
        // rejected. The limits come only from selectVideo.
        if (durationMs < minSeconds * 1000L || durationMs > maxSeconds * 1000L) {
            return;
        }
        WritableMap video = Arguments.createMap();
        video.putInt("type", 0);
        video.putString("videoPath", path);
        // Sent in seconds, e.g. 12345 ms becomes 12.345.
        video.putDouble("duration", durationMs / 1000.0);
        video.putDouble("size", new File(path).length());
        callback.invoke(video);
    }

    private static String videoPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file URI already holds the path; other URIs are looked up through the MediaStore DATA
        // column, which gives null when no row is found.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
