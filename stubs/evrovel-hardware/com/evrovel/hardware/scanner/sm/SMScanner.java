// Stand-in for the scanner driver of the PDA hardware library for the L2 and X9 type devices,
// which no registry serves: there is no scan head here, so it opens and closes, and never reads
// a code.
package com.evrovel.hardware.scanner.sm;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;

public class SMScanner implements Scanner {

    private ScannerListener listener;

    public SMScanner(Context context) {
    }

    @Override
    public void scan() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void open() {
    }

    @Override
    public void close() {
    }

    @Override
    public void cycleScan() {
    }

    @Override
    public void setScannerListener(ScannerListener scannerListener) {
        listener = scannerListener;
    }

    @Override
    public void removeScannerListener() {
        listener = null;
    }

    @Override
    public void setCycleScanControl(CycleScanControl cycleScanControl) {
    }

    @Override
    public void getSn(GetSnListener getSnListener) {
    }
}
