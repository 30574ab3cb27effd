/*
 * Receives scans only as broadcasts. init keeps the context and registers a ScanerReceiver with
 * the listener current at that time; scan is empty, and stop and release both unregister the
 * receiver using the stored context.
 */
package com.brivitro.scannerutill.vender;

import android.content.Context;

import com.brivitro.scannerutill.receiver.ScanerReceiver;

public class UnityScanner extends AbstractScanner {

    public ScanerReceiver scanerReceiver;
    public Context context;

    public UnityScanner() {
        scanerReceiver = new ScanerReceiver();
    }

    @Override
    public void init(Context context) {
        this.context = context;
        // Set the scan listener before init, since it is copied here rather than read later.
        scanerReceiver.setOnScanListener(onScanListener);
        scanerReceiver.register(context);
    }

    @Override
    public boolean needKeycode() {
        return false;
    }

    @Override
    public int getTargetKeyCode() {
        return 0;
    }

    @Override
    public void release() {
        scanerReceiver.unRegister(context);
    }

    @Override
    public void scan() {}

    @Override
    public void stop() {
        scanerReceiver.unRegister(context);
    }

    @Override
    public void connect() {

    }

    @Override
    public void disConnect() {

    }
}
