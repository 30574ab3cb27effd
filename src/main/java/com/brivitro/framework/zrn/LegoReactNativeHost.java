/*
 * ReactNativeHost subclass that builds the ReactInstanceManager from autolinked packages, a fixed
 * set of packages and caller packages. It loads either a bundle file or a named asset. Without
 * developer support, native-module exceptions go to a handler that holds this host weakly. That
 * handler first notifies registered listeners, then reports the error with the current activity's
 * launch option. The listener list is guarded by synchronising on the list itself, and clear()
 * empties it together with the superclass state.
 */
package com.brivitro.framework.zrn;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.Nullable;

import com.facebook.react.PackageList;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.common.LifecycleState;
import com.brivitro.families.ztofamilies.AssertUtils;
import com.brivitro.framework.zmas.ZMASCat;
import com.brivitro.framework.zmas.ZMASLog;
import com.brivitro.framework.zrn.bean.LaunchOption;
import com.brivitro.framework.zrn.components.brick.svg.SvgPackage;
import com.brivitro.framework.zrn.containers.ZRNLaunchOptionOwner;
import com.brivitro.framework.zrn.modules.sqlite.SQLitePluginPackage;
import com.brivitro.framework.zrn.react.ReactPackageManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Class that allows initialization of React Native Module.
 */
public class LegoReactNativeHost extends ReactNativeHost {

    /**
     * The weak reference keeps the builder-held handler from pinning the host. If the host has
     * been collected, only the stack trace is printed. Listeners run before the reporting step.
     */
    public static class ZRNNativeModuleCallExceptionHandler implements NativeModuleCallExceptionHandler {

        private final WeakReference<LegoReactNativeHost> hostRef;

        public ZRNNativeModuleCallExceptionHandler(LegoReactNativeHost host) {
            hostRef = new WeakReference<>(host);
        }

        @Override
        public void handleException(Exception e) {
            e.printStackTrace();
            LegoReactNativeHost host = hostRef.get();
            if (host != null) {
                host.onHandleException(e);
                host.doAfterException(e);
            }
        }
    }

    private final boolean useDeveloperSupport;

    private final String jSMainModuleName;

    private final String bundleAssetName;

    private final List<ReactPackage> reactPackages;

    private final ZRNNativeModuleCallExceptionHandler mNativeModuleCallExceptionHandler;

    /**
     * Listeners without duplicates, guarded by synchronising on this list.
     */
    private final List<NativeModuleCallExceptionHandler> mExceptionHandlers = new ArrayList<>();

    /**
     * 是预热ReactHost 还是 缓存ReactHost
     */
    public boolean readyReactHostCompleted = false;
    public boolean preloadReactHostCompleted = false;
    public boolean typeForPreloadReactHost = false;
    public boolean typeForCacheReactHost = false;

    /**
     * Always disables developer support, so the caller's bundle asset name is honoured.
     */
    @Deprecated
    public LegoReactNativeHost(Application application, @Nullable String jSMainModuleName, @Nullable String bundleAssetName, @Nullable List<ReactPackage> reactPackages) {
        super(application);
        this.useDeveloperSupport = false;
        this.jSMainModuleName = jSMainModuleName;
        this.bundleAssetName = bundleAssetName;
        this.reactPackages = reactPackages;
        mNativeModuleCallExceptionHandler = new ZRNNativeModuleCallExceptionHandler(this);
    }

    public LegoReactNativeHost(Application application, @Nullable String jSMainModuleName, @Nullable String bundleAssetName, @Nullable List<ReactPackage> reactPackages, boolean useDeveloperSupport) {
        super(application);
        this.useDeveloperSupport = useDeveloperSupport;
        this.jSMainModuleName = jSMainModuleName;
        this.bundleAssetName = bundleAssetName;
        this.reactPackages = reactPackages;
        this.mNativeModuleCallExceptionHandler = new ZRNNativeModuleCallExceptionHandler(this);
    }

    /**
     * Reports only when a React context exists and its current activity implements
     * ZRNLaunchOptionOwner. A null message becomes an empty string. A null launch option turns
     * each reported field into an empty string. The warn log, the cat event and the rnError record
     * are written before ZMASLog.upload is called.
     */
    private void doAfterException(Exception exception) {
        String message = exception.getMessage();
        if (message == null) {
            message = "";
        }
        if (getReactInstanceManager().getCurrentReactContext() != null) {
            Activity activity = getReactInstanceManager().getCurrentReactContext().getCurrentActivity();
            if (activity instanceof ZRNLaunchOptionOwner) {
                LaunchOption option = ((ZRNLaunchOptionOwner) activity).getLaunchOption();
                String bundleId = option != null?option.appKey:"";
                String version = option != null?option.version:"";
                String className = option != null?option.moduleName:"";
                String url = option != null?option.loadUrl:"";
                ZMASLog.warn(message, bundleId, "ZRNException");
                ZMASCat.event(message, bundleId, null);
                LRNCat.INSTANCE.rnError(url, bundleId, version, className, exception);
                ZMASLog.upload();
            }
        }
    }

