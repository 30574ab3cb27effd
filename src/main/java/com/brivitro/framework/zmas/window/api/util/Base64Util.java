package com.brivitro.framework.zmas.window.api.util;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class Base64Util {

    /**
     * The file's bytes in Base64 (no line breaks), or null when there is no such file to read.
     */
    public static String encodeFileToBase64(String path) {
        if (path == null) {
            return null;
        }
        try {
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }
}
