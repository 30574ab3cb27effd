// Stand-in for the scan head driver of the S570 devices (PDA hardware library), which no
// registry serves: there is no scan head here, so it opens, scans and closes, and never reports
// a code to its listener.
package com.brivitro.families.ztofamilies;

public class ScannerDriver {

    private static final ScannerDriver INSTANCE = new ScannerDriver();
    private OnResultListener listener;

    public static ScannerDriver getInstance() {
        return INSTANCE;
    }

    public void setOnResultListener(OnResultListener listener) {
        this.listener = listener;
    }

    public void open() {
    }

    public void close() {
    }

    public void scan() {
    }

    public void stop() {
    }

    /** Gets the code that the scan head read. */
    public interface OnResultListener {
        void onGetResult(String code);
    }
}
