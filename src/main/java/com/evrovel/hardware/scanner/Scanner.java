package com.evrovel.hardware.scanner;

/**
 * desc：扫描接口<br>
 */

public interface Scanner {

    void scan();

    void stop();

    void open();

    void close();

    /**
     * Called by EvrovelCycleScan on every pass of its loop.
     */
    void cycleScan();

    void setScannerListener(ScannerListener scannerListener);

    void removeScannerListener();

    void setCycleScanControl(CycleScanControl cycleScanControl);

    void getSn(GetSnListener getSnListener);

    /**
     * Result callbacks. EvrovelScanner passes null to detach them.
     */
    public interface ScannerListener {

        void getData(String code, String pic);

        void getScanData(String text);

        void getScanData(String text, String pic);

        void getOcrScanData(String text,String pic);

        void savePicture(byte[] data);
    }

    public interface GetSnListener {
        void getSn(String sn);
    }
}
