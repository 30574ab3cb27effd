package com.brivitro.families.ztofamilies;

import android.content.Context;

import java.io.File;

/**
 * Where the batch inbound keeps a waybill's picture: the frame captured for a bill code waits in
 * the cache (getCapturePath) until its row is added, then is kept under the bill code.
 */
public final class PictureUtils {

    private PictureUtils() {
    }

    private static File dir() {
        File dir = new File(AppContextHolder.getInstance().getContext().getFilesDir(), "wb_pictures");
        dir.mkdirs();
        return dir;
    }

    /** The kept picture of a bill code. */
    public static String getPicturePath(String billCode) {
        return new File(dir(), billCode + ".jpg").getAbsolutePath();
    }

    /** The frame captured for a bill code, not yet kept. */
    public static String getCapturePath(Context context, String billCode) {
        return new File(ImageUtils.getCacheDirectory(context), "capture_" + billCode + ".jpg").getAbsolutePath();
    }

    /** Keeps the captured frame of a bill code as its picture: its path, or "" when none was captured. */
    public static String savePicture(Context context, String billCode, boolean removeCapture) {
        File capture = new File(getCapturePath(context, billCode));
        if (!capture.exists()) {
            return "";
        }
        File kept = new File(getPicturePath(billCode));
        try {
            if (removeCapture) {
                java.nio.file.Files.move(capture.toPath(), kept.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            } else {
                java.nio.file.Files.copy(capture.toPath(), kept.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            return kept.getAbsolutePath();
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
