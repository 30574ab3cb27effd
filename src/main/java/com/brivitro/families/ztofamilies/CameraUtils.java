/*
 * Builds file paths in an "rn_camera" folder under the app's cache directory and starts the system
 * camera to write a photo or video to such a path. Each name is a prefix, the current time in
 * milliseconds and an extension, so two calls with the same prefix in the same millisecond get the
 * same path. createPhotoPath and createVideoPath take their context from AppInfo, while
 * createImageName uses the one passed in.
 */
package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;

/** The RN camera's files in the app's cache, and the system camera that writes them. */
public final class CameraUtils {

    /**
     * No instances: every member is static.
     */
    private CameraUtils() {
    }

    public static String createPhotoPath() {
        return createPath(AppInfo.getContext(), "photo_", ".jpg");
    }

    public static String createVideoPath() {
        return createPath(AppInfo.getContext(), "video_", ".mp4");
    }

    public static String createImageName(Context context) {
        return createPath(context, "thumb_", ".jpg");
    }

    /**
     * For prefix "photo_" the result is the cache directory, then rn_camera, then "photo_" with
     * the millisecond count and ".jpg"; mkdirs' result is ignored, so a folder that already exists
     * gives the same path.
     */
    private static String createPath(Context context, String prefix, String suffix) {
        File folder = new File(context.getCacheDir(), "rn_camera");
        folder.mkdirs();
        return new File(folder, prefix + System.currentTimeMillis() + suffix).getPath();
    }

    /** The folder of the path is made where it is not yet. */
    public static void ensurePath(String path) {
        // A bare name such as "a.jpg" has no parent, so nothing is created.
        File folder = new File(path).getParentFile();
        if (folder != null) {
            folder.mkdirs();
        }
    }

    /**
     * The capture result comes back to the activity's onActivityResult under requestCode.
     */
    public static void takePhoto(Activity activity, String path, int requestCode) {
        activity.startActivityForResult(CameraLauncher.captureIntent(activity, MediaStore.ACTION_IMAGE_CAPTURE, new File(path)), requestCode);
    }

    public static void takeVideo(Activity activity, String path, int requestCode) {
        activity.startActivityForResult(CameraLauncher.captureIntent(activity, MediaStore.ACTION_VIDEO_CAPTURE, new File(path)), requestCode);
    }

    public static void saveBitmap(Bitmap bitmap, String path) {
        MediaPaths.saveBitmap(bitmap, path);
    }
}
