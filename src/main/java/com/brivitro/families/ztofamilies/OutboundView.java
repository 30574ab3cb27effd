package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.BatchOrder;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;
import com.brivitro.marketdomin.entity.result.outbound.OutboundWbQueryResult;
import com.brivitro.marketdomin.entity.result.outbound.RetreatsOutReason;

import java.util.List;

/** The outbound screen, as its view model (OutboundViewModel2) answers it. */
public interface OutboundView {
    void onRetreatReasonsLoaded(List<RetreatsOutReason> retreatReason);

    void onPhotoStop();

    void onScanFinished(boolean isScanDrugNumber, String barCode);

    void onSignSubmitResult(boolean httpResult, String billCode);

    void resetState();

    void onUploadFailed(String imagePath, String errMsg, String billCode, String expressCode, String signTime);

    void onShootingModeChanged(boolean enabled);

    void onBillCheckFailed(String code, String error);

    void onDetailResult(OutboundWbQueryResult.OutboundWbQueryDetail deatil);

    void openPageRouter();

    void onSavePicResult(OutBoundSavePicResult response, String wayBillCode, String expressCompanyCode, String blankNo);

    void onPhotoCaptured(String pendingAlbumPath);

    void fillOrderFields(BatchOrder order, boolean isPending);

    void showBatchResults(List<BatchOrder> orderInfo);

    void playFeedbackSound(int type);

    void setCompanyConfigs(List<BaseInfoConfigEntity> mBaseInfoConfigEntities);

    void updateCountText(int total);

    void clearInputs();
}
