package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the networkbench APM agent (not served here): marks an instrumented class. */
@Retention(RetentionPolicy.CLASS)
public @interface NBSInstrumented {
}
