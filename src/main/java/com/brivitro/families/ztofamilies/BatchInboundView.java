package com.brivitro.families.ztofamilies;

import android.view.View;

import com.brivitro.marketdomin.entity.request.BatchInboundEntity;
import com.brivitro.marketdomin.entity.result.BatchInboundResult;
import com.brivitro.marketdomin.entity.result.inbound.RecipientModel;
import com.brivitro.marketdomin.entity.result.inbound.WaybillModel;
import com.brivitro.marketdomin.entity.result.wb.inbound.CouriersBalanceResult;

import java.util.List;

/**
 * The batch inbound page as its view model answers it: the waiting list kept on the device, the
 * recipients found, the submitted batch's result, and the prompts the page shows; the page is an
 * inbound page too (its loading prompt ends as the waybill lookup answers).
 */
public interface BatchInboundView extends ViewClickListener<Object>, InboundView {

    void clearInput();

    void setShelfAndDeliveryCode(String shelfCode, String deliveryCode);

    void bindExpressCompany(String companyCode, String companyName, String companyResource);

    void openNavigation();

    void setLimits(int maxWayBillCount, int maxPageSize);

    boolean isDialogShowing();

    void onShowBasicDialog(BasicDialogInfo dialogInfo, WaybillModel waybill);

    void showRecommend(List<RecipientModel> models, boolean selection);

    void onRecipientSelected(RecipientModel recipientModel);

    void applyRecipient(RecipientModel contactModel);

    void onLightNoInput(String lightNo, int index);

    boolean isIntercepted(String billCode);

    void onWayBillEditDone();

    /** A phone typed complete in the input box: its recipient is looked up (the phone itself when none). */
    @Override
    default void onPhoneNumComplete() {
        onWayBillEditDone();
    }

    void onWayBillConfirm();

    /** A bill typed into the input box, its box left: the bill is bound as a scanned one is. */
    @Override
    default void onWayBillInput() {
        onWayBillConfirm();
    }

    void onLightNoEntered(String lightNo);

    void onEntityUpdated(BatchInboundEntity entity, int pos);

    void onEntityCreated(BatchInboundEntity entity);

    void onStyleRequest();

    void restorePhoneStyle();

    void onScanFailed(String code, String message);

    void onRecommendHide();

    void onProgress(int progress);

    void onListLoaded(List<BatchInboundEntity> list);

    void onSubmitResult(BatchInboundResult result);

    void onSubmitFailed(String message, String code);

    void openCourierPicker();

    void onCouriersBalance(CouriersBalanceResult result);

    void loadDefaults();

    void onItemsLoaded(List<BatchInboundEntity> list);

    void onRecipientsLoaded(List<RecipientModel> list);

    void checkBusinessStatus(boolean openStatus, List<BatchInboundEntity> waybillInfos, String packOrder, String gridNo);

    void setDefaultBackgroundImg(View view, Object data);

    void onBalanceQuery();

    void onSettlementClick();

    /** The station gave the take code of the parcel on the form: the parcel may go on the list now. */
    default void refreshFieldStatus(boolean isCutoff) {
    }

    /** The station gave no take code (its message). */
    default void onCourierQueryFailed(String message) {
    }
}
