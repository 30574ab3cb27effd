/*
 * Adapts the broadcast-driven scanner in GKScannerManager to the Scanner2Wei interface. Open,
 * close, scan, stop, listener and cycle-control calls are forwarded to one manager built in the
 * constructor.
 */
package com.evrovel.hardware.scanner.gk;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.Scanner2Wei;

public class GKScanner implements Scanner2Wei {

    private GKScannerManager gkScannerManager;
    private GKDeviceControler deviceControler;
    private Context activity;

    public GKScanner(Context activity) {
        deviceControler = new GKDeviceControler();
        this.activity = activity;
        // Building the manager already sends a broadcast that turns picture capture off, and it
        // deletes any leftover temp image.
        gkScannerManager = new GKScannerManager(this.activity);
    }

    @Override
    public void cycleScan() {
        if (null != gkScannerManager) {
            gkScannerManager.scan();
        }
    }

    @Override
    public void close() {
        if (null != gkScannerManager) {
            gkScannerManager.close();
        }
    }

    @Override
    public void getSn(Scanner.GetSnListener listener) {

    }

    @Override
    public void open() {
        if (null != gkScannerManager) {
            gkScannerManager.open();
        }
    }

    @Override
    public void preView() {

    }

    @Override
    public void removeScannerListener() {
        // Once the listener is cleared, the manager's scan refuses to fire until a listener is set
        // again.
        gkScannerManager.setScanListener(null);
    }

    @Override
    public void scan() {
        if (null != gkScannerManager) {
            try {
                // The 20 ms pause blocks the calling thread; an interrupt ends it early and is not
                // passed on.
                Thread.sleep(20);
            } catch (InterruptedException e) {

            }
            gkScannerManager.scan();

        }
    }

    @Override
    public void setCycleScanControl(CycleScanControl cs) {
        gkScannerManager.setCycleScanControl(cs);
    }

    @Override
    public void setScannerListener(Scanner.ScannerListener listener) {
        if (null != gkScannerManager) {
            gkScannerManager.setScanListener(listener);
        }
    }

    @Override
    public void stop() {
        if (null != gkScannerManager) {
            gkScannerManager.stop();
        }
    }

    @Override
    public void stopPreView() {

    }

    @Override
    public void takePicture() {
        // Reads the temp image once and hands it over only if the listener is a
        // Scanner2weiListener.
        gkScannerManager.getPicture();
    }
}
