package com.brivitro.scannerutill.receiver;

/**
 * Gets the text that a PDA's hardware scanner read.
 */
public interface OnScanListener {

    void onScan(String text);
}
