package com.brivitro.families.ztofamilies;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One named background thread that runs its tasks in order, now or after a delay.
 */
public class WorkQueue {

    private final Handler handler;

    private WorkQueue(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static WorkQueue create(String name) {
        return new WorkQueue(name);
    }

    public void execute(Runnable task) {
        handler.post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public void remove(Runnable task) {
        handler.removeCallbacks(task);
    }
}
