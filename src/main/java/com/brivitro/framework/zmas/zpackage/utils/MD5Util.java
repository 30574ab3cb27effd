/*
 * Turns text into its MD5 digest as lower-case hex, and gives same-package helpers a fresh digest
 * instance and the hex encoder that FileMD5Util shares.
 */
package com.brivitro.framework.zmas.zpackage.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digests as lower-case hex. */
public final class MD5Util {

    private MD5Util() {
    }

    /** The MD5 of the text's UTF-8 bytes; null for null text. */
    public static String getMD5String(String text) {
        return text == null ? null : toHex(digest().digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * A fresh instance each call, because MessageDigest objects hold state and are not
     * thread-safe; MD5 is required on every Java platform, so the checked exception is rewrapped
     * rather than declared.
     */
    static MessageDigest digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // %02x pads each byte to two digits, so 0x0A becomes "0a" and (byte) -1 becomes "ff";
            // a 16-byte MD5 gives 32 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
