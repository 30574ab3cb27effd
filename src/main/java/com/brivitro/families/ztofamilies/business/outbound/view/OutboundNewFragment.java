/*
 * Drives an outbound screen that takes parcels out of storage, either as a signed pickup or as a
 * return, depending on the flag passed to newInstance. A bill code comes in by camera scan,
 * keyboard search or the submit button and is looked up through the injected view model. The
 * lookup results come back through the OutboundView callbacks, which fill the form, offer a
 * company choice or show a multi-waybill dialog. Submitting validates the form and sends the
 * shared saveOrderRequest. When a waybill photo exists it is then uploaded, and resetState clears
 * everything for the next parcel. The scanBusy, pendingBillCode and lastBillCode fields gate new
 * scans while one is in progress.
 */
package com.brivitro.families.ztofamilies.business.outbound.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.AnalyticsTracker;
import com.brivitro.families.ztofamilies.AppComponent;
import com.brivitro.families.ztofamilies.AppSettings;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.PhotoHelper;
import com.brivitro.families.ztofamilies.ConfigManager;
import com.brivitro.families.ztofamilies.QuickSavePicHelper;
import com.brivitro.families.ztofamilies.ConfirmCallback;
import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.DialogManager;
import org.greenrobot.eventbus.EventBus;
import com.brivitro.families.ztofamilies.FileUtils;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator2;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.OutboundView;
import com.brivitro.families.ztofamilies.OutboundViewModel;
import com.brivitro.families.ztofamilies.OutboundPicRequest;
import com.brivitro.families.ztofamilies.FrameSendRequest;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.RackNumberValidator;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.RetreatReasonDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.brivitro.families.ztofamilies.RefreshEvent;
import com.brivitro.families.ztofamilies.OcrPhoneTip;
import com.brivitro.families.ztofamilies.ScanResult3;
import com.brivitro.families.ztofamilies.ScanFeedback;
import com.brivitro.families.ztofamilies.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.ViewUtils;
import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.families.ztofamilies.WbPicEvent;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.common.dialog.ChooseCompanyDialog;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.IBaseScanFragment;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BasicLoadingDialog;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.view.widget.ClearableEditText;
import com.brivitro.scanner.ScannerView;
import com.brivitro.marketdomin.entity.request.BatchOrder;
import com.brivitro.marketdomin.entity.request.SaveOrderRequ;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.BillCodeInfoResult;
import com.brivitro.marketdomin.entity.result.outbound.MoreWaybillResult;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;
import com.brivitro.marketdomin.entity.result.outbound.RetreatsOutReason;
import com.brivitro.qrcodecore.PicBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

public class OutboundNewFragment extends IBaseScanFragment implements OutboundView, Runnable {

    @Inject
    public OutboundViewModel mOutboundViewModel;

    @Inject
    public BaseInfoConfigDao  mBaseInfoConfigDao;
    
    public SimpleDraweeView waybillPhotoView;

    public Button submitButton;

    public ClearableEditText billCodeEdit;

    public EditText mobileEdit;

    public EditText receiverEdit;

    public EditText takeCodeEdit;

    public EditText remarkEdit;

    public SimpleDraweeView companyLogo;

    public TextView companyNameText;
    //控制自动提交 , 每次提交完毕设置为false
    public boolean autoSubmit;
    /**
     * Request being built for the current parcel; it is filled step by step by lookups and the
     * form, and resetState replaces it with a fresh object, so nothing carries over to the next
     * parcel.
     */
    public SaveOrderRequ saveOrderRequest = new SaveOrderRequ();
    public PhotoHelper cameraController;
    /**
     * True when quick-save photo mode is agreed; submitOutbound then requires an existing picture
     * file, and submitOrder sends shooting mode 2 instead of 1.
     */
    public boolean screenShotMode = false;
    /**
     * 0 means signing outbound and 1 means return outbound; set once in initPage from the "isSign"
     * argument and used to pick queries, sounds and analytics.
     */
    public int takeType;
    public ScanFeedback         soundPlayer;
    public List<BaseInfoConfigEntity>     companyConfigList;//快递公司列表
    //选择快递公司弹窗
    public ChooseCompanyDialog companyDialog;
    public BasicLoadingDialog loadingDialog;
    public DialogManager dialogManager;
    /**
     * lastBillCode and lastScanTime record the last successfully photographed code, so
     * handleScannedCode can drop the same code if it is scanned again within 3000 ms.
     */
    public String lastBillCode = "";
    public long lastScanTime = 0L;
    /**
     * Non-empty while a delayed tip is pending; handleScannedCode rejects every scan until run()
     * clears it.
     */
    public String pendingBillCode = "";
    /**
     * Set by queryBill and cleared by onDelayedResult or resetState, so a new scan is not started
     * while a lookup is in flight.
     */
    public boolean scanBusy = false;

