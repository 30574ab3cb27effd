package com.evrovel.hardware.scanner;

import android.content.Context;

/**
 * What EvrovelScanner sets up for its scanner when it is made, and cancels when it is closed:
 * the scanner's settings live in ScannerConfig and the device's service, so nothing is kept here.
 */
public class InitData {

    public void init(Context context) {
    }

    public void cancel() {
    }
}
