/*
 * Wraps the device ScanManager as one shared instance that opens and closes the scan head, sets
 * the trigger mode and starts or stops decoding. onResume registers a broadcast receiver on the
 * given Context, which must also implement Callback, and switches output to broadcasts. Each
 * barcode broadcast is decoded with the chosen charset and handed to that Callback, whose result
 * picks onScanSuccess or onScanFailure. In host mode startDecode queues a delayed message that
 * stops decoding after the laser-on time, and an arriving barcode cancels it. onPause unregisters
 * the receiver and resets the charset.
 */
package com.brivitro.scannerutill.urovo.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.device.scanner.configuration.Triggering;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * 功能模块，目前仅提供扫描
 * <p/>
 * 在onResume()中请调用该类的onResume(Context context)方法，并且连接的Context应该实现Callback接口
 * <p/>
 * 在onCreate()中请可以调用
 * <ol>
 * <li>ScanModuleEx.getScanMode</li>
 * <li>ScanModuleEx.openScanner</li>
 * <li>ScanModuleEx.closeScanner</li>
 * <li>ScanModuleEx.isScannerOn</li>
 * </ol>
 * <p/>
 * 在onPause()中，则无限制
 */
public class ScanModuleEx implements Handler.Callback {
    /**
     * 连续扫描
     */
    public static final int ScanMode_Continuous = 1;
    /**
     * 主机模式
     */
    public static final int ScanMode_Host = 0;

    /**
     * 和设备的输出模式为广播的值不可随意修改
     */
    public final int OutputMode_Intent = 0;
    /**
     * 和设备的广播Action值不可随意修改
     */
    public final String SCAN_ACTION = "urovo.rcv.message";
    /**
     * 和设备的广播的数据Key不可随意修改
     */
    public final String Extra_BarcodeType = "barcodeType";
    /**
     * 和设备的广播的数据Key不可随意修改
     */
    public final String Extra_Barcode = "barocode";
    /**
     * 和设备的广播的数据Key不可随意修改
     */
    public final String Extra_Length = "length";

    /**
     * 用于关闭激光灯
     */
    public final int What_CloseLaser = 1;

    /**
     * 扫描模块，可以用干设置扫描规则
     */
    public ScanManager scanManager;

    /**
     * 扫描模块的回调接口
     */
    public interface Callback {
        /**
         * 扫描完成回调
         */
        boolean onScan(byte barcodeType, String barcode);

        /**
         * 扫描成功后回调
         */
        void onScanSuccess();

        /**
         * 扫描失败后回调
         */
        void onScanFailure();
    }

