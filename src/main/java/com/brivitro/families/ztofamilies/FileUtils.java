package com.brivitro.families.ztofamilies;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** File checks, reads and deletes on local paths; a bad path answers false or null, never throws. */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isFileExists(String path) {
        return exists(path);
    }

    /** A path of this device's storage (not a URL, not a bundled resource name) that holds a file. */
    public static boolean isLocalFile(String path) {
        return !TextUtils.isEmpty(path) && path.startsWith(File.separator) && new File(path).isFile();
    }

    public static boolean delete(String path) {
        return !TextUtils.isEmpty(path) && delete(new File(path));
    }

    public static boolean deleteFile(String path) {
        return delete(path);
    }

    /** Deletes a file, or a folder with all it holds. */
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

    public static boolean createDir(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    /** The file's text as UTF-8, or null when it cannot be read. */
    public static String readFileToString(String path) {
        byte[] bytes = read(path);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /** The file's bytes in Base64, or null when it cannot be read. */
    public static String encodeBase64(String path) {
        byte[] bytes = read(path);
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private static byte[] read(String path) {
        if (!exists(path)) {
            return null;
        }
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int done = 0;
            while (done < bytes.length) {
                int count = in.read(bytes, done, bytes.length - done);
                if (count < 0) {
                    break;
                }
                done += count;
            }
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }
}
