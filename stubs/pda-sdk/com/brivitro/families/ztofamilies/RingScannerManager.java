// Stand-in for the IWRIST ring scanner's Bluetooth SDK, which no registry serves (the members that
// IWRISTScanner calls): there is no ring scanner here, so it never connects and a scan reads
// nothing; the reads come as the PDA scan broadcast.
package com.brivitro.families.ztofamilies;

import android.content.Context;

public class RingScannerManager {

    private static RingScannerManager instance;
    private boolean scanning;

    public static synchronized RingScannerManager getInstance(Context context) {
        if (instance == null) {
            instance = new RingScannerManager();
        }
        return instance;
    }

    /** Whether a scan is running. */
    public boolean isScanning() {
        return scanning;
    }

    /** Stops the running scan. */
    public void stopScan() {
        scanning = false;
    }

    /** Starts a scan. */
    public void startScan() {
        scanning = true;
    }

    /** Connects to the ring scanner. */
    public void connect() {
    }

    /** Disconnects from it. */
    public void disconnect() {
    }
}
