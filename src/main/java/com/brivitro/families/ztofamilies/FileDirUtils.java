package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's file folders, and whether a file is there.
 */
public final class FileDirUtils {

    private FileDirUtils() {
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * The app's own download folder on external storage, or under its files folder when there is
     * no external storage; made if it is missing.
     */
    public static File getDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
