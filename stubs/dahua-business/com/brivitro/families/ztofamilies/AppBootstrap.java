/*
 * Stand-in for the video platform SDK's start, which the data adapter runs once before it looks
 * its parts up. The SDK's native parts are not in this build, so there is nothing to load; it
 * only records that the start ran.
 */
package com.brivitro.families.ztofamilies;

public final class AppBootstrap {

    private static volatile boolean started;

    private AppBootstrap() {
    }

    public static void start() {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
