package com.brivitro.framework.zmas;

import android.util.Log;

/**
 * The monitoring log: lines go to the device log. The log upload belongs to the APM service
 * outside the app, which is not rebuilt here, so upload sends nothing.
 */
public final class ZMASLog {

    private ZMASLog() {
    }

    public static void warn(String message, String source, String tag) {
        Log.w(tag, source + ": " + message);
    }

    public static void upload() {
    }
}
