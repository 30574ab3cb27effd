/*
 * Base type for vendor scanner back ends. Callers set a listener, call init, then scan and stop,
 * and each subclass delivers decoded text to onScanListener.
 */
package com.brivitro.scannerutill.vender;

import android.content.Context;

import com.evrovel.hardware.KEY_CODE;
import com.brivitro.scannerutill.receiver.OnScanListener;

public abstract class AbstractScanner {

    /**
     * Public and shared with subclasses; those that hand it on during init only see a listener set
     * before init runs.
     */
    public OnScanListener onScanListener;

    public abstract void init(Context context);

    //是否需要传入按键值
    public abstract boolean needKeycode();

    //传入按键值
    public abstract int getTargetKeyCode();

    //释放
    public abstract void release();

    //扫描
    public abstract void scan();

    //结束扫描
    public abstract void stop();

    //连接
    public abstract void connect();

    //断开连接
    public abstract void disConnect();

    public void setOnScanListener(OnScanListener onScanListener) {
        this.onScanListener = onScanListener;
    }

    public OnScanListener getOnScanListener() {
        return onScanListener;
    }

    //监听按键用于过滤
    public boolean isScanKey(int keyCode) {
        // True for the five KEY_CODE scan constants and the raw codes 284 and 285, false for any
        // other key.
        return (keyCode == KEY_CODE.SCAN_LEFT_SHANG || keyCode == KEY_CODE.SCAN_LEFT_XIA
                || keyCode == KEY_CODE.SCAN_RIGHT_SHANG || keyCode == KEY_CODE.SCAN_RIGHT_XIA
                || keyCode == KEY_CODE.SCAN_SHOOT || keyCode == 284 || keyCode == 285);
    }
}
