/*
 * Turns scan results that a system service broadcasts into calls on a Scanner.ScannerListener,
 * stopping a CycleScanControl when each result arrives and restarting it afterwards when
 * ScannerConfig.isAutoScan is set. open sends the switch-on broadcast and registers one receiver
 * for barcode data and one for OCR data, and close reverses both, so open must come before scan
 * and close. On one device model a watcher thread sets EvrovelCycleScan.isKongScan after a minute
 * without barcode data. It uses the static startTime and isStartListen, which all instances share.
 */
package com.evrovel.hardware.scanner.gk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;

import com.evrovel.hardware.DeviceType;
import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.EvrovelCycleScan;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.Scanner2Wei;
import com.evrovel.hardware.scanner.ScannerConfig;
import com.evrovel.hardware.util.BitmapUtil;
import com.evrovel.hardware.util.SpHelper;

import java.io.File;

public class GKScannerManager {
    /**
     * isOpen gates scan and close; close tears down only while it is true, so a second close does
     * nothing.
     */
    private boolean isOpen = false;
    private boolean isScaning = false;
    private boolean scanable = false;
    /**
     * Static and volatile because the watcher thread polls it while the receivers and
     * startListenKongSan write it; startTime is static too, so every instance shares one timer.
     */
    static public volatile boolean isStartListen = true;
    /**
     * Created for every instance but started only on the model checked in the constructor. close
     * sets it to null, and startListenKongSan then builds and starts a fresh one.
     */
    private ListenKongScan listenKongScan = new ListenKongScan();
    static public long startTime = System.currentTimeMillis();
    /*
     * 广播
     */
    private ScanDataBarcodeReceiver scanBarcodeReceiver;
    private  OCRScanDataBarcodeReceiver ocrScanBarcodeReceiver;
    private Scanner.ScannerListener scanListener;
    private Context context ;
    private CycleScanControl cs;

    private GKDeviceControler gkDC;
    private final String GET_SCANDATA_BROADCAST = "com.evrovel.action.GET_SCANDATA";
    private final String GET_OCR_SCANDATA_BROADCAST = "com.evrovel.action.GET_SCANOCRDATA";


    public GKScannerManager(Context context) {
        this.context = context;
        scanBarcodeReceiver = new ScanDataBarcodeReceiver();
        ocrScanBarcodeReceiver = new OCRScanDataBarcodeReceiver();
        // Picture capture is switched off at construction, before any receiver is registered.
        GKDeviceControler.setNeedPicture(context, false);
        try {
            gkDC = new GKDeviceControler();
            // Removes a temp image left from earlier use so the first getBitmap cannot return it.
            deletePicture();
            if (Build.MODEL.equals("G1")){
                listenKongScan.start();
            }
        } catch (Exception e) {
        }

    }


    /**
     * 删除图片
     */
    private void deletePicture() {
        // getBitmap and getPicture read this same temp.png path, so all three work on one file.
        String deletePath = ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP+"temp.png";
        File file = new File(deletePath);
        if(file.exists()){
            file.delete();
        }
    }

    private Bitmap rotated(Bitmap bitmap,int degrees){
        Matrix matrix = new Matrix();
        // Rotates about the origin with filtering; createBitmap sizes the output to the rotated
        // bounds, and the input is returned if no new bitmap comes back.
        matrix.postRotate(degrees);
        Bitmap bitmap2 =  Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if(bitmap2!=null){
            return bitmap2;
        }else{
            return bitmap;
        }
    }

    /**
     * 关闭扫描
     */
    public void close() {
        if (isOpen) {
            // Teardown order: stop the watcher thread, clear the shared EvrovelCycleScan flags,
            // switch the engine off, then unregister both receivers that open registered.
            if (listenKongScan != null){
                // open(false) clears both loop flags, so the thread leaves its loops after its
                // current sleep, within about 1.1 s.
                listenKongScan.open(false);
            }
            listenKongScan = null;
            isOpen = false;
            EvrovelCycleScan.isKongScan = false;
            EvrovelCycleScan.isGetData = false;
            GKDeviceControler.closeScanner(context);
            context.unregisterReceiver(scanBarcodeReceiver);
            context.unregisterReceiver(ocrScanBarcodeReceiver);
        }
    }

