// Stand-in for React Native's ReactContext: a ContextWrapper that knows the activity that hosts
// React Native (set on the host's resume) and hands that activity's results to the listeners that
// modules add. No JS runtime runs here.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReactContext extends ContextWrapper {

    private WeakReference<Activity> currentActivity;
    private final List<ActivityEventListener> activityEventListeners = new CopyOnWriteArrayList<>();
    private final CatalystInstance catalystInstance = new CatalystInstance();
    private NativeModuleCallExceptionHandler exceptionHandler = Throwable::printStackTrace;
    private final ExecutorService jsQueue = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "mqt_js");
        thread.setDaemon(true);
        return thread;
    });

    public ReactContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public void onHostResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.add(listener);
    }

    /** Hands the host activity's result to each listener, as the instance manager does. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : activityEventListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /** Where a module's background failures go: the instance manager's handler, else they are printed. */
    public NativeModuleCallExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    public void setNativeModuleCallExceptionHandler(NativeModuleCallExceptionHandler handler) {
        exceptionHandler = handler;
    }

    public CatalystInstance getCatalystInstance() {
        return catalystInstance;
    }

    /** Runs the runnable on this context's JS queue thread, after the work already queued there. */
    public void runOnJSQueueThread(Runnable runnable) {
        jsQueue.execute(runnable);
    }

    /** A native module of RN's own: here only its UI manager. */
    @SuppressWarnings("unchecked")
    public <T> T getNativeModule(Class<T> moduleInterface) {
        if (moduleInterface == UIManagerModule.class) {
            return (T) new UIManagerModule(this);
        }
        throw new IllegalArgumentException("No native module " + moduleInterface.getName());
    }

    /** A JS module's native face; the device and view event emitters drop their events, as no JS listens. */
    @SuppressWarnings("unchecked")
    public <T> T getJSModule(Class<T> jsInterface) {
        if (jsInterface == DeviceEventManagerModule.RCTDeviceEventEmitter.class) {
            return (T) (DeviceEventManagerModule.RCTDeviceEventEmitter) (eventName, data) -> { };
        }
        if (jsInterface == RCTEventEmitter.class) {
            return (T) (RCTEventEmitter) (targetTag, eventName, event) -> { };
        }
        throw new IllegalArgumentException("No JS module " + jsInterface.getName());
    }
}
