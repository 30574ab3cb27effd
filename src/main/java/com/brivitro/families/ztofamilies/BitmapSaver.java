package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a scanned frame to a JPEG file in the app's files, and tells the caller its path before
 * save returns.
 */
public class BitmapSaver {

    /**
     * One shared instance. save picks the "scan" folder under the external files dir, or under
     * internal files when external storage gives null. It names the file from the current
     * millisecond, writes a JPEG at quality 90 and reports the outcome on the caller's thread.
     * Each failure passes the code "-1".
     */
    private static final BitmapSaver INSTANCE = new BitmapSaver();

    public static BitmapSaver getInstance() {
        return INSTANCE;
    }

    public void save(Bitmap bitmap, ImageSaveCallback callback) {
        Context context = AppContextHolder.getApplication();
        // getExternalFilesDir returns null when shared storage is unavailable, hence the internal
        // fallback.
        File dir = context.getExternalFilesDir("scan");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "scan");
        }
        File file = new File(dir, "scan_" + System.currentTimeMillis() + ".jpg");
        // A missing folder that mkdirs cannot create ends the save with a failure.
        if (!dir.exists() && !dir.mkdirs()) {
            callback.onSaveFailed("cannot create " + dir, "-1");
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            callback.onSaveFailed(e.getMessage(), "-1");
            return;
        }
        // Called before save returns, with the absolute path and the same bitmap object.
        callback.onSaveSuccess(file.getAbsolutePath(), bitmap);
    }
}
