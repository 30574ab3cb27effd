// Stand-in for the in-house push SDK's OPPO channel (OPPO's push SDK is not here): the channel is
// made only when the configuration enables OPPO, which none does here; it starts nothing.
package com.brivitro.families.ztofamilies;

import android.app.Application;

public class OppoPush extends PushChannel {

    public OppoPush(Application application, boolean isMainProcess) {
        super(application, isMainProcess);
    }

    @Override
    public boolean init() {
        return false;
    }

    /** OPPO's notification permission prompt; no OPPO service here asks. */
    public void requestNotificationPermission() {
    }
}
