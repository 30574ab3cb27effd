/*
 * Turns a picked document's Uri into a local file path. A file Uri gives its own path. Any other
 * Uri is copied into a new random folder under the cache directory, keeping the provider's display
 * name when there is one.
 */
package com.brivitro.families.ztofamilies;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/** The local file of a picked document: its own path, or a copy in the app's cache. */
public final class FileUtil {

    private FileUtil() {
    }

    /** The file's path; null when the document cannot be read. */
    public static String getPathFromUri(Context context, Uri uri) {
        // No copy is made for file Uris; the path is returned as is, even if nothing is there.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The copy's name when the provider gives no display name.
        String name = "picked";
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                // getName keeps only the last segment of the display name, so the copy stays
                // inside its folder.
                name = new File(cursor.getString(0)).getName();
            }
        }
        // One random folder per call keeps two documents with the same display name from
        // overwriting each other.
        File dir = new File(context.getCacheDir(), UUID.randomUUID().toString());
        dir.mkdirs();
        File copy = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            return copy.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
