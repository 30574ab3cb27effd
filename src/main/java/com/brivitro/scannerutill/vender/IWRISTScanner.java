/*
 * Ring scanner back end. Results arrive as broadcasts through a ScanerReceiver registered in init,
 * while scanning and the link are driven through the RingScannerManager singleton for the stored
 * context.
 */
package com.brivitro.scannerutill.vender;

import android.content.Context;

import com.brivitro.families.ztofamilies.RingScannerManager;
import com.brivitro.scannerutill.receiver.ScanerReceiver;

public class IWRISTScanner extends AbstractScanner {

    public ScanerReceiver scanerReceiver;
    public Context context;

    public IWRISTScanner(){
        scanerReceiver = new ScanerReceiver();
    }

    @Override
    public void init(Context context) {
        this.context = context;
        // The listener is copied at this moment, so one set after init does not reach the
        // receiver.
        scanerReceiver.setOnScanListener(onScanListener);
        scanerReceiver.register(context);
    }

    @Override
    public boolean needKeycode() {
        return true;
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
    public void scan() {
        // Each call toggles: a scan in progress is stopped, otherwise a new one starts.
        if(RingScannerManager.getInstance(context).isScanning()){
            RingScannerManager.getInstance(context).stopScan();
        }else{
            RingScannerManager.getInstance(context).startScan();
        }
    }

    @Override
    public void stop() {
        scanerReceiver.unRegister(context);
    }

    @Override
    public void connect() {
        // Connection failures are printed and swallowed, so callers get no signal that connect
        // failed.
        try {
            RingScannerManager.getInstance(context).connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void disConnect() {
        try {
            RingScannerManager.getInstance(context).disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
