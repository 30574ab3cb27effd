package com.brivitro.start;

import android.os.Looper;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

/**
 * Before Robolectric sets up the next test's application, drops what the last test's threads
 * posted to the main thread after its end (a page's late answer, the layout pass that it asks
 * for): Robolectric runs the main thread once while setting up, before any application exists,
 * and the last test's windows would lay out then, reading the application that is not there.
 */
public class QuietMainLooper implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // a call still under way answers on the main thread when it ends: it ends first (at most 5 s)
        for (int i = 0; i < 100 && callUnderWay(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        Looper main = Looper.getMainLooper();
        if (main != null) {
            ((ShadowPausedMessageQueue) Shadow.extract(main.getQueue())).reset();
        }
    }

    private static boolean callUnderWay() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith("okhttp3.RealCall")) {
                    return true;
                }
            }
        }
        return false;
    }
}
