// Stand-in for the scan head SDK of the GK 1D devices (com.scan.api), which no registry serves:
// there is no scan head here, so it does not open (a negative answer) and reads nothing.
package com.scan.api;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;

public class BarcodeScan {

    private static BarcodeScan instance;
    private Scanner.ScannerListener listener;
    private CycleScanControl cycleScanControl;

    public static synchronized BarcodeScan getInstance(Context context) {
        if (instance == null) {
            instance = new BarcodeScan();
        }
        return instance;
    }

    public int open() {
        return -1;
    }

    public void closeScanner() {
    }

    public void scan() {
    }

    public void stop() {
    }

    public void setOnResultListener(Scanner.ScannerListener listener) {
        this.listener = listener;
    }

    public void setCycleScanControl(CycleScanControl cycleScanControl) {
        this.cycleScanControl = cycleScanControl;
    }
}
