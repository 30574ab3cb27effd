package com.brivitro.families.ztofamilies;

import android.util.Base64;

/** A picture's Base64 text, as an RN page hands it (with or without its data: prefix), as bytes. */
public final class Base64Utils {

    private Base64Utils() {
    }

    public static byte[] decode(String base64) {
        int comma = base64.startsWith("data:") ? base64.indexOf(',') : -1;
        return Base64.decode(base64.substring(comma + 1), Base64.DEFAULT);
    }
}
