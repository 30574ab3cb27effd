package com.brivitro.scannerutill.vender;

import android.content.Context;

import com.brivitro.families.ztofamilies.mg0;
import com.brivitro.families.ztofamilies.ng0;

public class SPEEDATA2Scanner extends AbstractScanner {

    public ng0 scanDecode;

    @Override
    public void init(Context context) {
        // scanDecode is created only here, so calling scan() or stop() before init() throws
        // NullPointerException.
        scanDecode = new mg0(context);
        scanDecode.锟斤拷("true");
        scanDecode.锟斤拷(new ng0.a() {
            @Override
            public void getBarcode(String s) {
                // Only the string callback forwards data; byte callbacks are ignored.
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
        scanDecode.Һ();
    }

    @Override
    public void stop() {
        scanDecode.锟斤拷();
    }

    @Override
    public void connect() {

    }

    @Override
    public void disConnect() {

    }
}
