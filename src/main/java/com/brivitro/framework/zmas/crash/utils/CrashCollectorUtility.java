package com.brivitro.framework.zmas.crash.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

/** Where the crashes caught are kept until they are uploaded, and their archives. */
public final class CrashCollectorUtility {

    /** The archives' name ends so; the name before it is the key of the crash's details. */
    public static final String ARCHIVE_SUFFIX = ".gz";

    private CrashCollectorUtility() {
    }

    /** The app's folder of crash archives on its external storage, or null when it has none. */
    public static File getExternalDir(Context context) {
        File external = context.getExternalFilesDir(null);
        return external == null ? null : new File(external, "zmas_crash");
    }

    /** Compresses the file into the folder, as fileName with the archives' ending. */
    public static boolean GipZip(String folder, File file, String fileName) {
        try (InputStream in = new FileInputStream(file);
             OutputStream out = new GZIPOutputStream(new FileOutputStream(new File(folder, fileName + ARCHIVE_SUFFIX)))) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The whole seconds from start to end (milliseconds). */
    public static long getTimeDifferenceBySecond(long start, long end) {
        return (end - start) / 1000;
    }
}