    /**
     * 内部广播接收器，用于接收扫描的广播
     */
    public class ScanDataReceiver extends BroadcastReceiver {
        private ScanDataReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the scan action is handled; the filter registered in onResume already limits
            // delivery to this action.
            if (SCAN_ACTION.equals(intent.getAction())) {
                // A barcode arrived, so the delayed stopDecode queued by startDecode in host mode
                // is dropped.
                handler.removeMessages(What_CloseLaser);
                byte barcodeType = intent.getByteExtra(Extra_BarcodeType, (byte) 0);
                byte[] barocode = intent.getByteArrayExtra(Extra_Barcode);
                int length = intent.getIntExtra(Extra_Length, 0);
                try {
                    // Only the first length bytes are decoded with charset; a missing byte array
                    // or a length past its end throws, the exception is caught below and no
                    // callback runs.
                    String barcodeStr = new String(barocode, 0, length, charset);
                    if (contextWrapper != null) {
                        // The cast holds because onResume accepts only a Context that implements
                        // Callback; a null from the weak reference means the Context was collected
                        // and the scan is dropped.
                        Callback callback = (Callback) contextWrapper.get();
                        if (callback != null) {
                            if (callback.onScan(barcodeType, barcodeStr))
                                callback.onScanSuccess();
                            else
                                callback.onScanFailure();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 广播接收器
     */
    public ScanDataReceiver receiver = new ScanDataReceiver();
    /**
     * 用于定时关闭激光灯的Handler
     */
    public Handler handler = new Handler(this);

    /**
     * Created lazily by getInstance; the public constructor can still make further instances, each
     * with its own ScanManager, receiver and handler.
     */
    public static ScanModuleEx instance;

    /**
     * 获取实例
     */
    public static synchronized ScanModuleEx getInstance() {
        if (instance == null)
            instance = new ScanModuleEx();

        return instance;
    }

    /**
     * 读取条码的数据格式
     */
    public String charset = "UTF-8";
    /**
     * 连接的Context
     */
    public WeakReference<Context> contextWrapper;
    /**
     * 判断该设备是否支持连续扫描
     * 条件是Build的时间在2014-12-05之后
     */
    private boolean supportContinuousScan() {
        // Formats the build timestamp as yyyy-MM-dd so a plain string compare orders dates:
        // 2015-01-02 compares greater and returns true, while a build on 2014-12-05 itself returns
        // false.
        String buildTime = DateFormat.format("yyyy-MM-dd", Build.TIME).toString();
        return buildTime.compareTo("2014-12-05") > 0;
    }

    public ScanModuleEx() {
        scanManager = new ScanManager();
    }

    /**
     * 关闭扫描头
     */
    public boolean closeScanner() {
        return scanManager.closeScanner();
    }

    /**
     * 获取扫描头激光灯持续时间
     */
    public long getLaserOnTime() {
        long result = 3000;
        try {
            // Reads parameter 40 and scales it by 100 to milliseconds, so a value of 30 gives
            // 3000. Any failure, including an empty result array, keeps the 3000 default.
            int time = scanManager.getParameterInts(new int[]{40})[0];
            result = time * 100;
        } catch (Throwable thr) {
        }
        return result;
    }

    /**
     * 获取扫描模式
     */
    public int getScanMode() {
        // On older builds the trigger mode is not queried and host mode is reported; on newer
        // builds a trigger mode other than host or continuous throws IllegalArgumentException,
        // which also propagates out of startDecode.
        if (supportContinuousScan()) {
            if (scanManager.getTriggerMode() == Triggering.HOST)
                return ScanMode_Host;
            else if (scanManager.getTriggerMode() == Triggering.CONTINUOUS)
                return ScanMode_Continuous;
            else
                throw new IllegalArgumentException("\u672a\u77e5\u626b\u63cf\u6a21\u5f0f");
        } else
            return ScanMode_Host;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == What_CloseLaser) {
            scanManager.stopDecode();
        }
        // Returning false passes the message on to the Handler's own handleMessage as well.
        return false;
    }

    /**
     * 判断扫描头是否开启
     */
    public boolean isScannerOn() {
        return scanManager.getScannerState();
    }

    /**
     * 当活动暂停时
     */
    public void onPause() {
        // Restores the default charset so a later onResume(Context) starts from UTF-8; the
        // receiver is unregistered only if the weakly held Context still exists.
        charset = "UTF-8";
        if (contextWrapper != null) {
            Context context = contextWrapper.get();
            if (context != null)
                context.unregisterReceiver(receiver);
        }
    }

    /**
     * 当活动恢复时
     */
    public void onResume(Context context) {
        onResume(context, "UTF-8");
    }

    /**
     * 当活动恢复时
     */
    public void onResume(Context context, String charset) {
        if (context == null)
            throw new IllegalArgumentException("Context\u4e0d\u80fd\u4e3a\u7a7a");
        // The receiver later casts this Context to Callback, so anything else is rejected before
        // registration.
        if (!(context instanceof Callback))
            throw new IllegalArgumentException("Context\u5e94\u8be5\u5b9e\u73b0ScanModule.Callback");
        // A weak reference does not keep the Context from being collected; once it is, the
        // receiver drops scans and onPause unregisters nothing.
        contextWrapper = new WeakReference<>(context);
        this.charset = charset;
        context.registerReceiver(receiver, new IntentFilter(SCAN_ACTION));
        // Output mode 0 makes the device deliver results as the broadcast the receiver listens
        // for.
        scanManager.switchOutputMode(OutputMode_Intent);
    }

    /**
     * 开启扫描头
     */
    public boolean openScanner() {
        return scanManager.openScanner();
    }

    /**
     * 设置扫描模式
     *
     * @param scanMode 扫描模式，可用值：<br/>
     *                 <ol><li>ScanMode_Continuous</li>
     *                 <li>ScanMode_Host</li>
     *                 </ol>
     */
    public void setScanMode(int scanMode) {
        if (supportContinuousScan()) {
            if (scanMode == ScanMode_Host)
                scanManager.setTriggerMode(Triggering.HOST);
            else if (scanMode == ScanMode_Continuous)
                scanManager.setTriggerMode(Triggering.CONTINUOUS);
            else
                throw new IllegalArgumentException("scanMode\u53c2\u6570\u4e0d\u6b63\u786e");
        } else {
            // On older builds host mode needs no change and continuous mode only shows a long
            // toast on the connected Context, if any; the trigger mode is left as it is.
            if (scanMode == ScanMode_Host)
                ;
            else if (scanMode == ScanMode_Continuous) {
                Context context = contextWrapper != null ? contextWrapper.get() : null;
                if (context != null)
                    Toast.makeText(context, "\u6b64\u5df4\u67aa\u7cfb\u7edf\u4e0d\u652f\u6301\u8fde\u7eed\u626b\u63cf\uff0c\u4f7f\u7528\u8fde\u7eed\u626b\u63cf\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458\u5237\u673a", Toast.LENGTH_LONG).show();
            } else
                throw new IllegalArgumentException("scanMode\u53c2\u6570\u4e0d\u6b63\u786e");
        }
    }

    /**
     * 开始扫描
     */
    public boolean startDecode() {
        // In host mode a stop is queued after getLaserOnTime milliseconds, for example 3000; a
        // barcode broadcast cancels it, otherwise handleMessage calls stopDecode.
        if (getScanMode() == ScanMode_Host)
            handler.sendEmptyMessageDelayed(What_CloseLaser, getLaserOnTime());

        return scanManager.startDecode();
    }

    /**
     * 停止扫描
     */
    public boolean stopDecode() {
        return scanManager.stopDecode();
    }
}
