/*
 * Static getter and setter over the shared Constants.LOG_DEBUG flag, which LogUtil checks before
 * it writes.
 */
package com.lannelia.base.net;

import com.lannelia.base.Constants;

public class BaseLog {

    public static boolean isLogDebug() {
        return Constants.LOG_DEBUG;
    }

    public static void setLogDebug(boolean log_debug) {
        Constants.LOG_DEBUG = log_debug;
    }
}
