// Stand-in for the in-house push SDK's long-connection manager (its push server is not here):
// there is no connection to start, so starting, stopping and a registration's news change nothing.
package com.brivitro.families.ztofamilies;

public class DefaultPushManager {

    private static final DefaultPushManager INSTANCE = new DefaultPushManager();

    public static DefaultPushManager getInstance() {
        return INSTANCE;
    }

    public void start() {
    }

    public void stop() {
    }

    public void onRegistered() {
    }
}
