/*
 * Adapts a device Scanner to the app's scan requests and ties it to a cycle controller that
 * repeats scans in the background. scan() is the main entry: it first honours
 * ScannerConfig.isStopScan and scanControlMode. It then either triggers one read or, in auto-scan
 * mode, restarts the controller so its loop begins a fresh stop, pause and trigger sequence. open,
 * stop and close go to the wrapped scanner, and preview and picture calls go to its 2D form. close
 * also shuts down the controller and the InitData helper made in the constructor.
 */
package com.evrovel.hardware.scanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.evrovel.hardware.DeviceType;
import com.evrovel.hardware.HardwareManager;
import com.evrovel.hardware.scanner.gk.GKScannerManager;

/**
 * Wraps a device scanner and gives it a cycle controller: EvrovelTestScan when ScannerConfig.isTest
 * is set, else EvrovelCycleScan. With a null scanner nothing is set up, yet cycleScan, getSn and
 * setScannerListener still call it.
 */
public class EvrovelScanner implements Scanner {
    private Scanner scanner;
    private boolean is2Wei = false;//二维扫描头
    public CycleScanControl cs;
    private Scanner2Wei scanner2Wei = null;
    public boolean isNeedPreView = false;//是否需要预览
    private boolean hasOpen = false;//是否已经打开过扫描头
    private Context context;


    public EvrovelScanner(Scanner scanner, boolean is2Wei, Context context) {
        this.context = context;
        if (scanner != null) {
            this.scanner = scanner;
            this.is2Wei = is2Wei;
            if (is2Wei) {
                // A 2D scanner must also implement Scanner2Wei, or this cast throws. preView and
                // takePicture use this typed reference.
                this.scanner2Wei = (Scanner2Wei) scanner;
            }
            if (scanner != null) {
                if (ScannerConfig.isTest) {
                    cs = new EvrovelTestScan(scanner);
                } else {
                    cs = new EvrovelCycleScan(scanner);
                }
            }
            // Hands the new controller to the wrapped scanner.
            setCycleScanControl(cs);
            initData = new InitData();
            initData.init(context);
        }
    }

    private InitData initData;

    @Override
    public void close() {

        if (scanner != null) {
            // The controller's flag and thread reference are cleared before the device is closed.
            cs.stopCycleScan();
            scanner.close();
        }
        // initData is created only when a scanner was given, hence its own null check.
        if (initData != null) {
            initData.cancel();
        }
    }

    @Override
    public void cycleScan() {
        // The controller's loop calls cycleScan on the scanner it was built with, not on this
        // wrapper. Here a cycle call maps to a plain scan.
        scanner.scan();
    }

    @Override
    public void getSn(GetSnListener listener) {
        scanner.getSn(listener);
    }

    @Override
    public void open() {
        if (scanner != null) {
            scanner.open();
        }
    }

    public void preView() {
        if (scanner2Wei != null) {
            scanner2Wei.preView();
        }
    }

    @Override
    public void removeScannerListener() {
        if (scanner != null) {
            scanner.setScannerListener(null);
        }
    }

    @Override
    public void scan() {
        String log = "isStopScan=" + ScannerConfig.isStopScan;
        // While blocked, the listener is detached so no results reach the app. The toast is posted
        // to the main looper because scan may run on any thread.
        if (ScannerConfig.isStopScan) {
            HardwareManager.getInstance().sendMsg();
            removeScannerListener();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "未经示例厂商授权设备，暂时无法使用扫描！", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        // Mode 1 leaves scanning to the app, so no read starts here.
        if (ScannerConfig.scanControlMode == 1) {//返回上层由应用控制
            return;
        }
        if (scanner != null) {
            if (ScannerConfig.isAutoScan) {//连扫
                // These sleeps block the calling thread: 100 ms before any auto-scan read, plus 50
                // ms between stop and start.
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
                // Type 16 reads directly; other types restart the controller. With an
                // EvrovelCycleScan, stopCycleScan drops the old worker, so startCycleScan finds ct
                // null and starts a new one. isKongScan is cleared so a G1 pass uses the
                // data-based pauses, not the 7000 ms one.
                if (DeviceType.TYPE == 16) {
                    scanner.scan();
                } else {
                    GKScannerManager.isStartListen = true;
                    if (cs != null) {
                        EvrovelCycleScan.isKongScan = false;
                        GKScannerManager.startTime = System.currentTimeMillis();
                        cs.stopCycleScan();
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                        }
                        cs.startCycleScan();
                    }
                }
            } else {
                scanner.scan();
            }
        }
    }

    @Override
    public void setCycleScanControl(CycleScanControl cycleScanControl) {
        // Forwards this.cs, the controller built in the constructor, rather than the argument.
        if (scanner != null) {
            scanner.setCycleScanControl(this.cs);
        }
    }

    @Override
    public void setScannerListener(ScannerListener scannerListener) {
        scanner.setScannerListener(scannerListener);
    }

    @Override
    public void stop() {
        if (scanner != null) {
            scanner.stop();
        }
    }

    public void takePicture() {
        // Needs a 2D scanner and the picture option turned on through
        // ScannerConfig.setNeedTakPicture.
        if (scanner2Wei != null && ScannerConfig.isNeedTakPicture() && is2Wei) {
            scanner2Wei.takePicture();
        }

    }


}
