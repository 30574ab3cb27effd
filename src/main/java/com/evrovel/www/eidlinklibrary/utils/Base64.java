package com.evrovel.www.eidlinklibrary.utils;

/** Base64 text of bytes, on one line, as the eID library's digests send it. */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