    /**
     * Deduplication relies on the handler's equals.
     */
    public void addNativeModuleCallExceptionHandler(NativeModuleCallExceptionHandler handler) {
        LRNLog.d("LegoReactNativeHost, addNativeModuleCallExceptionHandler called handler=" + handler.hashCode() + " curSize=" + mExceptionHandlers.size());
        synchronized (mExceptionHandlers) {
            if (!mExceptionHandlers.contains(handler)) {
                mExceptionHandlers.add(handler);
            }
        }
    }

    /**
     * Listeners are also dropped, so they must be registered again for a new instance manager.
     */
    @Override
    public void clear() {
        super.clear();
        synchronized (mExceptionHandlers) {
            mExceptionHandlers.clear();
        }
    }

    /**
     * The result lists the PackageList packages first, then the Lego, SVG and SQLite packages,
     * then any caller packages. ReactPackageManager stores the list without the PackageList
     * entries. Each call creates new package objects.
     */
    @Override
    public List<ReactPackage> getPackages() {
        List<ReactPackage> packages = new ArrayList<>();
        packages.add(new LegoReactPackage());
        packages.add(new SvgPackage());
        packages.add(new SQLitePluginPackage());
        if (reactPackages != null && !reactPackages.isEmpty()) {
            packages.addAll(reactPackages);
        }
        ReactPackageManager.INSTANCE.storeReactPackage(packages);
        List<ReactPackage> manuallyLinkedPackages = new PackageList(this).getPackages();
        manuallyLinkedPackages.addAll(packages);
        return manuallyLinkedPackages;
    }

    @Override
    public boolean getUseDeveloperSupport() {
        return useDeveloperSupport;
    }

    /**
     * The exception handler is attached only when developer support is off. A bundle file is
     * preferred; without one, a non-null asset name is asserted, and the build cannot proceed
     * without it.
     */
    @Override
    public ReactInstanceManager createReactInstanceManager() {
        ReactMarker.logMarker(ReactMarkerConstants.BUILD_REACT_INSTANCE_MANAGER_START);
        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setJSMainModulePath(getJSMainModuleName())
                .setUseDeveloperSupport(getUseDeveloperSupport())
                .setRedBoxHandler(getRedBoxHandler())
                .setJavaScriptExecutorFactory(getJavaScriptExecutorFactory())
                .setUIImplementationProvider(getUIImplementationProvider())
                .setJSIModulesPackage(getJSIModulePackage())
                .setInitialLifecycleState(LifecycleState.BEFORE_CREATE);
        if (!getUseDeveloperSupport()) {
            builder.setNativeModuleCallExceptionHandler(mNativeModuleCallExceptionHandler);
        }
        for (ReactPackage reactPackage : getPackages()) {
            builder.addPackage(reactPackage);
        }
        String jsBundleFile = getJSBundleFile();
        if (jsBundleFile != null) {
            builder.setJSBundleFile(jsBundleFile);
        } else {
            String bundleAssetName = getBundleAssetName();
            AssertUtils.assertNotNull(bundleAssetName);
            builder.setBundleAssetName(bundleAssetName);
        }
        ReactInstanceManager reactInstanceManager = builder.build();
        ReactMarker.logMarker(ReactMarkerConstants.BUILD_REACT_INSTANCE_MANAGER_END);
        return reactInstanceManager;
    }

    /**
     * With developer support on, the constructor's asset name is ignored in favour of the
     * superclass value.
     */
    @Nullable
    @Override
    public String getBundleAssetName() {
        if (getUseDeveloperSupport()) {
            return super.getBundleAssetName();
        }
        return bundleAssetName == null ? super.getBundleAssetName() : bundleAssetName;
    }

    @Nullable
    @Override
    public String getJSBundleFile() {
        return super.getJSBundleFile();
    }

    /**
     * Null falls back to the superclass module name.
     */
    @Override
    public String getJSMainModuleName() {
        return jSMainModuleName == null ? super.getJSMainModuleName() : jSMainModuleName;
    }

    /**
     * True only if an instance manager already exists, it has a current context, and that context
     * has a current activity. Checking hasInstance first means getReactInstanceManager is called
     * only for an existing manager.
     */
    public boolean hasActivity() {
        if (hasInstance()) {
            ReactInstanceManager reactInstanceManager = getReactInstanceManager();

            ReactContext reactContext = reactInstanceManager.getCurrentReactContext();
            if (null != reactContext) {
                Activity activity = reactContext.getCurrentActivity();
                return null != activity;
            }
        }
        return false;
    }

    /**
     * Runs under the list lock and skips null entries. Each listener's exception is caught and
     * printed, so one failing listener does not stop the rest.
     */
    public void onHandleException(Exception e) {
        LRNLog.e("LegoReactNativeHost, onHandleException message is " + e.getMessage());
        synchronized (mExceptionHandlers) {
            for (NativeModuleCallExceptionHandler handler : mExceptionHandlers) {
                if (handler != null) {
                    try {
                        handler.handleException(e);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    public void removeNativeModuleCallExceptionHandler(NativeModuleCallExceptionHandler handler) {
        LRNLog.d("LegoReactNativeHost, removeNativeModuleCallExceptionHandler called handler=" + handler.hashCode() + " curSize=" + mExceptionHandlers.size());
        synchronized (mExceptionHandlers) {
            mExceptionHandlers.remove(handler);
        }
    }
}
