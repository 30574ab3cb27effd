/*
 * One process-wide lifecycle callback that forwards each activity's destruction to a single
 * settable listener and ignores every other lifecycle event. init must run with the application
 * before any destruction is heard, and setListener chooses who hears it; while no listener is set,
 * destructions are dropped.
 */
package com.brivitro.framework.zmas.window.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Tells its listener of each activity that is destroyed, so what was kept for it can go. */
public final class ActivityRemoveListener implements Application.ActivityLifecycleCallbacks {

    private static final ActivityRemoveListener INSTANCE = new ActivityRemoveListener();

    private Listener listener;

    private ActivityRemoveListener() {
    }

    public static ActivityRemoveListener getInstance() {
        return INSTANCE;
    }

    /** Registers once, however often it is called. */
    public void init(Application application) {
        // Unregistering first keeps repeated init calls from adding this callback twice;
        // unregistering a callback that is not registered does nothing.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Replaces any earlier listener, so only one is told at a time; passing null stops forwarding.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (listener != null) {
            listener.onRemove(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public interface Listener {
        void onRemove(Activity activity);
    }
}
