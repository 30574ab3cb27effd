package com.networkbench.agent.impl.instrumentation;

import android.content.Context;

/**
 * Stand-in for the networkbench APM agent (not served here): the app's start-up timing hooks.
 * There is no APM service to report to, so they record nothing.
 */
public class NBSAppInstrumentation {

    public static void attachBaseContextBeginIns(Context context) {
    }

    public static void attachBaseContextEndIns() {
    }

    public static void applicationCreateBeginIns() {
    }

    public static void applicationCreateEndIns() {
    }
}
