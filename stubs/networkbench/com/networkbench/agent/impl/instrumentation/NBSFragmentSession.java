package com.networkbench.agent.impl.instrumentation;

import android.view.ViewGroup;

/**
 * Stand-in for the networkbench APM agent (not served here): a fragment's life-cycle timing hooks.
 * There is no APM service to report to, so they record nothing.
 */
public class NBSFragmentSession {
    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();

    public static NBSFragmentSession getInstance() {
        return INSTANCE;
    }

    public static void fragmentOnCreateEnd(String fragment) {
    }

    public static void fragmentOnCreateViewBegin(String fragment, String base, ViewGroup container) {
    }

    public static void fragmentOnCreateViewEnd(String fragment, String base) {
    }

    public static void setUserVisibleHint(boolean visible, String fragment) {
    }

    public static void fragmentSessionResumeBegin(String fragment, String base) {
    }

    public static void fragmentSessionResumeEnd(String fragment, String base) {
    }

    public static void fragmentStartEnd(String fragment, String base) {
    }

    public void fragmentSessionPause(String fragment, boolean visible) {
    }

    public void fragmentSessionStarted(String fragment, String base) {
    }
}
