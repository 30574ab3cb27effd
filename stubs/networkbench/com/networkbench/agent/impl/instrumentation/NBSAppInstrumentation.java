package com.networkbench.agent.impl.instrumentation;

import android.content.Context;

/**
 * Stand-in for the networkbench APM agent (not served here): the app's and its screens' start-up timing hooks.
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

    public static void activityCreateEndIns() {
    }

    public static void activityRestartBeginIns(String activity) {
    }

    public static void activityRestartEndIns() {
    }

    public static void activityResumeBeginIns(String activity) {
    }

    public static void activityResumeEndIns() {
    }

    public static void activityStartEndIns() {
    }
}
