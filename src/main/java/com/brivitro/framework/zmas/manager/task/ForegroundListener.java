/*
 * Lifecycle callbacks, registered at the library's init, that count started activities to set
 * appForeground and keep a weak reference to the last created or resumed activity as the top one.
 */
package com.brivitro.framework.zmas.manager.task;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Follows the app's pages: whether one is in the foreground, and the top one. */
public class ForegroundListener implements Application.ActivityLifecycleCallbacks {

    public static volatile boolean appForeground;

    /**
     * Weak, so the top activity is not kept in memory past its end; getTopActivity may return
     * null.
     */
    private static WeakReference<Activity> top = new WeakReference<>(null);
    private int started;

    public static Activity getTopActivity() {
        return top.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        appForeground = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        // With two pages started and one stopped, started is 1 and the app stays in the
        // foreground.
        appForeground = started > 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (top.get() == activity) {
            top = new WeakReference<>(null);
        }
    }
}
