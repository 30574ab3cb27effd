package com.brivitro.framework.zrn;

import android.app.Application;

import com.facebook.react.ReactInstanceManager;
import com.brivitro.families.ztofamilies.AppContextHolder;
import com.brivitro.families.ztofamilies.RnLogger;

/**
 * The RN container's manager, over ZRN's host manager.
 */
public final class LegoReactManager {

    private static final LegoReactManager INSTANCE = new LegoReactManager();

    private LegoReactManager() {
    }

    public static LegoReactManager getInstance() {
        return INSTANCE;
    }

    /** Whether the container logs (LRNLog). */
    public LegoReactManager enableLog(boolean enable) {
        LRNLog.setEnabled(enable);
        return this;
    }

    /** Whether the pages' modules log (RnLogger). */
    public LegoReactManager enableReactLog(boolean enable) {
        RnLogger.setEnabled(enable);
        return this;
    }

    /** The application that the container's hosts are made on. */
    public void init(Application application) {
        AppContextHolder.setApplicationContext(application);
    }

    public void cacheReactHostWithAppKey(String appKey) {
        ZRN.INSTANCE.getReactHostManager().cacheReactHostWithAppKey(appKey);
    }

    /** Runs the runnable on the UI thread once the instance's bundle has loaded. */
    public void runAfterBundleLoaded(ReactInstanceManager instanceManager, Runnable runnable) {
        ZRN.INSTANCE.getReactHostManager().runAfterBundleLoaded(instanceManager, runnable);
    }
}
