package com.brivitro.families.ztofamilies;

/** Hands a code read by the scan page to a listener's success method (ScanUtils' listeners). */
public final class ScanCallbacks {

    private ScanCallbacks() {
    }

    public static void dispatch(ScanCallback<?> callback, String result, int type, int source, String imagePath) {
        callback.onScanSuccess(result, type, source);
    }
}
