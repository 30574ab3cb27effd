package com.brivitro.framework.voip.utils;

import android.util.Base64;

/** Base64 text of bytes (the request signatures). */
public final class Base64Util {

    private Base64Util() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }
}
