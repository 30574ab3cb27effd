/*
 * Writes log lines through android.util.Log at the verbose, debug, info and error levels; log and
 * one-argument info use the tag "App", and the other methods use the caller's tag.
 */
package com.brivitro.families.ztofamilies;

import android.util.Log;

/** The app's log, on Android's; lines without a tag go under "App". */
public final class AppLogger {

    private static final String TAG = "App";

    private AppLogger() {
    }

    public static void log(String message) {
        // String.valueOf turns a null message into the text "null", so Log always receives a
        // string.
        Log.d(TAG, String.valueOf(message));
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }
}
