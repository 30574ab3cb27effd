package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.adverts.AdsContentDetailResult;
import com.brivitro.marketdomin.entity.result.adverts.AdsUploadResult;

import java.util.List;

/** The advert editor's last step: what the backend answered to its calls. */
public interface MakeAdvertisingView {

    void onTransactionFailure(String code, String errorMessage);

    void onLoadFailed(String code, String errorMessage);

    void onContentDetailLoaded(AdsContentDetailResult result);

    void onBaseInfoLoaded(List<BaseInfoConfigEntity> baseInfoConfigList);

    void onAdvertSaved(Boolean success);

    void onShowMessage(String code, String message);

    /** A file kept: msg is the device path of the picture uploaded, empty for the detail page's content. */
    void onUploadComplete(AdsUploadResult result, String msg);
}
