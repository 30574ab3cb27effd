/*
 * Relays every activity lifecycle event in the application to at most one Listener, and adds
 * foreground and background transitions worked out from resume and pause. After init registers the
 * singleton with the Application, each resume marks the app as foreground. Each pause schedules a
 * check on the main thread 600 ms later, and that check reports background only if no resume
 * cleared the paused flag in the meantime. The flags, the pending check and the listener are
 * shared with those delayed runnables, so setListener or removeListener also changes callbacks
 * that are already scheduled.
 */
package com.brivitro.framework.zmas.window.api.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class ActivityLifeCycleListener implements Application.ActivityLifecycleCallbacks {

    /**
     * Created lazily on the first getInstance call and kept in a static field from then on.
     */
    private static ActivityLifeCycleListener mInstance;

    /**
     * foreground starts false, so the first resume reports onBecameForeground. paused starts true
     * and every resume clears it, which is what stops a pending background report.
     */
    private boolean foreground = false, paused = true;
    /**
     * The latest delayed pause check, kept so that the next pause can remove it before posting a
     * new one.
     */
    private Runnable check;
    private Listener mListener;
    /**
     * Bound to the main looper, so the delayed checks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ActivityLifeCycleListener() {
    }

    public static ActivityLifeCycleListener getInstance() {
        if (null == mInstance) {
            mInstance = new ActivityLifeCycleListener();
        }
        return mInstance;
    }


    /**
     * How long in milliseconds a pause waits before choosing between onPaused and
     * onBecameBackground; onDestroyed is delayed by the same amount.
     */
    private static final long CHECK_DELAY = 600;

    private void notifyPausedOrBackground(Activity activity) {
        // Example: A pauses at t=0 and B resumes at t=200 ms, setting paused=false, so at t=600 ms
        // the check calls onPaused instead of onBecameBackground. foreground is cleared here so
        // that the next resume reports onBecameForeground.
        if (mListener != null) if (foreground && paused) {
            foreground = false;
            mListener.onBecameBackground(activity);
        } else mListener.onPaused(activity);
    }

    private void notifyDestroyed(Activity activity) {
        if (mListener != null) {
            mListener.onDestroyed(activity);
        }
    }

    /**
     * No events are relayed until this registers the singleton; the listener can be set before or
     * after.
     */
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (mListener != null) {
            mListener.onCreated(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (mListener != null) {
            mListener.onStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // A resume that follows a background report, or the very first resume, reports
        // onBecameForeground instead of onResumed.
        boolean wasBackground = !foreground;
        foreground = true;
        if (mListener != null) {
            if (wasBackground) {
                mListener.onBecameForeground(activity);
            } else {
                mListener.onResumed(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        // A resume within the delay keeps the app in the foreground.
        if (check != null) handler.removeCallbacks(check);
        // Only the check from the latest pause survives, and it captures the activity that paused
        // most recently.
        handler.postDelayed(check = () -> notifyPausedOrBackground(activity), CHECK_DELAY);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (mListener != null) {
            mListener.onStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Do nothing.
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The listener is checked now and again inside notifyDestroyed, so removing it within the
        // delay suppresses onDestroyed. This runnable is not kept, so nothing cancels it.
        if (mListener != null)
            handler.postDelayed(() -> notifyDestroyed(activity), CHECK_DELAY);
    }

    public void removeListener() {
        this.mListener = null;
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    public interface Listener {
        void onCreated(Activity activity);

        void onStarted(Activity activity);

        void onResumed(Activity activity);

        void onPaused(Activity activity);

        void onStopped(Activity activity);

        void onDestroyed(Activity activity);

        void onBecameForeground(Activity activity);

        void onBecameBackground(Activity activity);
    }
}
