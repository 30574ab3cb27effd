package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.view.KeyEvent;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.scannerutill.DeviceManagerMy;
import com.brivitro.scannerutill.vender.AbstractScanner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The PDA's built-in scanner: the screens that listen to it. Only PDA terminals have one: the
 * scanner of the device's maker (as DeviceManagerMy picks it) reports each read to the screens
 * registered here that hear scans (ScanResultListener), or a serial number (PhoneModifyContract).
 */
public final class ScanManager {

    private static final ScanManager INSTANCE = new ScanManager();
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private AbstractScanner scanner;
    private volatile boolean scanEnabled = true;
    private volatile ScanCallback<?> callback;

    public static ScanManager getInstance() {
        return INSTANCE;
    }

    /** A screen listens from now on; the device's scanner starts with the first one. */
    public void register(Object listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        start();
    }

    /** A screen that hears both the scans and the PDA's picture reads (PdaScanListener). */
    public void register(Object scanListener, Object pdaListener) {
        register(scanListener);
        register(pdaListener);
    }

    public void unregister(Object scanListener, Object pdaListener) {
        unregister(scanListener);
        unregister(pdaListener);
    }

    /** Whether the scanner's reads go on to the screens (while off, they are dropped). */
    public void setScanEnabled(boolean enabled) {
        scanEnabled = enabled;
    }

    /** The listener of the monitoring library's scan page (ScanUtils), until that page finishes. */
    public void setCallback(ScanCallback<?> callback) {
        this.callback = callback;
    }

    public ScanCallback<?> getCallback() {
        return callback;
    }

    public void onScanFinished() {
        callback = null;
    }

    public void addListener(ScanResultListener listener) {
        register(listener);
    }

    public void unregister(Object listener) {
        listeners.remove(listener);
    }

    /** Makes and opens the device's scanner once; a device of no maker that the app knows has none. */
    public void start() {
        if (scanner != null) {
            return;
        }
        Context context = App.getAppContext();
        AbstractScanner made = DeviceManagerMy.getScanner(context);
        if (made == null) {
            return;
        }
        scanner = made;
        scanner.setOnScanListener(this::onScan);
        scanner.init(context);
    }

    private void onScan(String text) {
        if (!scanEnabled) {
            return;
        }
        for (Object listener : listeners) {
            if (listener instanceof ScanResultListener) {
                ((ScanResultListener) listener).onScanResult(text);
            } else if (listener instanceof PhoneModifyContract) {
                // the login page reads the device's serial number off its label; the scanners give no code type
                ((PhoneModifyContract) listener).onSerialNumber(text, null);
            }
        }
    }

    /**
     * Whether a key press is the scanner's own: on a scanner that scans on the device's scan keys,
     * a scan key's press starts a scan. Every other key goes on to the screen.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (scanner == null || !scanner.needKeycode() || !scanner.isScanKey(keyCode)) {
            return false;
        }
        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
            scanner.scan();
        }
        return true;
    }
}
