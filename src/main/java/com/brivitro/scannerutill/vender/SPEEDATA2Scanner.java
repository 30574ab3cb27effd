/*
 * Wraps the ScanDecode service. init creates it, starts it with initService("true") and registers
 * a callback that forwards each text barcode to onScanListener, while raw byte results are
 * ignored. scan and stop start and stop decoding, and release does nothing.
 */
package com.brivitro.scannerutill.vender;

import android.content.Context;

import com.brivitro.families.ztofamilies.ScanDecode;
import com.brivitro.families.ztofamilies.ScanInterface;

public class SPEEDATA2Scanner extends AbstractScanner {

    /**
     * Null until init, so calling scan or stop before init throws NullPointerException.
     */
    public ScanInterface scanDecode;

    @Override
    public void init(Context context) {
        scanDecode = new ScanDecode(context);
        scanDecode.initService("true");
        scanDecode.getBarCode(new ScanInterface.OnScanListener() {
            @Override
            public void getBarcode(String s) {
                // onScanListener is read on every barcode, so it can be set before or after init.
                if (onScanListener != null) {
                    onScanListener.onScan(s);
                }
            }

            @Override
            public void getBarcodeByte(byte[] barcodeBytes) {

            }
        });
    }

    @Override
    public void release() {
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
    public void scan() {
        scanDecode.starScan();
    }

    @Override
    public void stop() {
        scanDecode.stopScan();
    }

    @Override
    public void connect() {

    }

    @Override
    public void disConnect() {

    }
}
