/*
 * Turns scanner output (decoded codes plus an OCR tip per frame) into a filled waybill input box
 * for parcel inbound, and leaves the screen layout, recipient display and submission to
 * subclasses. onScanResult hands each frame to dispatchScan. dispatchScan uses resolveCandidate
 * and handleScannedCode to pick and accept one code, then handleOcrResult and applyOcrFields merge
 * phone, name and virtual-number text into the shared ocrResult, which may lead to
 * requestRecipient and fillRecipient. The per-parcel state kept in fields (cachedCode,
 * lastScannedCode, pendingMobile, transferHint, ocrResult, recipientPending) is cleared together
 * by resetInputState. initData(Bundle) must run before the views are used, and onDestroy undoes
 * what it and bindPrinterViews set up.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.welretro.imgproc.NativeLib;
import com.brivitro.families.ztofamilies.AnalyticsReporter;
import com.brivitro.families.ztofamilies.AudioFeedback;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.families.ztofamilies.BusinessTypeUtils;
import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.ExpressCompanyUtils;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.BaseInboundCallback;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.WayBillDispatcher;
import com.brivitro.families.ztofamilies.OcrPhoneTip;
import com.brivitro.families.ztofamilies.PrinterStatus;
import com.brivitro.families.ztofamilies.PrinterStatusListener;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.RouterManager;
import com.brivitro.families.ztofamilies.ScanResult3;
import com.brivitro.families.ztofamilies.ScanTracer;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.OcrConfigUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.WayBillUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UrlConstants;
import com.brivitro.families.ztofamilies.WayBillEditCallback;
import com.brivitro.families.ztofamilies.WayBillInfo;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.inbound.dialog.BasicDialog;
import com.brivitro.families.ztofamilies.business.inbound.dialog.ChooseCompanyDialog;
import com.brivitro.families.ztofamilies.business.inbound.dialog.QuickInboundRecommendDialog;
import com.brivitro.families.ztofamilies.business.setting.bean.LadingCodeTagBean;
import com.brivitro.families.ztofamilies.business.setting.ui.DeviceManageFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.LadingCodeModeFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.IBaseScanFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.WbInfoEditDialog;
import com.brivitro.families.ztofamilies.manager.print.PrinterDataHelper;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.WayBillEditView;
import com.brivitro.families.ztofamilies.res.widget.dialog.LoadingDialog;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.account.SettlementPartnerResult;
import com.brivitro.marketdomin.entity.result.inbound.AlertInfo;
import com.brivitro.marketdomin.entity.result.inbound.LightBarBoundInfo;
import com.brivitro.marketdomin.entity.result.inbound.RecipientModel;
import com.brivitro.marketdomin.entity.result.inbound.WaybillModel;
import com.brivitro.scanner.ViewFindViewNew;
import com.brivitro.sso.utils.SVUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import razerdp.basepopup.BasePopupWindow;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements Runnable only so that run() can be posted on printerBar to clear cachedCode after a
 * rejection delay. Subclasses supply the views, observers, company selection, page counting and
 * OCR display through the abstract methods.
 */
public abstract class IBaseWbInboundFragment extends IBaseScanFragment implements BaseInboundCallback, WayBillEditCallback, Runnable {

    /**
     * Shared AudioFeedback singleton; the numbers passed to play() pick which sound is played, and
     * playWarn() is a separate warning sound.
     */
    public AudioFeedback statLogger = AudioFeedback.getInstance();

    public WayBillEditView wayBillEditView;
    public ImageView printerIcon;
    public ViewGroup printerBar;
    // The phone page's suggestions popup
    public BasePopupWindow popupWindow;

    /**
     * 上次扫码的时间
     */
    public long lastScanTime = 0L;
    public String rejectedCode = null;
    /**
     * 最近被拒绝的码值，延时后清空
     */
    public String cachedCode = "";
    /**
     * When true, resetting the input in normal mode restarts scanning, and resumeScanIfEnabled
     * resumes the scanner after a timeout or after a recipient is filled.
     */
    public boolean autoSubmitEnabled = false;
    /**
     * Shows both the multi-candidate picker and the print dialog; while it is showing,
     * hasBlockingDialog is true and incoming frames are dropped.
     */
    public DialogManager candidateSelector;
    // 是否等待服务器返回接收人信息
    public boolean recipientPending = false;
    /**
     * When true, a valid mobile found by OCR immediately calls refreshRecipient; resetInputState
     * turns it back off.
     */
    public boolean needsAutoQuery = false;
    // 上次扫码结果
    public String lastScannedCode = "";
    // 上次扫码时间戳
    public long lastScanTimestamp = 0L;
    // OCR上一次隐私号
    public String lastPrivacyMobile = "";
    // 单号黑名单开关
    public boolean blackListSwitch = false;
    /**
     * First privacy-candidate number that is not a complete privacy mobile; later such numbers are
     * ignored until the input is reset or a new code is accepted.
     */
    public String pendingMobile = "";
    // 转 警告
    public String transferHint = "";
    /**
     * Reloaded from preferences in each onResume and pushed to the input box's light views.
     */
    public boolean lightEnabled = false;
    public boolean quickLightEnabled = false;
    /**
     * Accumulates OCR results for the current parcel. Name, extra text and virtual mobile keep the
     * first value found, while a valid mobile overwrites phone, score, names and box on each
     * frame; it is cleared on reset and when a new code is accepted.
     */
    public OcrPhoneTip ocrResult = new OcrPhoneTip();
    /**
     * Read per account in onResume, defaulting to 1.
     */
    public int deliveryMode;

    /**
     * Forwards the flag to the edit view's resetState. It is null-guarded because it runs later on
     * the main thread, after onDestroy may have cleared the view.
     */
    private void setBillNoBlackSwitchLocal(boolean on) {
        WayBillEditView wayBillEditView = this.wayBillEditView;
        if (wayBillEditView != null) {
            wayBillEditView.resetState(on);
        }
    }

    private void onWaybillDialogAction(WaybillModel model, int where) {
        handleWaybillAction(where, model);
    }

    /**
     * Builds a BasicDialog from the AlertInfo. When the edit dialog is visible, the alert is
     * attached to that dialog instead of the page context. The four buttons report an index to the
     * four handlers: cancel goes to handleWaybillAction together with the model, confirm to
     * onBasicDialogAction, close to onNegativeDialogAction and middle to onSecondaryDialogAction.
     * basicDialog is replaced on each call.
     */
    private void setPrintTimeOut(AlertInfo message, WaybillModel model) {
        KeyboardUtils.hideKeyboard(requireActivity());
        if (isWbInfoEditShowing()) {
            basicDialog = new BasicDialog(wbInfoEditDialog);
        } else {
            basicDialog = new BasicDialog(requireContext());
        }
        BasicDialog dialog = basicDialog;
        dialog.applyAlertInfo(message);
        dialog.setCancelListener(index -> onWaybillDialogAction(model, index));
        dialog.setConfirmListener(index -> onBasicDialogAction(index));
        dialog.setCloseListener(index -> onNegativeDialogAction(index));
        dialog.setMiddleListener(index -> onSecondaryDialogAction(index));
        dialog.bindViews();
        dialog.show();
    }

    /**
     * Posted to the main thread so network or background callers can raise the alert.
     */
    public void showAlertInfo(AlertInfo message, WaybillModel model) {
        AndroidSchedulers.mainThread().scheduleDirect(()-> setPrintTimeOut(message, model));

    }

    /**
     * Passing true leaves the hint unchanged. Passing false prompts for the shelf code while none
     * is entered, otherwise for the phone.
     */
    public void showScanHint(boolean on) {
        if (on) {
            return;
        }
        setCenterHint(TextUtils.isEmpty(wayBillEditView.getShelfCode()) ? ResourceUtils.getString(com.brivitro.componentlib.R.string.scanner_point_to_shelf_code) : ResourceUtils.getString(com.brivitro.componentlib.R.string.scanner_point_to_phone));
    }

    public void setWayBillType(int type) {
         wayBillEditView.setWayBillType(type);
    }

    public void onWayBillCodeChanged(String code) {
    }

    public void onWayBillCodeEntered() {
    }

    public abstract void initObservers();

    public abstract void initViews();

    public abstract void onCodeAccepted();

    public abstract void updatePageCount(int pageCount);

