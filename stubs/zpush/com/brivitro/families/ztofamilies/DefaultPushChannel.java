// Stand-in for the in-house push SDK's own (MQTT) channel (its push server is not here): made
// only when the configuration asks for MQTT, which none does here; it connects nowhere.
package com.brivitro.families.ztofamilies;

import android.app.Application;

public class DefaultPushChannel extends PushChannel {

    public DefaultPushChannel(Application application, boolean isMainProcess) {
        super(application, isMainProcess);
    }

    @Override
    public boolean init() {
        return false;
    }
}
