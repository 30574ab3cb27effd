/*
 * Decides whether a path names an image by lower-casing it and matching one of six extensions; a
 * null path is not an image.
 */
package com.brivitro.families.ztofamilies;

/** Tells a local file's kind by its extension. */
public final class FileTypeUtil {
    private FileTypeUtil() {
    }

    public static boolean isImage(String path) {
        String lower = path == null ? "" : path.toLowerCase();
        return lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                || lower.endsWith(".gif") || lower.endsWith(".webp") || lower.endsWith(".bmp");
    }
}