    /**
     * Runs the submit checks in a fixed order and stops at the first failure, which shows a toast,
     * except the shelf check. The order is: waybill code valid, phone not marked changed, phone
     * valid, shelf code valid in shelf mode, take code present in mode 4, built lading code valid,
     * light number valid (only with moreCheck), no Chinese in the code, then canSubmitWayBill. A
     * null info fails at once.
     */
    public boolean checkWayBillInfo(WayBillInfo info, boolean moreCheck) {
        if (info == null) {
            return false;
        }
        String inputCode = info.getWayBillCode();
        String phone = info.getPhoneNum();
        String lwc = info.getLightNo();
        String wb = info.getWayBillCode();
        String pk = info.getTakeCode();
        String shelf = info.getShelfCode();
        // A phone marked as changed blocks submission with a warning toast, even when every other
        // field is valid.
        boolean isIfIgnore = info.isPhoneChanged();

        if (!StringUtils.isEmpty(wb) && StringUtils.isWayBillCode(wb)) {
            if (isIfIgnore) {
                rejectCodeForToast(ResourceUtils.getString(com.brivitro.componentlib.R.string.wb_process_phone_num_change_warning));
                return false;
            }

            if (!StringUtils.isEmpty(phone) && StringUtils.isPhoneValid(phone)) {
                // Shelf failures show no toast. Sound 113 plays only when the shelf field is
                // empty, so an empty shelf gives a sound and a malformed one gives nothing.
                if (WayBillUtils.isShelfMode(inboundMode) && !StringUtils.isShelfCode(shelf, inboundMode)) {
                    if (TextUtils.isEmpty(shelf)) {
                        statLogger.play(113);
                    }
                    return false;
                }

                // Mode 4 requires a take code; other modes let the lading code builder work
                // without it.
                if (4 == inboundMode && TextUtils.isEmpty(pk)) {
                    rejectCodeForToast(ResourceUtils.getString(com.brivitro.componentlib.R.string.batch_inbound_lading_code_does_not_conform_to_the_rules));
                    return false;
                }
                // The lading code is assembled from shelf, take code, waybill and phone for the
                // current mode, then validated against the same mode.
                String ladingCode = BusinessTypeUtils.buildLadingCode(shelf, pk, wb, phone, inboundMode);
                if (!StringUtils.isEmpty(ladingCode) && StringUtils.checkLadingCode(ladingCode, inboundMode)) {
                    // The light number is checked only when moreCheck is set and a number was
                    // entered; an empty light number passes.
                    if (moreCheck && !StringUtils.isEmpty(lwc) && !WayBillDispatcher.getInstance().isValidLightNo(lwc)) {
                        rejectCodeForToast(ResourceUtils.getString(R.string.wb_process_please_input_the_right_lwc));
                        return false;
                    }

                    if (StringUtils.containsChinese(inputCode)) {
                        rejectCodeForToast(ResourceUtils.getString(R.string.wb_process_please_input_the_right_waybill));
                        return false;
                    }

                    return canSubmitWayBill(info);
                }
                rejectCodeForToast(ResourceUtils.getString(com.brivitro.componentlib.R.string.batch_inbound_lading_code_does_not_conform_to_the_rules));
                return false;
            }
            rejectCodeForToast(ResourceUtils.getString(com.brivitro.componentlib.R.string.batch_inbound_please_input_the_right_mobile));
            return false;
        }
        // Reached when the waybill code is empty or fails the format check.
        statLogger.playWarn();
        rejectCodeForToast(ResourceUtils.getString(R.string.scan_dialog_not_valid_bill_code));
        return false;
    }

    // 可以在子fragment重写这个方法
    public boolean canSubmitWayBill(WayBillInfo info) {
        return true;
    }

    /**
     * Runs on an io thread and does nothing on PDA devices or without a code and tip. Name
     * candidates are joined as word:prob pairs, each followed by a comma, so two candidates give
     * "w1:p1,w2:p2,".
     */
    public final void reportOcrText(String code, OcrPhoneTip result) {
        Schedulers.io().scheduleDirect(() -> {
            if (DeviceUtil.isPda()) {
                return;
            }
            if (!TextUtils.isEmpty(code) && result != null) {
                String nameCandidates = "";
                List<OcrPhoneTip.Word> items = result.getNameItems();
                if (items != null && items.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (OcrPhoneTip.Word item : items) {
                        sb.append(item.getWord()).append(":").append(item.getProb()).append(",");
                    }
                    nameCandidates = sb.toString();
                }
                AnalyticsReporter.uploadOcrText(code, result.getPhone(), result.getScore(), JsonUtils.toJson(result.getSource()), nameCandidates);
            }
        });
    }

    /**
     * Takes scanTime before ocrTime but passes them to reportOcrResult in that method's own order,
     * ocrTime first.
     */
    public final void reportOcrAsync(ScanResult3 result, OcrPhoneTip ocrTip, long scanTime, long ocrTime) {
        Schedulers.io().scheduleDirect(() -> reportOcrResult(result, ocrTip, ocrTime, scanTime));
    }

    /**
     * Word list and box text are filled only when the result's source is "ocr"; other sources
     * upload empty strings. The box text lists the four corner points plus the preview width and
     * height. In the OCR branch nothing is uploaded once scannerView is null.
     */
    private void reportOcrResult(ScanResult3 result, OcrPhoneTip ocrTip, long ocrTime, long scanTime) {
        if (DeviceUtil.isPda()) {
            return;
        }
        if (result != null && ocrTip != null) {
            boolean isOcr = Objects.equals(result.getSource(), "ocr");
            String words;
            String boxText;
            if (isOcr) {
                List<OcrPhoneTip.Word> items = ocrTip.getTextItems();
                if (items != null && items.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (OcrPhoneTip.Word item : items) {
                        sb.append(item.getWord()).append(":").append(item.getProb()).append(",");
                    }
                    words = sb.toString();
                } else {
                    words = "";
                }
                OcrPhoneTip.Box box = ocrTip.getBox();
                if (scannerView == null) {
                    return;
                }
                boxText = box != null
                        ? "x1:" + box.x1 + ",y1:" + box.y1 + ",x2:" + box.x2 + ",y2:" + box.y2 + ",x3:" + box.x3 + ",y3:" + box.y3
                        + ",x4:" + box.x4 + ",y4:" + box.y4 + ",width:" + scannerView.getPreviewWidth() + ",height:"
                        + scannerView.getPreviewHeight() : "";
            } else {
                words = "";
                boxText = "";
            }
            AnalyticsReporter.uploadScanResult(result.getCode(), result.getSource(), ocrTime, scanTime, result.getScore(), words, boxText);
        }
    }

    public void setAutoQuery(boolean autoQuery) {
        needsAutoQuery = autoQuery;
    }

    /**
     * 扫描到包含条码的多个字符串
     *
     * @param nv21    图像
     * @param results 识别到的码
     * @param ocrTip  OCR扫描
     */
    @Override
    public void onScanResult(@Nullable byte[] nv21, @Nullable ArrayList<ScanResult3> results, @Nullable OcrPhoneTip ocrTip, long ocrTime, long scanTime) {
        // Frames are discarded whenever a candidate, company or subclass dialog is showing, so a
        // choice in progress is not overtaken by new scans.
        ScanTracer.start();
        if (hasBlockingDialog()) {
            return;
        }
        boolean telOnly = scannerView != null && scannerView.isTelOnly();
        dispatchScan(nv21, results, ocrTip, telOnly, ocrTime, scanTime);
    }

    /**
     * Tel-only frames skip waybill resolution and are used only for phone OCR. The candidate
     * picker re-enters here with telOnly false.
     */
    public final void dispatchScan(@Nullable byte[] nv21, @Nullable ArrayList<ScanResult3> results, @Nullable OcrPhoneTip ocrTip, boolean telOnly, long ocrTime, long scanTime) {
        if (wayBillEditView == null) {
            return;
        }
        if (!telOnly) {
            handleScanResult(nv21, results, ocrTip, ocrTime, scanTime);
        } else {
            handleBarcodeScan(nv21, results, ocrTip, ocrTime);
        }
    }

