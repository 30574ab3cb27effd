// Stand-in for the in-house push SDK's vendor channel base (its SDK is not here): a channel made
// for the app (in its main process or not) that starts its vendor's registration on init.
package com.brivitro.families.ztofamilies;

import android.app.Application;

import com.brivitro.framework.push.PushNotificationMessage;

public abstract class PushChannel {

    protected final Application mApplication;
    protected final boolean mIsMainProcess;

    public PushChannel(Application application, boolean isMainProcess) {
        mApplication = application;
        mIsMainProcess = isMainProcess;
    }

    /** Starts the vendor's registration; true when it started. */
    public abstract boolean init();

    public void setAlias(String alias, PushNotificationMessage message) {
    }
}
