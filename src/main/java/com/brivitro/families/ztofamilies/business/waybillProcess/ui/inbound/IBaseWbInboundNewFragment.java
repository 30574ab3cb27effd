/*
 * Drives an inbound scanning page: camera results come in through onScanResult,
 * processRecognizedCodes narrows them to one waybill or shelf code, handleWayBillCode writes it
 * into the WayBillEditView, and handleOcrResult merges the recipient phone, name, address and
 * virtual number read from the same frames. Subclasses supply the abstract hooks (applyOcrResult,
 * bindExpressCompany, onBillWayBound and others) that show the results and submit the parcel.
 * Callbacks that may arrive off the main thread are reposted with AndroidSchedulers.mainThread(),
 * while picture compression runs on the io scheduler. Repeated scans and failure hints are damped
 * by lastScanCode, lastScanTime and lastFailCode, which this fragment clears by posting itself as
 * a Runnable on the edit view.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.OcrConfigUtils;
import com.brivitro.families.ztofamilies.business.inbound.dialog.ChooseCompanyDialog;
import com.brivitro.families.ztofamilies.business.inbound.dialog.ChooseContactDialog;
import com.brivitro.families.ztofamilies.business.setting.bean.LadingCodeTagBean;
import com.brivitro.families.ztofamilies.business.setting.ui.DeviceManageFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.IBaseScanFragment;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.WayBillUtils;
import com.brivitro.families.ztofamilies.InboundView;
import com.brivitro.families.ztofamilies.AudioFeedback;
import com.brivitro.families.ztofamilies.OcrPhoneTip;
import com.brivitro.families.ztofamilies.ScanResult3;
import com.brivitro.families.ztofamilies.DeviceRepository;
import com.brivitro.families.ztofamilies.SpUtils;
import com.brivitro.families.ztofamilies.BlacklistUtils;
import com.brivitro.families.ztofamilies.RouterManager;
import com.brivitro.families.ztofamilies.manager.print.PrinterDataHelper;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.ScanModeUtils;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.PrinterManager;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.InboundTracker;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.WayBillEditView;
import com.brivitro.families.ztofamilies.res.widget.dialog.BasicLoadingDialog;
import com.brivitro.families.ztofamilies.WayBillInfo;
import com.brivitro.families.ztofamilies.BaseInboundCallback;
import com.brivitro.families.ztofamilies.ImageUtils;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.WayBillDispatcher;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.account.SettlementPartnerResult;
import com.brivitro.marketdomin.entity.result.inbound.RecipientModel;
import com.brivitro.qrcodecore.PicBean;
import com.brivitro.sso.utils.SVUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements Runnable only so that it can be posted on the edit view with a delay; run() then
 * clears lastFailCode and ends the window in which failure hints are suppressed.
 */
public abstract class IBaseWbInboundNewFragment extends IBaseScanFragment implements InboundView, BaseInboundCallback, Runnable {
    /**
     * The input box is set to null in onDestroy, so code that may run late checks it before use.
     */
    public WayBillEditView wayBillEditView;
    public AudioFeedback feedbackHelper = AudioFeedback.getInstance();
    public BasicLoadingDialog loadingDialog;
    public DialogManager dialogManager;
    /**
     * In this class it is only cleared, in onDestroy.
     */
    public SoftReference<Bitmap> bitmapCache;
    /**
     * Written on an io thread by buildPicBitmap. It is null when compression throws.
     */
    public Bitmap picBitmap;
    public List<BaseInfoConfigEntity> baseInfoConfigs;
    public ChooseCompanyDialog companyDialog;
    public ChooseContactDialog contactDialog;
    public String lastWaybillCode = null;
    /**
     * Stamped each time handleWayBillCode accepts a non-empty code for checking.
     */
    public long lastCheckTime = 0;
    /**
     * Read from WayBillUtils.getMode() in initData. It decides whether shelf codes are required,
     * and mode 1 derives the delivery field from the waybill.
     */
    public int inboundMode;
    /**
     * When false, onResumeScan does not resume the scanner and continueWithCurrentCode does not
     * pause it.
     */
    public boolean autoScanEnabled = false;
    /**
     * When true, an accepted OCR mobile immediately calls submitOcrResult. onResetState sets it
     * back to false.
     */
    public boolean autoSubmit = false;

    /**
     * A scan batch that contains this code within 3000 ms of lastScanTime is ignored by
     * processRecognizedCodes.
     */
    public String lastScanCode = "";
    /**
     * Set only by recordLastScan. onScanCodeReceived outside debug also rejects codes less than
     * 1000 ms after it.
     */
    public long lastScanTime = 0;
    /**
     * The code that last produced a failure hint. Identical codes get no new hint until run()
     * empties it, and while it is non-empty handleWayBillCode outside debug rejects every waybill
     * code.
     */
    public String lastFailCode = "";
    /**
     * The last confirmed privacy number that was tracked, so repeated frames of the same number
     * send the event only once.
     */
    public String lastPrivacyMobile = "";
    /**
     * The first privacy candidate that is not confirmed. Later candidates are ignored until a new
     * waybill or onResetState empties it.
     */
    public String pendingMobile = "";
    /**
     * Collects OCR fields across frames for the current waybill; reset when a new waybill is bound
     * and in onResetState.
     */
    public OcrPhoneTip ocrResult = new OcrPhoneTip();
    /**
     * Passed to both WayBillDispatcher filters and persisted by setBillNoBlackSwitch.
     */
    public boolean billNoBlackSwitch = false;
    /**
     * While true, new single codes and the multi-code picker are skipped in
     * processRecognizedCodes.
     */
    public boolean ocrPaused = false;
    public boolean lightEnabled = false;
    public boolean quickLightEnabled = false;
    public ViewGroup printerTipLayout;
    /**
     * Read in initData. It gates both the printer-not-connected tip and printLadingCode.
     */
    public boolean syncPrintLadingCode;
    /**
     * The MAC last seen by refreshPrinterTip; a different stored MAC triggers a new scanner shot.
     */
    public String currDeviceMac;

    /**
     * Kept so onDestroy can remove the keyboard listener from the same view it was added to.
     */
    public View contentView;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Visible height with the keyboard closed, captured on the first measurement (0 means not
     * measured yet); later heights are compared against it.
     */
    public int lastWindowHeight = 0;

    public BaseInfoConfigDao mBaseInfoConfigDao;

    /**
     * Inverts the flag for adjustScrollForKeyboard: an open keyboard passes false, which scrolls
     * the page up by the keyboard height, and a closed one passes true, which scrolls back to the
     * top.
     */
    private void onSoftKeyboardChanged(boolean isOpen) {
        adjustScrollForKeyboard(!isOpen);
        if (wayBillEditView != null) {
            wayBillEditView.setInputActive(isOpen);
        }
    }

