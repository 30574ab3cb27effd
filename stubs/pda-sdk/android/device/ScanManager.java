// Stand-in for the scan head of the Urovo PDA system SDK (android.device), which only the
// vendor's devices carry: it keeps the head's state (open, trigger mode, output mode) as set, and
// with no scan head here a decode reads nothing; the codes come as the vendor's scan broadcast.
package android.device;

import android.device.scanner.configuration.Triggering;

public class ScanManager {

    private boolean open;
    private Triggering triggerMode = Triggering.HOST;
    private int outputMode;

    public boolean openScanner() {
        open = true;
        return true;
    }

    public boolean closeScanner() {
        open = false;
        return true;
    }

    public boolean getScannerState() {
        return open;
    }

    public Triggering getTriggerMode() {
        return triggerMode;
    }

    public void setTriggerMode(Triggering mode) {
        triggerMode = mode;
    }

    public boolean switchOutputMode(int mode) {
        outputMode = mode;
        return true;
    }

    /** The head's parameters asked for; this head has none set, so each reads 0. */
    public int[] getParameterInts(int[] ids) {
        return new int[ids.length];
    }

    public boolean startDecode() {
        return open;
    }

    public boolean stopDecode() {
        return open;
    }
}
