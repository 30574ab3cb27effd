/*
 * Static helpers that write a tagged message to Android's log at debug, info or error level; log,
 * debug, logDebug, info, logInfo and error only forward to d, i or e, so a change to those three
 * reaches every alias.
 */
package com.brivitro.families.ztofamilies;

import android.util.Log;

/** The app's log: a tag and a message, at debug, info or error level. */
public class Logger {

    public static final String TAG = "ztofamilies";

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        d(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }
}
