package com.brivitro.families.ztofamilies;

import android.os.SystemClock;

/** Times the steps of one scan on the inbound pages: each step is logged with the time since the scan began. */
public final class ScanTracer {

    private static long startTime;

    private ScanTracer() {
    }

    public static void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public static void mark(String step) {
        Logger.d("ScanTracer", step + ": " + (SystemClock.elapsedRealtime() - startTime) + "ms");
    }
}
