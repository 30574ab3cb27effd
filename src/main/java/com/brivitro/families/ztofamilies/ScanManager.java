package com.brivitro.families.ztofamilies;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The PDA's built-in scanner: the screens that listen to it. Only PDA terminals have one; the
 * vendor scanner SDKs report to the screens registered here.
 */
public final class ScanManager {

    private static final ScanManager INSTANCE = new ScanManager();
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private boolean started;

    public static ScanManager getInstance() {
        return INSTANCE;
    }

    public void register(Object listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(Object listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Whether a key press is the scanner's own. The vendor scanner SDKs report their reads to the
     * listeners, not as keys, so every key goes on to the screen.
     */
    public boolean handleKeyEvent(int keyCode, android.view.KeyEvent event) {
        return false;
    }
}
