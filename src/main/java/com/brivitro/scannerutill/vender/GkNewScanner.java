/*
 * Drives the hardware scanner obtained from HardwareManager. init fetches it, turns auto scan off,
 * sets the wait time and, on devices reported as new, sets scan model 0; it then attaches a
 * listener and opens the scanner. Only the single-argument getScanData callback forwards text, and
 * the other callbacks do nothing. scan and stop call straight through, and stop and release both
 * clear the auto-scan flag again.
 */
package com.brivitro.scannerutill.vender;

import android.content.Context;

import com.evrovel.hardware.HardwareManager;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;
import com.brivitro.scannerutill.DeviceManagerMy;
import com.brivitro.scannerutill.receiver.OnScanListener;

public class GkNewScanner extends AbstractScanner {

    /**
     * Null until init runs, so calling scan, stop or release before init throws
     * NullPointerException.
     */
    public Scanner scanner;

    @Override
    public void init(Context context) {
        HardwareManager.getInstance().init(context);
        scanner = HardwareManager.getInstance().getScanner();
        ScannerConfig.isAutoScan = false;
        ScannerConfig.autoScanWaitTime = 50;
        if (DeviceManagerMy.isNewEvrovel()) {
            DeviceManagerMy.setScanModel(context,0);
        }
        scanner.setScannerListener(new Scanner.ScannerListener() {
            @Override
            public void getScanData(String s) {
                // Text containing a brace, such as "{abc}", is dropped and never reaches the
                // listener.
                if (s.contains("{"))
                    return;
                // The field is read on each callback, so a listener set after init still receives
                // results.
                if (onScanListener != null) {
                    onScanListener.onScan(s);
                }
            }

            @Override
            public void getData(String barcodeStr, String barcodeType) {

            }

            public void getWeight(String weight) {

            }

            @Override
            public void getScanData(String text, String codeType) {
            }

            @Override
            public void getOcrScanData(String text, String pic) {
            }

            @Override
            public void savePicture(byte[] data) {
            }
        });
        scanner.open();
    }

    @Override
    public void release() {
        ScannerConfig.isAutoScan = false;
        scanner.close();
    }

    @Override
    public void scan() {
        scanner.scan();
    }

    @Override
    public void stop() {
        ScannerConfig.isAutoScan = false;
        scanner.stop();
    }

    @Override
    public void connect() {

    }

    @Override
    public void disConnect() {

    }

    @Override
    public int getTargetKeyCode() {
        return 134;
    }

    @Override
    public boolean needKeycode() {
        return true;
    }
}
