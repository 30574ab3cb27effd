/*
 * Wraps one shared Handler bound to the main looper, so every task runs on the UI thread whichever
 * thread posts it.
 */
package com.brivitro.families.ztofamilies;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread, now or after a delay.
 */
public final class DelayedTaskScheduler {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private DelayedTaskScheduler() {
    }

    public static void post(Runnable task) {
        HANDLER.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }

    public static void schedule(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    /**
     * Drops only pending runs of this same Runnable object; a run already under way is not
     * stopped.
     */
    public static void remove(Runnable task) {
        HANDLER.removeCallbacks(task);
    }
}
