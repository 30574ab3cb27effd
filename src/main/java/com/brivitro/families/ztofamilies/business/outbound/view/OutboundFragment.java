/*
 * Drives a parcel outbound screen in one of two modes, picked by the "isSign" argument: takeType 0
 * for sign-out and 1 for returned parcels. A bill code can come from a camera scan through
 * tryAcceptScan, the keyboard search action or the submit button, and each path goes through
 * requestBillQuery to the injected view model. The view model answers through the OutboundView
 * callbacks (onDetailResult, showBatchResults, fillOrderFields, onBillCheckFailed,
 * onSignSubmitResult), and these fill the fields and then lead to checkAndSubmit and submitSign.
 * saveOrderRequest and the submitting, autoSubmit and pending-code fields are shared across these
 * calls, and resetState clears them after each parcel. initData(Bundle) must run first, because it
 * injects the view model and registers with EventBus, and onDestroyView undoes that.
 */
package com.brivitro.families.ztofamilies.business.outbound.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.AudioFeedback;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import org.greenrobot.eventbus.EventBus;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.ExpressWaybillRecord;
import com.brivitro.families.ztofamilies.FileUtils;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.FrameSendRequest;
import com.brivitro.qrcodecore.PicBean;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.OcrPhoneTip;
import com.brivitro.families.ztofamilies.OutboundView;
import com.brivitro.families.ztofamilies.OutboundViewModel2;
import com.brivitro.families.ztofamilies.PhoneValidator;
import com.brivitro.families.ztofamilies.PhotoEvent;
import com.brivitro.families.ztofamilies.PhotoHelper;
import com.brivitro.families.ztofamilies.QuickSavePicHelper;
import com.brivitro.families.ztofamilies.RefreshEvent;
import com.brivitro.families.ztofamilies.RetreatReasonDialog;
import com.brivitro.families.ztofamilies.RouterManager;
import com.brivitro.families.ztofamilies.RxViewUtil;
import com.brivitro.families.ztofamilies.ScanFeedback;
import com.brivitro.families.ztofamilies.ScanResult3;
import com.brivitro.families.ztofamilies.ScannerHelper;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.ToastUtils;
import android.net.Uri;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.common.dialog.ChooseCompanyDialog;
import com.brivitro.families.ztofamilies.business.inbound.dialog.BasicDialog;
import com.brivitro.families.ztofamilies.res.widget.dialog.LoadingDialog;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.IBaseScanFragment;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.view.widget.ClearableEditText;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.marketdomin.entity.request.BatchOrder;
import com.brivitro.marketdomin.entity.request.SaveOrderRequ;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.BillCodeInfoResult;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;
import com.brivitro.marketdomin.entity.result.outbound.OutboundWbQueryResult;
import com.brivitro.marketdomin.entity.result.outbound.OutboundWbSuggestResult;
import com.brivitro.marketdomin.entity.result.outbound.RetreatsOutReason;
import com.brivitro.router.ZRouter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 出库Fragment
 */
public class OutboundFragment extends IBaseScanFragment implements OutboundView, Runnable {

    /**
     * Set by the component that initData(Bundle) builds, so it is null before that call.
     */
    @Inject
    public OutboundViewModel2 mOutboundViewModel;
    @Inject
    public BaseInfoConfigDao mBaseInfoConfigDao;

    /**
     * These view references are bound from rootView in initView, and every later method assumes
     * they are set.
     */
    public SimpleDraweeView headerImage;
    public Button submitButton;
    public ClearableEditText billCodeEdit;
    public LinearLayout countLayout;
    public TextView countText;
    public TextView abnormalButton;
    public EditText receiverEdit;
    public EditText takeCodeEdit;
    public EditText mobileEdit;
    public EditText remarkEdit;
    public SimpleDraweeView companyLogo;
    public TextView companyNameText;

    /**
     * Created only on non-PDA devices, so it stays null on a PDA. Every use checks for null and
     * falls back to getPendingImagePath or a fixed value.
     */
    public PhotoHelper photoController;
    public LoadingDialog loadingDialog;
    public BasicDialog basicDialog;
    public ChooseCompanyDialog companyDialog;

    /**
     * Assigned near the end of initData. tryAcceptScan and onSignSubmitResult use it without a
     * null check.
     */
    public ScanFeedback feedbackPlayer;

    /**
     * 0 正向出库 1 逆向出库
     */
    public int takeType;

    /**
     * Gathers the bill code, company code and form fields for the current parcel. resetState
     * replaces it with a fresh instance, so values never carry over to the next parcel.
     */
    public SaveOrderRequ saveOrderRequest = new SaveOrderRequ();
    /**
     * Set when submit is pressed before any query has filled the form, so fillOrderFields goes
     * straight on to checkAndSubmit once the data arrives.
     */
    public boolean autoSubmit;
    /**
     * 用来保存公司code 与图标url的关系 对应
     */
    public List<BaseInfoConfigEntity> companyConfigs;

    /**
     * 是否强制拍照
     */
    public boolean photoRequired = Boolean.FALSE;

    /**
     * 最后扫码的单号
     */
    public String lastBillCode = "";
    /**
     * 最后扫码时间
     */
    public long lastScanTime = 0;

    /**
     * While this is non-empty, tryAcceptScan drops every scan. run() clears it when the delay
     * posted by setPendingBillCode ends.
     */
    public String pendingBillCode = "";