    /*处理扫描到的录单信息*/
    public final void handleScanResult(@Nullable byte[] nv21, @Nullable ArrayList<ScanResult3> results, @Nullable OcrPhoneTip ocrTip, long ocrTime, long scanTime) {
        if (results == null || results.isEmpty()) {
            return;
        }
        // debounce: same code scanned recently
        if (!TextUtils.isEmpty(lastScannedCode) && results.contains(new ScanResult3(lastScannedCode, null, 0.0f)) && System.currentTimeMillis() - lastScanTimestamp < 3000) {
            return;
        }
        ScanResult3 code = resolveCandidate(nv21, results, ocrTime, scanTime);
        if (code == null) {
            return;
        }
        String wayBillCode = code.getCode();
        WayBillInfo wayBillInfo = wayBillEditView.getWayBillInfo();
        // In shelf mode with no shelf code yet, codes longer than 5 characters are refused with a
        // toast, and the same code is not toasted again while cachedCode still holds it. Codes of
        // 5 characters or fewer pass on as possible shelf codes.
        if (WayBillUtils.isShelfMode(inboundMode) && StringUtils.isEmpty(wayBillInfo.getShelfCode()) && !StringUtils.isEmpty(wayBillCode) && wayBillCode.length() > 5) {
            if (App.isDebugMode() || !wayBillCode.equals(cachedCode)) {
                rejectCode(wayBillCode);
                statLogger.play(113);
                rejectCodeForToast("请先设置正确货架号");
            }
            return;
        }

        String currentWayBill = wayBillInfo.getWayBillCode();
        // && binds before ||, so any frame is ignored while a recipient lookup is pending, and an
        // identical waybill code is ignored at any time.
        if (!TextUtils.isEmpty(currentWayBill) && currentWayBill.equals(wayBillCode) || recipientPending) {
            return;
        }
        //单号存在并且手机号也存在则中断扫码
        if (!TextUtils.isEmpty(currentWayBill) && !TextUtils.isEmpty(wayBillInfo.getPhoneNum())) {
            return;
        }
        // False means the code was refused or was a shelf or duplicate code that needs no further
        // handling here.
        if (!handleScannedCode(code, scanTime, ocrTip, ocrTime)) {
            return;
        }
        // 电子面单未识别到手机号，则拿OCR对比;
        if (TextUtils.isEmpty(getPhoneNumber())) {
            handleOcrResult(nv21, currentWayBill, code.getCode(), false, ocrTip, ocrTime, true);
            // The first-frame event is sent only when an OCR time was measured. Its mobile is
            // blank unless the OCR phone is a normal or privacy mobile.
            if (ocrTime > 0) {
                Map<String, Object> params = new HashMap<>();
                params.put("billNo", wayBillCode);
                String mobile = "";
                if (ocrTip != null && !TextUtils.isEmpty(ocrTip.getPhone())) {
                    mobile = ocrTip.getPhone();
                    mobile = (BillCodeValidator.isMobilePhone(mobile) || StringUtils.isPrivacyMobile(mobile)) ? mobile : "";
                }
                params.put("mobile", mobile);
                params.put("time", ocrTime);
                EventTracker.getInstance().track("inbound_ocr_first_frame", params);
            }
        }
        onOcrFrameDone(wayBillCode, nv21);

    }

    /**
     * Returning true makes handleScannedCode keep the code in the box but record it for the 3000
     * ms debounce and stop there.
     */
    public boolean isDuplicateCode(String code) {
        return false;
    }

    /**
     * Returns one code to accept, or null when the frame was handled or refused here. Only the
     * first result is trimmed and checked for emptiness. A single code of 5 characters or fewer is
     * taken as is with score 0, for example a shelf code "A12". In quick mode a single direct code
     * goes to onCodeDetected instead. The rest pass two dispatcher filters, a loose one then a
     * strict one.
     */
    public final ScanResult3 resolveCandidate(@Nullable byte[] nv21, @NonNull ArrayList<ScanResult3> results, long ocrTime, long scanTime) {
        String candidate = StringUtils.trimCode(results.get(0).getCode());
        if (TextUtils.isEmpty(candidate)) {
            return null;
        }
        // 录单短码（≤5位）直接采用
        if (results.size() == 1 && candidate.length() <= 5) {
            return new ScanResult3(candidate, results.get(0).getSource(), 0.0f);
        }
        if (isQuickMode() && results.size() == 1 && WayBillDispatcher.getInstance().isDirectCode(candidate)) {
            onCodeDetected(candidate);
            return null;
        }

        List<ScanResult3> filtered = WayBillDispatcher.getInstance().filterResults(results, blackListSwitch);
        // Nothing passed the loose filter: the first raw code is held for 1000 ms and warned about
        // once.
        if (filtered.size() == 0) {
            String msg = results.get(0).getCode();
            if (!TextUtils.isEmpty(msg) && !Objects.equals(msg, cachedCode)) {
                rejectCode(msg);
                statLogger.playWarn();
                rejectCodeForToast(ResourceUtils.getString(R.string.scan_dialog_not_valid_bill_code));
            }
            return null;
        }
        List<ScanResult3> refined = WayBillDispatcher.getInstance().filterResultsStrict(filtered, blackListSwitch);
        // Sorting happens before the size checks, so the candidate picker lists the codes in
        // sorted order.
        ExpressCompanyUtils.INSTANCE.sortCompanies(refined);
        // The code passed the loose filter but not the strict one. It is held for 1500 ms, and
        // sound 98 and the toast are suppressed while a blocking dialog is open.
        if (refined.size() == 0) {
            String msg = filtered.get(0).getCode();
            if (!TextUtils.isEmpty(msg) && !Objects.equals(msg, cachedCode)) {
                rejectCodeFor(msg, 1500);
                if (!hasBlockingDialog()) {
                    statLogger.play(98);
                    rejectCodeForToast(ResourceUtils.getString(R.string.scan_dialog_input_bill_code));
                }
            }
            return null;
        }

        // Several valid codes: no picker is shown if the current waybill is already among them or
        // a lookup is pending; otherwise the user must choose.
        if (refined.size() > 1) {
            String waybillCode = wayBillEditView.getWayBillInfo().getWayBillCode();
            if ((!TextUtils.isEmpty(waybillCode) && refined.contains(new ScanResult3(waybillCode, null, 0.0f))) || recipientPending) {
                return null;
            }
            playWarnSound();
            showCandidateDialog(refined, nv21, ocrTime, scanTime);
            return null;
        }
        return refined.get(0);
    }

    /**
     * The chosen item goes back through dispatchScan as a one-item list with no OCR tip. A code
     * longer than 5 characters therefore passes the filters again before it is accepted.
     */
    public final void showCandidateDialog(List<ScanResult3> codes, byte[] nv21, long ocrTime, long scanTime) {
        DialogConfig config = DialogConfigManager.getInstance().getDialogConfig();
        candidateSelector.showCandidates(config, codes, (item, index) -> onCandidateSelected(nv21, ocrTime, scanTime, item, index));
    }

    private void onCandidateSelected(byte[] nv21, long ocrTime, long scanTime, ScanResult3 item, int index) {
        ArrayList<ScanResult3> list = new ArrayList<>();
        list.add(item);
        dispatchScan(nv21, list, null, false, ocrTime, scanTime);
        Map<String, Object> params = new HashMap<>();
        params.put("billNo", item.getCode());
        params.put("source", item.getSource());
        EventTracker.getInstance().track("inbound_select_bill_code", params);
    }

    /**
     * Sets the debounce pair read by handleScanResult and onCodeDetected.
     */
    public void recordLastScan(String code) {
        lastScannedCode = code;
        lastScanTimestamp = System.currentTimeMillis();
    }

    /**
     * The index is not used. With the edit dialog visible the dialog is dismissed; otherwise the
     * code-changed hook runs, the input is reset, and normal mode with auto submit restarts
     * scanning.
     */
    public final void onNegativeDialogAction(int where) {
        if (isWbInfoEditShowing()) {
            wbInfoEditDialog.dismiss();
            return;
        }
        onWayBillCodeChanged(wayBillEditView.getWayBillCode());
        resetInputState();
        if (wayBillEditView.isNormalMode() && autoSubmitEnabled) {
            startScan();
        }
    }

    /**
     * With the edit dialog visible it is submitted for every index; otherwise only index 4 resets
     * the inbound tab, and light mode then refreshes the fields.
     */
    public final void onSecondaryDialogAction(int where) {
        if (isWbInfoEditShowing()) {
            wbInfoEditDialog.onEditSubmit();
        } else if (where == 4) {
            wayBillEditView.resetTabInbound();
            if (wayBillEditView.isLightMode()) {
                refreshFieldStatus(true);
            }
        }
    }

    /** The 立即入库 tab tapped while 送货上门 is selected: the box goes back to it. */
    @Override
    public void onInboundTabClick() {
        wayBillEditView.resetTabInbound();
    }

    /**
     * Enables the direct-code branch in resolveCandidate; the base class never does.
     */
    public boolean isQuickMode() {
        return false;
    }

    /**
     * While the edit dialog is visible, index 3 dismisses it, 4 submits it and the rest do
     * nothing. Otherwise 2 applies the model's waybill type and hands it to onWaybillLoaded (a
     * null model is ignored), 3 resets the input like onNegativeDialogAction, and 4 selects layout
     * one.
     */
    public final void handleWaybillAction(int where, WaybillModel model) {
        if (isWbInfoEditShowing()) {
            if (where == 3) {
                wbInfoEditDialog.dismiss();
            } else if (where == 4) {
                wbInfoEditDialog.onEditSubmit();
            }
            return;
        }
        if (where == 2) {
            if (model == null) {
                return;
            }
            wayBillEditView.setWayBillType(model.getWaybillType());
            onWaybillLoaded(model);
        } else if (where == 3) {
            onWayBillCodeChanged(wayBillEditView.getWayBillCode());
            resetInputState();
            if (wayBillEditView.isNormalMode() && autoSubmitEnabled) {
                startScan();
            }
        } else if (where == 4) {
            wayBillEditView.selectLayoutOne();
            if (wayBillEditView.isLightMode()) {
                refreshFieldStatus(true);
            }
        }
    }