    /**
     * Main-thread part of fillWayBillCodeAsync; the index range and delay go straight to the edit
     * view.
     */
    private void fillWayBillCode(String waybillNo, int startIdx, int endIdx, int delay) {
        wayBillEditView.setWayBillDetail(waybillNo, startIdx, endIdx, delay, null, true, null, null);
    }

    /**
     * Confirm action of the intercept dialog. It reports the code still in the box, clears OCR and
     * light state through onResetState, and pauses the scanner when auto scan is on.
     */
    private void continueWithCurrentCode() {
        onWayBillCodeChanged(wayBillEditView.getWayBillCode());
        onResetState();
        if (autoScanEnabled) {
            pauseScanner();
        }
    }

    private void setInputMode(int mode) {
        wayBillEditView.setPhoneInputStyle(mode);
    }

    /**
     * Overriding to return true makes a single code that WayBillDispatcher.isDirectCode accepts go
     * to onScanCodeReceived as a light number instead of a waybill.
     */
    public boolean isFastCodeMode() {
        return false;
    }

    public void onWayBillCodeChanged(String wayBill) {

    }

    public abstract void onBillWayBound();

    /**
     * A code picked in the multi-code dialog goes back through processRecognizedCodes as a
     * one-code, non-OCR batch. showBillSelectDialog passes ocrStartTime as duration and
     * ocrCostTime as startTime, so both land in their original places again. The type argument is
     * not used.
     */
    private void onBillCodeSelected(byte[] bytes, long duration, long startTime, String wayBill, int type) {
        ArrayList<String> wayBillList = new ArrayList<>();
        wayBillList.add(wayBill);
        // No OCR result is passed, so this pass only binds the code and cannot read a phone from
        // the frame.
        processRecognizedCodes(bytes, wayBillList, null, false, duration, startTime);

        HashMap<String, Object> data = new HashMap<>();
        data.put("billNo", wayBill);
        EventTracker.getInstance().trackEvent("inbound_select_bill_code", data);
    }

    private void applyExpressCompany(String companyCode, String companyName, String companyResource) {
        bindExpressCompany(companyCode, companyName, companyResource);
    }

    private void clearInputBox() {
        if (wayBillEditView != null) {
            wayBillEditView.resetState(true);
        }
    }

    public void recordLastScan(String code) {
        lastScanCode = code;
        lastScanTime = System.currentTimeMillis();
    }

    /**
     * Runs on an io thread from recognizePicture. The raw preview frame is wrapped with the
     * preview size and the OCR preset for the box, then compressed. onPictureReady fires even when
     * compression failed and picBitmap is null, but not when there is no scanner view.
     */
    private void buildPicBitmap(byte[] bytes, OcrPhoneTip.Box frame) {
        if (scannerView != null) {
            try {
                PicBean bean = new PicBean(bytes, scannerView.getPreviewWidth(), scannerView.getPreviewHeight(), OcrConfigUtils.instance.getPreset(frame));
                picBitmap = ImageUtils.instance.getCompressor().compress(bean);
            } catch (Exception e) {
                picBitmap = null;
            }
            onPictureReady();
        }
    }

    public void restartScan() {
        resumeScanner();
    }

    public void onPreScan() {

    }

    /**
     * Only toggles whether the input box is active; setInputEnabledAsync reaches it on the main
     * thread.
     */
    private void setLightNo2(boolean isEnabled) {
        if (wayBillEditView != null) {
            wayBillEditView.setInputActive(isEnabled);
        }
    }

    private void dismissDialogs() {
        if (dialogManager != null) {
            dialogManager.dismiss();
        }
    }

    @Override
    public void onTorchChanged(boolean isOn) {

    }

    public void onClearInput() {

    }

    public void onPictureReady() {

    }

    public abstract void updatePageCount(int pageCount);

    public abstract void initAdapters();

    public abstract void refreshInboundState();

    public abstract void setupListeners();

    /**
     * Every argument except code is ignored. The code goes to handleWayBillCode with an OCR cost
     * of 0.
     */
    private void processRecognizedCodesInternal(String code, int codeType, int height, int width, boolean autoFocus,
                                                int confidence, int frameId, int startIdx, boolean upload, String sourceTag) {
        handleWayBillCode(code, 0L);
    }

    public abstract void applyOcrResult(OcrPhoneTip result);

    /**
     * Subclasses return the phone currently applied. Any non-empty value stops further OCR in
     * processRecognizedCodes and skips reading the phone after a new waybill.
     */
    public String getOcrMobile() {
        return "";
    }

    public abstract void onOcrCleared();

    /**
     * Returning true makes onScanResult drop scan results while a tag dialog is open.
     */
    public boolean isTagDialogShowing() {
        return false;
    }

