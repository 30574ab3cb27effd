package com.brivitro.framework.zmas.window.api.navigation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's pages in the order they opened (the newest last), which ZMNavigator's calls close: the
 * top ones, those under a page, or all but the first.
 */
public class ZMASNavigationManager {

    private static final ZMASNavigationManager INSTANCE = new ZMASNavigationManager();

    private final List<Activity> activities = new CopyOnWriteArrayList<>();

    private ZMASNavigationManager() {
    }

    public static ZMASNavigationManager getInstance() {
        return INSTANCE;
    }

    /** Follows the application's pages (registered with each application that it is given). */
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /** Closes the top numbers pages (at least the top one). */
    public void finish(int numbers) {
        int size = activities.size();
        for (int i = size - 1; i >= Math.max(size - Math.max(numbers, 1), 0); i--) {
            activities.get(i).finish();
        }
    }

    /** Closes the numbers pages right under this one; the page itself stays. */
    public void finish(Activity activity, int numbers) {
        int index = activities.indexOf(activity);
        for (int i = index - 1; i >= Math.max(index - numbers, 0); i--) {
            activities.get(i).finish();
        }
    }

    /** Closes every page above the first. */
    public void toMain() {
        for (int i = activities.size() - 1; i > 0; i--) {
            activities.get(i).finish();
        }
    }
}
