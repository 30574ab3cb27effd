/*
 * Computes MD5 digests of strings, byte arrays and streams with java.security.MessageDigest. Each
 * call gets a fresh instance through getDigest, so no digest state is shared between calls.
 * VoipNetClient's signing uses the String form.
 */
package com.brivitro.framework.voip.utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 提供MD5摘要
 */
public final class Md5Util {
    private static final int STREAM_BUFFER_LENGTH = 1024;
    private static final String TAG = "MD5Util";

    public static MessageDigest getDigest(String algorithm) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(algorithm);
    }

    /**
     * 生成string的md5校验值
     *
     * @param string need digest
     * @return result
     */
    public static byte[] md5(String string) {
        // getBytes() with no argument uses the platform default charset, so non-ASCII text hashes
        // as that charset's bytes.
        return md5(string.getBytes());
    }

    public static MessageDigest updateDigest(MessageDigest digest, InputStream data) throws IOException {
        byte[] buffer = new byte[STREAM_BUFFER_LENGTH];
        // Reads in 1024-byte chunks until read returns -1; the stream is left open for the caller
        // to close.
        int read = data.read(buffer, 0, STREAM_BUFFER_LENGTH);

        while (read > -1) {
            digest.update(buffer, 0, read);
            read = data.read(buffer, 0, STREAM_BUFFER_LENGTH);
        }

        return digest;
    }


    /**
     * 生成数据的md5校验值
     *
     * @param data need digest
     * @return result
     */
    public static byte[] md5(byte[] data) {
        try {
            MessageDigest digester = getDigest("MD5");
            digester.update(data);
            return digester.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成流的MD5校验值
     *
     * @param data need digest
     * @return result
     */
    public static byte[] md5(InputStream data) throws NoSuchAlgorithmException, IOException {
        return updateDigest(getDigest("MD5"), data).digest();
    }
}
