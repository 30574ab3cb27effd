package com.networkbench.agent.impl.instrumentation;

import android.view.View;

/**
 * Stand-in for the networkbench APM agent (not served here): its hooks around a screen's clicks and
 * key presses. There is no APM service to report to, so they record nothing.
 */
public class NBSActionInstrumentation {

    public static void onClickEventEnter(View view, Object listener) {
    }

    public static void onClickEventExit() {
    }

    public static void onLongClickEventEnter(View view, Object listener) {
    }

    public static void onLongClickEventExit() {
    }

    public static void onMenuItemClickEnter(android.view.MenuItem item, Object listener) {
    }

    public static void onMenuItemClickExit() {
    }

    public static void onKeyDownAction(int keyCode, String activity) {
    }
}
