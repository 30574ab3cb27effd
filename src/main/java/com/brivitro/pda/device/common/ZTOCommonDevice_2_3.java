/*
 * Device class that listens for scan-image broadcasts and passes their results to the scan-image
 * callback from the base class. init registers one inner receiver for three actions. For the
 * result action, the mode field decides whether the callback gets a stored image path or raw image
 * bytes. The support and config actions only forward a boolean.
 */
package com.brivitro.pda.device.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.brivitro.families.ztofamilies.BaseCommonDevice;

public class ZTOCommonDevice_2_3 extends BaseCommonDevice {
    /**
     * 图片SD存储还是byte[]获取
     */
    public int mode = 0;
    //扫码存图Receiver
    public BroadcastReceiver scanImgReceiver;

    public ZTOCommonDevice_2_3() {
    }

    @Override
    public void init(Context context) {
        // Base initialization runs before this class creates and registers its receiver on the
        // inherited mContext.
        super.init(context);
        scanImgReceiver = new ZTOCommonDevice_2_3.ScanImgReccaeiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.android.zto.pda.action.rec.scan_img_support");
        intentFilter.addAction("com.android.zto.pda.action.rec.scan_img_config");
        intentFilter.addAction("com.android.zto.pda.action.rec.scan_img_result");
        // The receiver stays in scanImgReceiver, so the same object can be referred to later.
        mContext.registerReceiver(scanImgReceiver, intentFilter);
    }

    /**
     * 扫码广播
     */
    public class ScanImgReccaeiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.android.zto.pda.action.rec.scan_img_result":
                    //扫描图片后结果回调：条码结果
                    String code = intent.getStringExtra("code");
                    //mode 为 0 时回调图片路径及存储结果
                    if (getScanImgCallBack() != null && (mode == 0)) {
                        boolean saveSucc = intent.getBooleanExtra("save_succ", false);
                        String imgPath = intent.getStringExtra("img_path");
                        getScanImgCallBack().onScanImgResult(code, imgPath, saveSucc);
                    }
                    //mode 为 1 时回调图片 Byte[] 及分辨率
                    if (getScanImgCallBack() != null & (mode == 1)) {
                        // With mode 1, the image bytes and resolution are passed as read, so they
                        // may be null if the sender left them out.
                        byte[] bytes = intent.getByteArrayExtra("img_byteArray");
                        String resolution = intent.getStringExtra("img_resolution");
                        getScanImgCallBack().onScanImgBytes(code, bytes, resolution);
                    }
                    break;
                case "com.android.zto.pda.action.rec.scan_img_support":
                    //获取是否支持扫描图像
                    boolean isuuport = intent.getBooleanExtra("result", false);
                    Log.e("ZTOCommonDevice_2_3", "获取扫码同步存图的支持状态:" + isuuport);
                    if (getScanImgCallBack() != null) {
                        getScanImgCallBack().onScanImgSupport(isuuport);
                    }
                    break;
                case "com.android.zto.pda.action.rec.scan_img_config":
                    // As with support, a missing result extra is reported as a failed
                    // configuration.
                    boolean configSucc = intent.getBooleanExtra("result", false);
                    Log.e("ZTOCommonDevice_2_3", "获取扫码同步存图的配置设置状态:" + configSucc);
                    if (getScanImgCallBack() != null) {
                        getScanImgCallBack().onScanImgConfig(configSucc);
                    }
                    break;
            }
        }
    }



}
