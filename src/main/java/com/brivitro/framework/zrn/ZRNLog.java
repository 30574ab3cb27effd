package com.brivitro.framework.zrn;

/**
 * The RN container's log of its bundle managers and image views, written with the container's
 * other logs (LRNLog).
 */
public final class ZRNLog {

    private ZRNLog() {
    }

    public static void d(String message) {
        LRNLog.d(message);
    }

    public static void e(String message) {
        LRNLog.e(message);
    }
}
