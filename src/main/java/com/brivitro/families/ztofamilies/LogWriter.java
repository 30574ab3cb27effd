package com.brivitro.families.ztofamilies;

import com.brivitro.framework.zmas.log.LogLevel;
import com.brivitro.framework.zmas.logger.LoggerManager;

/** The app's log lines, written through the monitoring library's logger (realtime log and log file). */
public final class LogWriter {

    private static final String TAG = "app";

    private LogWriter() {
    }

    public static void writeInfo(String message) {
        LoggerManager.getInstance().log(message, null, TAG, LogLevel.INFO);
    }

    public static void writeWarn(String message) {
        LoggerManager.getInstance().log(message, null, TAG, LogLevel.WARN);
    }

    public static void writeError(String message) {
        LoggerManager.getInstance().log(message, null, TAG, LogLevel.ERROR);
    }

    /** A test line under the module that sends it. */
    public static void writeTestLog(String message, String moduleId) {
        LoggerManager.getInstance().log(message, moduleId, "test", LogLevel.DEBUG);
    }
}