    public Bitmap getBitmap() {

        if (cs != null) {
            cs.stopCycleScan();
        }
        String path = ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP+"temp.png";

        Bitmap bmp = null;
        // Polls the temp image up to 21 times, i from 0 to 20, sleeping 100 ms after every read
        // including the successful one. It therefore waits between 0.1 and about 2.1 s, returns
        // null if the file never decodes, and holds the barcode receiver's main thread for that
        // time.
        for (int i = 0; i <= 20; i++) {
            System.out.println("执行次数:" + i);

            bmp = BitmapUtil.getBitmapFromFile(new File(path),200,200);

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {

            }

            if (bmp != null) {
                break;
            }

        }
        return bmp;
    }


    /**
     * 获取图片
     */
    public void getPicture() {

        if (cs != null) {
            cs.stopCycleScan();
        }
        String path = ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP+"temp.png";

        // Unlike getBitmap, this reads the file once and does not wait for it to appear.
        Bitmap bitmap = BitmapUtil.getBitmapFromFile(new File(path), 200, 200);
        if (bitmap != null) {
            if (scanListener != null && scanListener instanceof Scanner2Wei.Scanner2weiListener) {
                Scanner2Wei.Scanner2weiListener listener = (Scanner2Wei.Scanner2weiListener) scanListener;
                listener.getPicture(bitmap);
            }
        }
        // The cycle scan restarts after autoScanWaitTime whether or not a picture was delivered.
        if (ScannerConfig.isAutoScan) {
            try {
                Thread.sleep(ScannerConfig.autoScanWaitTime);
            } catch (InterruptedException e) {

            }
            if (cs != null) {
                cs.startCycleScan();
            }

        }
    }

    /**
     * 开始扫描
     */
    public void open() {
        // isOpen is set and both receivers are registered even if gkDC is null; only the switch-on
        // broadcast depends on it.
        isOpen = true;
        if (gkDC != null) {
            GKDeviceControler.openScanner(context);
        }
        IntentFilter scanBarcodeFilter = new IntentFilter();
        scanBarcodeFilter.addAction(GET_SCANDATA_BROADCAST);
        context.registerReceiver(scanBarcodeReceiver, scanBarcodeFilter);

        IntentFilter scanOCRBarcodeFilter = new IntentFilter();
        scanOCRBarcodeFilter.addAction(GET_OCR_SCANDATA_BROADCAST);
        context.registerReceiver(ocrScanBarcodeReceiver, scanOCRBarcodeFilter);



    }

    /**
     * 单次扫描
     */
    public void scan() {
        // All three conditions must hold or the call does nothing, so open and setScanListener
        // must come first.
        if (isOpen && scanListener != null && gkDC != null) {
            isScaning = true;
            GKDeviceControler.scan(context);
        }
    }

    public void setCycleScanControl(com.evrovel.hardware.scanner.CycleScanControl cs) {
        this.cs = cs;
    }

    public void setScanListener(Scanner.ScannerListener listener) {
        scanListener = listener;
    }



    public class OCRScanDataBarcodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try{
                // OCR data is only handled after setOcrScan(true) has stored "1" under OCR_STATUS.
                // Otherwise the broadcast is ignored and the cycle scan is not stopped.
                if(intent.getAction().equals(GET_OCR_SCANDATA_BROADCAST)&&"1".equals(SpHelper.getInstance(context).getString("OCR_STATUS"))){
                    if (cs != null) {
                        cs.stopCycleScan();//停止循环扫描
                    }

                    byte[] barcode=intent.getByteArrayExtra("code");
                    byte[] ocr=intent.getByteArrayExtra("ocr");
                    // Each part is decoded with the default charset and trimmed, and a missing
                    // part is sent as an empty string, so the listener is called once in all four
                    // cases.
                    if(barcode!=null&&ocr!=null){
                        String str = new String(barcode).trim();
                        String str2 = new String(ocr).trim();
                        if (scanListener != null) {
                            scanListener.getOcrScanData(str, str2);
                        }
                    }else if(barcode!=null){
                        String str = new String(barcode).trim();
                        if (scanListener != null) {
                            scanListener.getOcrScanData(str,"");
                        }
                    }else if(ocr!=null){
                        String str2 = new String(ocr).trim();
                        if (scanListener != null) {
                            scanListener.getOcrScanData("",str2);
                        }
                    }else if(scanListener!=null){
                        scanListener.getOcrScanData("","");
                    }

                    // The OCR path restarts the cycle after a 30 ms pause but, unlike the barcode
                    // path, does not touch the watcher.
                    if (ScannerConfig.isAutoScan) {
                        Thread.sleep(30);
                        EvrovelCycleScan.isGetData = true;
                        if (cs != null) {
                            cs.startCycleScan();
                        }

                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }


        }
    }

