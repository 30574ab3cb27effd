/*
 * Stand-in for the video platform SDK's start, which the data adapter runs once before it looks
 * its parts up. The SDK's native parts are not in this build, so there is nothing to load.
 */
package com.brivitro.families.ztofamilies;

public final class AppBootstrap {

    private AppBootstrap() {
    }

    public static void start() {
    }
}
