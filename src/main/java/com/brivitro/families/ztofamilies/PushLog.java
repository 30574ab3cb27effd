/*
 * Static wrappers over android.util.Log that write every push-layer line under the one "ZPush"
 * tag, at debug, info, warning or error level; the private constructor means it is never
 * instantiated.
 */
package com.brivitro.families.ztofamilies;

import android.util.Log;

/**
 * The push layer's log, under its own tag.
 */
public final class PushLog {

    private static final String TAG = "ZPush";

    private PushLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
