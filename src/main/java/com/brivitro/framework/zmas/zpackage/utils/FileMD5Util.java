package com.brivitro.framework.zmas.zpackage.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/** A file's MD5, and its check against the MD5 that the package list gives. */
public final class FileMD5Util {

    private FileMD5Util() {
    }

    /** The file's MD5 as lower-case hex; null when there is no file or it cannot be read. */
    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        MessageDigest digest = MD5Util.digest();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        } catch (IOException e) {
            return null;
        }
        return MD5Util.toHex(digest.digest());
    }

    /** Passes when no MD5 was given to check against, else when the two are the same (any case). */
    public static boolean compareFileMD5(String expected, String actual) {
        return TextUtils.isEmpty(expected) || expected.equalsIgnoreCase(actual);
    }
}