    /**
     * Only way to supply the "isSign" argument that initPage reads without a null check; a
     * fragment built another way would have no arguments there.
     */
    public static OutboundNewFragment newInstance(boolean signing) {
        OutboundNewFragment outboundFragment = new OutboundNewFragment();
        Bundle args = new Bundle();
        args.putBoolean("isSign", signing);
        outboundFragment.setArguments(args);
        return outboundFragment;
    }

    public final void initLoadingDialog() {
        loadingDialog = BasicLoadingDialog.newInstance(ConfigManager.getInstance().getLoadingDialogConfig());
    }

    /**
     * Returns true only when the code was accepted and a lookup was started; onScanResult sends a
     * camera frame only in that case. The checks run in a fixed order. Example: the same valid
     * code scanned at t=0 and again at t=2000 ms is dropped; at t=3500 ms it passes this check.
     */
    public boolean handleScannedCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        if (!TextUtils.isEmpty(lastBillCode) && code.equals(lastBillCode) && System.currentTimeMillis() - lastScanTime < 3000) {
            return false;
        }
        if (!TextUtils.isEmpty(pendingBillCode)) {
            return false;
        }
        if (null != dialogManager && dialogManager.isShowing()) {
            return false;
        }
        // An invalid code also sets pendingBillCode for 1000 ms through showTip, so scanning stays
        // blocked briefly after a bad read.
        if (!BillCodeValidator.isValid(code)) {
            showTip(code);
            soundPlayer.reset();
            ToastUtils.show(ResourceUtils.getString(R.string.input_correct_waybill_code));
            return false;
        }
        String currentBillCode = billCodeEdit.getText().toString();
        // By this point code is never empty, so the test reduces to a code that differs from the
        // field and no lookup already running.
        if ((TextUtils.isEmpty(code) || !code.equals(currentBillCode)) && !scanBusy) {
            if (screenShotMode) {
                PhotoHelper camera = this.cameraController;
                if (camera != null) {
                    camera.resetPhoto();
                }
            }
            soundPlayer.play(0);
            billCodeEdit.setText(code);
            saveOrderRequest.setBillCode(code);
            queryBill(code, null);
            return true;
        }
        return false;
    }

    /**
     * Must run after views are bound and injection is done, since it uses the edits, scannerView
     * and mOutboundViewModel. It creates the loading dialog and dialogManager first because later
     * callbacks depend on them.
     */
    @SuppressLint("CheckResult")
    public final void initPage() {
        initLoadingDialog();
        dialogManager = new DialogManager(getChildFragmentManager());
        String text;
        takeType = getArguments().getBoolean("isSign") ? 0 : 1;
        if (takeType == 0) {
            text = "签收出库";
            AnalyticsTracker.getInstance().trackPage("Go_to_the_sign_out_page_0128");
        } else {
            text = "退件出库";
            AnalyticsTracker.getInstance().trackPage("Go_to_the_Returned_Parts_Out_page_0171");
        }
        dispatchEvent(StatusBarStyle.gray, text, -1, -1, true);
        setStatusBarColor(R.color.common_background_v2);
        submitButton.setText(text);
        billCodeEdit.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        // In compact mode no PhotoHelper is created and cameraController stays null, which is why
        // every later use of it is null-checked.
        if (!AppSettings.isCompactMode()) {
            this.screenShotMode = QuickSavePicHelper.from(getLifecycleActivity()).isAgreed();
            this.cameraController = new PhotoHelper(activity, this.waybillPhotoView, scannerView, true);
            this.cameraController.setForceShoot(screenShotMode);
            this.cameraController.resetPhoto();
            if (this.screenShotMode) {
                this.mOutboundViewModel.refresh();
            }
        } else {
            this.waybillPhotoView.setVisibility(View.GONE);
        }
        initScanner();
        companyDialog = new ChooseCompanyDialog(getContext(), mBaseInfoConfigDao);
        companyDialog.setCompanySelectListener(this::onCompanyChosen);
        // throttleFirst ignores repeat taps within one second. With no mobile number, the form is
        // first filled by a lookup, and fillOrder then submits because autoSubmit is true.
        RxView.clicks(submitButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                String billCode = billCodeEdit.getText().toString();
                if (!BillCodeValidator.isValid(billCode)) {
                    soundPlayer.reset();
                    ToastUtils.show(R.string.input_correct_waybill_code);
                    return;
                }
                String mobile = mobileEdit.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    // 没有手机号时先查询运单，回填结果后自动提交
                    autoSubmit = true;
                    saveOrderRequest.setBillCode(billCode);
                    queryBill(saveOrderRequest.getBillCode(), null);
                } else {
                    submitOutbound();
                }
            }
        });
        // soundPlayer is assigned after the click subscription, which is fine because it is only
        // read when a click or scan arrives.
        soundPlayer = ScanFeedback.getInstance(getContext());
        // Starts as an empty list so that showCompany and uploadPicture can loop before
        // setCompanyConfigs supplies the real configs.
        companyConfigList = new ArrayList<>();
        mOutboundViewModel.loadBaseInfo();

    }

    /**
     * In signing mode the chosen company narrows a new lookup. In return mode the chosen row
     * already holds the receiver data, so it is copied into a BatchOrder and filled directly
     * without another query.
     */
    private void onCompanyChosen(BillCodeInfoResult result) {
        companyDialog.dismiss();
        saveOrderRequest.setExpressComapnyCode(result.getExpressCompanyCode());
        if (this.takeType == 0) {
            queryBill(saveOrderRequest.getBillCode(), saveOrderRequest.getExpressComapnyCode());
        } else {
            BatchOrder batchOrder = new BatchOrder();
            batchOrder.setBillCode(result.getBillCode());
            batchOrder.setExpressCompanyCode(result.getExpressCompanyCode());
            batchOrder.setReceiveMan(result.getReceiveMan());
            batchOrder.setTakeCode(result.getTakeCode());
            batchOrder.setReceiveManMobile(result.getReceiveManMobile());
            fillOrder(batchOrder);
        }
    }

    /**
     * The cover view's size is only known after layout, so the scan area is adjusted in a
     * global-layout callback rather than immediately.
     */
    public void initScanner() {
        if (scannerView != null) {
            this.scannerView.setShowCameraIcon(true);
            this.scannerView.setShowPhotoCapture(true);
            this.scannerView.setScanLineVisible(false);
            View coverView = this.rootView.findViewById(R.id.fl_view);
            ViewUtils.observeGlobalLayout(scannerView, () -> {
                adjustScannerCover(coverView);
            });
        }
        initPresenter();
    }

    /**
     * Handles only the keyboard search action and consumes it even when the text is empty or too
     * short. A lookup starts only for codes of at least 10 characters that also pass
     * BillCodeValidator.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        String text = billCodeEdit.getText().toString();
        if (!StringUtils.isEmpty(text)) {
            String billCode = text;
            if (billCode.length() >= 10 && BillCodeValidator.isValid(billCode)) {
                saveOrderRequest.setBillCode(billCode);
                queryBill(billCode, null);
            }
        }
        return true;
    }

    /**
     * Shrinks the scan area by the share of the scanner covered by the overlay view. Example: a
     * cover 300 px high on a 1000 px scanner gives percent 0.3, adjusted to about 0.32, so
     * setPercentFull gets about 0.68.
     */
    private void adjustScannerCover(View view) {
        if (scannerView == null) {
            return;
        }
        if (view == null) {
            return;
        }
        int margin = view.getHeight();
        double percent = (double) margin / scannerView.getHeight();
        //扫描区域比例：去掉遮挡视图所占的比例，再额外减去0.02
        double adjustedPercent = percent + 0.02f;
        this.scannerView.setPercentFull(1 - adjustedPercent);
        this.scannerView.resetLayoutFlag();
    }

    public final void showErrorDialog() {
        DialogConfig config = ConfigManager.getInstance().getErrorDialogConfig();
        this.dialogManager.showDialog(config);
    }

    /**
     * In photo mode a picture file must exist. In other modes a recorded path must still point to
     * an existing file, but an empty path is allowed. Signing goes straight to submitOrder, while
     * a return first asks for retreat reasons, which come back through onRetreatReasons.
     */
    public final void submitOutbound() {
        String picturePath = this.cameraController != null ? this.cameraController.getImagePath() : "";
        if (screenShotMode) {
            if (StringUtils.isEmpty(picturePath) || !FileUtils.exists(picturePath)) {
                ToastUtils.show("运单底单不存在请重新扫描");
                return;
            }
        } else if (!StringUtils.isEmpty(picturePath) && !FileUtils.exists(picturePath)) {
            ToastUtils.show("运单底单不存在请重新拍照");
            return;
        }
        if (takeType == 0) {
            AnalyticsTracker.getInstance().trackEvent("Sign_out__Click_0133");
            submitOrder(null);
        } else {
            AnalyticsTracker.getInstance().trackEvent("Returned_parts_out_of_storage_Click_0172");
            this.mOutboundViewModel.requestReturnCheck(saveOrderRequest.getExpressComapnyCode());
        }
    }

    /**
     * Called with null for signing or with the picked retreat reason for returns. If the field was
     * edited after the last lookup, it starts a new lookup instead of submitting, so the request
     * never pairs one code with another code's data.
     */
    public final void submitOrder(@Nullable String reason) {
        saveOrderRequest.setTakeType(takeType);
        String billCode = billCodeEdit.getText().toString().replaceAll(" ", "");
        if (!StringUtils.isSameCode(billCode, saveOrderRequest.getBillCode())) {
            saveOrderRequest.setBillCode(billCode);
            queryBill(billCode, null);
            return;
        }
        saveOrderRequest.setReceiveMan(receiverEdit.getText().toString());
        saveOrderRequest.setTakeCode(takeCodeEdit.getText().toString().replaceAll(" ", ""));
        saveOrderRequest.setReceiveManMobile(mobileEdit.getText().toString().replaceAll(" ", ""));
        saveOrderRequest.setScanDate(DateFormatter.format(new Date()));
        saveOrderRequest.setShootingMode(screenShotMode ? 2 : 1);
        if (!TextUtils.isEmpty(saveOrderRequest.getBillCode())) {
            // billCode equals the request's code here because of the same-code check above, so
            // this rejects codes shorter than 8 characters.
            if (billCode.length() < 8) {
                ToastUtils.show("运单号不能为空！");
                return;
            }

            if (!RackNumberValidator.isValid(saveOrderRequest.getTakeCode())) {
                ToastUtils.show(R.string.input_correct_rack_number);
                return;
            }

            String remark = this.remarkEdit.getText().toString();
            if (!StringUtils.isEmpty(remark)) {
                if (remark.length() > 15) {
                    ToastUtils.show("字数限制15字");
                    return;
                }
                AnalyticsTracker.getInstance().trackEvent("Fill_in_the_notes_0137");
            }
            saveOrderRequest.setLeaveRemark(remark);
            saveOrderRequest.setRetreatsInfo(reason);
            // The loading dialog opened here is closed by dismissLoading in onPhotoResult or
            // onFailure.
            showLoading();
            mOutboundViewModel.submit(saveOrderRequest);
            return;
        }
        ToastUtils.show("运单号不能为空！");
    }

    /**
     * Each reason chosen in the dialog is passed to submitOrder as the retreat info.
     */
    public final void showReasonDialog(List<RetreatsOutReason> reasons) {
        RetreatReasonDialog dialog = new RetreatReasonDialog(getContext(), reasons, this::submitOrder);
        dialog.show();
    }

    /**
     * companyCode is only used by the signing query; the return query takes the bill number alone.
     */
    public void queryBill(String billNo, @Nullable String companyCode) {
        scanBusy = true;
        if (this.takeType == 0) {
            this.mOutboundViewModel.queryOutbound(billNo, companyCode);
        } else {
            this.mOutboundViewModel.queryReturn(billNo);
        }
    }

    /**
     * Fills the form from a lookup result and records its company code on the request. If the
     * submit button started this lookup, autoSubmit makes it submit right away; the scanner is
     * paused either way so the filled form is not overwritten by a new scan.
     */
    @Override
    public void fillOrder(BatchOrder order) {
        if (order == null) {
            return;
        }
        takeCodeEdit.setText(order.getTakeCode());
        mobileEdit.setText(order.getReceiveManMobile());
        receiverEdit.setText(order.getReceiveMan());
        remarkEdit.setText(order.getLeaveRemark());
        showCompany(order.getExpressCompanyCode());
        saveOrderRequest.setExpressComapnyCode(order.getExpressCompanyCode());
        if (autoSubmit) {
            submitOutbound();
        }
        pauseScanner();
    }

    @Override
    public void onBatchOrders(List<BatchOrder> orders) {
        List<BillCodeInfoResult> companies = new ArrayList<>();
        for (BatchOrder order : orders) {
            BillCodeInfoResult company = new BillCodeInfoResult();
            company.setBillCode(order.getBillCode());
            company.setExpressCompanyCode(order.getExpressCompanyCode());
            company.setCompanyName(order.getCompanyName());
            company.setReceiveMan(order.getReceiveMan());
            company.setReceiveManMobile(order.getReceiveManMobile());
            company.setTakeCode(order.getTakeCode());
            companies.add(company);
        }
        companyDialog.show();
        companyDialog.setCompanies(companies);
        pauseScanner();
    }

    @Override
    public void onPhotoResult(boolean success, String billCode) {
        this.dialogManager.dismissLoading();
        if (takeType == 0) {
            this.soundPlayer.play(success ? 37 : 38);
        } else {
            this.soundPlayer.play(success ? 48 : 49);
        }

        if (success) {
            recordBillCode(billCode);
            reportScan(billCode);
        }
        resetState();
    }

    public void recordBillCode(String billCode) {
        lastBillCode = billCode;
        lastScanTime = System.currentTimeMillis();
    }

    /**
     * Spaces are stripped from the code. Nothing is uploaded when there is no picture path, which
     * is always the case in compact mode.
     */
    public final void reportScan(String billCode) {
        if (billCode == null) {
            billCode = "";
        } else {
            billCode = billCode.replaceAll(" ", "");
        }
        String picturePath = this.cameraController != null ? this.cameraController.getImagePath() : "";
        if (StringUtils.isEmpty(picturePath)) {
            return;
        }

        String companyCode = saveOrderRequest.getExpressComapnyCode();
        OutboundPicRequest request = new OutboundPicRequest();
        request.setBillCode(billCode);
        request.setCompanyCode(companyCode);
        request.setPicPath(picturePath);
        request.setType(2);
        this.mOutboundViewModel.requestUpload(request);
    }

    @Override
    public void onError(String msg, String code) {
        ToastUtils.show(msg);
        if (this.cameraController != null) {
            this.cameraController.setShootingMode(false, true);
        }
    }

    /**
     * Holds the rejected code for 1000 ms, during which handleScannedCode ignores scans.
     */
    public final void showTip(String billCode) {
        showMessageDelayed(billCode, 1000);
    }

    /**
     * 记录待处理的运单号，延时后清空
     */
    public void showMessageDelayed(String billCode, int delay) {
        // removeCallbacks first, so only the latest delay counts. Example: a tip at t=0 for 1000
        // ms, then one at t=500 for 1800 ms, keeps scans blocked until t=2300.
        pendingBillCode = billCode;
        billCodeEdit.removeCallbacks(this);
        billCodeEdit.postDelayed(this, delay);
    }

    @Override
    public void onDelayedResult(boolean hasMessage, String message) {
        if (hasMessage) {
            showMessageDelayed(message, 1800);
        }
        scanBusy = false;
    }

    public final void showPhotoDialog() {
        DialogConfig config = ConfigManager.getInstance().getConfirmDialogConfig();
        this.dialogManager.showConfirm(config, () -> {});
    }

    @Override
    public void pauseCamera() {
        if (this.cameraController != null) {
            this.cameraController.stopPhoto();
        }
    }

    /**
     * Runs on the bill code edit's message queue after the delay set in showMessageDelayed and
     * reopens scanning.
     */
    @Override
    public void run() {
        this.pendingBillCode = "";
    }

    @Override
    public void resetState() {
        this.scanBusy = false;
        this.autoSubmit = false;
        this.saveOrderRequest = new SaveOrderRequ();
        clearInputs();
        if (this.cameraController != null) {
            this.cameraController.resetPhoto();
        }
    }

    @Override
    public void playSoundByType(int type) {
        if (this.soundPlayer == null) {
            return;
        }
        int id = 0;
        switch (type) {
            case 1:
                id = 37;
                break;
            case 2:
                id = 38;
                break;
            case 3:
                id = 6;
                break;
            case 4:
                id = 5;
                break;
            case 5:
                id = 36;
                break;
            case 6:
                id = 39;
                break;
            case 7:
                id = 48;
            default:
                break;
        }
        this.soundPlayer.play(id);
    }

    @Override
    public void clearInputs() {
        this.billCodeEdit.setText("");
        this.takeCodeEdit.setText("");
        this.mobileEdit.setText("");
        this.receiverEdit.setText("");
        this.remarkEdit.setText("");
        showCompany("");
        if (scannerView != null && !scannerView.isCameraReady()) {
            resumeScanner();
        }
    }

    public void showLoading() {
        // The dialog is set to null in onDestroyView, so it is rebuilt on demand here.
        if (loadingDialog == null) {
            initLoadingDialog();
        }
        this.dialogManager.show(loadingDialog);
    }


    @Override
    public void onSavePicResult(OutBoundSavePicResult data, String path, String billCode, String companyCode) {
        if (data == null) {
            showErrorDialog();
            uploadPicture(path, billCode, companyCode);
            return;
        }
        boolean busy = data.isDeployType();
        ToastUtils.show(data.getMessage());
        if (!busy) {
            showPhotoDialog();
            if (this.cameraController != null) {
                this.cameraController.setShootingMode(false, true);
            }
            uploadPicture(path, billCode, companyCode);
        } else if (StringUtils.isEmpty(data.getImageUrl())) {
            showErrorDialog();
            uploadPicture(path, billCode, companyCode);
        } else if (this.cameraController != null) {
            this.cameraController.onSavePicSuccess();
        }
    }

    @Override
    public void onPictureUploaded(String code, String msg, String picturePath, String billCode, String companyCode) {
        showErrorDialog();
        uploadPicture(picturePath, billCode, companyCode);
    }

    /**
     * At every call site the first argument receives the picture path, the second the bill code
     * and the third the company code.
     */
    public final void uploadPicture(String customerCode, String waybill, String filePath) {
        // companyName is the resource of the first config whose code equals the company code
        // (passed as filePath). It stays empty when nothing matches or the list is empty.
        String companyName = "";
        for (BaseInfoConfigEntity config : companyConfigList) {
            String code = config.getCode();
            if (!StringUtils.isEmpty(code) && code.equals(filePath)) {
                companyName = config.getResource();
                break;
            }
        }
        mOutboundViewModel.savePicture(waybill, companyName, customerCode, filePath);
    }

    @Override
    public void onFailure(String msg, String code) {
        this.dialogManager.dismissLoading();
        ToastUtils.show(msg);
        resetState();
    }

    @Override
    public void onRetreatReasons(List<RetreatsOutReason> reasons) {
        if (reasons == null || reasons.isEmpty()) {
            submitOrder(null);
        } else {
            showReasonDialog(reasons);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        AppComponent.builder().appModule(((App) activity.getApplication()).getAppComponent()).fragmentModule(new FragmentModule(this)).build().inject(this);
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onInitViews() {
        new FragmentNavigator2().navigate(activity, takeType == 0 ? 1 : 3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_outbound;
    }

    @Override
    public void onMoreWaybills(MoreWaybillResult result) {
        DialogConfig config = ConfigManager.getInstance().getMoreWaybillsDialogConfig();
        List<BatchOrder> items = result.getItems();
        List<BatchOrder> suspectedItems = result.getSuspectedItems();
        this.dialogManager.showMoreWaybills(config, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                // 进入下一个页面
                new FragmentNavigator2().navigate(MoreWaybillsFragment.TAG, saveOrderRequest.getBillCode());
            }

            @Override
            public void onCancel() {
                fillOrder(items.get(0));
            }
        }, items.size(), suspectedItems.size());
        pauseScanner();
    }

    /**
     * scannerView is bound before initPage runs because initScanner and the PhotoHelper
     * constructor use it.
     */
    public void initView() {
        waybillPhotoView = (SimpleDraweeView) rootView.findViewById(R.id.simpleDraweeView);
        submitButton = (Button) rootView.findViewById(R.id.clearButton);
        billCodeEdit = (ClearableEditText) rootView.findViewById(R.id.inputEdit2);
        mobileEdit = (EditText) rootView.findViewById(R.id.addressEdit);
        scannerView = (ScannerView) rootView.findViewById(R.id.cameraView);
        receiverEdit = (EditText) rootView.findViewById(R.id.logisticsCompanyEdit);
        takeCodeEdit = (EditText) rootView.findViewById(R.id.phoneEdit2);
        remarkEdit = (EditText) rootView.findViewById(R.id.receiveAddressEdit);
        companyLogo = (SimpleDraweeView) rootView.findViewById(R.id.closePeriodImage);
        companyNameText = (TextView) rootView.findViewById(R.id.incentiveText);
        initPage();
    }

    public void onDataReady() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (this.cameraController != null) {
            this.cameraController.release();
            this.cameraController = null;
        }
        this.mOutboundViewModel.release();
        if (this.soundPlayer != null) {
            this.soundPlayer.release();
        }
        if (loadingDialog != null) {
            loadingDialog = null;
        }
        if (null != dialogManager) {
            this.dialogManager.release();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for this request code are passed to the camera controller, which receives
        // just the result code.
        if (requestCode == 4096) {
            if (this.cameraController != null) {
                this.cameraController.handleActivityResult(resultCode);
            }
        }
    }

    @Override
    public void onTelModeChanged(boolean open) {
        resetState();
        if (this.cameraController != null) {
            this.cameraController.setShootingMode(open, true);
        }
        this.screenShotMode = open;
        this.mOutboundViewModel.refresh();
    }

    public boolean isSimpleScanMode() {
        return true;
    }

    @Override
    public void onScanResult(@Nullable byte[] bytes, @Nullable ArrayList<ScanResult3> arrayList, @Nullable OcrPhoneTip phone, long m, long barcodeTime) {
        if (arrayList == null || arrayList.size() == 0) {
            return;
        }
        if (!handleScannedCode(arrayList.get(0).getCode())) {
            return;
        }
        if (cameraController != null) {
            PicBean photo = new PicBean(bytes, scannerView.getPreviewWidth(), scannerView.getPreviewHeight(), null);
            cameraController.sendFrame(new FrameSendRequest(photo, arrayList.get(0).getCode()), true);
        }
    }

    public void onCaptureStopped(Boolean isSuccess) {
        // A failed capture turns shooting mode off so that scanning can continue without photos.
        if (!isSuccess && cameraController != null) {
            ToastUtils.show("拍照服务已停止");
            cameraController.setShootingMode(false, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWbPic(WbPicEvent wbPicEvent) {
        if (null == wbPicEvent){
            return;
        }
        if (cameraController != null) {
            cameraController.updateWaybillPic(wbPicEvent.getPath());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(RefreshEvent event) {
        if (event == null) {
            return;
        }
        if (event.success) {
            soundPlayer.play(37);
        }
        resetState();
    }

    @Override
    public void setCompanyConfigs(List<BaseInfoConfigEntity> configs) {
        companyConfigList = configs;
    }

    /**
     * 展示快递公司图标和名称，没有快递公司时显示默认文字
     *
     * @param companyCode 快递公司
     */
    public final void showCompany(String companyCode) {
        if (StringUtils.isEmpty(companyCode)) {
            companyLogo.setVisibility(View.GONE);
            companyNameText.setText("快递公司");
            return;
        }
        if (companyConfigList != null && !StringUtils.isEmpty(companyCode)) {
            companyLogo.setVisibility(View.VISIBLE);
            for (BaseInfoConfigEntity item : companyConfigList) {
                String code = item.getCode();
                if (!StringUtils.isEmpty(code)) {
                    if (code.equals(companyCode)) {
                        ImageLoader.load(companyLogo, item.getResource());
                        companyNameText.setText(item.getName());
                        break;
                    }
                }
            }
        }
    }
}
