/*
 * Writes debug lines to Android's log under the fixed tag ZRouter.
 */
package com.brivitro.router;

import android.util.Log;

/** The router's log lines. */
public final class RouterLog {

    private RouterLog() {
    }

    public static void d(String log) {
        Log.d("ZRouter", log);
    }
}
