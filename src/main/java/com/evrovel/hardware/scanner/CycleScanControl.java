package com.evrovel.hardware.scanner;

/** Starts and stops a scanner's continuous scanning (EvrovelCycleScan). */
public interface CycleScanControl {

    boolean isCycleScanning();

    void startCycleScan();

    void stopCycleScan();
}
