package com.brivitro.framework.zrn.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.UiThreadUtil;

/**
 * Base of the container's and the app's native modules: their context, and the UI thread that
 * their work with views runs on.
 */
public abstract class LegoRNJavaModule extends ReactContextBaseJavaModule {

    public LegoRNJavaModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /** The module's context (the host's ReactApplicationContext). */
    protected ReactApplicationContext getContext() {
        return getReactApplicationContext();
    }

    protected void runOnUiThread(Runnable runnable) {
        UiThreadUtil.runOnUiThread(runnable);
    }
}
