/*
 * Runs posted Runnables one at a time on a private HandlerThread. The constructor creates and
 * starts that thread through rebuild(). post, remove and removeAll all go through the single
 * Handler bound to that thread's Looper, and quitSafely stops the looper. When the thread dies
 * from an uncaught exception, the crash handler installs a freshly built thread and handler in the
 * volatile fields, so later posts go to the new looper. Tasks still queued on the old looper are
 * not carried over to the new one.
 */
package com.brivitro.framework.zmas.queue;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.brivitro.framework.zmas.manager.ZMASManager;

public class WorkThreadQueue {

    private volatile HandlerThread mWorkThread;

    private volatile Handler mWorkHandler;

    /**
     * Default thread name, kept when create is given a null or empty name.
     */
    private String name = "work_queue_thread";


    private WorkThreadQueue(String name) {
        if (!TextUtils.isEmpty(name)) {
            this.name = name;
        }
        // Instance field initializers, including mCrashHandler declared further down, run before
        // this constructor body, so rebuild() already has a handler to install.
        rebuild();
    }

    public static WorkThreadQueue create() {
        return create(null);
    }

    private void rebuild() {
        mWorkThread = new HandlerThread(name);
        mWorkThread.start();
        mWorkThread.setUncaughtExceptionHandler(mCrashHandler);
        // getLooper() waits until the started thread has prepared its looper, so the Handler is
        // bound to that thread's queue.
        mWorkHandler = new Handler(mWorkThread.getLooper());
    }

    public void post(Runnable r) {
        if (r != null) {
            mWorkHandler.post(r);
        }
    }

    /**
     * The delay is counted from the moment of posting, as Handler.postDelayed does.
     */
    public void post(Runnable r, long delayMillis) {
        if (r != null) {
            mWorkHandler.postDelayed(r, delayMillis);
        }
    }

    public void quitSafely() {
        // HandlerThread.quitSafely exists from API 18. Below that, quit() drops pending messages
        // instead of letting already-due ones run first.
        if (Build.VERSION.SDK_INT >= 18) {
            mWorkThread.quitSafely();
        } else {
            mWorkThread.quit();
        }
    }

    public void remove(Runnable r) {
        if (r != null) {
            mWorkHandler.removeCallbacks(r);
        }
    }

    public void removeAll() {
        // A null token matches every callback and message on this handler, so delayed posts are
        // cleared as well.
        mWorkHandler.removeCallbacksAndMessages(null);
    }

    public static WorkThreadQueue create(String name) {
        return new WorkThreadQueue(name);
    }


    // Restarts the work thread after it dies from an uncaught exception
    private final Thread.UncaughtExceptionHandler mCrashHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            ZMASManager.logger.error("[ZMAS_Cat]", "线程异常");
            // Holds the instance lock while the thread and handler are replaced. No other method
            // in this class takes this lock.
            synchronized (WorkThreadQueue.this) {
                if (mWorkHandler != null) {
                    if (!mWorkThread.isAlive() || mWorkThread.isInterrupted()) {
                        quitSafely();
                        removeAll();
                    }
                }
                // rebuild runs whether or not the checks above matched, so each uncaught exception
                // leaves a new thread and handler in place.
                rebuild();
            }
        }
    };
}
