/*
 * Wraps the Barcode1D reader for one-shot reads. open records whether the reader opened, and scan
 * reads on the caller's thread and passes any non-empty code to the listener's getScanData. stop
 * ends a read and close releases the reader. The threadStop flag is shared with the GetBarcode
 * loop, so close also ends that loop after its current read.
 */
package com.evrovel.hardware.scanner.cw;

import android.content.Context;
import android.os.Message;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;
import com.rscja.deviceapi.Barcode1D;
import com.rscja.deviceapi.exception.ConfigurationException;
import com.rscja.utility.StringUtility;

public class CW1Manager {
    private Context context;
    private Thread thread;
    private boolean threadStop = true;
    private CycleScanControl cycleScanControl;
    public Scanner.ScannerListener scanListener;
    private Barcode1D mInstance;
    private boolean isBarcodeOpened = false;

    /**
     * If getInstance throws, the trace is printed and mInstance stays null.
     */
    public CW1Manager(Context context) {
        try {
            mInstance = Barcode1D.getInstance();
        } catch (ConfigurationException e) {
            e.printStackTrace();
        }
    }

    private void clear() {
        threadStop = true;
    }

    public void close() {
        threadStop = true;
        // Only a reader whose open returned true is closed.
        if (isBarcodeOpened) {
            mInstance.close();
        }

    }

    public void open() {
        isBarcodeOpened = mInstance.open();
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

            // A do-while, so one read always happens, and it repeats only while auto-scan is on
            // and threadStop is false. arg1 is 1 when a code was read and 0 for an empty read.
            do {
                barCode = mInstance.scan();
                String log = "barCode " + barCode.trim();
                msg = new Message();
                if (StringUtility.isEmpty(barCode)) {
                    msg.arg1 = 0;
                    msg.obj = "";
                } else {
                    msg.arg1 = 1;
                    msg.obj = barCode;
                }
            } while (ScannerConfig.isAutoScan && !threadStop);
        }
    }

    public void setScanListener(Scanner.ScannerListener scannerListener) {
        this.scanListener = scannerListener;
    }

    public void scan() {
        // Blocks until the reader returns; an empty result is dropped without a callback.
        String barcode = mInstance.scan();
        if (!StringUtility.isEmpty(barcode) && scanListener != null) {
            scanListener.getScanData(barcode);
        }
    }


    //启动线程获取条码
    private void scan2() {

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

    public void setCycleScanControl(CycleScanControl cycleScanControl) {
        this.cycleScanControl = cycleScanControl;
    }

    public void stop() {
        mInstance.stopScan();
    }


}
