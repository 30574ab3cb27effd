/*
 * Callbacks through which QueryExpressPresenter reports each backend answer and each failure to
 * the waybill detail screen, on top of BaseView.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.PathPushInfoResult;
import com.brivitro.marketdomin.entity.result.QueryEnterInfoResult;
import com.brivitro.marketdomin.entity.result.SaveOrderResult;
import com.brivitro.marketdomin.entity.result.ScanAttachInfoResult;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;
import com.brivitro.marketdomin.entity.result.outbound.RetreatsOutReason;
import com.brivitro.marketdomin.entity.result.query.MoreWbResult;
import com.brivitro.marketdomin.entity.result.query.WbDetailInfo;
import com.brivitro.marketdomin.entity.result.query.WbInfoPicResult;

import java.util.List;

/** The waybill detail screen, as its presenter (QueryExpressPresenter) answers it. */
public interface QueryExpressView extends BaseView {

    /**
     * May be given null when the detail answer carried no data.
     */
    void bindWbDetail(WbDetailInfo wbDetailInfo);

    /**
     * The presenter always passes a list, empty when the load was refused or came back null.
     */
    void onScanAttachLoaded(List<ScanAttachInfoResult> scanInfoResults);

    /**
     * Never null from the presenter; an empty MoreWbResult stands in for a null answer.
     */
    void bindMoreWb(MoreWbResult more);

    void onSignPicsLoaded(WbInfoPicResult picResult);

    void openPicPreview(PicPreviewBean picPreviewBean);

    void openOutboundPicPreview(PicPreviewBean picPreviewBean, String outSignImg);

    void onReceiverUpdated(WbDetailInfo wbDetailInfo);

    void refreshAfterChange();

    void onPushTrajectoryLoaded(List<PathPushInfoResult> pathPushInfos);

    /**
     * The presenter passes only true or false here, never null.
     */
    void onRepushResult(Boolean isSuccess);

    void showTrackNotFound();

    /**
     * Receives the refusal's message first and its code second.
     */
    void onRequestError(String title, String message);

    void onRetryRequest();

    void showMessage(String title, String message);

    /**
     * Called with null when the tag list was refused.
     */
    void showConfigPopup(List<BaseInfoConfigEntity> configs);

    void onModifyResult(Boolean isSuccess);

    void onDismissed();

    void showRetreatReasons(List<RetreatsOutReason> reasons, QueryEnterInfoResult queryEnterInfo);

    void showSubmitCallDialog(QueryEnterInfoResult queryEnterInfo);

    void showConfirmCancelDialog(QueryEnterInfoResult queryEnterInfo);

    void showCallConfirmDialog(QueryEnterInfoResult queryEnterInfo);

    /**
     * May be given null, or a result whose status is false.
     */
    void onSaveOrderResult(SaveOrderResult result);

    void onSaveFailed(String title, String message);

    void onUploadSuccess(String srcPath);

    /**
     * Carries the upload result, possibly null, and the waybill whose outbound it follows.
     */
    void onPicUploaded(OutBoundSavePicResult saveOrderResult, WbDetailInfo currentWbDetailInfo);

    /**
     * The presenter passes true after a recall and false after a confirmed inbound.
     */
    void onStatusChanged(boolean isInbound);
}
