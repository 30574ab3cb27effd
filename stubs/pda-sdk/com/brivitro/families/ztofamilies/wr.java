// Stand-in for the IWRIST ring scanner's Bluetooth SDK, which no registry serves (its members
// under the names that IWRISTScanner calls): there is no ring scanner here, so it never connects
// and a scan reads nothing; the reads come as the PDA scan broadcast.
package com.brivitro.families.ztofamilies;

import android.content.Context;

public class wr {

    private static wr instance;
    private boolean scanning;

    public static synchronized wr 锟斤拷(Context context) {
        if (instance == null) {
            instance = new wr();
        }
        return instance;
    }

    /** Whether a scan is running. */
    public boolean くそったれ() {
        return scanning;
    }

    /** Stops the running scan. */
    public void kusipää() {
        scanning = false;
    }

    /** Starts a scan. */
    public void படை() {
        scanning = true;
    }

    /** Connects to the ring scanner. */
    public void 锟斤拷() {
    }

    /** Disconnects from it. */
    public void Һ() {
    }
}