    /**
     * 添加自己的数据接收
     *
     *
     */
    public class ScanDataBarcodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                if (intent.getAction().equals(GET_SCANDATA_BROADCAST)) {
                    if (cs != null) {
                        cs.stopCycleScan();
                    }

                    // A missing data extra makes this throw inside the try, so the exception is
                    // only printed and the cycle scan stopped above stays stopped.
                    byte[] barcode = intent.getExtras().getByteArray("data");
                    String str = new String(barcode).trim();

                    String codeType = "";
                    // Only these two models read a codeType extra; all others send the empty
                    // string.
                    if("S10".equals(Build.MODEL) || "S8".equals(Build.MODEL)) {
                        codeType = intent.getExtras().getString("codeType");
                    }
                    String str1 = "receiver time" + System.currentTimeMillis();
                    if (scanListener != null) {
                        // When a picture is wanted and the listener is a Scanner2weiListener, the
                        // receiver waits for the image through getBitmap and delivers code and
                        // bitmap together; the bitmap may be null. Otherwise both getScanData
                        // overloads are called, the two-argument one first.
                        if (ScannerConfig.is2Wei && ScannerConfig.isNeedTakPicture()
                                && scanListener instanceof Scanner2Wei.Scanner2weiListener) {
                            Bitmap bitmap = getBitmap();
                            Scanner2Wei.Scanner2weiListener s = (Scanner2Wei.Scanner2weiListener) scanListener;
                            s.getData(str, bitmap);

                            // The temp image is removed after use, except on DeviceType.TYPE 9, so
                            // the next scan does not pick up this one.
                            if (DeviceType.TYPE != 9) {
                                deletePicture();
                            }
                        } else {
                            scanListener.getScanData(str, codeType);
                            scanListener.getScanData(str);
                        }
                    }
                    if (ScannerConfig.isAutoScan) {
                        EvrovelCycleScan.isGetData = true;
                        // Every barcode on the watcher's model clears isKongScan and restarts the
                        // one-minute timer.
                        if(Build.MODEL.equals("G1")){
                            EvrovelCycleScan.isKongScan = false;
                            startListenKongSan();


                        }
                        String str11 = "receiver time" + System.currentTimeMillis();
                        if (cs != null) {
                            cs.startCycleScan();
                        }

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public class ListenKongScan extends Thread{
        /**
         * open keeps the outer loop alive, while the shared isStartListen decides whether the
         * inner loop is counting toward the timeout.
         */
        private volatile boolean open = true;

        private ListenKongScan() {}

        /**
         * false also clears isStartListen so the inner loop ends; true re-enables only the outer
         * loop and does not arm the timer.
         */
        public void open(boolean ope){
            if (!ope){
                isStartListen = false;
            }
            open = ope;
        }
        @Override
        public void run() {
            super.run();
            while (open){
                String str2 = "isStartListen" + isStartListen;
                // While armed, the loop checks once a second whether more than 60 000 ms have
                // passed since startTime. The flag is set on the first check past that mark, up to
                // about a second late, and the timer then stays disarmed until startListenKongSan.
                while (isStartListen){
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {

                    }
                    String str22 = "isStartListen" + isStartListen;
                    if (System.currentTimeMillis() - startTime > (1000 * 60)){
                        EvrovelCycleScan.isKongScan = true;
                        isStartListen = false;
                        break;
                    }
                }
                // When disarmed, the outer loop idles in 100 ms steps; interrupts are swallowed,
                // so only open(false) ends the thread.
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {

                }
            }

        }
    }

    public void startListenKongSan(){
        // startTime is reset before the volatile isStartListen is set, so the watcher never sees
        // the timer armed with the old start time.
        startTime = System.currentTimeMillis();
        isStartListen = true;
        // A new thread is created only after close has discarded the old one; otherwise the
        // running thread picks up the re-armed flag.
        if (listenKongScan == null){
            listenKongScan = new ListenKongScan();
            listenKongScan.start();
        }
    }







    public void stop() {
        // Sends the stop broadcast regardless of isOpen.
        GKDeviceControler.stop(context);
    }

}
