package com.brivitro.framework.zmas.base.util;

import java.io.File;

/** Files of the monitoring library. */
public final class FileUtil {

    private FileUtil() {
    }

    /** Deletes the file, or the folder with all it holds. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
