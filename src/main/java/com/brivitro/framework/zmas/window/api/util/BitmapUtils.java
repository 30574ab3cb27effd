/*
 * Writes bitmaps to disk as JPEG files. saveImage encodes at full quality into Pictures/ZMAS under
 * external storage, using a millisecond-timestamp file name with an optional prefix, and returns
 * the File or null. compressBitmap decodes an existing file and re-encodes it beside the original
 * with a "compress_" prefix, returning the original path when decoding or writing fails.
 */
package com.brivitro.framework.zmas.window.api.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Computed once when the class loads.
     */
    private static final String SAVE_PATH = Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "ZMAS";

    /**
     * 保存bitmap到SD卡中
     */
    public static File saveImage(@NonNull Bitmap bitmap, @Nullable String type) {
        File appDir = new File(SAVE_PATH);
        if (!appDir.exists()) {
            // The result of mkdirs is not checked; if the directory cannot be made, opening the
            // stream throws FileNotFoundException, which is caught below.
            appDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        if (type != null) {
            // For example, type "avatar" at millisecond 1234 gives "avatar_1234.jpg".
            fileName = type + "_" + fileName;
        }
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        boolean saved = false;
        try {
            fos = new FileOutputStream(file);
            // compress reports false when encoding fails, and that value decides the return below.
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    // A failed flush or close also marks the save as failed, even if compress
                    // succeeded.
                    fos.flush();
                } catch (IOException e) {
                    saved = false;
                    e.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e) {
                    saved = false;
                    e.printStackTrace();
                }
            }

        }
        // The File is returned only when the write succeeded, otherwise null.
        return saved ? file : null;

    }



    /**
     * The picture at the path written again as a JPEG at the rate's quality (0 to 1) beside it;
     * the new file's path, or the path given when the picture cannot be read or written.
     */
    public static String compressBitmap(String path, double rate) {
        // decodeFile yields null for a missing or undecodable file, and the input path is then
        // returned unchanged.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        // A file with the same "compress_" name is truncated and overwritten, and its content is
        // JPEG whatever extension the original name carries.
        File compressed = new File(new File(path).getParent(), "compress_" + new File(path).getName());
        try (FileOutputStream out = new FileOutputStream(compressed)) {
            // The rate is scaled and clamped to a quality from 1 to 100; for example, 0.8 gives
            // 80, 1.5 gives 100, and 0 or a negative rate gives 1. The try-with-resources block
            // closes the stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, (int) Math.max(1, Math.min(100, rate * 100)), out);
            return compressed.getPath();
        } catch (IOException e) {
            return path;
        }
    }
}
