package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.inbound.InboundRequest;
import com.brivitro.marketdomin.entity.request.inbound.ModifyMultipleNameBean;
import com.brivitro.marketdomin.entity.request.setting.CloudCallStatusBean;
import com.brivitro.marketdomin.entity.result.inbound.InBoundResult;
import com.brivitro.marketdomin.entity.result.inbound.RecipientModel;
import com.brivitro.marketdomin.entity.result.inbound.WaybillModel;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;

import java.util.List;

/**
 * An inbound screen as the inbound view model answers it, and as the parcel input box, the
 * scanner and its dialogs tell it what happens; a screen overrides what it acts on (the batch
 * screens take only the base's part).
 */
public interface InboundView extends BaseInboundCallback, WayBillEditCallback {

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

    /** The input box's submit button takes the parcel in; a complete phone number is looked up. */
    @Override
    default void onSubmitClick() {
        onInboundClick();
    }

    @Override
    default void onPhoneNumComplete() {
        onPhoneLengthReached();
    }

    /** The waybill typed in is looked up once the operator leaves its box. */
    @Override
    default void onWayBillInput() {
        onWayBillConfirmed();
    }

    /** The recipients found go with the phone that the input box forgot. */
    @Override
    default void onPhoneInfoReset() {
        onInitRecipients();
    }

    default void onInitRecipients() {
    }

    /** The page's loading prompt ends: its waybill lookup answered. */
    default void hideLoading() {
    }

    default void onInboundClick() {
    }

    /** The parcel is taken in by itself once its waybill and phone are there. */
    default void autoSubmit() {
        onInboundClick();
    }

    default void onPhoneLengthReached() {
    }

    default void onPhoneFilled() {
    }

    default void onMobileInput(String phoneNumber) {
    }

    default void onCodeInput(String code) {
    }

    default void onWayBillConfirmed() {
    }

    default void queryWayBill() {
    }

    default void fillManualPhone() {
    }

    default void onGetInfoFailed() {
    }

    default void showMessage(String message) {
    }

    default boolean isCodeSelectEnabled() {
        return false;
    }

    default boolean isDirectFillIn() {
        return false;
    }

    default String getCurrentMobile() {
        return "";
    }

    default String getCurrentWayBillCode() {
        return "";
    }

    default void onRecognizeModeChanged(boolean isUsed) {
    }

    default void onLightNoChanged() {
    }

    default void onAddTagClick() {
    }

    default void showValueAddedDialog(WaybillModel waybillModel) {
    }

    default void showSimilarMobileDialog(RecipientModel model, boolean isCheck, boolean scanJumpType) {
    }

    default void showReceiveTypeDialog(RecipientModel model, boolean isCheck, boolean scanJumpType) {
    }

    default void onPartnerInfoChanged(String payWithMobile, String shouldPayMobile, String mappingMobile) {
    }

    default void showBlackListDialog(String payWithMobile, String shouldPayMobile) {
    }

    /** A bill that the station intercepts; a page with no prompt of its own shows it as a refusal. */
    default void showInterceptDialog(String message) {
        onInboundFailed(message, InboundViewModel.INTERCEPTED);
    }

    default void showSecretDialog(int secretType) {
    }

    default void showSecretWaybillWarning() {
    }

    default void onPhoneNotRecognized(boolean isVisible) {
    }

    default void setPhoneNotRecognized(boolean show) {
    }

    default void onUploadPicFailed(String path, String message, String folder, String billCode, String bill) {
    }

    default void onTakePhotoClick() {
    }

    default void onWayBillPhoto(String billCode, byte[] data) {
    }

    default void onClickScreenShotBtn(boolean show) {
    }

    default void onFloatModeChanged(boolean floatEnabled) {
    }

    default void onWaybillError(int accountAbnormal, int accountFreeze) {
    }

    default void onCompanyRecognized(String companyCode, String companyName, String companyResource) {
    }

    default void setWayBillType(int wayBillType) {
    }

    default void setAutoSubmit(boolean autoSubmit) {
    }

    default void setBillNoBlackSwitch(boolean enabled) {
    }

    default void setQuickLightEnabled(boolean isEnabled) {
    }

    default void setLightState(boolean flag, boolean shouldReset) {
    }

    default void setOcrPaused(boolean paused) {
    }

    default void setInputEnabledAsync(boolean enable) {
    }

    default void setInputModeAsync(int inputMode) {
    }

    default void fillWayBillCodeAsync(String name, int newUser, int complaints, int send) {
    }

    default void clearInputBoxAsync() {
    }

    default void onClearInputAsync() {
    }

    default void dismissDialogsAsync() {
    }

    default void onBillNoEmpty() {
    }

    default void onTorchChanged(boolean isOn) {
    }

    default void onSensorChanged(boolean isPageIn) {
    }

    default void onRescanClick() {
    }

    default void onRefreshRequested() {
    }

    default void onStartRefresh() {
    }

    default void onStartRefreshAsync() {
    }

    default void onResetState() {
    }

    default void onWayBillChanged(String code) {
    }

    /** A scanned code, with where and how the scanner read it. */
    default void handleScanResult(String code, int codeType, int height, int width, boolean autoFocus,
                                  int confidence, int frameId, int startIdx, boolean upload) {
    }

    default void showInterceptDialogWrapper(String code, int codeType, int height, int width, boolean autoFocus,
                                            int confidence, int frameId, int startIdx, boolean upload, String sourceTag) {
    }
}
