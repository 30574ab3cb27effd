/*
 * Stand-in for the networkbench APM agent's NBSInstrumented (no registry serves the agent): the
 * marker that its build step puts on the classes it instruments. It records nothing.
 */
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NBSInstrumented {
}
