/*
 * Adds OCR broadcast handling on top of the scan-image handling it inherits. init first performs
 * the parent's registration and then registers a second receiver for three OCR actions. That
 * receiver passes support and config booleans, and OCR results, to the OCR callback from the base
 * class.
 */
package com.brivitro.pda.device.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class ZTOCommonDevice_2_4 extends ZTOCommonDevice_2_3 {
    public BroadcastReceiver ocrReceiver;

    @Override
    public void init(Context context) {
        // Running the parent init first means an instance of this class holds two registered
        // receivers, one for scan images and one for OCR.
        super.init(context);
        ocrReceiver = new OCRReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.android.zto.pda.action.rec.ocr_support");
        intentFilter.addAction("com.android.zto.pda.action.rec.ocr_config");
        intentFilter.addAction("com.android.zto.pda.action.rec.ocr_scan");
        mContext.registerReceiver(ocrReceiver, intentFilter);
    }

    public class OCRReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.android.zto.pda.action.rec.ocr_support":
                    //获取是否支持OCR
                    boolean isuuport = intent.getBooleanExtra("result", false);
                    Log.e("ZTOCommonDevice_2_4", "获取OCR的支持状态:" + isuuport);
                    if (getOcrCallBack() != null) {
                        getOcrCallBack().checkOCRSupport(isuuport);
                    }
                    break;
                case "com.android.zto.pda.action.rec.ocr_config":
                    //配置OCR
                    boolean configSucc = intent.getBooleanExtra("result", false);
                    Log.e("ZTOCommonDevice_2_4", "获取OCR配置设置状态:" + configSucc);
                    if (getOcrCallBack() != null) {
                        getOcrCallBack().hasOCRConfigSucc(configSucc);
                    }
                    break;
                case "com.android.zto.pda.action.rec.ocr_scan":
                    //OCR结果
                    String code = intent.getStringExtra("code");
                    //收件信息
                    String ocrReceiveInfo = intent.getStringExtra("ocr_receive_info");
                    //OCR标记
                    String ocrMark = intent.getStringExtra("ocr_mark");
                    // One OCR result broadcast produces two callbacks, receive info first and mark
                    // second, with the same code in both; each checks for a null callback on its
                    // own.
                    if (getOcrCallBack() != null) {
                        getOcrCallBack().onOCRReceiveInfo(code, ocrReceiveInfo);
                    }
                    if (getOcrCallBack() != null) {
                        getOcrCallBack().onOCRMark(code, ocrMark);
                    }
                    break;
            }
        }
    }


}
