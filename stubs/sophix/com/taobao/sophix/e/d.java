package com.taobao.sophix.e;

import android.util.Log;

/** Stand-in for the Sophix hot-fix SDK's internal log (not served here): a debug line in the log. */
public class d {

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
