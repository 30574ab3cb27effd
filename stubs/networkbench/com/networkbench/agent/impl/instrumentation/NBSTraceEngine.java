package com.networkbench.agent.impl.instrumentation;

/**
 * Stand-in for the networkbench APM agent (not served here): a screen's trace start. There is no
 * APM service to report to, so it records nothing.
 */
public class NBSTraceEngine {

    public static void startTracing(String name) {
    }

    public static void startTracingInFragment(String name) {
    }
}