    /**
     * Only cancelling applies the secret type to the box; confirming leaves it unchanged.
     */
    @Override
    public void showSecretDialog(int secretType) {
        DialogConfig config = DialogConfigManager.getInstance().buildSecretConfig(true);
        dialogManager.show(config, new DialogCallback() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                wayBillEditView.setSecretType(secretType);
            }
        });
    }

    @Override
    public void setAutoSubmit(boolean autoSubmit) {
        this.autoSubmit = autoSubmit;
    }

    public void setPrivacyMobileFound(boolean isFound) {

    }

    public void onBillOcrFound(String billNo, byte[] frame) {

    }

    public abstract void bindExpressCompany(String companyCode, String companyName, String companyResource);

    /**
     * Listener of the company picker; a null entry is ignored. Defaults are reset before the
     * company is bound, and onCompanyCleared runs before the dialog closes and onCompanyBound
     * fires.
     */
    private void onCompanySelected(BaseInfoConfigEntity entity) {
        if (entity != null) {
            if (wayBillEditView != null) {
                wayBillEditView.resetDefaults();
            }
            bindExpressCompany(entity.getCode(), entity.getName(), entity.getResource());
            onCompanyCleared();
            companyDialog.dismiss();
            onCompanyBound();
            EventTracker.getInstance().trackClick("manual_select_express_company");
        }
    }

    /**
     * Asks the scanner for another shot before hiding the tip.
     */
    private void hidePrinterTip(View v) {
        if (scannerView != null) {
            scannerView.requestNextShot();
        }
        printerTipLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSettlementPartnersLoaded(SettlementPartnerResult result) {
        dialogManager.dismiss();
    }

    @Override
    public void showSecretWaybillWarning() {
        ToastUtils.show(activity.getResources().getString(R.string.wb_process_secret_wb_hint));
    }

    /**
     * May be called off the main thread, so the binding is posted to it.
     */
    @Override
    public void onCompanyRecognized(final String companyCode, final String companyName, final String companyResource) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> applyExpressCompany(companyCode, companyName, companyResource));
    }

    /**
     * The preference key keeps the switch across sessions; the field is what the dispatcher
     * filters read.
     */
    @Override
    public void setBillNoBlackSwitch(boolean enabled) {
        billNoBlackSwitch = enabled;
        SVUtils.put("sp_bill_no_black_switch", enabled);
    }


    @Override
    public void setInputEnabledAsync(final boolean enable) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> setLightNo2(enable));
    }

    @Override
    public void setLightState(boolean flag, boolean shouldReset) {
        wayBillEditView.updateLightViews(flag, shouldReset);
    }

    /** The 立即入库 tab tapped while 送货上门 is selected: the box goes back to it. */
    @Override
    public void onInboundTabClick() {
        wayBillEditView.resetTabInbound();
    }

    @Override
    public void onRefreshRequested() {
        // Resumes scanning only when auto scan is enabled.
        onResumeScan();
    }

    public void onResumeScan() {
        if (autoScanEnabled) {
            resumeScanner();
        }
    }

    /** What a page does once OCR read the phone (the batch inbound page, nothing more). */
    public void onOcrSuccess() {
    }

    public abstract void onCompanyBound();

    public void onCompanyCleared() {

    }

    @Override
    public void fillWayBillCodeAsync(final String waybillCode, final int startIdx, final int endIdx, final int delay) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> fillWayBillCode(waybillCode, startIdx, endIdx, delay));
    }

    /** The recipient's phone goes into the edit view on the main thread, as the other Async methods. */
    public void onScanResultAsync(String phone, int origin, int inputChannel, int source, boolean editable, int wayBillType,
                                  int tagType, int virtualFlag, boolean autoFocus) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> wayBillEditView.setPhoneNumInfo(phone, origin, inputChannel, source,
                editable, wayBillType, tagType, virtualFlag, autoFocus, "", virtualFlag == 1));
    }

    @Override
    public void setInputModeAsync(final int inputMode) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> setInputMode(inputMode));
    }

    @Override
    public void setOcrPaused(boolean paused) {
        ocrPaused = paused;
    }

    @Override
    public void onRescanClick() {
        // Only records the click.
        EventTracker.getInstance().trackClick("Rescan___Click_0115");

    }

    @Override
    public void onSensorChanged(boolean isPageIn) {

    }

    @Override
    public void onStartRefresh() {
        // Posted so the scanner restarts on the main thread.
        AndroidSchedulers.mainThread().scheduleDirect(() -> restartScan());
    }

    @Override
    public void dismissDialogsAsync() {
        AndroidSchedulers.mainThread().scheduleDirect(() -> dismissDialogs());
    }

    @Override
    public void clearInputBoxAsync() {
        AndroidSchedulers.mainThread().scheduleDirect(() -> clearInputBox());
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast. Only a failed
     * waybill rule also plays the warning sound, and a failed shelf check shows nothing. A null
     * info returns false without feedback.
     */
    public boolean checkWayBillInfo(WayBillInfo info, boolean checkDeliveryCode) {
        if (info == null) {
            return false;
        }

        String source = info.getPhoneNum();
        String mobile = info.getPhoneNum();
        String deliveryCode = info.getDeliveryCode();
        String wayBillCode = info.getWayBillCode();
        String shelfCode = info.getDeliveryCode();
        String companyCode = info.getShelfCode();
        boolean phoneChanged = info.isPhoneChanged();

        // An empty code or one that breaks the waybill rule is rejected before any phone check.
        if (StringUtils.isEmpty(wayBillCode) || !StringUtils.isWayBillCode(wayBillCode)) {
            feedbackHelper.playWarn();
            showToast(ResourceUtils.getString(R.string.wb_process_wb_not_match_rule));
            return false;
        } else {
            // A changed phone blocks submission whatever its value.
            if (phoneChanged) {
                showToast(ResourceUtils.getString(R.string.wb_process_phone_num_change_warning));
                return false;
            }
            if (StringUtils.isEmpty(mobile) || !StringUtils.isPhoneValid(mobile)) {
                showToast(ResourceUtils.getString(R.string.batch_inbound_please_input_the_right_mobile));
                return false;
            }

            // Only shelf modes need a shelf code that passes isShelfValid; the value checked comes
            // from getShelfCode.
            if (WayBillUtils.isShelfMode(inboundMode)) {
                if (!StringUtils.isShelfValid(companyCode, inboundMode)) {
                    return false;
                }
            }

            // Built from getShelfCode (held in companyCode), getDeliveryCode (held in shelfCode),
            // the waybill, the phone and the mode, in that order.
            String ladingCode = WayBillUtils.buildLadingCode(companyCode, shelfCode, wayBillCode, mobile, inboundMode);

            if (StringUtils.isEmpty(ladingCode) || !StringUtils.checkLadingCode(ladingCode, inboundMode)) {
                showToast(ResourceUtils.getString(R.string.batch_inbound_lading_code_does_not_conform_to_the_rules));
                return false;
            }

            // The delivery code is checked only when the caller asks for it and one is present; an
            // empty one passes.
            if (checkDeliveryCode && !StringUtils.isEmpty(deliveryCode)) {
                if (!StringUtils.isValidNumber(deliveryCode)) {
                    showToast(ResourceUtils.getString(R.string.wb_process_pick_up_code_invalid));
                    return false;
                }
            }

            // The blacklist is checked against the phone number.
            if (BlacklistUtils.isBlacklisted(source)) {
                showToast(ResourceUtils.getString(R.string.wb_process_blacklist_refused));
                return false;
            }

            // Subclasses get the final say once all the shared checks pass.
            return canSubmitWayBill(info);
        }
    }

    /**
     * Default allows every waybill that passed checkWayBillInfo.
     */
    public boolean canSubmitWayBill(WayBillInfo info) {
        return true;
    }

    /**
     * Returning true makes handleWayBillCode stop right after the code is set, recording it as the
     * last scan outside debug.
     */
    public boolean checkAndSelectWayReceivePort(String wbNo) {
        return false;
    }

    @Override
    public void onWaybillError(int accountAbnormal, int accountFreeze) {
        // An abnormal account takes precedence over a frozen one, so at most one sound plays.
        if (accountAbnormal == 1) {
            feedbackHelper.playSound(49);
        } else if (accountFreeze == 1) {
            feedbackHelper.playSound(50);
        }
    }

    /**
     * Turning the feature off also clears the shown light number. The preference written here is
     * read back in onResume.
     */
    @Override
    public void setQuickLightEnabled(boolean isEnabled) {
        if (!isEnabled) {
            setLightNo("");
        }

        this.quickLightEnabled = isEnabled;
        SpUtils.putBoolean("sp_key_quick_light_enable", quickLightEnabled);
    }

    /** The input box's light switch (开启灯带/关闭灯带) turns quick light on or off. */
    @Override
    public void onLightBarSwitch(boolean enabled) {
        setQuickLightEnabled(enabled);
    }

    public String getCurrentLightNo() {
        return wayBillEditView.getLightNo();
    }

    @Override
    public void setShelfAndDeliveryCode(String shelfCode, String deliveryCode) {
        wayBillEditView.setShelfCode(shelfCode);
        wayBillEditView.setDeliveryCode(deliveryCode);
    }

    @Override
    public void setWayBillType(int wayBillType) {
        wayBillEditView.setWayBillType(wayBillType);
    }

    /**
     * The dialog is built on first use, so showLoading works before initData has run.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            initLoadingDialog();
        }

        dialogManager.show(loadingDialog);
    }

    @Override
    public void hideLoading() {
        dialogManager.dismissLoading();
    }

    public final void initLoadingDialog() {
        loadingDialog = BasicLoadingDialog.newInstance(DialogConfigManager.getInstance().buildLoadingConfig());
    }

    /**
     * The stored count defaults to 1 and is incremented before it is saved. For example, with no
     * stored value 2 is written and passed to updatePageCount. It runs on every onResume.
     */
    public final void increaseInboundPageCount() {
        int pageCount = SpUtils.getInt("in_inbound_page_count", 1);
        pageCount++;
        SpUtils.putInt("in_inbound_page_count", pageCount);
        updatePageCount(pageCount);
    }

    /**
     * Synchronized so that automatic and manual submits cannot interleave. It needs a waybill in
     * the box and a mobile from getOcrMobile, which reflects what applyOcrResult has just set.
     * onOcrCleared then takes over the submission.
     */
    public synchronized void submitOcrResult() {
        WayBillInfo info = wayBillEditView.getWayBillInfo();
        if (wayBillEditView == null || TextUtils.isEmpty(info.getWayBillCode()) || !StringUtils.isMobile(getOcrMobile())) {
            return;
        }

        onOcrCleared();
    }

    /**
     * Merges one frame's OCR into ocrResult and returns true only when a regular mobile is
     * accepted and applied. Name, address and virtual number keep their first reading. A privacy
     * number, whether confirmed or pending, always returns false, so callers treat it as not done.
     */
    public final boolean handleOcrResult(byte[] frame, String filterBillNoKey, String filterBillNoResult, boolean isFrameFiltered,
                                         OcrPhoneTip result, long ocrStartTime, boolean isAutoOcr) {
        if (result == null) {
            return false;
        }

        // 姓名、地址、虚拟号只记录第一次识别结果
        if (!TextUtils.isEmpty(result.getName()) && TextUtils.isEmpty(ocrResult.getName())) {
            ocrResult.setName(result.getName());
            ocrResult.setCompany(result.getCompany());
            ocrResult.setDistrict(result.getDistrict());
            Logger.d("IBaseWbInboundNewFragme", "ocr到姓名：" + result);
        }

        if (!TextUtils.isEmpty(result.getAddress()) && TextUtils.isEmpty(ocrResult.getAddress())) {
            ocrResult.setAddress(result.getAddress());
            ocrResult.setCity(result.getCity());
            Logger.d("IBaseWbInboundNewFragme", "ocr到地址：" + result);
        }

        // The first virtual number also stores quality and box, sends the start and type-3 OCR
        // events, and captures a picture from this frame.
        if (!TextUtils.isEmpty(result.getVirtualMobile()) && TextUtils.isEmpty(ocrResult.getVirtualMobile())) {
            ocrResult.setVirtualMobile(result.getVirtualMobile());
            ocrResult.setVirtualSubNo(result.getVirtualSubNo());
            ocrResult.setQuality(result.getQuality());
            ocrResult.setBox(result.getBox());
            Logger.d("IBaseWbInboundNewFragme", "ocr到虚拟号：" + result);

            InboundTracker.trackOcrStart(wayBillEditView.getWayBillInfo().getWayBillCode(),
                    ocrResult.getVirtualMobile(), ocrResult.getVirtualSubNo());
            InboundTracker.trackOcr(3, ocrResult.getVirtualMobile(),
                    getCurrentWayBillCode(), ocrResult.getQuality(), isAutoOcr, ocrStartTime, ocrResult.getVirtualSubNo());
            recognizePicture(frame, ocrResult.getBox());
        }

        // Every phone reading is reported as a bill match before it is validated.
        if (!TextUtils.isEmpty(result.getPhone())) {
            String ocrMobile = result.getPhone();
            WayBillInfo info = wayBillEditView.getWayBillInfo();
            InboundTracker.trackBillMatch(info.getWayBillCode(), result.getSource());
            if (StringUtils.isMobile(ocrMobile)) {
                ocrResult.setPhone(ocrMobile);
                ocrResult.setQuality(result.getQuality());
                ocrResult.setBox(result.getBox());

                // The caller sets this when the frame's waybill differs from the one in the box;
                // the phone is still accepted, and the mismatch is only tracked.
                if (isFrameFiltered) {
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("mobile", ocrMobile);
                    data.put("newBillNo", filterBillNoResult);
                    data.put("oldBillNo", filterBillNoKey);
                    EventTracker.getInstance().trackEvent("inbound_span_bill_exception", data);
                    Logger.d("Tag", "触发夸单逻辑，上报埋点");
                }
                String currWbCode = info.getWayBillCode();
                // Without a waybill in the box the phone stays in ocrResult but is not applied or
                // submitted.
                if (TextUtils.isEmpty(currWbCode)) {
                    return false;
                }

                Logger.d("Tag", "OCR 识别结果：" + ocrMobile);
                Logger.d("Tag", "图片质量：" + ocrResult.getQuality());

                // A picture is taken here only when none was taken for a virtual number.
                if (TextUtils.isEmpty(ocrResult.getVirtualMobile())) {
                    recognizePicture(frame, ocrResult.getBox());
                    InboundTracker.trackBillMatchResult(currWbCode, ocrMobile);
                    InboundTracker.trackOcr(1, ocrMobile,
                            getCurrentWayBillCode(), ocrResult.getQuality(), isAutoOcr, ocrStartTime, "");
                }
                applyOcrResult(ocrResult);
                setDiscernTextStyle(false);

                // autoSubmit is checked after applyOcrResult, so submitOcrResult sees the new
                // phone through getOcrMobile.
                if (autoSubmit) {
                    submitOcrResult();
                }
                onOcrSuccess();
                return true;
            }

            // 隐私手机号校验
            String currWbCode2 = info.getWayBillCode();
            // Reached only when the phone fails isMobile. isPrivacyMobile separates confirmed
            // privacy numbers from candidates that are merely kept pending.
            if (!TextUtils.isEmpty(currWbCode2) && StringUtils.isPrivacyCandidate(ocrMobile)) {
                if (StringUtils.isPrivacyMobile(ocrMobile)) {
                    ocrResult.setPhone(ocrMobile);
                    ocrResult.setQuality(result.getQuality());
                    ocrResult.setBox(result.getBox());
                    String confirmedMobile = ocrMobile;
                    // The mask is widened for logging and tracking only; ocrResult keeps the raw
                    // string. For example, "ab^_^cd" becomes "ab****cd".
                    if (StringUtils.containsPrivacyMask(ocrMobile)) {
                        confirmedMobile = ocrMobile.replace("^_^", "****");
                    }
                    applyOcrResult(ocrResult);
                    recognizePicture(frame, ocrResult.getBox());
                    setPrivacyMobileFound(false);
                    onOcrSuccess();
                    Logger.d("Tag", "OCR 识别到隐私号：" + confirmedMobile);
                    Logger.d("Tag", "图片质量：" + ocrResult.getQuality());

                    if (!confirmedMobile.equals(lastPrivacyMobile)) {
                        lastPrivacyMobile = confirmedMobile;
                        HashMap<String, Object> data = new HashMap<>();
                        data.put("billNo", currWbCode2);
                        data.put("mobile", confirmedMobile);
                        EventTracker.getInstance().trackEvent("inbound_ocr_privacy_mobile", data);
                        InboundTracker.trackOcr(2, confirmedMobile,
                                getCurrentWayBillCode(), ocrResult.getQuality(), isAutoOcr, ocrStartTime, "");
                    }
                    // A confirmed privacy number is applied, yet false is returned.
                    return false;
                } else {
                    // 只记录第一次识别到的号码
                    if (!TextUtils.isEmpty(pendingMobile)) {
                        return false;
                    }

                    // The picture uses this frame's box from result, not ocrResult's.
                    pendingMobile = ocrMobile;
                    recognizePicture(frame, result.getBox());
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("billNo", currWbCode2);
                    data.put("mobile", ocrMobile);
                    EventTracker.getInstance().trackEvent("inbound_ocr_privacy_mobile", data);
                    InboundTracker.trackOcr(2, ocrMobile,
                            getCurrentWayBillCode(), result.getQuality(), isAutoOcr, ocrStartTime, "");
                    return false;
                }
            }
        }

        return false;
    }

    /**
     * Posts processRecognizedCodesInternal to the main thread, and that call only hands the code
     * to handleWayBillCode.
     */
    @Override
    public void showInterceptDialogWrapper(String code, int codeType, int height, int width, boolean autoFocus,
                                           int confidence, int frameId, int startIdx, boolean upload, final String sourceTag) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> processRecognizedCodesInternal(code, codeType, height, width, autoFocus, confidence, frameId, startIdx, upload, sourceTag));
    }

    @Override
    public void handleScanResult(String code, int codeType, int height, int width, boolean autoFocus,
                                 int confidence, int frameId, int startIdx, boolean upload) {
        // Uses an empty source tag.
        showInterceptDialogWrapper(code, codeType, height, width, autoFocus, confidence, frameId, startIdx, upload, "");
    }

    public final void showFailedCode(String code) {
        // 0x3e8 is 1000 ms before run() clears lastFailCode.
        showCodeDelayed(code, 0x3e8);
    }

    /**
     * Removing the pending callback first restarts the window, so the latest failure always gets
     * its full delay.
     */
    public void showCodeDelayed(String code, int clearInputDelay) {
        lastFailCode = code;
        wayBillEditView.removeCallbacks(this);
        wayBillEditView.postDelayed(this, clearInputDelay);
    }

    @Override
    public void onStartRefreshAsync() {
        super.onStartRefreshAsync();
        // The printer may have been bound elsewhere, so the tip is re-evaluated on each refresh.
        refreshPrinterTip();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the box's current state under the inbound mode on every stop.
        WayBillUtils.saveInfo(wayBillEditView.getWayBillInfo(), inboundMode);
    }

    /**
     * Treats the code as a light number. A code equal to the one shown is ignored, and outside
     * debug a code within 1000 ms of the last recorded scan is ignored too.
     */
    public void onScanCodeReceived(String code) {
        // 与当前灯号相同则不处理
        if (code.equals(getCurrentLightNo())) {
            return;
        }

        //限制间隔时间
        if (!App.isDebug() && (System.currentTimeMillis() - lastScanTime < 1000)) {
            return;
        }

        setLightNo(code);
        playFeedback();
        // An empty waybill box is reset at once; otherwise the subclass decides how to clear it
        // through onClearInput.
        if (TextUtils.isEmpty(wayBillEditView.getWayBillCode())) {
            if (wayBillEditView != null) {
                wayBillEditView.resetState(true);
            }
        } else {
            onClearInput();
        }
    }

    @Override
    public void onBillNoEmpty() {

    }

    @Override
    public void onClearInputAsync() {

    }

    public void playFeedback() {
        feedbackHelper.playSound(97);
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        // WayBillDispatcher is initialised with mBaseInfoConfigDao before the presenter, adapters
        // and listeners are set up, so the DAO must be assigned before this runs.
        super.onViewCreated(savedInstanceState);
        WayBillDispatcher.getInstance().init(mBaseInfoConfigDao);
        initPresenter();
        initAdapters();
        setupListeners();
    }

    /**
     * Reduces results to their code strings. The whole result is dropped while the dialog manager,
     * the company picker or a tag dialog is showing. The scanner's isTelOnly flag selects the
     * OCR-only path.
     */
    @Override
    public void onScanResult(@Nullable byte[] frame, @Nullable ArrayList<ScanResult3> results, @Nullable OcrPhoneTip ocrResult,
                             long ocrStartTime, long ocrCostTime) {
        ArrayList<String> codes = new ArrayList<>();
        if (results != null) {
            for (ScanResult3 result : results) {
                codes.add(result.getCode());
            }
        }
        if (dialogManager == null || !dialogManager.isShowing()) {
            if ((companyDialog == null || !companyDialog.isShowing()) && !isTagDialogShowing()) {
                processRecognizedCodes(frame, codes, ocrResult, scannerView != null ? scannerView.isTelOnly() : false,
                        ocrStartTime, ocrCostTime);
            }
        }
    }

    /**
     * Two paths. OCR-only frames merge the phone into the current waybill. Code frames are
     * de-duplicated, filtered to one code (asking the user when several remain), bound through
     * handleWayBillCode, and then used for OCR if no phone is known yet.
     */
    public final void processRecognizedCodes(@Nullable byte[] frame, @Nullable ArrayList<String> codes, @Nullable OcrPhoneTip ocrResult,
                                             boolean isOcrResult, long ocrStartTime, long ocrCostTime) {
        //没有输入框,直接返回
        if (wayBillEditView == null) {
            return;
        }

        if (isOcrResult) {
            // 已有 OCR 手机号，直接返回
            if (!TextUtils.isEmpty(getOcrMobile())) {
                return;
            }

            String result = "";
            // The frame's own waybill counts only when its first code matches the waybill rule.
            if (codes != null && !codes.isEmpty() && StringUtils.isWayBillCode(codes.get(0))) {
                result = codes.get(0);
            }

            String wb = wayBillEditView.getWayBillCode();
            // The frame counts as crossing bills when both codes are known and differ.
            handleOcrResult(frame, wb, result, !TextUtils.isEmpty(result) && !TextUtils.isEmpty(wb) && !wb.equals(result), ocrResult, ocrStartTime, false);
        } else {
            // 扫码结果为空直接返回
            if (codes == null || codes.isEmpty()) {
                return;
            }

            // 短时间内不重复处理同一单号
            if (!TextUtils.isEmpty(lastScanCode) && codes.contains(lastScanCode) && System.currentTimeMillis() - lastScanTime < 3000) {
                return;
            }

            // Only the first code is trimmed and kept as the candidate.
            String wb = StringUtils.trimCode(codes.get(0));

            // A lone code of 5 characters or fewer skips all filtering, so a shelf code such as
            // "A0102" reaches the shelf checks below unchanged.
            if (!(codes.size() == 1 && wb.length() <= 5)) {
                if (isFastCodeMode() && codes.size() == 1 && WayBillDispatcher.getInstance().isDirectCode(wb)) {
                    onScanCodeReceived(wb);
                    return;
                }

                // A failed first pass hints at the raw first code and waits 1000 ms before it can
                // be hinted again.
                List<String> filterWaybillList = WayBillDispatcher.getInstance().filterCodes(codes, billNoBlackSwitch);
                // 单号规则都不满足，直接返回
                if (filterWaybillList.size() == 0) {
                    // 同一单号已提示过则不再提示
                    String failedCode = codes.get(0);
                    if (failedCode.equals(lastFailCode)) {
                        return;
                    }

                    showFailedCode(failedCode);
                    feedbackHelper.playWarn();
                    showToast(ResourceUtils.getString(R.string.wb_process_wb_not_match_rule));
                    return;
                }

                // 进一步过滤出的单号
                List<String> strictFilterWaybillList = WayBillDispatcher.getInstance().filterCodesStrict(filterWaybillList, billNoBlackSwitch);

                if (strictFilterWaybillList.size() == 0) {
                    // 同一单号已提示过则不再提示
                    String failedCode = filterWaybillList.get(0);
                    if (failedCode.equals(lastFailCode)) {
                        return;
                    }

                    // 0x5dc is 1500 ms. The window starts even when a dialog suppresses the sound
                    // and toast below.
                    showCodeDelayed(failedCode, 0x5dc);
                    if (dialogManager != null && dialogManager.isShowing()
                            || companyDialog != null && companyDialog.isShowing()) {
                        return;
                    }

                    feedbackHelper.playSound(98);
                    showToast(ResourceUtils.getString(R.string.wb_process_wb_company_unknown));
                    return;
                }

                // 多个单号时弹窗选择
                if (strictFilterWaybillList.size() > 1) {
                    // No picker when the box already holds one of the candidates.
                    String inputWb = wayBillEditView.getWayBillInfo().getWayBillCode();
                    if (!TextUtils.isEmpty(inputWb) && strictFilterWaybillList.contains(inputWb)) {
                        return;
                    }

                    if (ocrPaused) {
                        return;
                    }

                    playFeedback();
                    showBillSelectDialog(strictFilterWaybillList, frame, ocrStartTime, ocrCostTime);
                    return;
                }

                wb = strictFilterWaybillList.get(0);
            }

            WayBillInfo info = wayBillEditView.getWayBillInfo();
            // In shelf modes any code longer than 5 characters is refused until a shelf code is
            // set.
            if (WayBillUtils.isShelfMode(inboundMode) && StringUtils.isEmpty(info.getShelfCode()) && !StringUtils.isEmpty(wb) && wb.length() > 5) {
                if (!App.isDebug() && wb.equals(lastFailCode)) {
                    return;
                }

                showFailedCode(wb);
                feedbackHelper.playWarn();
                showToast("请先设置正确货架号");
                return;
            }

            String currCode = info.getWayBillCode();
            // 同样的运单或已暂停时直接返回
            if (!TextUtils.isEmpty(currCode) && currCode.equals(wb) || ocrPaused) {
                return;
            }
            // 已有运单号和手机号时不覆盖
            if (!TextUtils.isEmpty(currCode) && !TextUtils.isEmpty(info.getPhoneNum())) {
                return;
            }

            // A false result means the code was refused, was a duplicate shelf code, or stopped at
            // checkAndSelectWayReceivePort, so no OCR or photo follows.
            if (!handleWayBillCode(wb, ocrCostTime)) {
                return;
            }

            //没有手机号才去识别
            if (TextUtils.isEmpty(getOcrMobile())) {
                // currCode is the box's waybill before this scan, and the call is flagged as
                // automatic OCR. Any accepted phone is applied to the newly bound waybill.
                handleOcrResult(frame, currCode, wb, false, ocrResult, ocrStartTime, true);
                // The first-frame event carries the phone only when it is a regular or privacy
                // mobile, otherwise an empty string.
                if (ocrStartTime > 0) {
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("billNo", wb);
                    data.put("mobile", ocrResult != null && !TextUtils.isEmpty(ocrResult.getPhone()) && (StringUtils.isMobile(ocrResult.getPhone()) || StringUtils.isPrivacyMobile(ocrResult.getPhone()))
                            ? ocrResult.getPhone() : "");
                    data.put("time", ocrStartTime);
                    EventTracker.getInstance().trackEvent("inbound_ocr_first_frame", data);
                }
            }

            // The accepted code and its frame are passed on with onWayBillPhoto.
            onWayBillPhoto(wb, frame);
        }
    }

    /**
     * Returns true when a shelf or waybill code was accepted. A short code in shelf mode moves
     * focus to the shelf field, so the focus check below treats it as a shelf code. In fast mode a
     * long code resets the box first.
     */
    public boolean handleWayBillCode(String code, long ocrCostTime) {
        if (StringUtils.isEmpty(code) || wayBillEditView == null) {
            return false;
        }

        lastCheckTime = System.currentTimeMillis();
        wayBillEditView.clearEditFocus();

        if (WayBillUtils.isShelfMode(inboundMode)) {
            if (code.length() <= 5) {
                // Scanning the shelf code already set is a no-op and returns false.
                if (code.equals(wayBillEditView.getShelfCode())) {
                    return false;
                } else {
                    wayBillEditView.requestShelfCodeFocus();
                }
            } else if (ScanModeUtils.isFastMode()) {
                wayBillEditView.resetState(true);
            }
        } else {
            if (ScanModeUtils.isFastMode()) {
                wayBillEditView.resetState(true);
            }
        }

        // 货架号输入框有焦点时按货架号处理
        if (wayBillEditView.getShelfCodeEditFocus()) {
            // An invalid shelf code gets a hint unless it is the same failure as last time outside
            // debug.
            if (!StringUtils.isShelfValid(code, inboundMode)) {
                if (!App.isDebug() && code.equals(lastFailCode)) {
                    return false;
                }
                showFailedCode(code);
                playFeedback();
                return false;
            }

            // A valid shelf code sets the shelf, clears the delivery code and resets the box, then
            // reaches the final return true.
            feedbackHelper.playSound(83);
            setShelfAndDeliveryCode(code, "");
            onWayBillChanged(code);
            wayBillEditView.resetState(true);
        } else {
            // Outside debug, any pending failure window rejects every waybill code until run()
            // clears lastFailCode.
            if (App.isDebug() || TextUtils.isEmpty(lastFailCode)) {
                if (!StringUtils.isWayBillCode(code)) {
                    showFailedCode(code);
                    playFeedback();
                    feedbackHelper.playWarn();
                    showToast(ResourceUtils.getString(R.string.wb_process_wb_not_match_rule));
                    Logger.d("Tag", "不符合规则扫描结果：" + code);
                    return false;
                }

                //设置单号
                wayBillEditView.setWayBillCode(code);
                // In mode 1 the shelf field is emptied and the delivery field takes the value
                // WayBillUtils.getShelfCode derives from the code.
                if (1 == inboundMode) {
                    setShelfAndDeliveryCode("", WayBillUtils.getShelfCode(code));
                }

                if (checkAndSelectWayReceivePort(code)) {
                    if (!App.isDebug()) {
                        recordLastScan(code);
                    }
                    return false;
                }

                Logger.d("Tag", "扫描到单号并设置到输入框" + code);

                InboundTracker.trackScan(code, 1, ocrCostTime);
                playFeedback();
                // The subclass is told first; the previous parcel's OCR is cleared afterwards, so
                // the new waybill starts with no phone.
                onBillWayBound();
                //切换单号，清空前一张的 OCR 信息
                applyOcrResult(null);
                pendingMobile = "";
                ocrResult.reset();
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Fast mode never captures pictures. In other modes compression runs on the io scheduler so
     * the scan callback is not blocked.
     */
    public final void recognizePicture(byte[] frame, OcrPhoneTip.Box filterZone) {
        //极速模式不识别
        if (ScanModeUtils.isFastMode()) {
            return;
        }

        Schedulers.io().scheduleDirect(() -> buildPicBitmap(frame, filterZone));
    }

    @Override
    public abstract void onWayBillChanged(String code);

    @Override
    public String getCurrentWayBillCode() {
        // An empty string is returned once the edit view has been released.
        if (wayBillEditView != null) {
            return wayBillEditView.getWayBillCode();
        }
        return "";
    }

    @Override
    public void run() {
        // Ends the failure window started by showCodeDelayed.
        lastFailCode = "";
    }

    @Override
    public void setBaseInfoConfigs(List<BaseInfoConfigEntity> baseInfoConfigs) {
        this.baseInfoConfigs = baseInfoConfigs;
    }

    public void onRecipientLoaded(RecipientModel model) {

    }

    public boolean isSecretWaybill(RecipientModel model) {
        // Secret only when the flag equals 1 and a virtual number is present; null is not secret.
        return model != null && model.getIsSecretWaybill() == 1 && !TextUtils.isEmpty(model.getVirtualMobile());
    }

    public void setDiscernTextStyle(boolean isEnabled) {
        if (scannerView != null) {
            scannerView.setDiscernTxtStyle(isEnabled);
        }
    }

    public void setLightNo(String lightNo) {
        wayBillEditView.setLightNo(lightNo);
    }

    /**
     * Only creates the picker and wires its listener; showing it is left to the caller.
     */
    public void chooseExpressCompany() {
        companyDialog = new ChooseCompanyDialog(activity);
        companyDialog.setListener(this::onCompanySelected);
    }

    public void initData() {
        initLoadingDialog();

        // 获取入库模式
        inboundMode = WayBillUtils.getMode();
        // Read once here; changes made elsewhere take effect the next time initData runs.
        syncPrintLadingCode = SpUtils.getBoolean("SYNC_PRINT_LADING_CODE", false);
        PrinterManager.instance.getPrinter().init(requireContext());
    }

    /**
     * Does nothing without a tip layout. The settings link opens device management, and the close
     * button hides the tip through hidePrinterTip.
     */
    public void initPrinterTip() {
        if (printerTipLayout == null) {
            return;
        }

        TextView tvMsg = printerTipLayout.findViewById(R.id.tv_msg);
        if (tvMsg != null) {
            tvMsg.setText(R.string.inbound_printer_not_connected);
        }

        TextView tvOpt = printerTipLayout.findViewById(R.id.tv_operator);
        if (tvOpt != null) {
            tvOpt.setText(R.string.inbound_printer_setting);
            tvOpt.setVisibility(View.VISIBLE);
            tvOpt.setOnClickListener(v ->
                    new FragmentNavigator().navigate(DeviceManageFragment.TAG));
        }

        AppCompatImageButton btnClose = printerTipLayout.findViewById(R.id.bt_close);
        btnClose.setOnClickListener(this::hidePrinterTip);
    }

    public void showToast(String msg) {
        ToastUtils.show(msg, activity);
    }

    public final void showBillSelectDialog(List<String> wayBillList, byte[] frame, long duration, long startTime) {
        DialogConfig config = DialogConfigManager.getInstance().buildBillSelectConfig();
        // Each choice re-enters processRecognizedCodes with the same frame through
        // onBillCodeSelected.
        dialogManager.showBillSelect(config, wayBillList, (code, type) -> onBillCodeSelected(frame, duration, startTime, code, type));
    }

    @Override
    public void showInterceptDialog(String lang) {
        // The intercept dialog names the waybill in the box, and the same code is tracked.
        String waybill = wayBillEditView.getWayBillInfo().getWayBillCode();
        String waybillContent = getResources().getString(R.string.wb_process_intercept_dialog_wbcode_content, waybill);
        String waybillHint = getResources().getString(R.string.wb_process_intercept_dialog_wbcode_hint);
        SpannableString contentSp = new SpannableString(waybillHint);

        DialogConfig config = DialogConfigManager.getInstance().buildInterceptConfig();
        dialogManager.showIntercept(config, this::continueWithCurrentCode, waybillContent, contentSp,
                TextUtils.isEmpty(lang) ? "拦截单号不能入库" : lang, "拦截单号");
        HashMap<String, Object> prop = new HashMap<>();
        prop.put("waybill", "" + waybill);

        EventTracker.getInstance().trackEvent("inbound_intercept", prop);
    }

    @Override
    public boolean onBackPressedSupport() {
        // A stored questionnaire id sends back presses to the satisfaction page and consumes them;
        // otherwise the parent handles the press.
        String questionnaireId = SpUtils.getString("questionnaireId", "");
        if (!TextUtils.isEmpty(questionnaireId)) {
            RouterManager.getInstance().build("SATISFIED_POP_PAGE")
                    .withOptions(true, "满意度页面", false).withParam("questionnaireId", questionnaireId)
                    .navigation();
            return true;
        }
        return super.onBackPressedSupport();
    }

    public void refreshPrinterTip() {
        String deviceMac = SpUtils.getString("CURR_DEVICE_MAC");
        // The tip shows only when sync printing is on and the stored device is not bound.
        boolean isShowTip = syncPrintLadingCode && !DeviceRepository.getInstance().isBound(deviceMac);
        if (printerTipLayout != null) {
            printerTipLayout.setVisibility(isShowTip ? View.VISIBLE : View.GONE);
        }
        // A newly selected device requests another scanner shot and becomes the remembered MAC.
        if (!deviceMac.equalsIgnoreCase(currDeviceMac)) {
            if (scannerView != null) {
                scannerView.requestNextShot();
            }
            this.currDeviceMac = deviceMac;
        }
    }

    /**
     * Prints one label per call and only when sync printing is on. customerNo is the caption,
     * customerName the hint, the waybill the footer and the lading code the content.
     */
    public void printLadingCode(String wayBillNo, String ladingCode, String customerNo, String customerName) {
        if (!syncPrintLadingCode) {
            return;
        }

        List<LadingCodeTagBean.TextFields> ladingCodeList = new ArrayList<>();
        LadingCodeTagBean.TextFields tagItem = new LadingCodeTagBean.TextFields();
        tagItem.setCaption(customerNo);
        tagItem.setHint(customerName);
        tagItem.setFooter(wayBillNo);
        tagItem.setContent(ladingCode);
        ladingCodeList.add(tagItem);
        PrinterDataHelper.getInstance().printerLoadingCode(ladingCodeList, getParentFragmentManager(), false);

        // The mode event is sent only for light or normal mode.
        if (wayBillEditView.isLightMode()) {
            InboundTracker.trackMode("极速入库");
        } else if (wayBillEditView.isNormalMode()) {
            InboundTracker.trackMode("扫描入库");
        }
    }

    // The batch inbound page's names for the set-up and the input box's state above.

    /** The customer tags offered when a row is edited (none loaded yet: the edit shows none). */
    public List<BaseInfoConfigEntity> inPlace;

    /** The page's set-up, under the name that the batch inbound page overrides (onFragmentCreate). */
    @Override
    public void initComponent(Bundle savedInstanceState) {
        // Routes the base set-up to onFragmentCreate, which is empty here.
        onFragmentCreate(savedInstanceState);
    }

    public void onFragmentCreate(Bundle savedInstanceState) {
    }

    public void setupTitle(StatusBarStyle statusBarStyle, int titleRes, int who, int rightIconRes, boolean control) {
        initTitleBar(statusBarStyle, titleRes, who, rightIconRes, control);
    }

    public void setMenuIcon(int colorRes) {
        setStatusBarColor(colorRes);
    }

    /** The company picker, whose choice binds the company. */
    public void initClickListeners() {
        // Creates the company picker; it does not show it.
        chooseExpressCompany();
    }

    /** The list adapters are set up by the page itself; its recipients come by dialog. */
    public void setupAdapters() {
    }

    public void observeKeyboard(ViewGroup container) {
        attachKeyboardListener(container);
    }

    public void setInputState(boolean enable) {
        setInputEnabledAsync(enable);
    }

    /** Empties the input box for the next parcel. */
    public void clearScanState() {
        clearInputBox();
    }

    public void resetState() {
        onResetState();
    }

    public void fillTakeCode(String shelfCode, String takeCode) {
        setShelfAndDeliveryCode(shelfCode, takeCode);
    }

    /** A parcel added: its label printed when the printer is set to print on inbound. */
    public void onEntryAdded(String takeCode, String billCode, String receiveMan, String mobile) {
        // receiveMan goes in as customerNo (the caption) and mobile as customerName (the hint).
        printLadingCode(billCode, takeCode, receiveMan, mobile);
    }

    /** The bill code that the kept picture goes with, after the input box changed. */
    public void refreshPictureCode() {
        // Passes null when the edit view is gone.
        onWayBillCodeChanged(wayBillEditView == null ? null : wayBillEditView.getWayBillCode());
    }

    public void attachKeyboardListener(View contentView) {
        this.contentView = contentView;
        // The returned listener is kept so onDestroy can remove it.
        layoutListener = KeyboardUtils.addKeyboardListener(contentView, isOpen -> onSoftKeyboardChanged(isOpen));
    }

    /**
     * Measures the window's visible height against lastWindowHeight. For example, with a baseline
     * of 2000 and a visible height of 1200 the keyboard height is 800, and when isKeyboardShown is
     * false the page scrolls to y 800. When the height matches the baseline again and
     * isKeyboardShown is true, the page scrolls back to 0.
     */
    public void adjustScrollForKeyboard(boolean isKeyboardShown) {
        if (activity == null) {
            return;
        }
        Rect r = new Rect();
        //获取当前界面可视部分
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //可视区域高度
        int screenHeight = r.height();
        // The first call only records the baseline and never scrolls.
        if (lastWindowHeight == 0) {
            lastWindowHeight = screenHeight;
        } else if (lastWindowHeight != screenHeight) {
            //软键盘高度
            int keyboardHeight = lastWindowHeight - screenHeight;
            if (!isKeyboardShown) {
                getView().scrollTo(0, keyboardHeight);
            }
            System.out.println("SoftKeyboard height = " + keyboardHeight);
        } else if (isKeyboardShown && getView() != null) {
            getView().scrollTo(0, 0);
        }
    }

    @Override
    public void onDestroy() {
        // Releases in order: the pending failure reset, the dispatcher, both dialogs, the keyboard
        // listener, the bitmap cache, the dialog manager, then the edit view and the printer.
        super.onDestroy();
        if (wayBillEditView != null) {
            // Removes the pending failure reset posted on the view before the view is released.
            wayBillEditView.removeCallbacks(this);
        }
        WayBillDispatcher.getInstance().release();
        if (companyDialog != null) {
            companyDialog.cancel();
            companyDialog = null;
        }
        if (contactDialog != null) {
            contactDialog.cancel();
            contactDialog = null;
        }
        if (contentView != null) {
            KeyboardUtils.removeKeyboardListener(contentView, layoutListener);
            layoutListener = null;
        }
        if (bitmapCache != null) {
            bitmapCache.clear();
        }
        if (loadingDialog != null) {
            loadingDialog = null;
        }

        if (dialogManager != null) {
            dialogManager.release();
        }

        if (wayBillEditView != null) {
            wayBillEditView.setEditBoxCallBack(null);
            wayBillEditView.releaseResources();
            wayBillEditView = null;
        }
        PrinterManager.instance.getPrinter().release(requireContext());
    }

    @Override
    public void onResetState() {
        // Clears keyboard, light number, OCR data and pending mobile, and turns pause and auto
        // submit off, so the next parcel starts from an empty OCR state.
        KeyboardUtils.hide(activity);
        setInputEnabledAsync(true);
        setDiscernTextStyle(false);
        setLightNo("");
        applyOcrResult(null);
        pendingMobile = "";
        ocrResult.reset();
        ocrPaused = false;
        autoSubmit = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume counts as a page visit before the subclass refreshes its state.
        increaseInboundPageCount();
        refreshInboundState();
        lightEnabled = SpUtils.getBoolean("sp_key_light", false);
        // Both light flags are re-read from preferences because they may have changed while the
        // page was hidden.
        quickLightEnabled = SpUtils.getBoolean("sp_key_quick_light_enable", false);

        if (wayBillEditView != null) {
            wayBillEditView.updateLightViews(lightEnabled, quickLightEnabled);
        }
    }
}
