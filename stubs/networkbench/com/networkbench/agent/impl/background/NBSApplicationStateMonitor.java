package com.networkbench.agent.impl.background;

/**
 * Stand-in for the networkbench APM agent (not served here): the screens started and stopped, by
 * which it tells the app's foreground. There is no APM service to report to, so it records nothing.
 */
public class NBSApplicationStateMonitor {
    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted(String activity) {
    }

    public void activityStopped(String activity) {
    }
}
