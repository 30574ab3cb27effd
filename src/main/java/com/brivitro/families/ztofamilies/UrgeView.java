package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.setting.SmsTemplateResult;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;

import java.util.ArrayList;
import java.util.List;

/** The urge screen as its view model answers it. */
public interface UrgeView {

    /** The parcels in stock that a scanned or typed bill code found. */
    void onBeansLoaded(List<WaybillInfoBean> beans);

    /** The parcels kept for the reminder, after a restore. */
    void onScanResultList(List<WaybillInfoBean> beans);

    void setConfigs(List<BaseInfoConfigEntity> configs);

    void onTemplateLoaded(SmsTemplateResult result);

    void onUrgeSuccess(Boolean success);

    void onUrgeFailed(String errorMsg, String errorCode);

    /** A code that found no parcel (its message and code). */
    void onScanError(String message, String errorCode);

    void onError(String tip, String errorCode);

    void onWarn(String tip, String warnCode);

    void clearInput();

    /** The camera's decoded codes (the first is looked up). */
    void onDecodeResult(byte[] data, ArrayList<BarcodeResult> results, ScanSource source, long timestamp, long costTime);
}
