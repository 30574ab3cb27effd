package com.brivitro.framework.zmas.crash.utils;

/** The crash capture's logging: its debug switch, which the capture's set-up sets. */
public final class CrashLogHelper {

    public static boolean isEnableDebug;

    private CrashLogHelper() {
    }
}
