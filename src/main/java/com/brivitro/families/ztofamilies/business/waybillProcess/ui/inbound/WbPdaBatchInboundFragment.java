/*
 * Serves batch inbound on a PDA. It reuses the inherited batch-inbound screen and layout, but
 * takes bill codes from the device's hardware scanner through ScanManager instead of the camera.
 * initPresenter registers this fragment as both the scan listener and the OCR listener and turns
 * scanning on, and onDestroyView unregisters it, so callbacks arrive only between those two calls.
 * Each scanned code passes an ordered chain of gates in onScanResult before it reaches the
 * inherited handleScannedCode. OCR phone numbers arrive separately in onOCRPhone, where they are
 * shown as a tip and reported. Hardware keys go to ScanManager first and otherwise fall back to
 * the inherited handling.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound;

import com.brivitro.families.ztofamilies.R;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.WbBatchInboundNew;
import com.brivitro.families.ztofamilies.PdaScanListener;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.setting.ui.DeviceManageFragment;
import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.families.ztofamilies.WayBillDispatcher;
import com.brivitro.families.ztofamilies.BusinessTypeUtils;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.OcrPhoneTip;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.WayBillUtils;
import com.brivitro.families.ztofamilies.ScanResult3;
import com.brivitro.families.ztofamilies.ScanSoundHelper;
import com.brivitro.families.ztofamilies.WayBillInfo;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.AnalyticsReporter;
import com.brivitro.families.ztofamilies.ScanResultListener;

public class WbPdaBatchInboundFragment extends WbBatchInboundFragment implements ScanResultListener, PdaScanListener {
    /**
     * Bound in bindViews; the methods that touch it rely on bindViews having run first.
     */
    public WbBatchInboundNew binding3;
    /**
     * Created on the first valid OCR phone and then reused, being reset before each new text.
     */
    public OcrPhoneTip ocrPhoneTip;

    @Override
    public void initPresenter() {
        // Registers this instance in both listener roles; the matching unregister is in
        // onDestroyView.
        ScanManager.getInstance().register(this, this);
        ScanManager.getInstance().setScanEnabled(true);
    }

    @Override
    public void playWarnSound() {
        statLogger.play(69);
    }

    @Override
    public void checkOCRSupport(boolean ocrSupport) {
    }

    @Override
    public void adjustForKeyboard(boolean show) {

    }

    /**
     * Bound as the guide image's click listener; the view argument is unused because the whole
     * inflated guide root is hidden.
     */
    private void hideGuideView(View view){
        binding3.guideStub.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showGuide() {
        // The guide shows only once per stored preference: the key is written before inflating, so
        // later calls find it non-empty and skip, which also keeps the ViewStub from being
        // inflated a second time.
        if (TextUtils.isEmpty(SpHelper.getString("sp_key_guide_wb_quick_inbound"))) {
            // 新手指引未触发过
            SpHelper.putString("sp_key_guide_wb_quick_inbound", "imok");
            // 显示导航
            binding3.guideStub.getViewStub().inflate();
            ImageView guideIcUnload = binding3.guideStub.getRoot().findViewById(com.brivitro.families.ztofamilies.R.id.guide_image);
            // PDA devices get the scanner-specific guide picture, and other devices get the
            // general one.
            if (App.isPdaDevice()) {
                guideIcUnload.setBackgroundResource(com.brivitro.componentlib.R.mipmap.guide_ic_quick_pda_inbound);
            } else {
                guideIcUnload.setBackgroundResource(com.brivitro.componentlib.R.mipmap.guide_ic_quick_inbound);
            }
            binding3.guideStub.getRoot().findViewById(com.brivitro.families.ztofamilies.R.id.guide_image).setOnClickListener(this::hideGuideView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.wbprocress_frag_batch_inbound_new;
    }

    @Override
    public void hasOCRConfigSucc(boolean succ) {

    }

    @Override
    public void bindViews() {
        // Binds the already inflated rootView; the inherited fields below are filled from this
        // binding, so this has to come before anything reads them.
        binding3 = DataBindingUtil.bind(rootView);
        // The bar under the list carries the phone page's ids (the layout is that page's); the
        // clicks that this page inherits (onViewClick) name its own numbers for them.
        binding3.getRoot().findViewById(com.brivitro.families.ztofamilies.R.id.batch_inbound_submit_all).setId(R.id.technicalSupport);
        binding3.getRoot().findViewById(com.brivitro.families.ztofamilies.R.id.batch_inbound_delete_all).setId(R.id.view123);
        binding3.getRoot().findViewById(com.brivitro.families.ztofamilies.R.id.batch_inbound_edit_take_code).setId(R.id.iv_complaint_status);
        // The PDA's page reads bills with the device's scanner: the phone page's camera stays hidden.
        binding3.scannerLayout.getRoot().setVisibility(View.GONE);
        // These inherited fields point the shared batch-inbound logic at this layout's views.
        rootContainer = binding3.rootLayout;
        wayBillEditView = binding3.wayBillEditView;
        recyclerView = binding3.listLayout.recyclerView;
        AppCompatTextView title = binding3.getRoot().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title);
        enteredCountText = binding3.listLayout.tvInputCount;
        printerBar = binding3.printerTip.tipLayout;
        printerIcon = binding3.getRoot().findViewById(com.brivitro.families.ztofamilies.R.id.print_icon);
        printerIcon.setVisibility(View.VISIBLE);
        // Tapping the printer icon opens device management.
        printerIcon.setOnClickListener(v -> new FragmentNavigator().navigate(DeviceManageFragment.TAG));
        setupViews();
        binding3.setClickHandler(new DialogBinder<>(this));
        binding3.setMode(inboundMode);
        // Set after setupViews, so that call still sees whatever value the field held before.
        pendingCountText = binding3.listLayout.tvEnteredCount;
    }

    @Override
    public void initScanHint() {
        // Sets the dark status style, the fast-inbound title and a submit menu entry, whose tap
        // arrives in onClickMenu.
        dispatchEvent(StatusBarStyle.dark, R.string.fast_inbound_title, com.brivitro.componentlib.R.string.basic_submit, -1, true);
        setStatusBarColor(R.color.status_bar_dark);

    }

    @Override
    public void onClickMenu(View v) {
        // The title's menu entry submits the whole batch.
        onSubmitClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering is wrapped so that a failure there is only logged and does not break view
        // teardown.
        try {
            ScanManager.getInstance().unregister(this, this);
        } catch (Exception e) {
            Log.e("onDestroyView", "," + e.getMessage());
        }
    }

    @Override
    public void onOCRPhone(String ocrPhone) {
        Logger.d("Tag", "PDA OCR mobile is " + ocrPhone);
        // Empty OCR output is dropped before any tip or report.
        if (TextUtils.isEmpty(ocrPhone)) {
            return;
        }
        //取字符串中第一个非空的手机号码进行解析
        if (ocrPhone.contains(",")) {
            // The first non-empty piece is kept: ",p1,p2" splits into "", "p1", "p2" and "p1" is
            // picked. If every piece is empty, the original string, comma included, is kept.
            String[] phones = ocrPhone.split(",");
            for (String phone : phones) {
                if (!TextUtils.isEmpty(phone)) {
                    ocrPhone = phone;
                    break;
                }
            }
        }
        // Only a plain phone or a privacy-masked number becomes a tip, and the mask marker "^_^"
        // is displayed as "****".
        if (BillCodeValidator.isPhone(ocrPhone) || StringUtils.isPrivacyMobile(ocrPhone)) {
            String displayPhone = StringUtils.containsPrivacyMask(ocrPhone) ? ocrPhone.replace("^_^", "****") : ocrPhone;
            if (ocrPhoneTip == null) {
                ocrPhoneTip = new OcrPhoneTip();
            }
            // The one tip object is reset and refilled for each result and then handed to the
            // inherited onOcrResultUpdated.
            ocrPhoneTip.reset();
            ocrPhoneTip.setText(displayPhone);
            onOcrResultUpdated(ocrPhoneTip);
        }
        // The report needs the current bill code, so it is skipped while the edit view is not
        // bound.
        if (wayBillEditView == null) {
            return;
        }
        String code = wayBillEditView.getWayBillCode();
        // Reports type 1 for a plain phone and 2 for anything else, including a number that failed
        // both checks above.
        AnalyticsReporter.report(BillCodeValidator.isPhone(ocrPhone) ? 1 : 2, ocrPhone, code, 0.0F, true, 0L, "");
    }

    @Override
    public void onOCRReceiveInfo(String info, String username) {

    }

    @Override
    public void onOCRPath(String path) {
        Logger.d("Tag", "ocrPat:" + path);
    }

    @Override
    public void onOCRMark(String mark, String path) {

    }

    @Override
    public void onScanResult(String str) {
        // The scan sound plays before any check, so a scan that is then ignored still sounds.
        ScanSoundHelper.play();
        // Scans that arrive while the page is not resumed are dropped.
        if (!isResumed()) {
            return;
        }
        Logger.d("Tag", "PDA barcode is " + str);
        // The code is trimmed and normalized; a code that normalizes to empty is dropped silently.
        String barcode = BillCodeValidator.normalize(str.trim());
        if (StringUtils.isEmpty(barcode)) {
            return;
        }
        // From here the checks run in order, and the first that matches ends the scan. An open
        // dialog drops it silently, an open popup or a masked phone plays sound 72, and a pending
        // recipient or a blocking dialog plays sound 6.
        if (isDialogShowing()) {
            return;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            statLogger.play(72);
            return;
        }
        if (wayBillEditView.isPhoneMasked()) {
            statLogger.play(72);
            return;
        }
        if (recipientPending) {
            statLogger.play(6);
            return;
        }
        if (hasBlockingDialog()) {
            statLogger.play(6);
            return;
        }
        // In quick mode, a code accepted by isLightCodeValid goes to onCodeDetected instead of the
        // normal bill path.
        if (isQuickMode() && WayBillDispatcher.getInstance().isLightCodeValid(barcode)) {
            onCodeDetected(barcode);
            return;
        }
        WayBillInfo info = wayBillEditView.getWayBillInfo();
        // In shelf mode with no shelf code set, codes longer than five characters are refused with
        // sound 113 and a toast asking for the shelf. A code of five characters or fewer still
        // goes on.
        if (WayBillUtils.isShelfMode(inboundMode) && StringUtils.isEmpty(info.getShelfCode()) && barcode.length() > 5) {
            statLogger.play(113);
            rejectCodeForToast("请先设置正确货架号");
            return;
        }
        // Every code that passed is handed on as a scan result tagged "pda" with zero confidence,
        // and zero and null fill the remaining arguments.
        handleScannedCode(new ScanResult3(barcode, "pda", 0.0F), 0L, null, 0L);
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // ScanManager gets the first claim on key events, so keys it handles never reach the
        // inherited handling.
        if (ScanManager.getInstance().handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyEvent(keyCode, event);
    }
}
