// Stand-in for the in-house push SDK's session with its push server (the server is not here): no
// session is opened, so clearing it after an unregistration leaves nothing behind.
package com.brivitro.families.ztofamilies;

public class PushSessionManager {

    private static final PushSessionManager INSTANCE = new PushSessionManager();

    public static PushSessionManager getInstance() {
        return INSTANCE;
    }

    public void clear() {
    }
}
