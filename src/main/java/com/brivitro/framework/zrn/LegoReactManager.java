package com.brivitro.framework.zrn;

import com.facebook.react.ReactInstanceManager;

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

    /** Runs the runnable on the UI thread once the instance's bundle has loaded. */
    public void runAfterBundleLoaded(ReactInstanceManager instanceManager, Runnable runnable) {
        ZRN.INSTANCE.getReactHostManager().runAfterBundleLoaded(instanceManager, runnable);
    }
}
