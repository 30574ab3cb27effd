package com.brivitro.framework.zmas.window.api.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A file's type told by its first bytes (its magic number), as hex. */
public class FileTypeUtils {

    public enum FileType {
        JPG("FFD8FF"),
        PNG_6("89504E470D0A"),
        PNG("89504E47"),
        GIF("47494638"),
        TIF("49492A00"),
        BMP("424D");

        private final String type;

        FileType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /** The type whose magic number the file starts with (the longest that matches), or null. */
    public static String getFileType(String path) {
        byte[] head = new byte[8];
        int read;
        try (InputStream in = new FileInputStream(path)) {
            read = in.read(head);
        } catch (IOException e) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < Math.max(read, 0); i++) {
            hex.append(String.format("%02X", head[i]));
        }
        String found = null;
        for (FileType type : FileType.values()) {
            if (hex.toString().startsWith(type.getType()) && (found == null || type.getType().length() > found.length())) {
                found = type.getType();
            }
        }
        return found;
    }
}
