// Stand-in for React Native's ReactInstanceManager: makes the host's ReactContext (on the main
// looper, as RN reports it), follows the host activity's life and hands it its results. There is
// no JS runtime: no script runs, so JS never takes a back press and nothing of a bundle renders.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps at most one context, made once until destroy() clears it, and passes resumes and activity
 * results on to it.
 */
public class ReactInstanceManager {

    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    private final Application application;
    private final List<ReactInstanceEventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile ReactContext currentReactContext;
    private boolean creating;
    private Activity currentActivity;
    private DefaultHardwareBackBtnHandler backBtnHandler;
    private final DevSupportManager devSupportManager = new DevSupportManager();

    private final NativeModuleCallExceptionHandler exceptionHandler;

    ReactInstanceManager(Application application, NativeModuleCallExceptionHandler exceptionHandler) {
        this.application = application;
        this.exceptionHandler = exceptionHandler;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    public void createReactContextInBackground() {
        if (creating || currentReactContext != null) {
            return;
        }
        creating = true;
        UiThreadUtil.runOnUiThread(() -> {
            ReactApplicationContext context = new ReactApplicationContext(application);
            if (exceptionHandler != null) {
                context.setNativeModuleCallExceptionHandler(exceptionHandler);
            }
            if (currentActivity != null) {
                context.onHostResume(currentActivity);
            }
            currentReactContext = context;
            for (ReactInstanceEventListener listener : listeners) {
                listener.onReactContextInitialized(context);
            }
        });
    }

    public DevSupportManager getDevSupportManager() {
        return devSupportManager;
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.add(listener);
    }

    public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.remove(listener);
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        backBtnHandler = defaultBackButtonImpl;
        onHostResume(activity);
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
        if (currentReactContext != null) {
            currentReactContext.onHostResume(activity);
        }
    }

    /**
     * Does nothing here, while React Native moves the current context to its paused state on a
     * pause.
     */
    public void onHostPause(Activity activity) {
    }

    /**
     * React Native also tells the context of the destruction, but this stub only forgets the
     * activity and back handler.
     */
    public void onHostDestroy(Activity activity) {
        if (activity == null || activity == currentActivity) {
            currentActivity = null;
            backBtnHandler = null;
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (currentReactContext != null) {
            currentReactContext.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /** No JS takes the press here, so it falls to the activity's own back handling. */
    public void onBackPressed() {
        if (backBtnHandler != null) {
            backBtnHandler.invokeDefaultOnBackPressed();
        }
    }

    /**
     * The context is dropped, not torn down as React Native's destroy does.
     */
    public void destroy() {
        currentReactContext = null;
        creating = false;
        currentActivity = null;
        backBtnHandler = null;
    }
}
