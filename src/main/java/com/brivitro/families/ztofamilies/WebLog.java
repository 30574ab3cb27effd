/*
 * Sends debug, info and error messages to Android's log, all under one fixed tag, so that the web
 * container's lines can be filtered together.
 */
package com.brivitro.families.ztofamilies;

import android.util.Log;

/** The H5 container's log, under its own tag. */
public final class WebLog {
    private static final String TAG = "WebApp";

    private WebLog() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
