package com.networkbench.agent.impl.instrumentation;

import android.view.View;

/**
 * Stand-in for the networkbench APM agent (not served here): the hooks that bracket a click
 * handler. There is no APM service to report to, so they record nothing.
 */
public class NBSActionInstrumentation {

    public static void onClickEventEnter(View view, Object handler) {
    }

    public static void onClickEventExit() {
    }
}