    /**
     * With the edit dialog visible, indexes 1, 2 and 4 dismiss it and 3 submits it. Otherwise 1, 2
     * and 4 reset the input and may restart scanning, and 3 selects layout one and refreshes in
     * light mode.
     */
    public final void onBasicDialogAction(int where) {
        if (isWbInfoEditShowing()) {
            if (where == 1 || where == 2 || where == 4) {
                wbInfoEditDialog.dismiss();
            } else if (where == 3) {
                wbInfoEditDialog.onEditSubmit();
            }
            return;
        }
        if (where == 1 || where == 2 || where == 4) {
            onWayBillCodeChanged(wayBillEditView.getWayBillCode());
            resetInputState();
            if (wayBillEditView.isNormalMode() && autoSubmitEnabled) {
                startScan();
            }
        } else if (where == 3) {
            wayBillEditView.selectLayoutOne();
            if (wayBillEditView.isLightMode()) {
                refreshFieldStatus(true);
            }
        }
    }

    /**
     * Sound 97, played both when a code is accepted and on several refusals.
     */
    public void playWarnSound() {
        statLogger.play(97);
    }

    /**
     * A lookup is made only with a waybill code and a phone from getPhoneNumber in mobile format.
     * The base getPhoneNumber returns "", so a subclass must override it for any lookup to happen.
     */
    public synchronized void refreshRecipient() {
        WayBillInfo info = wayBillEditView.getWayBillInfo();
        if (wayBillEditView != null && !TextUtils.isEmpty(info.getWayBillCode())) {
            if (BillCodeValidator.isMobilePhone(getPhoneNumber())) {
                requestRecipient();
            }
        }
    }

    /**
     * Clears the per-parcel state in one place: the keyboard and box, tel-only scanning,
     * lastAutoCode (so the same light code can be detected again), the light number, the shown
     * OCR, pendingMobile, transferHint, ocrResult and both lookup flags. It does nothing once the
     * view has been released.
     */
    public void resetInputState() {
        if (wayBillEditView == null) {
            return;
        }
        KeyboardUtils.hideKeyboard(mActivity);
        wayBillEditView.resetState(true);
        setTelOnly(false);
        lastAutoCode = null;
        setLightNo("");
        onOcrResultUpdated(null);
        pendingMobile = "";
        transferHint = "";
        ocrResult.clear();
        recipientPending = false;
        needsAutoQuery = false;
    }

    public void clearWayBillEdit() {
        if (wayBillEditView.isNormalMode()) {
            wayBillEditView.selectLayoutOne();
        }
    }

    public abstract void onOcrFinished();

    /**
     * The last code passed to onCodeSubmitted. It is cleared by reset, by a rescan and by opening
     * the express detail, so the same code can be submitted again afterwards.
     */
    public String lastAutoCode = null;

    /**
     * Skips a code equal to the last submitted one or to the current light number. Outside debug
     * mode it also skips codes within 1000 ms of the last recorded scan; for example, a scan
     * recorded at t means a detection at t+800 ms is ignored.
     */
    public void onCodeDetected(String code) {
        if (code.equals(lastAutoCode) || code.equals(getLightNo())) {
            return;
        }
        if (!App.isDebugMode() && System.currentTimeMillis() - lastScanTimestamp < 1000) {
            return;
        }
        lastAutoCode = code;
        playWarnSound();
        onCodeSubmitted(code);
    }

    public abstract void onCodeSubmitted(String code);

    /**
     * Used only while no phone is set. Only the first result is examined, and it becomes barcodeNo
     * only if it is a valid waybill code. The error flag is set when that code and the box's code
     * are both present and differ; for example, box "A" and barcode "B" give true, and a mobile
     * found by OCR then uploads a mismatch. costTimeValid is false on this path.
     */
    public final void handleBarcodeScan(@Nullable byte[] nv21, @Nullable ArrayList<ScanResult3> results, @Nullable OcrPhoneTip ocrTip, long ocrTime) {
        if (!TextUtils.isEmpty(getPhoneNumber())) {
            return;
        }
        String barcodeNo = "";
        if (results != null && !results.isEmpty()) {
            // only the first result is considered
            for (ScanResult3 item : results) {
                if (StringUtils.isWayBillCode(item.getCode())) {
                    barcodeNo = item.getCode();
                }
                break;
            }
        }
        String waybillInfo = wayBillEditView.getWayBillCode();
        handleOcrResult(nv21, waybillInfo, barcodeNo, !TextUtils.isEmpty(barcodeNo) && (!TextUtils.isEmpty(waybillInfo) && !waybillInfo.equals(barcodeNo)), ocrTip, ocrTime, false);
    }

    /**
     * Read by the scan, OCR and recipient paths; the base class reports no phone.
     */
    public String getPhoneNumber() {
        return "";
    }

    public void setTelOnly(boolean onOff) {
        if (scannerView != null) {
            scannerView.setIsTelOnly(onOff);
        }
    }

    /**
     * applyOcrFields runs first, even when the tip has no phone. A phone in mobile format goes to
     * ocrResult. Otherwise, with a waybill present, privacy candidates are handled. Any other text
     * containing 转 is kept once as transferHint.
     */
    public final void handleOcrResult(byte[] nv21, String currentBillNo, String scanCode, boolean isError, OcrPhoneTip ocrTip, long ocrTime, boolean costTimeValid) {
        if (ocrTip == null) {
            return;
        }
        applyOcrFields(nv21, ocrTip, ocrTime, costTimeValid);
        if (TextUtils.isEmpty(ocrTip.getPhone())) {
            return;
        }
        String phone = ocrTip.getPhone();

        String billNo = wayBillEditView.getWayBillCode();
        AnalyticsReporter.uploadOcrSource(billNo, ocrTip.getSource());

        if (BillCodeValidator.isMobilePhone(phone)) {
            ocrResult.setPhone(phone);
            ocrResult.setScore(ocrTip.getScore());
            ocrResult.setNameItems(ocrTip.getNameItems());
            ocrResult.setBox(ocrTip.getBox());
            if (isError) {
                AnalyticsReporter.uploadBillMismatch(phone, scanCode, currentBillNo);
            }
            // The mobile is stored before this check, but the crop, the upload, the notification
            // and the lookup need a waybill code in the box.
            if (TextUtils.isEmpty(billNo)) {
                return;
            }
            Logger.d("Tag", "OCR 识别结果：" + phone);

            // Cropping and the phone uploads happen only when no virtual mobile has been captured,
            // since that path already scheduled its own crop.
            if (TextUtils.isEmpty(ocrResult.getVirtualMobile())) {
                scheduleCrop(nv21, ocrResult.getBox());
                AnalyticsReporter.uploadOcrPhone(billNo, phone);
                AnalyticsReporter.uploadOcrMobile(1, phone, getWayBillCode(), ocrResult.getScore(), costTimeValid, ocrTime, "");
            }
            reportOcrText(billNo, ocrTip);
            onOcrResultUpdated(ocrResult);
            setTelOnly(false);
            // With auto query on, the recipient is looked up as soon as the mobile is known,
            // provided getPhoneNumber now returns it.
            if (needsAutoQuery) {
                refreshRecipient();
            }
            onOcrFinished();
        } else {
            String wb = wayBillEditView.getWayBillCode();
            // A complete privacy mobile replaces the stored phone; a masked form has its "^_^"
            // token replaced by four asterisks before it is stored. The tracking event fires only
            // when the number differs from lastPrivacyMobile.
            if (!TextUtils.isEmpty(wb) && StringUtils.isPrivacyCandidate(phone)) {
                if (StringUtils.isPrivacyMobile(phone)) {
                    ocrResult.setPhone(phone);
                    ocrResult.setScore(ocrTip.getScore());
                    ocrResult.setNameItems(ocrTip.getNameItems());
                    ocrResult.setBox(ocrTip.getBox());
                    if (StringUtils.containsPrivacyMask(phone)) {
                        phone = phone.replace("^_^", "****");
                        ocrResult.setPhone(phone);
                    }
                    reportOcrText(billNo, ocrTip);
                    onOcrResultUpdated(ocrResult);
                    scheduleCrop(nv21, ocrResult.getBox());
                    setPrivacyState(false);
                    onOcrFinished();
                    Logger.d("Tag", "OCR 识别到隐私号：" + phone);
                    if (!phone.equals(lastPrivacyMobile)) {
                        lastPrivacyMobile = phone;
                        Map<String, Object> params = new HashMap<>();
                        params.put("billNo", wb);
                        params.put("mobile", phone);
                        EventTracker.getInstance().track("inbound_ocr_privacy_mobile", params);
                        AnalyticsReporter.uploadOcrMobile(2, phone, getWayBillCode(), ocrResult.getScore(), costTimeValid, ocrTime, "");
                    }
                    return;
                } else if (!TextUtils.isEmpty(pendingMobile)) {
                    return;
                }
                pendingMobile = phone;
                scheduleCrop(nv21, ocrTip.getBox());
                AnalyticsReporter.uploadOcrMobile(2, phone, getWayBillCode(), ocrTip.getScore(), costTimeValid, ocrTime, "");
                return;
            }
            if (!TextUtils.isEmpty(transferHint)) {
                return;
            }
            if (phone != null && phone.contains("转")) {
                reportOcrText(wb, ocrTip);
                transferHint = phone;
            }
        }

    }

