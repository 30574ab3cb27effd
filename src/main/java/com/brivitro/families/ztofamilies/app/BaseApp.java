/*
 * Keeps an app-wide list of created activities and a count of started ones, and uses them to tell
 * when the whole app goes to the background or comes back. The callbacks set up by
 * registerLifecycleCallbacks drive everything: creation adds to the shared list, destruction
 * removes from it, and start and stop move the counter. When the counter falls to zero, a
 * background event is tracked for a logged-in user and the floating window is shown. Nothing is
 * tracked until registerLifecycleCallbacks has been called.
 */
package com.brivitro.families.ztofamilies.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.tx.lib.tvoip.calling.VoipCallActivity;
import com.brivitro.families.ztofamilies.FloatingWindowManager;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.DelayedTaskScheduler;
import com.brivitro.families.ztofamilies.UserManager;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BaseApp extends Application {
    /**
     * Activities started and not yet stopped; zero means nothing is visible, so the app is in the
     * background.
     */
    public int startedActivityCount = 0;
    /**
     * Shared by every caller, in creation order, so the last element is the newest activity;
     * getTopActivity and getLastActivity also lock it so size and get see the same contents.
     */
    public static final List<Activity> activities = Collections.synchronizedList(new LinkedList<Activity>());
    /**
     * Set when the app goes to the background with the call screen newest, and cleared by
     * handleForegroundVoip on the next return.
     */
    public static boolean inVoipCall = false;

    public static List getActivities() {
        return activities;
    }

    public final void onAppBackground() {
        if (UserManager.getInstance().isLoggedIn()) {
            EventTracker.getInstance().trackVoipBackground();
        }
    }

    /**
     * Walks from the newest entry backwards; for [A, B finishing] it returns A, and it returns
     * null when the list is empty or every entry is finishing.
     */
    public Activity getTopActivity() {
        Activity activity;
        synchronized (activities) {
            if (activities.size() == 0) return null;
            for (int i = activities.size() - 1; i >= 0; i--) {//寻找未销毁的Activity
                activity = activities.get(i);
                if (!activity.isFinishing()) return activity;
            }
            return null;
        }
    }

    /**
     * Unlike getTopActivity, returns the newest entry even if it is finishing.
     */
    public Activity getLastActivity() {
        synchronized (activities) {
            int lastIndex = activities.size() - 1;
            if (lastIndex < 0) return null;
            return activities.get(lastIndex);
        }
    }

    public boolean hasStartedActivities() {
        return startedActivityCount != 0;
    }

    /**
     * Compares simple class names only; a null or empty name gives false.
     */
    public boolean hasActivityNamed(String name) {
        if (activities == null || TextUtils.isEmpty(name)) return false;
        for (Activity key : activities) {
            if (key.getClass().getSimpleName().equals(name)) return true;
        }
        return false;
    }

    public void enterVoipBackground() {
        Activity lastActivity = getLastActivity();
        if (lastActivity instanceof VoipCallActivity) {
            inVoipCall = true;
        }
        FloatingWindowManager.getInstance().showFloating();
    }

    /**
     * If a call was flagged and a call screen still exists, clears the flag and sets floating
     * state 0 unless the call screen itself is the one coming forward.
     */
    public void handleForegroundVoip(Activity activity) {
        if (!inVoipCall ||
                !hasActivityNamed(VoipCallActivity.class.getSimpleName())) return;
        inVoipCall = false;
        if (!(activity instanceof VoipCallActivity)) {
            FloatingWindowManager.getInstance().setFloatingState(0);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Checked before the increment so foreground handling runs once per return from
                // the background.
                if (startedActivityCount == 0) {
                    handleForegroundVoip(activity);
                }
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Deferred 300 ms; checkVoipFloating then requires a started activity, so nothing
                // happens if the app has gone to the background in the meantime.
                DelayedTaskScheduler.postDelayed(() -> checkVoipFloating(activity), 300L);
            }

            private void checkVoipFloating(Activity activity) {
                if (!hasStartedActivities()) return;
                if (!hasActivityNamed(VoipCallActivity.class.getSimpleName())) return;
                FloatingWindowManager.getInstance().checkFloating(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                if (startedActivityCount == 0) {
                    onAppBackground();
                    enterVoipBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only activities created after registration are in the list; the contains check
                // skips any others.
                if (getActivities() != null && !getActivities().isEmpty() && getActivities().contains(activity)) {
                    removeActivity(activity);
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