    /**
     * Created first in initData() so that tryAcceptScan can ask whether a dialog is showing.
     */
    public DialogManager dialogQueue;

    /**
     * When false and the mobile field is empty, the submit button runs a bill query first instead
     * of submitting.
     */
    public boolean billCodeSubmitted;
    /**
     * Set to true by requestBillQuery. Cleared by onScanFinished or resetState. While true, the
     * submit button and new scans are ignored.
     */
    public boolean submitting = false;
    /**
     * Set by receiverWatcher, cleared in clearInputs and passed to submitOrder with each
     * submission.
     */
    public boolean manualInput = false;
    /**
     * Stays null unless the recommend dialog is cancelled, which sets it to {1, enterCount,
     * suspectedCount, 1}. resetState nulls it again.
     */
    public int[] enterCounts;

    /**
     * Holds the end time of the latest scan that reached tryAcceptScan, including rejected ones,
     * and is forwarded to submitOrder.
     */
    public long scanStartTime = 0;
    public long submitTime = 0;

    /**
     * Passing isSign true gives takeType 0 (sign-out) in initData(); false gives takeType 1
     * (return).
     */
    public static OutboundFragment newInstance(boolean isSign) {
        OutboundFragment fragment = new OutboundFragment();
        Bundle args = new Bundle();
        //是否是签收
        args.putBoolean("isSign", isSign);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.basic_lego_out_bound;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The Dagger-style component fills the @Inject fields. initView runs after it because
        // initData() calls mOutboundViewModel.
        ComponentBuilder.Builder builder = ComponentBuilder.builder();

        App app = (App) requireActivity().getApplication();
        builder.appComponent(app.getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().inject(this);
        EventBus.getDefault().register(this);
        initView();
    }

    public final TextWatcher receiverWatcher = new TextWatcher() {
        // Trimmed length measured just before each edit, used to tell a single typed character
        // from a bulk change.
        public int lastLength = -1;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastLength = s.toString().trim().length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text set by code while the field lacks focus, as fillOrderFields and clearInputs do,
            // is not counted as typing.
            if (!receiverEdit.isFocused()) return;
            int currentLength = s.toString().trim().length();
            // Only a change of exactly one character counts as typing. For example, "Li" to "Liu"
            // goes from 2 to 3 and sets manualInput, while pasting a 5-character name into an
            // empty field goes from 0 to 5 and does not.
            if (Math.abs(currentLength - lastLength) == 1) {
                manualInput = true;
            }
        }
    };

    /**
     * 初始化View
     */
    public void initView() {

        headerImage = rootView.findViewById(R.id.ivWaybill);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        billCodeEdit = rootView.findViewById(R.id.etWaybillNumber);
        mobileEdit = rootView.findViewById(R.id.etPhoneNumber);
        // scannerView is a field from the parent class. It may be missing from the layout, which
        // is why later code checks it for null.
        scannerView = rootView.findViewById(R.id.scanner_view);
        receiverEdit = rootView.findViewById(R.id.etClient);
        takeCodeEdit = rootView.findViewById(R.id.etPickupCode);
        remarkEdit = rootView.findViewById(R.id.etNote);
        companyLogo = rootView.findViewById(R.id.ivExpress);
        companyNameText = rootView.findViewById(R.id.tvExpressName);

        countLayout = rootView.findViewById(R.id.ll_count);
        countText = rootView.findViewById(R.id.tv_item_count);
        abnormalButton = rootView.findViewById(R.id.tvAbnormal);

        //异常出库
        abnormalButton.setOnClickListener(view -> {
            EventTracker.getInstance().track("ABNORMAL_OUTBOUND");
            RouterManager.getInstance().build("ABNORMAL_OUTBOUND_PAGE").navigation();
        });

        receiverEdit.addTextChangedListener(receiverWatcher);

        initData();
    }

    public boolean marginApplied = false;

    /**
     * Gives the scanner's bottom view a margin equal to the anchor's height. It must run after
     * layout, because a view's height is 0 before then, and marginApplied makes it run once.
     */
    private void applyScannerMargin(View anchor) {
        if (scannerView == null || anchor == null || marginApplied) return;
        scannerView.setBottomViewMarginBottom(anchor.getHeight());
        marginApplied = true;
    }

    /**
     * 初始化数据
     */
    @SuppressLint("CheckResult")
    public final void initData() {
        dialogQueue = new DialogManager(getChildFragmentManager());
        // Relies on arguments being set by newInstance; a fragment made some other way has no
        // Bundle here.
        takeType = getArguments().getBoolean("isSign") ? 0 : 1;
        String tip;
        if (takeType == 0) {
            EventTracker.getInstance().track("Go_to_the_sign_out_page_0128");
            tip = "签收出库";
        } else {
            EventTracker.getInstance().track("Go_to_the_Returned_Parts_Out_page_0171");
            tip = "退件出库";
        }
        // A PDA gets the status-bar header with a submit action, while other devices get the
        // scanner title bar.
        if (DeviceUtil.isPda()) {
            dispatchEvent(StatusBarStyle.dark, tip, R.string.basic_submit, -1, true);
            setStatusBarColor(R.color.color00C400);
        } else {
            setScannerTitle(tip, true, false);
        }
        submitButton.setText(tip);
        billCodeEdit.setOnEditorActionListener((textView, i, keyEvent) -> {
            // The search action accepts input only when it is at least 10 characters long and
            // passes the validator; a 9-character code is dropped silently. Returning true still
            // consumes the action.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                String input = billCodeEdit.getText().toString();
                if (!StringUtils.isEmpty(input) && input.length() >= 10 && BillCodeValidator.isExpectedBill(input)) {
                    saveOrderRequest.setBillCode(input);
                    requestBillQuery(input, null);
                }
                return true;
            }
            return false;
        });

