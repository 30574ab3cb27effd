/*
 * Writes every message under the tag "RN". The enabled flag, changed through setEnabled, silences
 * only log and logDebug, while info, warning and error lines are always written. Each pair, such
 * as warn and logWarning, does exactly the same.
 */
package com.brivitro.families.ztofamilies;

import android.util.Log;

/** The RN modules' log, under one tag. */
public final class RnLogger {

    private static final String TAG = "RN";

    /**
     * The flag is volatile, so a change made on one thread is seen by loggers on other threads
     * without locking.
     */
    private static volatile boolean enabled = true;

    private RnLogger() {
    }

    /** Whether the debug lines are logged (warnings and errors always are). */
    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void log(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public static void logDebug(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
