// Stand-in for the in-house push SDK's vivo channel (vivo's push SDK is not here): the channel is
// made only when the configuration enables vivo, which none does here; it starts nothing.
package com.brivitro.families.ztofamilies;

import android.app.Application;

public class VivoPush extends PushChannel {

    public VivoPush(Application application, boolean isMainProcess) {
        super(application, isMainProcess);
    }

    @Override
    public boolean init() {
        return false;
    }
}
