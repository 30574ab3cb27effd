/*
 * Runs as a started, unbound service that becomes the Callback of the shared ScanModuleEx, so
 * barcodes arrive while it lives. Each scan is wrapped with the stored prefix and suffix and sent
 * as a local broadcast; because onScan returns true, onScanSuccess then plays the sound and
 * vibrates when those settings are on. onCreate registers with the scan module, onDestroy stops
 * decoding and unregisters, and onStartCommand stops decoding on every start request.
 */
package com.brivitro.scannerutill.urovo.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitro.scannerutill.urovo.module.ScanModuleEx;
import com.brivitro.scannerutill.urovo.tool.SettingHelper;

public class ScanService extends Service implements ScanModuleEx.Callback, Handler.Callback {
    public ScanModuleEx scanModule;
    public Handler handler;
    public final int What_Scanning = 145;
    public Vibrator vibrator;
    public SoundPool soundPool;
    /**
     * 扫描时候的提示音
     */
    public int SoundIndex_Scan;

    /**
     * 启动服务
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ScanService.class);
        context.startService(intent);
    }

    /**
     * 停止服务
     */
    public static void stop(Context context) {
        Intent intent = new Intent(context, ScanService.class);
        context.stopService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        scanModule = ScanModuleEx.getInstance();
        handler = new Handler(this);

        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // One stream at a time on the notification stream; released in onDestroy.
        soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0);

        // 当服务启动的时候，注册ScanModule
        scanModule.onResume(this);
    }

    @Override
    public void onDestroy() {
        // Queued restarts are dropped first so none fires after decoding stops and the receiver is
        // unregistered.
        handler.removeMessages(What_Scanning);
        handler = null;
        scanModule.stopDecode();
        scanModule.onPause();
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public boolean onScan(byte barcodeType, String barcode) {
        Intent intent = new Intent("com.android.receive_scan_action");
        // Prefix and suffix wrap the barcode: prefix A and suffix # turn 123 into A123#.
        intent.putExtra("data", SettingHelper.getScanPrefix(this) + barcode + SettingHelper.getScanSuffix(this));
        // A local broadcast reaches only receivers registered in this app's process.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        return true;
    }

    @Override
    public void onScanFailure() {
        // 扫描失败时不做处理
    }

    @Override
    public void onScanSuccess() {
        // 扫描的声响
        if (SettingHelper.isScanSounds(this)) {
            soundPool.play(SoundIndex_Scan, 1.0f, 1.0f, 0, 0, 1);

        }
        // 扫描的震动
        if (SettingHelper.isScanVibrate(this))
            vibrator.vibrate(300);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start request, including repeated calls to launch, stops decoding and cancels
        // queued restarts.
        scanModule.stopDecode();
        handler.removeMessages(What_Scanning);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == What_Scanning) {
            // 重复启动扫描，实现连续扫描功能
            scanModule.stopDecode();
            // Stop then start begins a new decode cycle; in host mode startDecode also queues its
            // own delayed stop.
            scanModule.startDecode();
        }
        return false;
    }
}
