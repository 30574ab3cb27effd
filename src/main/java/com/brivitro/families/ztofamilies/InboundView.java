package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.inbound.InboundRequest;
import com.brivitro.marketdomin.entity.request.inbound.ModifyMultipleNameBean;
import com.brivitro.marketdomin.entity.request.setting.CloudCallStatusBean;
import com.brivitro.marketdomin.entity.result.inbound.InBoundResult;
import com.brivitro.marketdomin.entity.result.inbound.RecipientModel;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;

import java.util.List;

/**
 * An inbound screen as the inbound view model answers it; a screen overrides what it acts on
 * (the batch screens take only the base's part).
 */
public interface InboundView extends BaseInboundCallback {

    /**
     * The inbound's answer (a refusal has status false and its reason), with the request's mode,
     * take code, phone and bill code, the two texts that its label prints and whether the parcel's
     * picture was taken.
     */
    default void onInboundResult(InBoundResult result, int mode, String takeCode, String phone, String billCode,
                                 String labelName, String labelPhone, boolean isCamera) {
    }

    /** The backend refused the inbound: its message and code. */
    default void onInboundFailed(String message, String code) {
    }

    /** No take code came from the backend (its message); the screen makes the next one itself. */
    default void onShelfCodeRequested(String message) {
    }

    /** The request passed its checks and may be taken in. */
    default void onInboundRequest(InboundRequest request) {
    }

    /** The station does not take in for the request's company: the operator is asked first. */
    default void onBusinessCheckResult(InboundRequest request, Boolean isShowDialog) {
    }

    default void onRecipientsFound(List<RecipientModel> recipients, boolean fromDoublePressed) {
    }

    default void onRecipientNameModified(int position, List<ModifyMultipleNameBean> names) {
    }

    /** The waybill's picture was bound (null when that failed). */
    default void onPhotoSaved(OutBoundSavePicResult result, String imageData, String billCode, String shelfCode) {
    }

    default void onCloudCallStatus(CloudCallStatusBean data) {
    }

    default void onToastMessage(String message) {
    }
}
