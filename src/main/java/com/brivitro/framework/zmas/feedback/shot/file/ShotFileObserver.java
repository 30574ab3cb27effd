/*
 * Holds at most one FileObserver on the pictures folder's Screenshots subfolder; registerListener
 * replaces any earlier watch and unregisterListener ends it, both synchronized on this instance.
 */
package com.brivitro.framework.zmas.feedback.shot.file;

import android.os.Environment;
import android.os.FileObserver;

import com.brivitro.framework.zmas.feedback.shot.OnScreenShotListener;

import java.io.File;

/** Watches the device's screenshot folder and tells its listener of each screenshot saved there. */
public final class ShotFileObserver {

    private static final ShotFileObserver INSTANCE = new ShotFileObserver();

    private FileObserver observer;

    private ShotFileObserver() {
    }

    public static ShotFileObserver getInstance() {
        return INSTANCE;
    }

    public static File getShotFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
    }

    public synchronized void registerListener(OnScreenShotListener listener) {
        // Stops the previous observer first, so one listener is told per file and the earlier
        // watch is not left running.
        unregisterListener();
        File folder = getShotFolder();
        // CLOSE_WRITE fires when a file opened for writing is closed, so the listener gets the
        // path once the image is written.
        observer = new FileObserver(folder.getPath(), FileObserver.CLOSE_WRITE) {
            @Override
            public void onEvent(int event, String name) {
                // Events without a file name are dropped.
                if (name == null) {
                    return;
                }
                try {
                    listener.onScreenShot(new File(folder, name).getPath());
                } catch (Throwable ignored) {
                    // a listener's failure leaves the watch on
                }
            }
        };
        observer.startWatching();
    }

    public synchronized void unregisterListener() {
        if (observer != null) {
            observer.stopWatching();
            observer = null;
        }
    }
}
