package com.evrovel.hardware.scanner.yto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;

import java.io.UnsupportedEncodingException;

public class YTOScannerManager {
    private Context context;
    private Scanner.ScannerListener scanListener;

    private boolean isOpen = false;
    private boolean isScaning = false;
    private boolean scanable = false;
    private YTODeviceControler ytoDC;

    private static final String SCAN_ACTION = "urovo.rcv.message";
    private final String GET_SCANDATA_BROADCAST = "com.yto.action.GET_SCANDATA";
    private final String GET_WEIGHT_BROADCAST ="com.yto.action.GET_WEIGHT";
    private final String GET_VOL_BROADCAST = "com.yto.action.GET_VOL";

    //接收扫描结果广播
    private ScanDataBarcodeReceiver scanBarcodeReceiver;

    private CycleScanControl cycleScanControl;

    public void setCycleScanControl(CycleScanControl cycleScanControl) {
        this.cycleScanControl = cycleScanControl;
    }


    public YTOScannerManager(Context context) {
        this.context = context;
        scanBarcodeReceiver = new ScanDataBarcodeReceiver();
        ytoDC = new YTODeviceControler();
    }

    public void setScanListener(Scanner.ScannerListener scanListener) {
        this.scanListener = scanListener;
    }

    public void close() {
        isOpen = false;
        ytoDC.closeScanner(context);
        try {
            context.unregisterReceiver(scanBarcodeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void open() {
        isOpen = true;
        if (ytoDC != null) {
            ytoDC.openScanner(context);
        }
        IntentFilter barcodeLaserFilter = new IntentFilter();// 建立扫描结果广播过滤
        barcodeLaserFilter.addAction(GET_SCANDATA_BROADCAST);
        context.registerReceiver(scanBarcodeReceiver, barcodeLaserFilter);

    }

    public void scan() {
        if (isOpen && scanListener != null && ytoDC != null) {

                    isScaning = true;
                    ytoDC.scan(context);

        }
    }

    public void stop() {

    }
    /*
    * 扫码接收广播
    * */
    public class ScanDataBarcodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if(intent.getAction().equals(GET_SCANDATA_BROADCAST)) {
                    cycleScanControl.stopCycleScan();
                    if (intent.hasExtra("data")) {
                        String scanResut = null;
                        Bundle bundle = intent.getExtras();
                        byte[] byte_array = bundle.getByteArray("data");
                        try {
                            scanResut = new String(byte_array,"utf-8").trim();

                        } catch (UnsupportedEncodingException e){
                            e.printStackTrace();
                        }
                        if (scanListener != null) {
                            scanListener.getScanData(scanResut);
                        }
                    }

                    if (ScannerConfig.isAutoScan && isOpen) {
                        // The pause runs as a delayed post, so the main thread that delivers the
                        // broadcast is not held; a close() in between leaves scanning stopped.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isOpen) {
                                    cycleScanControl.startCycleScan();
                                }
                            }
                        }, ScannerConfig.autoScanWaitTime);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (scanListener != null) {
                    scanListener.getScanData("");
                }
            }
        }
    }

}
