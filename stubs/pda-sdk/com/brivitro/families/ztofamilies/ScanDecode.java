// Stand-in for the SPEEDATA PDA SDK's scan decoder, which no registry serves: there is no scan
// head here, so a scan reads nothing and the listener is never called.
package com.brivitro.families.ztofamilies;

import android.content.Context;

public class ScanDecode implements ScanInterface {

    private OnScanListener listener;
    private String broadcast;

    public ScanDecode(Context context) {
    }

    @Override
    public void initService(String broadcast) {
        this.broadcast = broadcast;
    }

    @Override
    public void getBarCode(OnScanListener listener) {
        this.listener = listener;
    }

    @Override
    public void starScan() {
    }

    @Override
    public void stopScan() {
    }
}
