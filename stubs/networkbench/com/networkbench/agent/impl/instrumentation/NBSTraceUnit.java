package com.networkbench.agent.impl.instrumentation;

/**
 * Stand-in for the networkbench APM agent (not served here): the trace unit that an instrumented
 * screen holds. There is no APM service to report to, so it holds nothing.
 */
public class NBSTraceUnit {
}