    /**
     * Each group is copied only when the tip has it and ocrResult does not, so the first frame
     * that reads a name, extra text or virtual mobile wins. The UI is notified of a name only if
     * it passes the name check, but the name is stored either way. A new virtual mobile also
     * replaces the score and box and schedules a crop.
     */
    public final void applyOcrFields(byte[] nv21, OcrPhoneTip ocrTip, long ocrTime, boolean costTimeValid) {
        if (!TextUtils.isEmpty(ocrTip.getName()) && TextUtils.isEmpty(ocrResult.getName())) {
            if (BillCodeValidator.isValidName(ocrTip.getName())) {
                onOcrResultUpdated(ocrTip);
            }
            ocrResult.setName(ocrTip.getName());
            ocrResult.setNameScore(ocrTip.getNameScore());
            ocrResult.setNameCandidates(ocrTip.getNameCandidates());
            List<OcrPhoneTip.Word> candidates = ocrTip.getNameCandidates();
            List<Map<String, Object>> candidateList = new ArrayList<>();
            for (OcrPhoneTip.Word item : candidates) {
                Map<String, Object> map = new HashMap<>();
                map.put("word", item.getWord());
                map.put("prob", item.getProb());
                candidateList.add(map);
            }
            AnalyticsReporter.uploadOcrName(wayBillEditView.getWayBillCode(), ocrTip.getName(), ocrTip.getNameScore(), JsonUtils.listToJson(candidateList));
        }
        if (!TextUtils.isEmpty(ocrTip.getExtraText()) && TextUtils.isEmpty(ocrResult.getExtraText())) {
            ocrResult.setExtraText(ocrTip.getExtraText());
            ocrResult.setExtraScore(ocrTip.getExtraScore());
        }
        if (!TextUtils.isEmpty(ocrTip.getVirtualMobile()) && TextUtils.isEmpty(ocrResult.getVirtualMobile())) {
            ocrResult.setVirtualMobile(ocrTip.getVirtualMobile());
            ocrResult.setVirtualText(ocrTip.getVirtualText());
            ocrResult.setScore(ocrTip.getScore());
            ocrResult.setBox(ocrTip.getBox());
            AnalyticsReporter.uploadVirtualMobile(wayBillEditView.getWayBillCode(), ocrResult.getVirtualMobile(), ocrResult.getVirtualText());
            AnalyticsReporter.uploadOcrMobile(3, ocrResult.getVirtualMobile(), getWayBillCode(), ocrResult.getScore(), costTimeValid, ocrTime, ocrResult.getVirtualText());
            scheduleCrop(nv21, ocrResult.getBox());
        }
    }

    public abstract void onOcrResultUpdated(OcrPhoneTip result);

    private void hidePrinterBar(View v) {
        printerBar.setVisibility(View.GONE);
    }

    /**
     * No crop on PDA devices or in normal mode; otherwise the native crop runs on an io thread.
     */
    public final void scheduleCrop(byte[] nv21, OcrPhoneTip.Box box) {
        if (DeviceUtil.isPda() || wayBillEditView.isNormalMode()) {
            return;
        }
        Schedulers.io().scheduleDirect(() -> cropPreviewBitmap(box, nv21));
    }

    public void onCropDone() {
    }

    /**
     * The preview height is passed before the width. On any exception clipBitmap becomes null, and
     * onCropDone is called in both cases on the io thread, so overrides that touch views must
     * switch to the main thread.
     */
    private void cropPreviewBitmap(OcrPhoneTip.Box box, byte[] nv21) {
        if (scannerView == null) {
            return;
        }
        System.currentTimeMillis();
        try {
            Rect bounds = OcrConfigUtils.INSTANCE.getPreset(box);
            clipBitmap = NativeLib.INSTANCE.getClipBitmap(scannerView.getPreviewHeight(),
                    scannerView.getPreviewWidth(), nv21, bounds.left, bounds.top, bounds.right, bounds.bottom);
            Logger.d("compress", "clicpBitmap size:" + clipBitmap.getAllocationByteCount());
        } catch (Exception e) {
            clipBitmap = null;
        }
        onCropDone();
    }
    /**
     * Written from the io thread by cropPreviewBitmap and read after onCropDone.
     */
    public Bitmap clipBitmap;

    /**
     * Lets a subclass add its own dialog to the set that blocks scanning.
     */
    public boolean hasSecondaryDialog() {
        return false;
    }

    /**
     * True while the candidate picker, the company chooser or a subclass secondary dialog is
     * showing.
     */
    public boolean hasBlockingDialog() {
        if ((candidateSelector == null || !candidateSelector.isShowing()) && (chooseCompanyDialog == null || !chooseCompanyDialog.isShowing()) && !hasSecondaryDialog()) {
            return false;
        }
        return true;
    }

    public abstract void onCompanyCleared();

    /**
     * priority 1 wins and plays sound 50. Otherwise soundType 1 plays 49, and any other
     * combination is silent; for example, priority 0 with soundType 2 plays nothing.
     */
    public void playFeedback(int soundType, int priority) {
        if (priority == 1) {
            statLogger.play(50);
        } else if (soundType == 1) {
            statLogger.play(49);
        }
    }

    public abstract void onPageResumed();

    /**
     * A new chooser is built on each call; the chosen entry goes to onCompanyChosenLocal, which
     * also dismisses it.
     */
    public void showChooseCompany() {
        chooseCompanyDialog = new ChooseCompanyDialog(mActivity);
        chooseCompanyDialog.setListener(item -> onCompanyChosenLocal(item));
    }

    /**
     * A null selection leaves the dialog open. Otherwise the waybill icon is hidden, the company
     * is applied, the post-selection step runs, the chooser is dismissed, the company-cleared
     * callback runs and the manual choice is tracked, in that order.
     */
    private void onCompanyChosenLocal(BaseInfoConfigEntity info) {
        if (info == null) {
            return;
        }
        if (wayBillEditView != null) {
            wayBillEditView.hideWayBillIcon();
        }
        selectExpressCompanyAbstract(info.getCode(), info.getName(), info.getResource());
        afterCompanySelected();
        chooseCompanyDialog.dismiss();
        onCompanyCleared();
        EventTracker.getInstance().track("manual_select_express_company");
    }

    public void afterCompanySelected() {

    }

    public abstract void selectExpressCompanyAbstract(String code, String name, String resource);

    /**
     * Persisted under a preference key, and read by the next filter pass through the field.
     */
    public void setBillNoBlackSwitch(boolean onOff) {
        blackListSwitch = onOff;
        SVUtils.put("sp_bill_no_black_switch", onOff);
    }

    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /** The view that the keyboard listener is on (the page's own root view stays the page's). */
    public View keyboardRoot;

    /**
     * keyboardRoot must be set here for onDestroy to remove the listener again.
     */
    public void bindRootView(View rootView) {
        this.keyboardRoot = rootView;
        globalLayoutListener = KeyboardUtils.addKeyboardListener(rootView, this::onKeyboardToggle);
    }

    /**
     * adjustForKeyboard receives the negated state, so an open keyboard arrives there as false,
     * which triggers the scroll.
     */
    private void onKeyboardToggle(boolean open) {
        adjustForKeyboard(!open);
        if (wayBillEditView != null) {
            wayBillEditView.setInputActive(open);
        }
    }

    public abstract void initListeners();

    /**
     * The status listener is registered before the null check, so it is added even without a bar.
     * The bar's action text opens device management, and its close button only hides the bar.
     */
    public void bindPrinterViews() {
        DeviceManager.getInstance().addListener(printerStatusListener);
        if (printerBar == null) {
            return;
        }
        TextView printerText = printerBar.findViewById(R.id.tv_msg);
        if (printerText != null) {
            printerText.setText(com.brivitro.componentlib.R.string.inbound_printer_not_connected);
        }
        TextView settingText = printerBar.findViewById(R.id.tv_operator);
        if (settingText != null) {
            settingText.setText(com.brivitro.componentlib.R.string.inbound_printer_setting);
            settingText.setVisibility(View.VISIBLE);
            settingText.setOnClickListener(v -> {
                FragmentNavigator navigator = new FragmentNavigator();
                navigator.navigateTo(DeviceManageFragment.TAG);
            });
        }
        AppCompatImageButton closeButton = printerBar.findViewById(R.id.bt_close);
        closeButton.setOnClickListener(v -> hidePrinterBar(v));
    }

    public void setPrivacyState(boolean a) {
    }

    public void onWaybillLoaded(WaybillModel model) {
    }

    public void onOcrFrameDone(String billNo, byte[] nv21) {
    }

    public void refreshFieldStatus(boolean a) {
    }

