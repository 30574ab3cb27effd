/*
 * Reads barcodes from the Barcode1D reader in two ways. scan() toggles a worker thread running
 * GetBarcode, which reads and posts each result through handler, so the listener's getScanData
 * runs on the thread whose looper built this object. scan1() instead reads on the caller's thread
 * and pauses the cycle controller around the read. The volatile threadStop flag is the only state
 * the caller and the worker share.
 */
package com.evrovel.hardware.scanner.cw;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;
import com.rscja.deviceapi.Barcode1D;
import com.rscja.utility.StringUtility;

/**
 * A null mReader after a failed getInstance is tolerated by open, close, stop, scan and scan1;
 * GetBarcode calls it directly and is only started by scan.
 */
public class CW1WeiScannerNew {
    public Barcode1D mReader;
    private Context context;
    private Scanner.ScannerListener scanListener;

    private Thread thread;
    /**
     * true means no continuous worker is wanted. scan flips it, and GetBarcode reads it again
     * after every read.
     */
    private volatile boolean threadStop = true;
    private CycleScanControl cycleScanControl;

    public CW1WeiScannerNew(Context context) {
        this.context = context;
        try {
            mReader = Barcode1D.getInstance();
        } catch (Exception e) {
        }
    }

    public void close() {
        if (mReader != null) {
            mReader.close();
        }
    }

    /**
     * mReader.open runs on its own thread, so open returns before the reader is ready.
     */
    public void open() {
        if (mReader != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mReader.open(context);
                }
            }).start();
        }
    }

    public class GetBarcode implements Runnable {
        private boolean isContinuous = false;
        public String barCode = "";
        private long sleepTime = 1000;
        public Message msg = null;

        public GetBarcode(boolean isContinuous) {
            this.isContinuous = isContinuous;
        }

        public GetBarcode(boolean isContinuous, int sleepTime) {
            this.isContinuous = isContinuous;
            this.sleepTime = sleepTime;
        }

        @Override
        public void run() {

            // Runs once, then repeats only while auto-scan is on and threadStop is false. what is
            // 1 when a code was read and 0 for an empty read, and handleMessage ignores the 0
            // case.
            do {
                barCode = mReader.scan();
                String log = "barCode " + (barCode == null ? null : barCode.trim());
                msg = new Message();
                if (StringUtility.isEmpty(barCode)) {
                    msg.what = 0;
                    msg.obj = "";
                } else {
                    msg.what = 1;
                    msg.obj = barCode;
                }
                handler.sendMessage(msg);
            } while (ScannerConfig.isAutoScan && !threadStop);
        }
    }

    public void scan() {
        //启动线程获取条码
        if (mReader == null) {
            return;
        }
        // Works as a toggle. With auto-scan on, the first call sets threadStop false and starts a
        // looping worker, and the next call sets it true so that worker ends after its current
        // read. With auto-scan off, threadStop stays true, so each call starts a worker that reads
        // once.
        if (threadStop) {
            if (ScannerConfig.isAutoScan) {
                threadStop = false;
            }
            thread = new Thread(new GetBarcode(false, 0));
            thread.start();
        } else {
            threadStop = true;
        }
    }

    public void scan1() {
        if (mReader != null) {
            // setCycleScanControl must have been called first. The cycle restarts, after
            // autoScanWaitTime, only when a code was read and auto-scan is on; a null read leaves
            // it stopped.
            cycleScanControl.stopCycleScan();
            String barcode = mReader.scan();
            if (barcode != null) {
                if (scanListener != null) {
                    scanListener.getScanData(barcode);
                }
                if (ScannerConfig.isAutoScan) {
                    try {
                        Thread.sleep(ScannerConfig.autoScanWaitTime);
                    } catch (InterruptedException e) {

                    }
                    cycleScanControl.startCycleScan();
                }
            }
        }
    }

    public void setCycleScanControl(CycleScanControl cycleScanControl) {
        this.cycleScanControl = cycleScanControl;
    }

    public void setScanListener(Scanner.ScannerListener scannerListener) {
        this.scanListener = scannerListener;
    }

    public void stop() {
        if (mReader != null) {
            mReader.stopScan();
        }
    }

    private String barcodeStr = null;

    /**
     * Created with no Looper argument, so it binds to the looper of the thread that builds this
     * object, and that thread must have one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                barcodeStr = (String) msg.obj;
                if (barcodeStr != null && scanListener != null) {
                    scanListener.getScanData(barcodeStr);
                }
            }
        }
    };
}
