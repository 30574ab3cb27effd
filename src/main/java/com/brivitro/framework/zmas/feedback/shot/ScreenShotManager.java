/*
 * Fans out screenshot paths to registered listeners: startListener registers this manager with the
 * folder watch, whose callback arrives off the main thread, and onScreenShot reposts each path to
 * the main thread and tells every listener in turn.
 */
package com.brivitro.framework.zmas.feedback.shot;

import android.os.Handler;
import android.os.Looper;

import com.brivitro.framework.zmas.feedback.shot.file.ShotFileObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The screenshots' listeners: each told, on the main thread, of a screenshot that the folder watch sees. */
public final class ScreenShotManager implements OnScreenShotListener {

    private static final ScreenShotManager INSTANCE = new ScreenShotManager();

    /**
     * A copy-on-write list, so listeners may be added while a dispatch iterates it on the main
     * thread.
     */
    private final List<OnScreenShotListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ScreenShotManager() {
    }

    public static ScreenShotManager getInstance() {
        return INSTANCE;
    }

    public void addScreenShotListener(OnScreenShotListener listener) {
        // A listener already in the list is not added twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void startListener() {
        ShotFileObserver.getInstance().registerListener(this);
    }

    @Override
    public void onScreenShot(String path) {
        mainHandler.post(() -> {
            for (OnScreenShotListener listener : listeners) {
                try {
                    listener.onScreenShot(path);
                } catch (Throwable ignored) {
                    // the next listener is still told
                }
            }
        });
    }
}
