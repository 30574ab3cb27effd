/*
 * Keeps the router's shared state in one process-wide instance: a map from path to route target,
 * filled by injectActivity, plus the list of live activities and the top activity. Callers keep
 * that state current through addActivity, removeActivity and setTopActivity. removeActivity also
 * clears the top activity when the removed activity is the top one, so getTopActivity may return
 * null. post runs work on the main thread through a single Handler.
 */
package com.brivitro.router;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.brivitro.router.annotation.RouterMeat;
import com.brivitro.router.annotation.RouterType;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The router's state: the routes that the registries put in, the live activities, the top one. */
public class ZRouterManager {

    private static final ZRouterManager INSTANCE = new ZRouterManager();

    final HashMap<String, RouterMeat> routes = new HashMap<>();
    /**
     * Copy-on-write, so code that iterates this list sees a fixed snapshot even while activities
     * are added or removed.
     */
    final List<Activity> activities = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Activity topActivity;

    public static ZRouterManager getInstance() {
        return INSTANCE;
    }

    public void injectActivity(String path, Class<? extends Activity> activity) {
        // A second call with the same path replaces the earlier route, and the extra is always 0
        // for routes added here.
        routes.put(path, RouterMeat.build(RouterType.ACTIVITY, activity, 0));
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
        if (topActivity == activity) {
            topActivity = null;
        }
    }

    public void setTopActivity(Activity activity) {
        topActivity = activity;
    }

    public Activity getTopActivity() {
        return topActivity;
    }

    /** Runs the task on the main thread after the delay, in milliseconds. */
    public void post(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }
}
