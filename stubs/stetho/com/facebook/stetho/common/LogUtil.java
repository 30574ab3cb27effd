// Stand-in for Stetho's log helper (com.facebook.stetho:stetho, not served): a debug line to
// Android's log under the tag given.
package com.facebook.stetho.common;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
