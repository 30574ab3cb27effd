/*
 * Single-method callback for asking a listener to start scanning again.
 */
package com.brivitro.qrcodecore;

/**
 * 重新扫描的回调
 */
public interface IReScanCallBack {
    void reScanner();
}