    /**
     * Light mode and the other modes keep separate counters. The stored value defaults to 1, so
     * the first resume stores and reports 2, and a stored 5 becomes 6.
     */
    public final void countPageView() {
        String spKey = wayBillEditView.isLightMode() ? "quick_inbound_page_count" : "in_inbound_page_count";
        int pageTime = SpHelper.getInt(spKey, 1);
        pageTime++;
        SpHelper.putInt(spKey, pageTime);
        updatePageCount(pageTime);
    }

    /**
     * Holds a refused code for 1000 ms.
     */
    public final void rejectCode(String code) {
        rejectCodeFor(code, 1000);
    }

    /**
     * Removing the earlier callback means only the latest delay counts: a rejection at t for 1000
     * ms followed by another at t+500 for 1500 ms clears cachedCode at t+2000. printerBar must
     * exist, since it is the handler for the delay.
     */
    public void rejectCodeFor(String code, int millis) {
        cachedCode = code;
        printerBar.removeCallbacks(this);
        printerBar.postDelayed(this, millis);
    }

    /**
     * The connection state of the saved device address drives the printer icon on PDA devices and
     * the scanner view's print status elsewhere. The not-connected bar shows only when lading-code
     * printing is on and the device is disconnected.
     */
    public void refreshPrinterStatus() {
        String address = SpHelper.getString("CURR_DEVICE_MAC");
        boolean isClosed = !DeviceManager.getInstance().isConnected(address);
        if (DeviceUtil.isPda() && this.printerIcon != null) {
            this.printerIcon.setImageResource(isClosed ? com.brivitro.componentlib.R.mipmap.wb_process_ic_printer_un_connect : com.brivitro.componentlib.R.mipmap.wb_process_ic_printer_connected);
        } else {
            setPrintStatus(isClosed ? ViewFindViewNew.PrintStatus.STATUS_FAIL : ViewFindViewNew.PrintStatus.STATUS_SUCCESS);
        }
        isClosed = syncPrintLadingCode && isClosed;
        if (printerBar != null) {
            printerBar.setVisibility(isClosed ? View.VISIBLE : View.GONE);
        }
        if (!address.equalsIgnoreCase(currentDeviceMac)) {
            currentDeviceMac = address;
        }
    }

    public String currentDeviceMac;

    /**
     * Reacts only to disconnection or failure; a reconnection is picked up by refreshPrinterStatus
     * on the next page resume. On a PDA without an icon view it falls through to the scanner view
     * status.
     */
    public PrinterStatusListener printerStatusListener = new PrinterStatusListener() {
        @Override
        public void onStatusChanged(@NonNull String address, @NonNull PrinterStatus status) {
            if (status instanceof PrinterStatus.Disconnected || status instanceof PrinterStatus.Failed) {
                if (DeviceUtil.isPda()) {
                    if (printerIcon != null) {
                        printerIcon.setImageResource(com.brivitro.componentlib.R.mipmap.wb_process_ic_printer_un_connect);
                        return;
                    }
                }
                setPrintStatus(ViewFindViewNew.PrintStatus.STATUS_FAIL);
            }
        }
    };

    public String getLightNo() {
        return wayBillEditView.getLightNo();
    }

    public void showSecretHint() {
        ToastUtils.show(mActivity.getResources().getString(com.brivitro.componentlib.R.string.wb_process_secret_wb_hint));
    }

    /**
     * Debug builds only; drawing is posted to the content view so it runs after layout.
     */
    public void showOcrOverlay() {
        if (!App.isDebug()) {
            return;
        }
        ViewGroup decorView = mActivity.findViewById(android.R.id.content);
        if (decorView != null) {
            decorView.post(() -> drawOcrOverlay(decorView));
        }
    }

    /**
     * Reuses the tag_tv overlay when it exists, otherwise adds a half-screen-wide view at the top
     * end. The mobile shown falls back from the OCR phone to the virtual mobile and then to a
     * placeholder text.
     */
    private void drawOcrOverlay(ViewGroup root) {
        TextView textView = root.findViewById(R.id.tag_tv);
        String mobile = "";
        if (ocrResult != null && !StringUtils.isEmpty(ocrResult.getPhone())) {
            mobile = ocrResult.getPhone();
        }
        if (StringUtils.isEmpty(mobile)) {
            mobile = ocrResult.getVirtualMobile();
            if (StringUtils.isEmpty(mobile)) {
                mobile = "(虚拟号也是空)";
            }
        }
        if (textView != null) {
            textView.setText("OCR姓名：" + (ocrResult != null && ocrResult.getNameCandidates() != null ? JsonUtils.toJson(ocrResult.getNameCandidates()) : "") + "\nOCR手机号：" + mobile);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(mActivity) / 2, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.END | Gravity.TOP;
            textView = new TextView(mActivity);
            textView.setId(R.id.tag_tv);
            textView.setBackgroundColor(ResourceUtils.getColor(R.color.transparent_70));
            textView.setText("OCR姓名：" + (ocrResult != null && ocrResult.getNameCandidates() != null ? JsonUtils.toJson(ocrResult.getNameCandidates()) : "") + "\nOCR手机号：" + mobile);
            root.addView(textView, params);
        }
    }

    public void rejectCodeForToast(String msg) {
        ToastUtils.show(msg, mActivity);
    }

    @Override
    public void onSettlementPartnersLoaded(SettlementPartnerResult model) {
        hideLoading();
    }

    /**
     * If the helper shows no tip, the inbound tab is reset.
     */
    public void onRecipientTips(RecipientModel tip) {
        if (!ExpressCompanyUtils.INSTANCE.showTipsIfNeeded(requireContext(), null, tip.getTipsInfo())) {
            wayBillEditView.resetTabInbound();
        }
    }

    /**
     * Only the first model is used. When the tips helper handles its tip, or outside normal mode
     * with no waybill code, recipientPending stays as it was; otherwise it is cleared, and an
     * empty or null list clears it directly.
     */
    public void onRecipientsLoaded(List<RecipientModel> list) {
        if (list != null && !list.isEmpty()) {
            RecipientModel model = list.get(0);
            wayBillEditView.setWayBillDetail(model.getName(), model.getNewUser(), model.getComplaints(), model.getSend(), null, false, null, null);
            if (ExpressCompanyUtils.INSTANCE.handleTips(model.getTipsInfo(), null, this)) {
                return;
            }
            if (wayBillEditView.isNormalMode()) {
                recipientPending = false;
                return;
            }
            if (TextUtils.isEmpty(wayBillEditView.getWayBillInfo().getWayBillCode())) {
                return;
            }
            refreshFieldStatus(true);
            recipientPending = false;
            return;
        }
        recipientPending = false;
    }

    /**
     * Not made while the edit dialog is visible. The channel type is sent only for waybill type 1,
     * and 1 is sent otherwise.
     */
    public void requestRecipient() {
        if (isWbInfoEditShowing()) {
            return;
        }
        WayBillInfo wayBillInfo = wayBillEditView.getWayBillInfo();
        int type = wayBillInfo.getWayBillType() == 1 ? wayBillInfo.getChannelType() : 1;
        showRecipientLoad(OcrConfigUtils.INSTANCE.buildRecipient(getPhoneNumber(), type));
    }

