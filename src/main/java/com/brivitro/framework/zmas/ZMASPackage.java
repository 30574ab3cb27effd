package com.brivitro.framework.zmas;

/**
 * The monitoring library's packages (its remote configuration). refresh() asks for the newest
 * package list before a login; the package manager that fetches it is the monitoring library's
 * (framework/zmas), so until that is in the build the request only marks the list as stale, and
 * no package's value is held: getValue gives the default that its caller names.
 */
public final class ZMASPackage {

    private static volatile boolean stale;

    private ZMASPackage() {
    }

    public static void refresh() {
        stale = true;
    }

    public static boolean isStale() {
        return stale;
    }

    /** The value under keyPath in the package appKey's configuration, else defaultValue. */
    public static <T> T getValue(String appKey, String keyPath, T defaultValue) {
        return defaultValue;
    }
}
