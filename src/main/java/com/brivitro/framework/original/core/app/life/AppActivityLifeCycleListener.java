/*
 * Follows every activity of the app once on behalf of all listeners. The first init registers this
 * singleton with the Application, and each lifecycle event is then passed to every listener in the
 * order added. A count of started activities turns the first start into a foreground event and the
 * last stop into a background event.
 */
package com.brivitro.framework.original.core.app.life;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activities once for everyone: registers with the Application on the first
 * init, and tells each listener. A listener that throws is skipped; the others still hear.
 */
public final class AppActivityLifeCycleListener implements Application.ActivityLifecycleCallbacks {

    private static final AppActivityLifeCycleListener INSTANCE = new AppActivityLifeCycleListener();

    /**
     * Copy-on-write, so a listener added while an event is being delivered does not break the
     * loop; it hears the next event. A listener added twice is told twice.
     */
    private final List<ActivityLifeCallbacks> listeners = new CopyOnWriteArrayList<>();
    private boolean registered;
    /**
     * Activities started but not yet stopped.
     */
    private int started;

    private AppActivityLifeCycleListener() {
    }

    public static AppActivityLifeCycleListener getInstance() {
        return INSTANCE;
    }

    /**
     * Later calls, or a null application, do nothing, so the callbacks are never registered twice.
     */
    public synchronized void init(Application application) {
        if (!registered && application != null) {
            application.registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    public void addListener(ActivityLifeCallbacks listener) {
        listeners.add(listener);
    }

    private interface Call {
        void on(ActivityLifeCallbacks listener) throws Throwable;
    }

    /**
     * Each listener runs in its own try, so a throwing listener only prints its trace and the rest
     * are still called.
     */
    private void tell(Call call) {
        for (ActivityLifeCallbacks listener : listeners) {
            try {
                call.on(listener);
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        tell(listener -> listener.onCreate(activity, savedInstanceState));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment: only the start that lifts the count from 0 to 1 is a foreground. With A
        // started (0 to 1, foreground) then B started (1 to 2), B's start is not.
        if (started++ == 0) {
            tell(listener -> listener.onAppForeground(activity));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        tell(listener -> listener.onResume(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero. Continuing the example, A stopping
        // takes 2 to 1, and B stopping takes 1 to 0, the background event.
        if (started > 0 && --started == 0) {
            tell(listener -> listener.onAppBackground(activity));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        tell(listener -> listener.onDestroy(activity));
    }
}
