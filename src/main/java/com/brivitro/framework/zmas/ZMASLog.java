package com.brivitro.framework.zmas;

import android.util.Log;

import com.brivitro.framework.zmas.log.LogLevel;
import com.brivitro.framework.zmas.logger.LoggerManager;

/**
 * The monitoring log: a line goes to the device log and to the library's logger (its realtime log
 * and log file, as its configuration switches them); upload sends the logger's earlier log files.
 */
public final class ZMASLog {

    private ZMASLog() {
    }

    public static void warn(String message, String source, String tag) {
        Log.w(tag, source + ": " + message);
        LoggerManager.getInstance().log(message, source, tag, LogLevel.WARN);
    }

    public static void upload() {
        LoggerManager.getInstance().upload();
    }
}
