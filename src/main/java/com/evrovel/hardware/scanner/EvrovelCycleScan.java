/*
 * Runs a background loop that stops the wrapped scanner, pauses, triggers scanner.cycleScan(),
 * then waits up to about 2.4 s before the next pass. startCycleScan and stopCycleScan are both
 * synchronized and own the single worker reference ct. The worker keeps going only while it is
 * still ct and both cycleScanning and ScannerConfig.isAutoScan hold. The public static isGetData
 * and isKongScan flags choose how long each pause lasts, and EvrovelScanner also writes
 * isKongScan.
 */
package com.evrovel.hardware.scanner;

import android.os.Build;

/**
 * Loops in a background thread: stop the scanner, pause, then call scanner.cycleScan(). It runs
 * while cycleScanning and ScannerConfig.isAutoScan are both true and it is still ct.
 */
public class EvrovelCycleScan implements CycleScanControl {
    private Scanner scanner;
    private boolean cycleScanning = true;
    public static boolean isGetData = false;//是否已经取到值了
    /**
     * Pause in ms used on model G1 while isKongScan is true, in place of the 600 ms or
     * autoScanWaitTime pauses.
     */
    private static int sleepTime = 7000;//扫描休息最小时间
    public static boolean isWake = false;
    private boolean isRelease = true;
    //空扫
    public static boolean isKongScan = false;


    public EvrovelCycleScan(Scanner scanner) {

        this.scanner = scanner;
    }

    @Override
    public boolean isCycleScanning() {
        String log = "evrovel.cycle.scan.isCycleScanning()" + cycleScanning;
        return cycleScanning;
    }

    @Override
    public synchronized void startCycleScan() {
        // A new worker is created only when ct is null. If one is still referenced, only the flag
        // is set, so repeated calls never start a second thread.
        cycleScanning = true;
        if (ct == null) {
            ct = new CycleScanThread();
            ct.start();
        } else {
            cycleScanning = true;
        }

    }

    @Override
    public synchronized void stopCycleScan() {
        // The worker ends here in three ways: the flag is cleared, the interrupt cuts short any
        // sleep, and dropping ct makes the worker's ct == this checks fail even after a later
        // start sets the flag again.
        cycleScanning = false;
        if (ct != null) {

            ct.interrupt();
            ct = null;
        }
    }

    /**
     * volatile so the worker's ct == this checks see the swap that start and stop make under the
     * lock.
     */
    public volatile CycleScanThread ct;

    public class CycleScanThread extends Thread {
        private CycleScanThread() {
        }

        @Override
        public void run() {
            // Both flags and ct are read on every pass, so clearing a flag or replacing ct ends the loop.
            while (cycleScanning && ScannerConfig.isAutoScan && ct == this) {
                if (!isInterrupted()) {
                    scanner.stop();
                    // Pause on model G1: 7000 ms when isKongScan is set, else autoScanWaitTime (50
                    // ms by default) if isGetData, else 600 ms. Other models wait autoScanWaitTime
                    // if isGetData, else 100 ms. An interrupt only ends the sleep early; the
                    // checks below decide whether to go on.
                    if (Build.MODEL.equals("G1")) {
                        if (isKongScan) {
                            String log = "evrovel.cycle.scan.isKongScan2" + isKongScan;
                            try {
                                Thread.sleep(sleepTime);
                            } catch (InterruptedException e) {
                                String error = " scanner.InterruptedException e" + e;
                            }

                        } else {
                            String log = "evrovel.cycle.scan.isgetdata" + isGetData;
                            if (isGetData) {
                                try {
                                    Thread.sleep(ScannerConfig.autoScanWaitTime);
                                } catch (InterruptedException e) {
                                    String error = " scanner.InterruptedException e1" + e;
                                }
                            } else {
                                try {
                                    Thread.sleep(600);
                                } catch (InterruptedException e) {
                                    String error = " scanner.InterruptedException e2" + e;
                                }
                            }
                        }
                    } else {
                        if (isGetData) {
                            try {
                                Thread.sleep(ScannerConfig.autoScanWaitTime);
                            } catch (InterruptedException e) {
                                String error = " scanner.InterruptedException e3" + e;
                            }
                        } else {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                String error = " scanner.InterruptedException e3" + e;
                            }
                        }
                    }

                    // Checked again after the pause, since start or stop may have run during the
                    // sleep. isGetData is then reset, so the next pause is the short no-data one
                    // unless something sets it again.
                    if (cycleScanning && ScannerConfig.isAutoScan && ct == this) {

                        scanner.cycleScan();
                        isGetData = false;

                    }

                    // Waits up to 800 × 3 ms ≈ 2.4 s, polling cycleScanning every 3 ms so a stop
                    // is seen quickly. On a stop it sets isGetData, and an interrupt ends the wait
                    // at once.
                    for (int i = 0; i < 200 * 4; i++) {

                        try {
                            if (!cycleScanning) {
                                isGetData = true;
                                break;
                            }
                            Thread.sleep(3);
                        } catch (InterruptedException e) {
                            String error = " scanner.InterruptedException e4" + e;
                            break;
                        }
                    }
                    // Leaves without another stop and pause if the loop was stopped or replaced
                    // during the wait.
                    if (!cycleScanning || ct != this) {
                        break;
                    }
                } else {
                    break;
                }
            }
        }
    }
}