    public void showRecipientLoad(RecipientModel model) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> fillRecipient(model));
    }

    /**
     * Runs on the main thread. A null phone is shown as "" and the virtual number is passed only
     * when the model is virtual. Normal mode (with mobile channel other than 18 for the hint and
     * tag) resumes scanning and then shows tips. Other modes go on to refreshFieldStatus only if
     * no tip handler took over and a waybill code is present. Mobile channel 13 without
     * ocrRequestNewUser 1 skips the tips in both modes.
     */
    private void fillRecipient(RecipientModel model) {
        int virtual = model.isVirtual() ? 1 : 0;
        String phone;
        if (model.getPhone() == null) {
            phone = "";
        } else {
            phone = model.getPhone();
        }
        wayBillEditView.setPhoneNumInfo(phone, model.getChannel(), model.getMobileChannel(), model.getLocalMatchType(), model.isEnableModifyMobile(),
                wayBillEditView.getWayBillInfo().getPhoneSource(), model.getOcrRequestNewUser(), virtual, true,
                virtual != 0 ? model.getVirtualMobile() : "", model.isMatchName());
        wayBillEditView.setTaobaoType(model.getPlatform());
        String onlyOneName = model.getOnlyOneNameFromMultiNames();
        wayBillEditView.setWayBillDetail(TextUtils.isEmpty(onlyOneName) ? "" : onlyOneName, model.getNewUser(),
                model.getComplaints(), model.getSend(), null, false, model.getNameId(), model.getNameChannel());
        if (wayBillEditView.isNormalMode() && model.getMobileChannel() != 18) {
            wayBillEditView.setAllowSendMsgHint(model.getReceiverDesc());
            wayBillEditView.updateVirtualTag(virtual != 0, !BillCodeValidator.isMobilePhone(phone));
        }
        ScanTracer.mark("填入数据");
        if (wayBillEditView.isNormalMode()) {
            resumeScanIfEnabled();
            if (model.getMobileChannel() == 13 && model.getOcrRequestNewUser() != 1) {
                return;
            }
            ExpressCompanyUtils.INSTANCE.handleTips(model.getTipsInfo(), null, this);
            return;
        }
        if (model.getMobileChannel() == 13 && model.getOcrRequestNewUser() != 1) {
            return;
        }
        if (ExpressCompanyUtils.INSTANCE.handleTips(model.getTipsInfo(), null, this)) {
            return;
        }
        if (TextUtils.isEmpty(wayBillEditView.getWayBillCode())) {
            return;
        }
        ScanTracer.mark("手机信息校验通过");
        refreshFieldStatus(true);
    }

    private void scompanySelected(String code, String name, String resource) {
        selectExpressCompanyAbstract(code, name, resource);
    }

    @Override
    public boolean shouldUseNewScanner() {
        return true;
    }

    /**
     * Set by initData from WayBillUtils; mode 1 derives a shelf code from the waybill, mode 4
     * needs a take code, and shelf modes need a shelf code first.
     */
    public int inboundMode;
    /** The single inbound page's last shelf code, and whether its waybill lookup is under way. */
    public String savedShelfCode;
    public boolean queryStarted;
    /**
     * Loaded in initData, default false; gates label printing and the printer-not-connected bar.
     */
    public boolean syncPrintLadingCode;

    /**
     * Ends the rejection hold started by rejectCodeFor; onDestroy removes any pending post.
     */
    @Override
    public void run() {
        cachedCode = "";
    }

    public void onScanTimeout() {
        resumeScanIfEnabled();
    }

    public void resumeScanIfEnabled() {
        if (autoSubmitEnabled) {
            resumeScanner();
        }
    }

    public BaseInfoConfigDao mBaseInfoConfigDao;

    public List<BaseInfoConfigEntity> baseInfoConfigs;

    @Override
    public void setBaseInfoConfigs(List<BaseInfoConfigEntity> entities) {
        baseInfoConfigs = entities;

    }

    /**
     * Reloads the mode and the print-sync flag from preferences.
     */
    public void initData() {
        inboundMode = WayBillUtils.getMode();
        syncPrintLadingCode = SpHelper.getBoolean("SYNC_PRINT_LADING_CODE", false);
    }

    /**
     * A bound-info notice asks the user first; without one the light number is applied directly.
     */
    public void onLightBarBound(String newLightNo, LightBarBoundInfo boundInfo) {
        if (boundInfo != null && !StringUtils.isEmpty(boundInfo.getNoticeMsg())) {
            showLightBarDialog(newLightNo, boundInfo);
        } else {
            onRescanRequested(newLightNo);
        }
    }

    /**
     * Clears lastAutoCode so the next detection of a code is not treated as a repeat. The light
     * number is set, then focus moves to the waybill field when it is empty, otherwise the fields
     * are refreshed.
     */
    public void onRescanRequested(String code) {
        setLightNo(code);
        lastAutoCode = null;
        if (TextUtils.isEmpty(wayBillEditView.getWayBillCode())) {
            if (wayBillEditView != null) {
                wayBillEditView.requestWayBillFocus();
            }
        } else {
            refreshFieldStatus(true);
        }
    }

    /**
     * The dialog cannot be closed without a choice: cancel opens the parcel's express detail page
     * and confirm continues binding the new light number.
     */
    public void showLightBarDialog(String newLightNo, LightBarBoundInfo boundInfo) {
        BasicDialog dialog = new BasicDialog(this);
        dialog.setContent(boundInfo.getNoticeMsg());
        dialog.setSecondaryText(ResourceUtils.getString(com.brivitro.componentlib.R.string.wb_process_go_2_outbound));
        dialog.setCancelListener(index -> openExpressDetail(boundInfo, index));
        dialog.setCloseAble(false);
        dialog.setShowCloseButton(false);
        dialog.setNegativeText(ResourceUtils.getString(com.brivitro.componentlib.R.string.wb_process_continue_binding));
        dialog.setConfirmListener(index -> continueBinding(newLightNo, index));
        dialog.bindViews();
        dialog.show();
    }

    private void continueBinding(String newLightNo, int index) {
        onRescanRequested(newLightNo);
    }

    /**
     * Bill code and company code are appended as query parameters to the detail page address and
     * opened through the React router. lastAutoCode is cleared so the same light code can be
     * scanned again on return.
     */
    private void openExpressDetail(LightBarBoundInfo boundInfo, int index) {
        Map<String, Object> params = new HashMap<>();
        params.put("billCode", boundInfo.getBillCode());
        params.put("expressCompanyCode", boundInfo.getExpressCompanyCode());
        android.net.Uri.Builder url = android.net.Uri.parse("https://rn.app.example/express-major/index.html?platform=android&navTitle=快件详情&moduleName=ExpressDetailPage&hideNav=true").buildUpon();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            url.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        LegoReactRouter.getInstance().open(url.build().toString());
        lastAutoCode = null;
    }

    private void openLadingCodeMode(int index) {
        navigator.navigateTo(LadingCodeModeFragment.TAG);
    }

    /**
     * Returns "" once the view has been released.
     */
    public String getWayBillCode() {
        if (wayBillEditView != null) {
            return wayBillEditView.getWayBillCode();
        }
        return "";
    }

    /**
     * WayBillDispatcher is initialised before views, listeners and observers, and onDestroy
     * releases it.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        WayBillDispatcher.getInstance().init(mBaseInfoConfigDao);
        initViews();
        initListeners();
        initObservers();
    }

    /**
     * Re-checks the printer connection on each page resume.
     */
    public void onPageResume() {
        super.onPageResume();
        refreshPrinterStatus();
    }

    /**
     * Posted to the main thread so a background lookup can apply the found company.
     */
    public void onTransferFound(String code, String name, String resource) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> scompanySelected(code, name, resource));
    }

    /**
     * Turning quick light off also clears the light number. The flag is persisted and reloaded in
     * onResume.
     */
    public void setQuickLight(boolean a) {
        if (!a) {
            setLightNo("");
        }
        quickLightEnabled = a;
        SpHelper.putBoolean("sp_key_quick_light_enable", a);
    }

    /** The input box's light switch (开启灯带/关闭灯带) turns quick light on or off. */
    @Override
    public void onLightBarSwitch(boolean enabled) {
        setQuickLight(enabled);
    }

    public void setRecipientPending(boolean pending) {
        this.recipientPending = pending;
    }

    /**
     * Posted to the main thread, so background callers can reset the box safely.
     */
    public void resetEditState(boolean on) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> setBillNoBlackSwitchLocal(on));
    }

    public void finishPageOnMain() {
        AndroidSchedulers.mainThread().scheduleDirect(this::finishPage);
    }

    public void onRescanClick() {
        EventTracker.getInstance().track("Rescan___Click_0115");
    }

    public void setLightNo(String lightNo) {
        wayBillEditView.setLightNo(lightNo);
    }

    @Override
    public void setShelfAndDeliveryCode(String shelfCode, String delivery) {
        wayBillEditView.setShelfCode(shelfCode);
        wayBillEditView.setDeliveryCode(delivery);
    }

    /**
     * 重写软键盘弹起后布局，防止遮挡
     */
    public void adjustForKeyboard(boolean isOpen) {
        if (mActivity == null) {
            return;
        }

        Rect r = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        int heightDiff = r.height();
        if (keyboardHeight == 0) {
            keyboardHeight = heightDiff;
        } else {
            if (keyboardHeight != heightDiff) {
                heightDiff = keyboardHeight - heightDiff;
                if (!isOpen) {
                    getView().scrollTo(0, heightDiff);
                }
                System.out.println("SoftKeyboard height = " + heightDiff);
            } else {
                if (isOpen) {
                    if (getView() != null) {
                        getView().scrollTo(0, 0);
                    }
                }
            }
        }
    }

    /**
     * 0 means no baseline yet. It holds the first measured visible height, not a keyboard height.
     */
    public int keyboardHeight = 0;

    /**
     * Does nothing unless lading-code sync printing is on. One label carries the lading code with
     * shelf, phone and delivery code, and a print event is uploaded only for light or normal mode.
     */
    public void printLadingCode(String ladingCode, String shelfCode, String deliveryCode, String tel, boolean isCabiner) {
        if (!syncPrintLadingCode) {
            return;
        }
        List<LadingCodeTagBean.TextFields> textFieldsList = new ArrayList<>();
        LadingCodeTagBean.TextFields textFields = new LadingCodeTagBean.TextFields();
        textFields.setFooter(shelfCode);
        textFields.setHint(tel);
        textFields.setContent(ladingCode);
        textFields.setCaption(deliveryCode);
        textFieldsList.add(textFields);
        PrinterDataHelper.getInstance().printerLoadingCode(textFieldsList, getParentFragmentManager(), isCabiner);

        if (wayBillEditView.isLightMode()) {
            AnalyticsReporter.uploadLadingPrint("极速入库");
        } else if (wayBillEditView.isNormalMode()) {
            AnalyticsReporter.uploadLadingPrint("扫描入库");
        }

    }

    /**
     * Cancel applies the given style flag to the phone input; confirm does nothing.
     */
    public void showPrintDialog(int flag) {
        DialogConfig config = DialogConfigManager.getInstance().buildSecretConfig(true);
        candidateSelector.showDialog(config, new DialogCallback() {
            @Override
            public void onCancel() {
                wayBillEditView.setPhoneInputStyle(flag);
            }

            @Override
            public void onConfirm() {
            }
        });
    }

    /**
     * Order on each resume: count the page view, run the subclass hook, reload the light flags and
     * delivery mode, update the light views, and in cabinet lading mode show a dialog that leads
     * to the lading-code mode page.
     */
    @Override
    public void onResume() {
        super.onResume();
        countPageView();
        onPageResumed();
        lightEnabled = SpHelper.getBoolean("sp_key_light", false);
        quickLightEnabled = SpHelper.getBoolean("sp_key_quick_light_enable", false);
        deliveryMode = SVUtils.getInt("home_delivery_mode" + DeviceUtil.getAccountId(), 1);
        if (wayBillEditView != null) {
            wayBillEditView.updateLightViews(lightEnabled, quickLightEnabled);
        }
        if (BusinessTypeUtils.isCabinetMode(WayBillUtils.getMode())) {
            BasicDialog dialog = new BasicDialog(requireContext());
            dialog.setContent("当前取件码模式为【室内柜取件码模式】，不适用于当前门店，请前去切换");
            dialog.setNegativeText("去切换");
            dialog.setShowCloseButton(false);
            dialog.setConfirmListener(index -> openLadingCodeMode(index));
            dialog.bindViews();
            dialog.show();
        }
    }

    /**
     * Saves the current shelf code for the mode, so the next visit can restore it.
     */
    @Override
    public void onStop() {
        super.onStop();
        BusinessTypeUtils.saveShelfCode(inboundMode, wayBillEditView.getWayBillInfo().getShelfCode());
    }

    /**
     * Undoes setup in reverse: cancels the pending cachedCode clear, unregisters the printer
     * listener, releases the dispatcher set up in initData, and drops the dialogs, keyboard
     * listener, bitmap and view. Most callers guard wayBillEditView against null because it is
     * cleared last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (printerBar != null) {
            printerBar.removeCallbacks(this);
        }
        DeviceManager.getInstance().removeListener(printerStatusListener);
        WayBillDispatcher.getInstance().release();
        if (chooseCompanyDialog != null) {
            chooseCompanyDialog.cancel();
            chooseCompanyDialog = null;
        }
        if (quickRecommendDialog != null) {
            quickRecommendDialog = null;
        }
        if (keyboardRoot != null) {
            KeyboardUtils.removeKeyboardListener(keyboardRoot, globalLayoutListener);
            globalLayoutListener = null;
        }
        if (cachedBitmap != null) {
            cachedBitmap.clear();
        }
        if (loadingDialog != null) {
            loadingDialog = null;
        }
        if (candidateSelector != null) {
            candidateSelector.release();
        }
        if (wayBillEditView != null) {
            wayBillEditView.setEditBoxCallBack(null);
            wayBillEditView.releaseResources();
            wayBillEditView = null;
        }
    }

    public SoftReference<Bitmap> cachedBitmap;
    public LoadingDialog loadingDialog;
    public FragmentNavigator navigator = new FragmentNavigator();
    public WbInfoEditDialog wbInfoEditDialog;
    public ChooseCompanyDialog chooseCompanyDialog;
    public QuickInboundRecommendDialog quickRecommendDialog;
    public BasicDialog basicDialog;

    /**
     * Every dialog handler checks this first, so alerts raised over the edit dialog act on that
     * dialog instead of the page.
     */
    public boolean isWbInfoEditShowing() {
        return wbInfoEditDialog != null && wbInfoEditDialog.isVisible();
    }

    /**
     * A stored questionnaire id takes over the back press to open the satisfaction page; otherwise
     * the parent handles it.
     */
    @Override
    public boolean onBackPressedSupport() {
        String questionnaireId = SpHelper.getString("questionnaireId", "");
        if (!TextUtils.isEmpty(questionnaireId)) {
            RouterManager.getInstance().build("SATISFIED_POP_PAGE").withOptions(true, "满意度页面", false)
                    .withParam("questionnaireId", questionnaireId)
                    .navigation();
            return true;
        }
        return super.onBackPressedSupport();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * The loading dialog is created once and not shown twice. hideLoading posts the dismissal to
     * the main thread.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireContext());
        }
        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        AndroidSchedulers.mainThread().scheduleDirect(()->dismissLoadingDialog());
    }

    public void onQuickModeChanged(boolean on) {
    }

    public void onEditCancel() {
    }

    public abstract void queryShelfCode(String shelfCode);

    public void onPageRefresh() {
    }

    /**
     * Returns true when the code was taken as a shelf code or an accepted waybill code, and false
     * when refused, repeated or marked duplicate. In shelf mode a code of 5 characters or fewer
     * that equals the current shelf is skipped, and other short codes move focus to the shelf
     * field. Where focus ends up decides whether the code is treated as a shelf code or a waybill
     * code.
     */
    public boolean handleScannedCode(ScanResult3 code, long scanTime, OcrPhoneTip ocrTip, long ocrTime) {
        if (code != null && !StringUtils.isEmpty(code.getCode()) && wayBillEditView != null) {
            String scanned = code.getCode();
            lastScanTime = System.currentTimeMillis();
            wayBillEditView.setAllowSendMsgHint(null);
            if (WayBillUtils.isShelfMode(inboundMode)) {
                if (scanned.length() <= 5) {
                    if (scanned.equals(wayBillEditView.getShelfCode())) {
                        return false;
                    }
                    wayBillEditView.requestShelfCodeFocus();
                } else if (DeviceUtil.isPda()) {
                    wayBillEditView.requestWayBillFocus();
                }
            } else if (DeviceUtil.isPda()) {
                wayBillEditView.requestWayBillFocus();
            }
            // A refused shelf code warns once per hold. A valid one plays sound 83, clears the
            // delivery code, switches the hint to the phone, starts the shelf query and moves
            // focus to the waybill field.
            if (wayBillEditView.getShelfCodeEditFocus()) {
                if (!StringUtils.isShelfCode(scanned, inboundMode)) {
                    if (!App.isDebugMode() && scanned.equals(cachedCode)) {
                        return false;
                    }
                    rejectCode(scanned);
                    playWarnSound();
                    return false;
                }
                statLogger.play(83);
                setShelfAndDeliveryCode(scanned, "");
                setCenterHint(ResourceUtils.getString(com.brivitro.componentlib.R.string.scanner_point_to_phone));
                queryShelfCode(scanned);
                wayBillEditView.requestWayBillFocus();
            } else {
                // Any held rejection blocks all waybill codes until run() clears it, not only a
                // repeat of the same code.
                if (!App.isDebugMode() && !TextUtils.isEmpty(cachedCode)) {
                    return false;
                }
                if (!StringUtils.isWayBillCode(scanned)) {
                    rejectCode(scanned);
                    playWarnSound();
                    statLogger.playWarn();
                    rejectCodeForToast(ResourceUtils.getString(R.string.scan_dialog_not_valid_bill_code));
                    Logger.d("Tag", "不符合规则扫描结果：" + scanned);
                    return false;
                }
                wayBillEditView.setWayBillCode(scanned);
                ScanTracer.mark("单号展示到UI框");
                // In mode 1 the shelf field is cleared and the delivery code is derived from the
                // waybill.
                if (1 == inboundMode) {
                    setShelfAndDeliveryCode("", WayBillUtils.getShelfCode(scanned));
                }
                // A duplicate stays in the box but is recorded for the 3000 ms debounce (outside
                // debug) and not processed further.
                if (isDuplicateCode(scanned)) {
                    if (!App.isDebugMode()) {
                        recordLastScan(scanned);
                    }
                    return false;
                }
                Logger.d("Tag", "扫描到单号" + scanned + " " + code.getSource() + "  ocrScore:" + code.getScore());
                AnalyticsReporter.uploadBillScan(scanned, 1, scanTime, code.getSource(), code.getScore());
                reportOcrAsync(code, ocrTip, scanTime, ocrTime);
                playWarnSound();
                onCodeAccepted();
                // The OCR display, pendingMobile, transferHint and ocrResult are cleared so the
                // following frames fill OCR data for the new parcel only.
                onOcrResultUpdated(null);
                pendingMobile = "";
                transferHint = "";
                ocrResult.clear();
            }
            return true;
        }
        return false;
    }

}
