package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.BatchOrder;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.outbound.MoreWaybillResult;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;
import com.brivitro.marketdomin.entity.result.outbound.OutboundWbQueryResult;
import com.brivitro.marketdomin.entity.result.outbound.RetreatsOutReason;

import java.util.List;

/** The outbound screens, as their view models (OutboundViewModel2, OutboundViewModel) answer them. */
public interface OutboundView {
    default void onRetreatReasonsLoaded(List<RetreatsOutReason> retreatReason) {
    }

    default void onPhotoStop() {
    }

    default void onScanFinished(boolean isScanDrugNumber, String barCode) {
    }

    default void onSignSubmitResult(boolean httpResult, String billCode) {
    }

    default void resetState() {
    }

    default void onUploadFailed(String imagePath, String errMsg, String billCode, String expressCode, String signTime) {
    }

    default void onShootingModeChanged(boolean enabled) {
    }

    default void onBillCheckFailed(String code, String error) {
    }

    default void onDetailResult(OutboundWbQueryResult.OutboundWbQueryDetail deatil) {
    }

    default void openPageRouter() {
    }

    default void onSavePicResult(OutBoundSavePicResult response, String wayBillCode, String expressCompanyCode, String blankNo) {
    }

    default void onPhotoCaptured(String pendingAlbumPath) {
    }

    default void fillOrderFields(BatchOrder order, boolean isPending) {
    }

    default void showBatchResults(List<BatchOrder> orderInfo) {
    }

    default void playFeedbackSound(int type) {
    }

    default void setCompanyConfigs(List<BaseInfoConfigEntity> mBaseInfoConfigEntities) {
    }

    default void updateCountText(int total) {
    }

    default void clearInputs() {
    }

    /*
     * The outbound page's second form (OutboundNewFragment, on OutboundViewModel): each screen
     * implements the answers that its view model gives.
     */

    /** The parcel in stock of the bill asked for, to fill the form with. */
    default void fillOrder(BatchOrder order) {
    }

    /** Several companies' parcels of one bill: one is picked. */
    default void onBatchOrders(List<BatchOrder> orders) {
    }

    /** The outbound's answer for a bill. */
    default void onPhotoResult(boolean success, String billCode) {
    }

    /** A bill asked for that the backend refused. */
    default void onError(String msg, String code) {
    }

    /** The lookup is over; with a message, the bill is held back for a while. */
    default void onDelayedResult(boolean hasMessage, String message) {
    }

    default void pauseCamera() {
    }

    default void playSoundByType(int type) {
    }

    default void onPictureUploaded(String code, String msg, String picturePath, String billCode, String companyCode) {
    }

    /** The outbound refused. */
    default void onFailure(String msg, String code) {
    }

    /** The return reasons of the parcel's company (none: the return goes without one). */
    default void onRetreatReasons(List<RetreatsOutReason> reasons) {
    }

    /** The receiver's other parcels in stock. */
    default void onMoreWaybills(MoreWaybillResult result) {
    }

    /*
     * The PDA outbound form (PdaBounceOutboundFragment, on OutboundPresenter).
     */

    /** The parcel in stock of the bill asked for, to fill the form with. */
    default void fillForm(BatchOrder order) {
    }

    default void onQuerySucceeded(String billCode, String resultMsg) {
    }

    /** A bill asked for that the backend refused. */
    default void onQueryFailed(String billCode, String resultMsg) {
    }

    /** The scan status (ScanStatusView): 0 scanned, 1 done, 2 refused. */
    default void showStatus(int status) {
    }

    /** One bill of several companies: the company is picked. */
    default void showBillCodeDialog(List<BatchOrder> orders) {
    }

    default void onSaveFailed(String billCode, String resultMsg) {
    }

    /** The parcel taken out, or refused. */
    default void onSaveFinished(boolean isSuccess) {
    }

    default void onConfigLoaded(List<BaseInfoConfigEntity> configs) {
    }

    default void onSavePicResult(OutBoundSavePicResult picResult) {
    }

    default void onFlagChanged(Boolean flag) {
    }
}