        // Forced photos come from the quick-save setting and apply only where a PhotoHelper
        // exists. A PDA has no camera preview photo, so the waybill image view is hidden.
        if (!DeviceUtil.isPda()) {
            photoRequired = QuickSavePicHelper.with(getLifecycleActivity()).isQuickSaveEnabled();
            photoController = new PhotoHelper(requireActivity(), headerImage, scannerView,
                    true);
            photoController.setForceShoot(photoRequired);
            photoController.resetPhoto();
        } else {
            headerImage.setVisibility(View.GONE);
        }
        setupScanner();
        companyDialog = new ChooseCompanyDialog(getContext(), mBaseInfoConfigDao);
        /*公司选择结果回调*/
        companyDialog.setCompanySelectListener(result -> {
            companyDialog.dismiss();
            saveOrderRequest.setExpressComapnyCode(result.getExpressCompanyCode());
            if (takeType == 0) {
                requestBillQuery(saveOrderRequest.getBillCode(), saveOrderRequest.getExpressComapnyCode());
            } else {
                BatchOrder order = new BatchOrder();
                order.setBillCode(result.getBillCode());
                order.setExpressCompanyCode(result.getExpressCompanyCode());
                order.setReceiveMan(result.getReceiveMan());
                order.setTakeCode(result.getTakeCode());
                order.setReceiveManMobile(result.getReceiveManMobile());
                fillOrderFields(order, false);
            }
        });

