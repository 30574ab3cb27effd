package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Makes the files and folders that the camera and the cropper write photos into. */
public final class PhotoFileCreator {

    private PhotoFileCreator() {
    }

    /** A new empty JPEG file in the app's pictures folder, named by the time. */
    public static File create(Context context) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        return File.createTempFile("JPEG_" + stamp + "_", ".jpg", dir);
    }

    public static File createFile(Context context) throws IOException {
        return create(context);
    }

    /** The path of a folder named {@code name} in the app's cache, made if missing. */
    public static String getCacheDir(Context context, String name) {
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            cache = context.getCacheDir();
        }
        File dir = new File(cache, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String createPath(Context context, String name) {
        return getCacheDir(context, name);
    }

    public static String createFilePath(Context context, String name) {
        return getCacheDir(context, name);
    }
}
