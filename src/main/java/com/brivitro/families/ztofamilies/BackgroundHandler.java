/*
 * Runs each posted task on one HandlerThread that create starts and names, one after another;
 * remove drops a task that has not run yet.
 */
package com.brivitro.families.ztofamilies;

import android.os.Handler;
import android.os.HandlerThread;

/** A named background thread with a queue of tasks. */
public final class BackgroundHandler {
    private final Handler handler;

    private BackgroundHandler(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        // getLooper blocks until the started thread has made its looper, so the handler is bound
        // to that thread from the start.
        handler = new Handler(thread.getLooper());
    }

    public static BackgroundHandler create(String name) {
        return new BackgroundHandler(name);
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void remove(Runnable task) {
        handler.removeCallbacks(task);
    }
}
