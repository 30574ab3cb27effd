/*
 * Callback pair that a caller uses to switch the flash on or off.
 */
package com.brivitro.qrcodecore;

/**
 * 闪光灯回调接口
 */
public interface IFlashCallback {
    void openFlash();
    void closeFlash();
}
