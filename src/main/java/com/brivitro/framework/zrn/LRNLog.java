package com.brivitro.framework.zrn;

import android.util.Log;

/**
 * The RN container's log: debug lines only while logging is on (LegoReactManager.enableLog), errors
 * always.
 */
public final class LRNLog {

    private static final String TAG = "LRN";
    static volatile boolean enabled = true;

    private LRNLog() {
    }

    public static void d(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
