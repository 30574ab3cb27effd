package com.evrovel.hardware.scanner;

/** The cycle control that EvrovelScanner gives a scanner when ScannerConfig.isTest is set. */
public class EvrovelTestScan extends EvrovelCycleScan {

    public EvrovelTestScan(Scanner scanner) {
        super(scanner);
    }
}
