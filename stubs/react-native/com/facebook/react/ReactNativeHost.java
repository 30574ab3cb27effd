// Stand-in for React Native's ReactNativeHost: holds one ReactInstanceManager, made on first use
// and dropped by clear().
package com.facebook.react;

import android.app.Application;

import java.util.List;

/**
 * Holds one instance manager for the app. Unlike React Native's host, which builds its manager
 * from these getters, this stub leaves createReactInstanceManager abstract, so each subclass must
 * build its own.
 */
public abstract class ReactNativeHost {

    private final Application application;
    private ReactInstanceManager reactInstanceManager;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public synchronized ReactInstanceManager getReactInstanceManager() {
        if (reactInstanceManager == null) {
            reactInstanceManager = createReactInstanceManager();
        }
        return reactInstanceManager;
    }

    public synchronized boolean hasInstance() {
        return reactInstanceManager != null;
    }

    public synchronized void clear() {
        if (reactInstanceManager != null) {
            reactInstanceManager.destroy();
            reactInstanceManager = null;
        }
    }

    protected abstract ReactInstanceManager createReactInstanceManager();

    protected abstract List<ReactPackage> getPackages();

    public abstract boolean getUseDeveloperSupport();

    protected Object getRedBoxHandler() {
        return null;
    }

    protected Object getJavaScriptExecutorFactory() {
        return null;
    }

    protected Object getUIImplementationProvider() {
        return null;
    }

    protected Object getJSIModulePackage() {
        return null;
    }

    protected String getJSMainModuleName() {
        return "index.android";
    }

    protected String getBundleAssetName() {
        return "index.android.bundle";
    }

    protected String getJSBundleFile() {
        return null;
    }
}
