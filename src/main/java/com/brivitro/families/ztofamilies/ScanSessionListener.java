package com.brivitro.families.ztofamilies;

/** What the batch inbound page's camera session reports: its tips, warnings and the frames with a bill code. */
public interface ScanSessionListener {

    void onCameraTip(String tip);

    void onScanWarning();

    void onDiscernToggle(boolean open);

    void onPreviewFrame(String billCode, byte[] data);
}
