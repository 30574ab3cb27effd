/*
 * Writes the RN container's messages to the Android log under the tag "LRN"; debug output can be
 * switched off with setEnabled, while errors are always written.
 */
package com.brivitro.framework.zrn;

import android.util.Log;

/**
 * The RN container's log.
 */
public final class LRNLog {

    private static final String TAG = "LRN";

    /**
     * Volatile so that a switch made on one thread is seen by logging calls on others.
     */
    private static volatile boolean enabled = true;

    private LRNLog() {
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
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
