/*
 * Tracks live activities through the framework lifecycle listener, which init starts with the
 * application. init registers two listeners. The first passes created, destroyed and resumed
 * activities to ZRouterManager as added, removed and top activities. The second keeps its own
 * creation-ordered list. When a newly created activity is a root per RootRouterImpl, it finishes
 * every activity created before it. The list only fills once init has run.
 */
package com.brivitro.router.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.framework.original.core.app.life.ActivityLifeCallbacks;
import com.brivitro.framework.original.core.app.life.AppActivityLifeCycleListener;
import com.brivitro.router.ZRouterManager;
import com.brivitro.router.protocol.RootRouterImpl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 所有Activity生命周期监听
 */
public class AppActivityManager {

    private static AppActivityManager mInstance;

    /**
     * Activities in creation order, appended in onCreate and removed in onDestroy; each write
     * copies the backing array.
     */
    private final List<Activity> mActivity = new CopyOnWriteArrayList<>();

    private AppActivityManager() {

    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second null
     * check keeps a thread that waited from building another one.
     */
    public static AppActivityManager getInstance() {
        if (mInstance == null) {
            synchronized (AppActivityManager.class) {
                if (mInstance == null) {
                    mInstance = new AppActivityManager();
                }
            }
        }
        return mInstance;
    }

    public void init(Application application) {
        AppActivityLifeCycleListener.getInstance().init(application);
        AppActivityLifeCycleListener.getInstance().addListener(new ActivityLifeCallbacks() {

            @Override
            public void onCreate(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                ZRouterManager.getInstance().addActivity(activity);
            }

            @Override
            public void onDestroy(@NonNull Activity activity) {
                ZRouterManager.getInstance().removeActivity(activity);
            }

            @Override
            public void onAppBackground(@NonNull Activity activity) {

            }

            @Override
            public void onAppForeground(@NonNull Activity activity) {

            }

            @Override
            public void onResume(@NonNull Activity activity) {
                ZRouterManager.getInstance().setTopActivity(activity);
            }
        });

        AppActivityLifeCycleListener.getInstance().addListener(new ActivityLifeCallbacks() {

            @Override
            public void onCreate(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                mActivity.add(activity);
                // The root has just been appended, so it is the last element and is not finished
                // by singleTask.
                if (RootRouterImpl.isRoot(activity)) {
                    singleTask();
                }
            }

            @Override
            public void onDestroy(@NonNull Activity activity) {
                mActivity.remove(activity);
            }
        });
    }

    public void singleTask() {
        // subList drops the last entry, the newest activity. For [A, B, C] only A and B are
        // finished. Expects at least one tracked activity, since subList(0, -1) throws.
        for (Activity ac : mActivity.subList(0, mActivity.size() - 1)) {
            // Each finish is guarded so one failure does not stop the remaining activities from
            // closing.
            try {
                ac.finish();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