        //提交按钮
        RxViewUtil.clicks(submitButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                if (submitting) return;
                String currentBill = billCodeEdit.getText().toString();
                if (!BillCodeValidator.isExpectedBill(currentBill)) {
                    feedbackPlayer.playError();
                    ToastUtils.showRes(R.string.basic_invalid_bill_code);
                    return;
                }
                // Submitting before any query has filled the form, with the mobile field still
                // empty, fetches the order first. autoSubmit then makes fillOrderFields submit as
                // soon as the data arrives.
                if (!billCodeSubmitted && TextUtils.isEmpty(mobileEdit.getText().toString())) {
                    autoSubmit = true;
                    saveOrderRequest.setBillCode(currentBill);
                    requestBillQuery(saveOrderRequest.getBillCode(), null);
                    return;
                }
                checkAndSubmit();
            }
        });
        feedbackPlayer = ScanFeedback.getInstance(getContext());
        companyConfigs = new ArrayList<>();
        // The list stays empty until the view model calls setCompanyConfigs, so logo and resource
        // lookups find nothing before that.
        mOutboundViewModel.loadCompanyConfigs();
    }

    /**
     * 检查并提交信息
     */
    public final void checkAndSubmit() {
        /*记录提交开始时间*/
        submitTime = System.currentTimeMillis();
        //运单底单的本地地址
        String imagePath = "";
        // On a PDA photoController is null and getPendingImagePath returns an empty string here,
        // so the path stays empty.
        if (photoController != null) {
            imagePath = photoController.getImagePath();
        } else if (!TextUtils.isEmpty(getPendingImagePath())) {
            imagePath = getPendingImagePath();
        }
        //强制拍照时底单必须存在；否则只在有地址但文件不存在时提示
        if (photoRequired) {
            if (StringUtils.isEmpty(imagePath) || !FileUtils.exists(imagePath)) {
                ToastUtils.show("运单底单不存在请重新扫描");
                return;
            }
        } else {
            if ((!StringUtils.isEmpty(imagePath) && !FileUtils.exists(imagePath))) {
                ToastUtils.show("运单底单不存在请重新拍照");
                return;
            }
        }

        // Sign-out submits at once. Return mode first loads the retreat reasons for the company,
        // and the result arrives in onRetreatReasonsLoaded.
        if (takeType == 0) {
            //标准签收点击提交
            EventTracker.getInstance().trackClick("Sign_out__Click_0133");
            submitSign(null);
        } else {
            //逆向退回
            EventTracker.getInstance().trackClick("Returned_parts_out_of_storage_Click_0172");
            mOutboundViewModel.loadRetreatReasons(saveOrderRequest.getExpressComapnyCode());
        }
    }

    @Override
    public void onRetreatReasonsLoaded(List<RetreatsOutReason> retreatReason) {
        // A null or empty list means no reason is needed, so the order is submitted with a null
        // retreatsInfo. Otherwise the reason picked in the dialog is passed to submitSign.
        if (retreatReason == null || retreatReason.isEmpty()) {
            submitSign(null);
        } else {
            showRetreatReasons(retreatReason);
        }
    }

    /**
     * 显示退回原因
     */
    public final void showRetreatReasons(List<RetreatsOutReason> retreatReason) {
        new RetreatReasonDialog(getContext(), retreatReason, retreatReason1 -> submitSign(retreatReason1)).show();
    }


    public void setupScanner() {
        // The margin needs the input panel's measured height, so it waits for layout. The scanner
        // animation is stopped, and initPresenter runs whether or not a scanner view exists.
        if (scannerView != null) {
            View anchor = rootView.findViewById(R.id.outbound_input_panel);
            ScannerHelper.doOnLayout(scannerView, () -> applyScannerMargin(anchor));
            scannerView.stopAnimation();
        }
        initPresenter();
    }


    @Override
    public void onScanResult(@Nullable byte[] data, @Nullable ArrayList<ScanResult3> scanResults, @Nullable OcrPhoneTip ms, long startTime, long endTime) {
        // Only the first decoded result is used.
        if (scanResults == null || scanResults.size() == 0) return;
        String billCode = scanResults.get(0).getCode();
        //无码不拍照
        if (!tryAcceptScan(billCode, endTime)) return;

        // A frame is handed to the photo helper only after tryAcceptScan has accepted the code, so
        // rejected or empty scans take no photo.
        if (photoController != null) {
            PicBean mFrame = new PicBean(data,
                    scannerView.getPreviewWidth(), scannerView.getPreviewHeight(), null);
            FrameSendRequest mRequest = new FrameSendRequest(mFrame, scanResults.get(0).getCode());
            photoController.sendFrame(mRequest, false);
        }
    }

    /**
     * Uses this fragment as the Runnable posted on billCodeEdit. removeCallbacks restarts the
     * timer, so only the latest delay counts: calling with 1000 and then 1800 clears the code 1800
     * ms after the second call.
     */
    public void setPendingBillCode(String code, int delay) {
        pendingBillCode = code;
        billCodeEdit.removeCallbacks(this);
        billCodeEdit.postDelayed(this, delay);
    }

    @Override
    public void run() {
        pendingBillCode = "";
    }

    @Override
    public void onPhotoStop() {
        if (photoController != null) {
            photoController.stopPhoto();
        }
    }

    @Override
    public void onScanFinished(boolean isScanDrugNumber, String barCode) {
        if (isScanDrugNumber) {
            setPendingBillCode(barCode, 1800);
        }
        submitting = false;
    }

    @Override
    public void onSignSubmitResult(boolean httpResult, String billCode) {
        dismissLoading();
        if (takeType == 0) {
            // The sound index depends on both the mode and whether the server accepted the
            // submission.
            feedbackPlayer.play(httpResult ? 37 : 38);
        } else {
            feedbackPlayer.play(httpResult ? 48 : 49);
        }
        // On success the code is remembered for the 3-second duplicate filter and a local waybill
        // record is saved. Both run before resetState, while saveOrderRequest still holds the
        // company code.
        if (httpResult) {
            rememberBillCode(billCode);
            submitSignRecord(billCode);
        }
        resetState();
    }

    @Override
    public void resetState() {
        submitting = false;
        autoSubmit = false;
        billCodeSubmitted = false;
        saveOrderRequest = new SaveOrderRequ();
        enterCounts = null;
        clearInputs();
        if (photoController != null) {
            photoController.resetPhoto();
        }
    }

    @Override
    public void onUploadFailed(String imagePath, String errMsg, String billCode, String expressCode, String signTime) {
        // Calls uploadSignPhoto again with the same bill, company and signTime values, so each
        // failure callback starts another upload.
        noop();
        uploadSignPhoto(billCode, expressCode, signTime);
    }

    @Override
    public void onShootingModeChanged(boolean enabled) {
        // Changing the shooting mode drops the parcel in progress before the photo helper and
        // photoRequired are switched.
        resetState();
        if (photoController != null) {
            photoController.setShootingMode(enabled, true);
        }
        photoRequired = enabled;
    }

    @Override
    public void onBillCheckFailed(String code, String error) {
        dismissLoading();
        // The toast shows the code argument, not the error text.
        ToastUtils.show(code);
        resetState();
    }

    @Override
    public void onDetailResult(OutboundWbQueryResult.OutboundWbQueryDetail deatil) {
        // A delivery parcel first asks how to proceed, and other parcels go straight to the
        // recommend check. The scanner is paused in both cases until resetState or clearInputs
        // resumes it.
        if (deatil.isDelivery()) {
            showDeliveryDialog(deatil);
        } else {
            processOutboundDetail(deatil);
        }
        pauseScanner();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWbPic(PhotoEvent photoChangeEvent) {
        if (photoChangeEvent == null) return;
        if (photoController != null) {
            photoController.updateWaybillPic(photoChangeEvent.getPath());
        }
    }

    /**
     * post事件到主线程刷新视图
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(RefreshEvent refreshEvent) {
        if (refreshEvent == null) return;
        // Plays a sound only on success, but the form is reset in both cases.
        if (refreshEvent.success) {
            feedbackPlayer.play(37);
        }
        resetState();
    }

    /**
     * 请求运单号查询结果
     */
    public void requestBillQuery(String billCode, String companyCode) {
        // Marks a query as in flight so that scans and the submit button are ignored until it
        // ends. Sign-out passes a company code (null at first, the chosen one after
        // showBatchResults), while return mode queries by bill code alone.
        billCodeSubmitted = false;
        submitting = true;
        if (takeType == 0) {
            mOutboundViewModel.querySignDetail(billCode, companyCode);
        } else {
            mOutboundViewModel.queryReturnDetail(billCode);
        }
    }

    @Override
    public void openPageRouter() {
        FragmentNavigator packagePageRouter = new FragmentNavigator();
        // Passes 1 in sign-out mode and 3 in return mode.
        packagePageRouter.navigate(requireActivity(), takeType == 0 ? 1 : 3);
    }

    /**
     * 拍照保存服务端返回
     */
    @Override
    public void onSavePicResult(OutBoundSavePicResult response, String wayBillCode, String expressCompanyCode, String blankNo) {
        boolean deployType;
        boolean isImageUrl;
        // With no response at all, the photo upload is tried directly.
        if (response == null) {
            noop();
            uploadSignPhoto(wayBillCode, expressCompanyCode, blankNo);
            return;
        }
        // The local name holds the negation of the server value. When the server's flag is false,
        // a notice is shown, forced shooting is turned off and the photo is uploaded. When the
        // flag is true, the photo is uploaded only if no image URL came back; otherwise the helper
        // is told the save succeeded.
        deployType = !response.isDeployType();
        isImageUrl = StringUtils.isEmpty(response.getImageUrl());
        if (deployType) {
            showSignConfirmConfig();
            if (photoController != null) {
                photoController.setShootingMode(false, true);
            }
            //上传
            uploadSignPhoto(wayBillCode, expressCompanyCode, blankNo);
        } else {
            if (isImageUrl) {
                noop();
                //上传
                uploadSignPhoto(wayBillCode, expressCompanyCode, blankNo);
            } else {
                if (photoController != null) {
                    photoController.onSavePicSuccess();
                }
            }
        }
    }

    public final void showSignConfirmConfig() {
        DialogConfig config = DialogConfigManager.getInstance().createConfig();
        // Shows a notice from the config manager, and closing it runs no action.
        dialogQueue.showNotice(config, () -> {
        });
    }

    public final void noop() {
    }


    /**
     * Returns an empty string in this class, so the fallbacks in checkAndSubmit, onPhotoCaptured
     * and submitSignRecord give an empty path unless a subclass overrides it.
     */
    public String getPendingImagePath() {
        return "";
    }

    @Override
    public void onPhotoCaptured(String pendingAlbumPath) {
        String imagePath;
        if (photoController != null) {
            imagePath = photoController.getImagePath();
        } else if (!TextUtils.isEmpty(getPendingImagePath())) {
            imagePath = getPendingImagePath();
        } else {
            imagePath = "";
        }
        String url = findCompanyResource(saveOrderRequest.getExpressComapnyCode());
        // Reads the request before resetState replaces it. Reversing these steps would save an
        // empty scan date, company code, receiver and remark.
        mOutboundViewModel.savePhotoRecord(pendingAlbumPath, saveOrderRequest.getScanDate(),
                saveOrderRequest.getExpressComapnyCode(), saveOrderRequest.getReceiveMan(), saveOrderRequest.getLeaveRemark(), imagePath, url);

        //重置输入
        rememberBillCode(pendingAlbumPath);
        resetState();
        dialogQueue.dismiss();
        mOutboundViewModel.refreshPendingCount();
    }

    /**
     * 填充订单信息
     */
    @Override
    public void fillOrderFields(BatchOrder order, boolean isPending) {

        // A null order leaves the form and the scanner as they were.
        if (order == null) {
            return;
        }
        //填入取件码、手机号、收件人、备注和快递公司
        takeCodeEdit.setText(order.getTakeCode());
        mobileEdit.setText(order.getReceiveManMobile());
        receiverEdit.setText(order.getReceiveMan());
        remarkEdit.setText(order.getLeaveRemark());
        updateCompanyHeader(order.getExpressCompanyCode());

        // The company code must be in the request before auto-submit, because the retreat-reason
        // lookup in checkAndSubmit reads it.
        saveOrderRequest.setExpressComapnyCode(order.getExpressCompanyCode());
        // Set only by the submit button path, so a scan-driven fill waits for a manual submit.
        if (autoSubmit) {
            checkAndSubmit();
        }
        //停止扫码
        pauseScanner();
    }

    /**
     * 更新单号的公司Logo
     */
    public final void updateCompanyHeader(String companyCode) {
        // An empty code hides the logo and shows the default label; clearInputs uses this to reset
        // the header.
        if (StringUtils.isEmpty(companyCode)) {
            companyLogo.setVisibility(View.GONE);
            companyNameText.setText("快递公司");
            return;
        }
        // Before configs load, a non-empty code leaves the header as it was. If no entry matches,
        // the logo is made visible but its image and the name text are left unchanged.
        if (companyConfigs == null && !StringUtils.isEmpty(companyCode)) {
            return;
        }
        companyLogo.setVisibility(View.VISIBLE);
        for (BaseInfoConfigEntity entity : companyConfigs) {
            String entityCode = entity.getCode();
            if (!StringUtils.isEmpty(entityCode) && entityCode.equals(companyCode)) {
                ImageLoader.load(companyLogo, entity.getResource());
                companyNameText.setText(entity.getName());

                break;
            }
        }
    }

    /**
     * 显示推荐出库的弹窗
     */
    public void showRecommendDialog(OutboundWbQueryResult.OutboundWbQueryDetail deatil) {
        // Returns if the fragment is detached, since the dialog needs a context.
        if (getContext() == null) {
            return;
        }
        OutboundWbSuggestResult suggestResult = deatil.getUncollectedPackageDTO();
        DialogConfig config = DialogConfigManager.getInstance().getMoreWaybillsConfig();
        dialogQueue.showSuspectDialog(config, new DialogCallback() {
            @Override
            public void onConfirm() {
                //跳推荐出库
                String billCode = deatil.getBillCode();
                String expressCompanyCode = deatil.getExpressCompanyCode();
                LegoReactRouter.getInstance().open("https://app-pages.example/rn.tuxi.kdcs.expresmajor/index.html?platform=android&navTitle=推荐出库&moduleName=SpringMorePkgContainerPage&hideNav=true&fromType=recommend&billCode="
                        + billCode + "&expressCompanyCode=" + expressCompanyCode);
                // After the recommend page opens, all scans are blocked for 2000 ms and the form
                // is reset.
                setPendingBillCode("noData", 2000);
                resetState();
            }

            @Override
            public void onCancel() {
                //记录推荐弹窗的包裹数量
                OutboundFragment.this.enterCounts = new int[]{1, suggestResult.getEnterCount(), suggestResult.getSuspectedCount(), 1};
                OutboundFragment.this.fillOrderFields(deatil.convert2BatchOrder(), false);
            }
        }, suggestResult.getEnterCount(), suggestResult.getSuspectedCount());
    }

    public void rememberBillCode(String code) {
        // Together with lastScanTime, this makes tryAcceptScan drop the same code for 3000 ms.
        lastBillCode = code;
        lastScanTime = System.currentTimeMillis();
    }

    /**
     * 同一单号对应多个订单时选择快递公司
     */
    @Override
    public void showBatchResults(List<BatchOrder> orderInfo) {
        // Each order becomes one selectable row. The pick is handled by the listener set in
        // initData, which for sign-out re-queries with the chosen company.
        List<BillCodeInfoResult> results = new ArrayList<>();
        for (BatchOrder item : orderInfo) {
            BillCodeInfoResult result = new BillCodeInfoResult();
            result.setBillCode(item.getBillCode());
            result.setExpressCompanyCode(item.getExpressCompanyCode());
            result.setCompanyName(item.getCompanyName());
            result.setReceiveMan(item.getReceiveMan());
            result.setReceiveManMobile(item.getReceiveManMobile());
            result.setTakeCode(item.getTakeCode());
            results.add(result);
        }
        //展示选择对话框
        companyDialog.show();
        companyDialog.setCompanies(results);
        //停止扫码
        pauseScanner();
    }

    public final String findCompanyResource(String expressCode) {
        // Linear search by company code. Returns an empty string when nothing matches, for example
        // before setCompanyConfigs has run.
        for (BaseInfoConfigEntity item : companyConfigs) {
            String entityCode = item.getCode();
            if (!StringUtils.isEmpty(entityCode) && entityCode.equals(expressCode)) {
                return item.getResource();
            }
        }
        return "";
    }


    public final void processOutboundDetail(OutboundWbQueryResult.OutboundWbQueryDetail deatil) {
        //推荐签收 1.查看是否有更多包裹  2.显示弹窗（推荐签收）
        OutboundWbSuggestResult suggestResult = deatil.getUncollectedPackageDTO();
        // The recommend dialog appears only when more uncollected parcels exist; otherwise the
        // form is filled directly.
        boolean isShowRecommendDlg = suggestResult != null && suggestResult.hasMoreWbPkg();
        if (isShowRecommendDlg) {
            //推荐出库提示音
            playFeedbackSound(6);
            showRecommendDialog(deatil);
        } else {
            //无推荐时直接填充界面
            BatchOrder order = deatil.convert2BatchOrder();
            fillOrderFields(order, false);
        }
    }

    public boolean tryAcceptScan(String code, long t) {
        // Recorded before any check, so even a rejected scan overwrites the start time.
        scanStartTime = t;
        if (TextUtils.isEmpty(code)) return false;
        // For example, if a code was remembered at time t, scanning it again at t+2500 ms is
        // dropped, while at t+3100 ms it passes this check.
        if (!TextUtils.isEmpty(lastBillCode) && code.equals(lastBillCode) && System.currentTimeMillis() - lastScanTime < 3000) {
            //3s重复过滤
            return false;
        }
        //刚扫过的单号在延时结束前不再处理
        if (!TextUtils.isEmpty(pendingBillCode)) {
            return false;
        }
        //有弹窗显示时不处理
        if (dialogQueue != null && dialogQueue.isShowing()) {
            return false;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return false;
        }
        //没有通过校验，抛弃
        if (!BillCodeValidator.isExpectedBill(code)) {
            // The invalid code becomes the pending code for 1000 ms, which holds off all scans
            // during that time.
            showInvalidBillCode(code);
            feedbackPlayer.playError();
            ToastUtils.show(ResourceUtils.getString(R.string.basic_invalid_bill_code));
            return false;
        }
        String existsText = billCodeEdit.getText().toString();
        // Rejects the code already in the field, which clearInputs empties after each parcel, and
        // any scan while a query is in flight.
        if ((!TextUtils.isEmpty(code) && code.equals(existsText))
                || submitting) {
            return false;
        }
        // With forced photos the previous photo is cleared so that the frame sent next belongs to
        // this code.
        if (photoRequired && photoController != null) {
            photoController.resetPhoto();
        }
        feedbackPlayer.play(0);
        billCodeEdit.setText(code);
        saveOrderRequest.setBillCode(code);

        requestBillQuery(code, null);


        // Returning true lets onScanResult pass this frame to the photo helper.
        return true;
    }

    public final void showInvalidBillCode(String billCode) {
        setPendingBillCode(billCode, 1000);
    }

    @Override
    public void playFeedbackSound(int type) {
        if (feedbackPlayer != null) {
            // Maps event types 1 to 7 to sound indexes, for example type 2 to 38. Type 0 and
            // unknown types play index 0.
            int soundIndex = 0;
            switch (type) {
                case 1:
                    soundIndex = 37;
                    break;
                case 2:
                    soundIndex = 38;
                    break;
                case 3:
                    soundIndex = 6;
                    break;
                case 4:
                    soundIndex = 5;
                    break;
                case 5:
                    soundIndex = 36;
                    break;
                case 6:
                    soundIndex = 39;
                    break;
                case 7:
                    soundIndex = 48;
                    break;
                case 0:
                default:
                    break;
            }

            feedbackPlayer.play(soundIndex);
        }
    }

    /**
     * 派送件提醒弹窗
     */
    public void showDeliveryDialog(OutboundWbQueryResult.OutboundWbQueryDetail entity) {
        // The keyboard is hidden so it does not cover the dialog.
        KeyboardUtils.hideKeyboard(billCodeEdit);
        AudioFeedback.getInstance().play(105);
        // The button roles are swapped between layouts. On a PDA, confirm is self-pickup and goes
        // on to processOutboundDetail, while cancel and close reset the form. Elsewhere, cancel is
        // self-pickup and confirm opens the sign-scan page. In every layout the dialog cannot be
        // dismissed by tapping outside it.
        if (DeviceUtil.isPda()) {
            basicDialog = new BasicDialog(this);
            basicDialog.setTitleText(ResourceUtils.getString(R.string.basic_sweet_tip));
            basicDialog.setContentText(ResourceUtils.getString(R.string.outbound_recommend_sign_with_delivery_pda));

            basicDialog.setCancelText("取消");
            basicDialog.setCancelListener(integer -> onCancelSignDialog(integer));
            basicDialog.setCloseListener(integer -> onDismissSignDialog(integer));
            basicDialog.setCancelableOutside(false);

            basicDialog.setConfirmText("自提出库");
            basicDialog.setConfirmListener(integer -> onPickupConfirmed(entity, integer));
            basicDialog.initDialog();
        } else {
            basicDialog = new BasicDialog(this);
            basicDialog.setTitleText(ResourceUtils.getString(R.string.basic_sweet_tip));
            basicDialog.setContentText(ResourceUtils.getString(R.string.outbound_recommend_sign_with_delivery));

            basicDialog.setCancelText("自提出库");
            basicDialog.setCancelListener(integer -> onSignConfirmed(entity, integer));
            basicDialog.setCloseListener(integer -> onDismissPickupDialog(integer));
            basicDialog.setCancelableOutside(false);

            basicDialog.setConfirmText("上门签收");
            basicDialog.setConfirmListener(integer -> onSignScanRequested(integer));
            basicDialog.initDialog();
        }
        basicDialog.showDialog();
    }

    private void onPickupConfirmed(OutboundWbQueryResult.OutboundWbQueryDetail entity, int integer) {
        processOutboundDetail(entity);
    }

    private void onSignConfirmed(OutboundWbQueryResult.OutboundWbQueryDetail entity, int integer) {
        processOutboundDetail(entity);
    }

    private void onDismissPickupDialog(int integer) {
        resetState();
    }

    private void onSignScanRequested(int integer) {
        openSignScanPage();
    }

    public final void openSignScanPage() {
        ZRouter.open("kdcs://zrn/main/txscan/activity?uniqueID=444&rnBundle="
                + Uri.encode("https://app-pages.example/distribution777app/index.html?platform=android&navTitle=签收扫描&moduleName=DistributionScanReceivePage&hideNav=true&immersiveStatusBar=true&openType=OutBound"));
        // The form is reset once the sign-scan page is opened.
        resetState();
    }

    private void onDismissSignDialog(int integer) {
        resetState();
    }

    private void onCancelSignDialog(int integer) {
        resetState();
    }

    /**
     * 显示加载框
     */
    public void showLoading() {
        // Created lazily and reused. While it shows, tryAcceptScan drops new scans.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireContext());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void submitSign(String retreatsInfo) {
        OutboundFragment.this.saveOrderRequest.setTakeType(OutboundFragment.this.takeType);
        // Spaces are removed before comparison. If the field no longer matches the bill code that
        // was queried, the order is re-queried instead of submitted, so a stale form is never sent
        // for an edited code.
        String currentCode = billCodeEdit.getText().toString().replaceAll(" ", "");
        if (!StringUtils.isSameCode(currentCode, saveOrderRequest.getBillCode())) {
            saveOrderRequest.setBillCode(currentCode);
            requestBillQuery(currentCode, null);
            return;
        }
        OutboundFragment.this.saveOrderRequest.setReceiveMan(receiverEdit.getText().toString());
        OutboundFragment.this.saveOrderRequest.setTakeCode(takeCodeEdit.getText().toString().replaceAll(" ", ""));
        OutboundFragment.this.saveOrderRequest.setReceiveManMobile(mobileEdit.getText().toString().replaceAll(" ", ""));
        // Sign-out sends the scan date as a millisecond timestamp string, while return mode sends
        // a formatted date.
        if (takeType == 0) {
            OutboundFragment.this.saveOrderRequest.setScanDate(System.currentTimeMillis() + "");
        } else {
            OutboundFragment.this.saveOrderRequest.setScanDate(DateFormatter.format(new Date()));
        }

        // Shooting mode is 2 with no photo helper or with forced photos, and 1 otherwise.
        if (photoController == null) {
            saveOrderRequest.setShootingMode(2);
        } else {
            saveOrderRequest.setShootingMode(photoRequired ? 2 : 1);
        }

        // For example, a 7-character code such as "1234567" is rejected with the empty-bill
        // message.
        if (TextUtils.isEmpty(saveOrderRequest.getBillCode()) || currentCode.length() < 8) {
            ToastUtils.show("运单号不能为空！");
            return;
        }

        if (!PhoneValidator.isValid(saveOrderRequest.getReceiveManMobile())) {
            ToastUtils.showRes(R.string.basic_invalid_mobile);
            return;
        }
        String leaveRemark = remarkEdit.getText().toString();
        if (!StringUtils.isEmpty(leaveRemark)) {
            // A remark of 16 or more characters is rejected; a valid non-empty remark is tracked.
            if (leaveRemark.length() > 15) {
                ToastUtils.show("字数限制15字");
                return;
            } else {
                EventTracker.getInstance().trackClick("Fill_in_the_notes_0137");
            }
        }
        OutboundFragment.this.saveOrderRequest.setLation(DeviceUtil.getLocation());
        OutboundFragment.this.saveOrderRequest.setLeaveRemark(leaveRemark);
        OutboundFragment.this.saveOrderRequest.setRetreatsInfo(retreatsInfo);
        showLoading();
        // The capture type defaults to 3 when there is no photo helper.
        int n = 3;
        if (photoController != null) {
            n = photoController.captureType;
        }
        mOutboundViewModel.submitOrder(OutboundFragment.this.saveOrderRequest, OutboundFragment.this.scanStartTime, OutboundFragment.this.submitTime, n, OutboundFragment.this.enterCounts, OutboundFragment.this.manualInput);
    }


    /**
     * 上传照片
     */
    public final void uploadSignPhoto(String billCode, String expressCompanyCode, String blankNo) {
        // The company resource is looked up from the loaded configs and is empty when the company
        // is unknown.
        String url = findCompanyResource(expressCompanyCode);
        mOutboundViewModel.uploadPhoto(getContext(), expressCompanyCode, url, billCode, blankNo);
    }

    @Override
    public void setCompanyConfigs(List<BaseInfoConfigEntity> mBaseInfoConfigEntities) {
        // Replaces the list that updateCompanyHeader and findCompanyResource search.
        companyConfigs = mBaseInfoConfigEntities;
    }

    @Override
    public void updateCountText(int total) {
        // Zero or a negative total hides the row, but its text is still updated.
        if (total > 0) {
            countLayout.setVisibility(View.VISIBLE);
        } else {
            countLayout.setVisibility(View.GONE);
        }
        countText.setText("出库处理中：" + total + "条（正在等待出库）");
    }

    @Override
    public void clearInputs() {
        // Emptying the bill field lets the same code pass the equality check in tryAcceptScan
        // again, though the 3-second filter still applies.
        billCodeEdit.setText("");
        takeCodeEdit.setText("");
        mobileEdit.setText("");
        receiverEdit.setText("");
        manualInput = false;
        remarkEdit.setText("");
        updateCompanyHeader("");
        // Scanning resumes only when a scanner view exists, reversing the pause made when an order
        // was shown.
        if (scannerView != null) {
            resumeScanner();
        }
    }

    private void onActivityResult(int requestCode, int resultCode) {
        // Only request code 0x1000 is passed to the photo helper.
        if (requestCode != 0x1000) {
            return;
        }
        if (photoController != null) {
            photoController.handleActivityResult(resultCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onActivityResult(requestCode, resultCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pending-count row is refreshed on resume only in sign-out mode.
        if (takeType == 0) {
            mOutboundViewModel.refreshPendingCount();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here balances the registration in initData(Bundle), so EventBus stops
        // delivering events to a destroyed view.
        EventBus.getDefault().unregister(this);
        if (photoController != null) {
            photoController.release();
            // Nulled so that later callbacks take the branches for a missing photo helper.
            photoController = null;
        }
        mOutboundViewModel.release();
        if (feedbackPlayer != null) feedbackPlayer.release();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (dialogQueue != null) {
            dialogQueue.release();
        }
    }

    public final void submitSignRecord(String billCode) {
        // Spaces are removed, and null becomes an empty string.
        if (billCode != null) {
            billCode = billCode.replaceAll(" ", "");
        } else {
            billCode = "";
        }

        String localFilePath = "";

        if (photoController != null) {
            localFilePath = photoController.getImagePath();
        } else if (!TextUtils.isEmpty(getPendingImagePath())) {
            localFilePath = getPendingImagePath();
        }

        // Without a local photo no record is saved. The company code is read from
        // saveOrderRequest, which stays intact only because onSignSubmitResult calls this before
        // resetState.
        if (StringUtils.isEmpty(localFilePath)) return;
        String companyCode = saveOrderRequest.getExpressComapnyCode();
        String resource = findCompanyResource(companyCode);
        ExpressWaybillRecord record = ExpressWaybillRecord.create(DeviceUtil.getDeviceId(), billCode, companyCode, resource, localFilePath, 2);
        mOutboundViewModel.saveWaybillRecord(record);
    }

}
