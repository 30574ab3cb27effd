/*
 * Null-tolerant file helpers: a null path or file makes a method return false or do nothing
 * instead of throwing.
 */
package com.brivitro.families.ztofamilies;

import java.io.File;

/** The RN modules' checks and clean-up of their files. */
public final class FileHelper {

    private FileHelper() {
    }

    public static boolean exists(String path) {
        // isFile, so a directory at the path counts as absent.
        return path != null && new File(path).isFile();
    }

    public static void deleteFile(File file) {
        if (file != null) {
            file.delete();
        }
    }

    public static void deletePath(String path) {
        if (path != null) {
            deleteFile(new File(path));
        }
    }
}
