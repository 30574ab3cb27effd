/*
 * Builds the Application class named by the @SophixEntry on one of this class's nested classes and
 * attaches it to the same base context in attachBaseContext; onCreate then swaps it into
 * ActivityThread (mInitialApplication, mAllApplications) and the context's LoadedApk
 * (mApplication) by reflection before calling its onCreate. Activity events for activities whose
 * getApplication() is not that real instance are then passed by reflection to its hidden
 * dispatchActivity methods, so its registered lifecycle callbacks still hear of them.
 */
package com.taobao.sophix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Stand-in for the Sophix hot-fix SDK's stub Application (not served here). As the SDK does, it
 * creates the real Application that a nested class's {@link SophixEntry} names, attaches it to the
 * same base context, makes it the process's application (ActivityThread, LoadedApk) and hands
 * onCreate on to it. An activity that a host still attaches to this stub is told to the real
 * application's lifecycle callbacks, as the activities of the real application are.
 */
public class SophixApplication extends Application {

    private Application realApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            realApplication = (Application) realApplicationClass().getDeclaredConstructor().newInstance();
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            attach.setAccessible(true);
            attach.invoke(realApplication, base);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the real application", e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            replaceApplication(getBaseContext(), realApplication);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot install the real application", e);
        }
        realApplication.onCreate();
        registerActivityLifecycleCallbacks(new Forwarder());
    }

    /** Hands each activity event on to the real application's callbacks. */
    private final class Forwarder implements ActivityLifecycleCallbacks {

        private void dispatch(String event, Activity activity, Bundle state) {
            if (activity.getApplication() == realApplication) {
                return;
            }
            try {
                Method method = state == null && !event.equals("Created") && !event.equals("SaveInstanceState")
                        ? Application.class.getDeclaredMethod("dispatchActivity" + event, Activity.class)
                        : Application.class.getDeclaredMethod("dispatchActivity" + event, Activity.class, Bundle.class);
                method.setAccessible(true);
                if (method.getParameterCount() == 1) {
                    method.invoke(realApplication, activity);
                } else {
                    method.invoke(realApplication, activity, state);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot tell the real application of " + activity, e);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            dispatch("Created", activity, savedInstanceState);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            dispatch("Started", activity, null);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            dispatch("Resumed", activity, null);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            dispatch("Paused", activity, null);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            dispatch("Stopped", activity, null);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            dispatch("SaveInstanceState", activity, outState);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            dispatch("Destroyed", activity, null);
        }
    }

    private Class<?> realApplicationClass() {
        for (Class<?> nested : getClass().getDeclaredClasses()) {
            SophixEntry entry = nested.getAnnotation(SophixEntry.class);
            if (entry != null) {
                return entry.value();
            }
        }
        throw new IllegalStateException("no @SophixEntry in " + getClass().getName());
    }

    @SuppressWarnings("unchecked")
    private void replaceApplication(Context base, Application application) throws ReflectiveOperationException {
        Class<?> threadClass = Class.forName("android.app.ActivityThread");
        Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
        if (thread != null) {
            set(threadClass, thread, "mInitialApplication", application);
            Field all = threadClass.getDeclaredField("mAllApplications");
            all.setAccessible(true);
            List<Application> applications = (List<Application>) all.get(thread);
            applications.remove(this);
            applications.add(application);
        }
        Field packageInfo = base.getClass().getDeclaredField("mPackageInfo");
        packageInfo.setAccessible(true);
        Object loadedApk = packageInfo.get(base);
        if (loadedApk != null) {
            set(loadedApk.getClass(), loadedApk, "mApplication", application);
        }
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
