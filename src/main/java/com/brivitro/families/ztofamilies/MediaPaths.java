/*
 * Builds timestamped JPEG paths under the app's own external files folders ("screenshot", "image",
 * "download") and writes a bitmap to such a path. Callers first take a path from one of the
 * new…Path methods, then hand it with the picture to saveBitmap, which creates the folder as
 * needed.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Where the RN modules keep the pictures that they make (the app's own pictures folder). */
public final class MediaPaths {

    private MediaPaths() {
    }

    public static String newScreenshotPath(Context context) {
        // The millisecond timestamp keeps names apart; two calls in the same millisecond get the
        // same path.
        return new File(context.getExternalFilesDir("screenshot"), "screenshot_" + System.currentTimeMillis() + ".jpg").getPath();
    }

    public static String newImagePath(Context context) {
        return new File(context.getExternalFilesDir("image"), "image_" + System.currentTimeMillis() + ".jpg").getPath();
    }

    public static String downloadDir(Context context) {
        return context.getExternalFilesDir("download").getPath();
    }

    public static void saveBitmap(Bitmap bitmap, String path) {
        // Creates the parent folders first, so a path whose folder does not exist yet can still be
        // written.
        new File(path).getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A write failure is only printed; the caller is not told.
            e.printStackTrace();
        }
    }
}
