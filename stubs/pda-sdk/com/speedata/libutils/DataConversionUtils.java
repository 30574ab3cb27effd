// Stand-in for the SPEEDATA SDK's byte helpers that the scale reader logs and reads its frames with.
package com.speedata.libutils;

import java.nio.charset.StandardCharsets;

public class DataConversionUtils {

    /** The bytes in hexadecimal, two digits each; "" for none. */
    public static String byteArrayToString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /** The bytes read as ASCII text. */
    public static String byteArrayToAscii(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.US_ASCII);
    }
}
