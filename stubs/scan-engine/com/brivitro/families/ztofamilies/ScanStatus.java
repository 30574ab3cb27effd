// Stand-in for the scan engine's busy flag (the OCR and decoder engine beneath the camera scanner
// view, which is not served): the view clears it when a frame's result is handed on.
package com.brivitro.families.ztofamilies;

public final class ScanStatus {
    private static volatile boolean busy;

    private ScanStatus() {
    }

    public static void update(boolean isBusy) {
        busy = isBusy;
    }
}
