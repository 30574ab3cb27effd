/*
 * Runs the inbound scanning screen. The scanner and the waybill edit view pass scanned codes, OCR
 * phone results and typed input to this fragment. It forwards queries and submissions to the
 * injected InboundViewModel and handles the model's answers through the InboundView callbacks. A
 * typical pass is onBillWayBound, queryWayBill, onRecipientsFound (direct fill or a recommendation
 * list), autoSubmit or onInboundClick, submitWayBill, submitInboundRequest, and finally
 * onInboundResult. The success or waiting dialog shown there feeds the take code back into
 * onScanResult. onPrepare must run first, since it injects mViewModel and binds the views.
 * onDestroyView releases photoHelper, the binding and the view model, and onDestroy unregisters
 * from EventBus.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.families.ztofamilies.ConfirmCallback;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.ExpressCodeCache;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.PhoneFormatter;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.InboundNew;
import com.brivitro.families.ztofamilies.InboundTracker;
import com.brivitro.families.ztofamilies.InboundView;
import com.brivitro.families.ztofamilies.InboundViewModel;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.LadingCodeModeEvent;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.NewUserConfig;
import com.brivitro.families.ztofamilies.OcrConfigUtils;
import com.brivitro.families.ztofamilies.OcrPhoneTip;
import com.brivitro.families.ztofamilies.PartnerChooseDialog;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScanModeUtils;
import com.brivitro.families.ztofamilies.SpUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.WayBillDispatcher;
import com.brivitro.families.ztofamilies.WayBillInfo;
import com.brivitro.families.ztofamilies.FrameSendRequest;
import com.brivitro.families.ztofamilies.PhotoHelper;
import com.brivitro.families.ztofamilies.WayBillUtils;
import com.brivitro.families.ztofamilies.WbPicEvent;
import com.brivitro.families.ztofamilies.WordFilter;
import com.brivitro.families.ztofamilies.WordFilterProvider;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.inbound.dialog.InBoundSuccessDialog;
import com.brivitro.families.ztofamilies.business.inbound.dialog.InboundErrorDialog;
import com.brivitro.families.ztofamilies.business.query.dialog.StampTagDialog;
import com.brivitro.families.ztofamilies.business.setting.InboundPreferencesActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.GuideOneListFillDialog;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.marketdomin.entity.request.inbound.InboundRequest;
import com.brivitro.marketdomin.entity.request.setting.CloudCallStatusBean;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.account.SettlementPartnerResult;
import com.brivitro.marketdomin.entity.result.inbound.InBoundResult;
import com.brivitro.marketdomin.entity.result.inbound.RecipientModel;
import com.brivitro.marketdomin.entity.result.inbound.WaybillModel;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;
import com.brivitro.qrcodecore.PicBean;
import com.brivitro.sso.utils.SVUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 入库页面
 */
public class WbInboundNewFragment extends IBaseWbInboundNewFragment implements InboundView {
    /**
     * Last status from onCloudCallStatus. onInboundResult treats null as status 0. Only status 1
     * together with result level 1 leads to the waiting dialog instead of the success dialog.
     */
    public CloudCallStatusBean cloudCallStatus;
    /**
     * Recommendation container taken from the edit view on the first showRecommendList call. While
     * it is null, neither the adapter nor recommendRecyclerView has been created.
     */
    public FrameLayout recommendView;
    /**
     * Bound to rootView in initView and unbound in onDestroyView, so it is only usable between
     * those two calls.
     */
    public InboundNew binding;
    /**
     * Created on the first onAddTagClick and reused afterwards. Each later open clears its
     * previous selection before preselecting the waybill's tags.
     */
    public StampTagDialog stampTagDialog;
    /**
     * Read from NewUserConfig in initData.
     */
    public boolean newUserEnabled = false;
    /**
     * Filled by the component's inject call in onPrepare, which runs before init is called on it.
     */
    public InboundViewModel mViewModel;
    /**
     * Express code of the chosen settlement partner. refreshSettlementPartners resets it to null
     * and then restores it from the per-company saved choice. onInboundClick blocks submission
     * while it is empty, express open status is on and more than one partner exists.
     */
    public String selectedExpressCode = null;
    /**
     * Null until onSettlementPartnersLoaded. While it is null, onInboundClick shows the
     * fetch-error dialog and chooseCooperativeSalesman does nothing.
     */
    public SettlementPartnerResult settlementResult;
    /**
     * Partners for the current express company, recomputed by refreshSettlementPartners whenever
     * the company or the partner data changes.
     */
    public List<SettlementPartnerResult.SettlementPartner> settlementPartners;
    /**
     * Time of the last accepted click in onInboundClick. Clicks less than 1000 ms later are
     * dropped.
     */
    public long lastInboundTime = 0L;
    /**
     * Stamped just before a request goes to submitRequest, and passed to
     * InboundTracker.trackResult with the outcome.
     */
    public long lastScanTime2 = 0L;
    public RecyclerView recommendRecyclerView;
    /**
     * Built once by setupRecipientAdapter. Later lists are swapped in with setNewData instead of
     * creating a new adapter.
     */
    public BaseQuickAdapter<RecipientModel, BaseViewHolder> recipientAdapter;
    /**
     * Set by LadingCodeModeEvent. onResume reloads the take code mode once and then clears it.
     */
    public boolean ladingCodeModeChanged = false;
    /**
     * Per-user preference, reread on every onResume. When true, tryDirectFill fills a single
     * matching recipient without showing the list.
     */
    public boolean directFillIn;
    /**
     * Set by tryDirectFill while the per-user guide counter is still below 2. A click on a mobile
     * recipient while it is set advances that counter in onRecipientClick.
     */
    public boolean directFillPending = false;
    /**
     * Fetched lazily on the io thread in filterAndShowRecommend, the first time OCR text is
     * present.
     */
    public WordFilter wordFilter;
    /**
     * Created in initView and released and nulled in onDestroyView. Because EventBus and
     * view-model callbacks can still arrive after that, most uses check it for null.
     */
    public PhotoHelper photoHelper;
    /** The station's customer tags, for the tag dialog. */
    public List<BaseInfoConfigEntity> tagList;
    /** When the waybill was scanned, sent with its inbound. */
    public long scanDate;
    /**
     * Set when the recognition mode changes while a waybill code is present, and cleared when
     * queryWayBill starts a query.
     */
    public boolean needReRecognize;
    public boolean queryStarted;
    /**
     * Cleared along with the OCR result when recognition restarts in onRecognizeModeChanged.
     */
    public String lastOcrText = "";

    @Override
    public int getLayoutId() {
        return R.layout.wbprocress_frag_inbound_new;
    }


    @Override
    public void onPrepare(Bundle savedInstanceState) {
        // The component is built from the application's app component plus a module for this
        // fragment. inject fills mViewModel and the other injected fields, so it must come before
        // any use of them.
        ComponentBuilder.Builder componentBuilder = ComponentBuilder.builder();
        componentBuilder.setAppComponent(((App) activity.getApplication()).getAppComponent());
        componentBuilder.setFragmentModule(new FragmentModule(this));
        componentBuilder.build().inject(this);
        mViewModel.init(getContext(), true);
        // Registers for LadingCodeModeEvent and WbPicEvent. The matching unregister is in
        // onDestroy, not in onDestroyView, so events can arrive after the views are gone.
        // updateWbPic guards against that with its photoHelper null check.
        EventBus.getDefault().register(this);
        // initData runs before initView because autoScanEnabled, set there, is passed to
        // photoHelper.setAutoScan in initView.
        initData();
        initView();
        // Hands the recommendation popup to the intercept layout. This needs wayBillEditView,
        // which initView has just set.
        binding.interceptLayout.setInterceptView(wayBillEditView.getRecommendView());
    }

    /**
     * Rows show the phone formatted by source, the name only when it is non-empty, and the
     * receive-type label only for numbers that StringUtils.isMobile rejects. Visibility is set in
     * both branches because BaseQuickAdapter reuses row views. A click selects the recipient
     * through onRecipientClick.
     */
    public final void setupRecipientAdapter(List<RecipientModel> data, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recipientAdapter = new BaseQuickAdapter<RecipientModel, BaseViewHolder>(R.layout.inbound_item_dropdown, data) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, RecipientModel item) {
                helper.setText(R.id.tvPhoneText,
                        PhoneFormatter.getInstance(WbInboundNewFragment.this.getContext())
                                .format(item.getPhone(), item.getSource()));
                if (TextUtils.isEmpty(item.getName())) {
                    helper.setVisible(R.id.tvName, false);
                } else {
                    helper.setVisible(R.id.tvName, true);
                    helper.setText(R.id.tvName, item.getName());
                }
                TextView tvReceiveType = helper.getView(R.id.tvReceiveType);
                if (StringUtils.isMobile(item.getPhone())) {
                    tvReceiveType.setVisibility(View.GONE);
                } else {
                    tvReceiveType.setVisibility(View.VISIBLE);
                }
            }
        };
        recipientAdapter.setOnItemClickListener((adapter, view, position) -> onRecipientClick(adapter, view, position));
        recyclerView.setAdapter(recipientAdapter);
    }

    @Override
    public void initAdapters() {
        mViewModel.initUiState();
    }

    @Override
    public void setupListeners() {
        mViewModel.initListeners();
    }

    @Override
    public void applyOcrResult(OcrPhoneTip ocrResult) {
        mViewModel.updateOcrResult(ocrResult);
    }

    @Override
    public void onFragmentCreated(@Nullable Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);
        loadTakeCodeConfig();
        refreshData();
    }

    public void refreshData() {
        mViewModel.refreshCodes();
    }

    /**
     * Mode 0 loads its configuration from the view model. Other modes that WayBillUtils supports
     * restore the last waybill code, fill the shelf and delivery code when that code is non-empty,
     * and pass it to onWayBillChanged. onWayBillChanged warns on an empty or invalid code. Any
     * other mode does nothing.
     */
    public void loadTakeCodeConfig() {
        int mode = this.inboundMode;
        if (mode == 0) {
            mViewModel.loadConfig();
        } else if (WayBillUtils.isModeSupported(mode)) {
            lastWaybillCode = WayBillUtils.getLastWaybillCode();
            if (!StringUtils.isEmpty(lastWaybillCode)) {
                setShelfAndDeliveryCode(lastWaybillCode, null);
            }
            onWayBillChanged(lastWaybillCode);
        }
    }

    /**
     * Runs from onResume after a LadingCodeModeEvent. The mode must be reread before
     * updateDeliveryType and loadTakeCodeConfig, because both depend on it.
     */
    public final void reloadTakeCodeMode() {
        inboundMode = WayBillUtils.getTakeCodeMode();
        wayBillEditView.updateDeliveryType();
        loadTakeCodeConfig();
    }

    public void initView() {
        // ADJUST_PAN pans the window for the keyboard instead of resizing the layout under the
        // scanner.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initTitleBar(StatusBarStyle.gray, R.string.inbound_inbound_title, R.string.wbinbound_menu_text, -1, true);
        setStatusBarColor(R.color.wb_process_inbound_blue);
        // The binding must exist before the scanner, edit view and tip layout are read from it
        // below.
        binding = DataBindingUtil.bind(rootView);
        scannerView = binding.scanner;
        scannerView.setShowCameraIcon(true);
        scannerView.setSaveScreenShot(true);
        wayBillEditView = binding.waybillEdit;
        wayBillEditView.setEditBoxCallBack(this);
        // Uses the child fragment manager, so the dialogs are tied to this fragment's lifecycle.
        dialogManager = new DialogManager(getChildFragmentManager());
        // Needs both wayBillEditView and scannerView, so it is created after them. Its auto-scan
        // flag comes from initData, which has already run.
        photoHelper = new PhotoHelper(activity, wayBillEditView.getShotImgDv(), scannerView, false);
        photoHelper.setAutoScan(autoScanEnabled);
        printerTipLayout = binding.tipView.tipLayout;
        initPrinterTip();
        chooseExpressCompany();
        attachKeyboardListener(rootView);
        feedbackHelper.play(100);
    }

    /**
     * 初始化参数
     */
    @Override
    public void initData() {
        super.initData();
        // Auto scan starts on. onCodeInput, onPhoneFilled and the dialog cancel paths check it
        // before submitting or restarting the scanner.
        autoScanEnabled = true;
        newUserEnabled = NewUserConfig.get(activity).isEnabled();

    }

    /**
     * Fills the edit view from the tapped recipient with the same calls tryDirectFill uses, then
     * tracks the position with the name, score and phone as JSON, and hides the list. While
     * directFillPending is set and the phone is mobile, the per-user counter goes up by one.
     * tryDirectFill reads that counter: from 0, two such picks bring it to 2. The next lookup
     * shows the guide dialog once and sets it to 3, after which no guide appears.
     */
    private void onRecipientClick(BaseQuickAdapter adapter, View view, int position) {
        RecipientModel model = recipientAdapter.getData().get(position);
        onScanResultAsync(model.getPhone(), model.getChannel(),
                model.getMobileChannel(), model.getSource(),
                model.isEnableModifyMobile(),
                wayBillEditView.getWayBillInfo().getWayBillType(),
                1,
                isSecretWaybill(model) ? 1 : 0,
                true);
        setInputModeAsync(model.getPlatform());
        fillWayBillCodeAsync(model.getName(),
                model.getNewUser(),
                model.getComplaints(),
                model.getSend());
        // The light is turned off, and the second flag is true only for numbers that are not
        // mobile.
        setLightState(false, !StringUtils.isMobile(model.getPhone()));
        onRecipientLoaded(model);
        Map<String, Object> params = new HashMap<>();
        params.put("name", model.getName());
        params.put("score", model.getScore());
        params.put("phone", model.getPhone());
        InboundTracker.trackRecipient(getCurrentWayBillCode(),
                position, JsonUtils.toJson(params));
        wayBillEditView.hideRecommend();
        if (directFillPending) {
            if (StringUtils.isMobile(model.getPhone())) {
                int value = SVUtils.getInt("sp_inbound_direct_fill_in_count" + ScanModeUtils.getUserId());
                Logger.debug("TAG", "initPopView: " + value);
                SVUtils.put("sp_inbound_direct_fill_in_count" + ScanModeUtils.getUserId(), value + 1);
            }
        }
    }

    @Override
    public void onCodeInput(String code) {
        if (TextUtils.isEmpty(code)) return;

        if (!autoScanEnabled) return;

        WayBillInfo info = wayBillEditView.getWayBillInfo();
        if (!TextUtils.isEmpty(info.getWayBillCode()) && !TextUtils.isEmpty(info.getPhoneNum()))
            autoSubmit();
    }

    @Override
    public void onPhoneFilled() {
        if (!autoScanEnabled) {
            return;
        }
        if (isCodeSelectEnabled()
                && TextUtils.isEmpty(getCurrentLightNo())) {
            setDiscernTextStyle(false);
            return;
        }
        autoSubmit();
    }

    @Override
    public void onRecognizeModeChanged(boolean isUsed) {
        setDiscernTextStyle(isUsed);
        if (autoScanEnabled && wayBillEditView != null
                && !TextUtils.isEmpty(wayBillEditView.getWayBillInfo().getWayBillCode())) {
            needReRecognize = true;
            applyOcrResult(null);
            lastOcrText = "";
            ocrResult.clear();
            restartScan();
        }
    }

    public final void showPhotoFailDialog() {
        DialogConfig config = DialogConfigManager.getInstance().getPicFailConfig();
        // The callback is empty, so confirming only closes the dialog.
        dialogManager.showDialog(config, () -> {
        });
    }

    public final void showPhotoSuccessDialog() {
        DialogConfig config = DialogConfigManager.getInstance().getDialogConfig();
        dialogManager.showDialog(config);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ladingCodeModeChange(LadingCodeModeEvent rnCallBackEvent) {
        ladingCodeModeChanged = true;
    }

    /**
     * 更新图片路径
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWbPic(WbPicEvent event) {
        if (event == null) {
            return;
        }
        if (photoHelper != null) {
            photoHelper.updateWaybillPic(event.getPath());
        }
    }

    /**
     * Also called with the take code when the success dialog closes or the waiting dialog is
     * confirmed. The code recorded as last scan is the edit view's current waybill code, not the
     * result argument. Modes that WayBillUtils enables are checked first, so an enabled mode 1 or
     * 4 goes through onWayBillChanged rather than the clearing branch.
     */
    public final void onScanResult(String result) {
        if (wayBillEditView == null) {
            return;
        }

        if (getContext() == null) {
            return;
        }
        final String waybillCode = wayBillEditView.getWayBillInfo().getWayBillCode();
        recordLastScan(waybillCode);
        if (scannerView != null) {
            scannerView.requestNextShot();
        }

        // 根据不同的操作类型处理不同的结果
        if (WayBillUtils.isModeEnabled(inboundMode)) {
            onWayBillChanged(WayBillUtils.parseCode(result));
        } else if (1 == inboundMode || 4 == inboundMode) {
            setShelfAndDeliveryCode(null, "");
        } else if (inboundMode == 0) {
            // Mode 0: the result is parsed and normalized, then used as the delivery code if it
            // passes the pickup-code check for this mode. Otherwise a toast says the pickup code
            // has reached its maximum and must be set by hand.
            result = WayBillUtils.parseCodeAlt(result);
            result = WayBillUtils.normalize(result);
            if (StringUtils.isValidPickupCode(result, inboundMode)) {
                setShelfAndDeliveryCode(null, result);
            } else {
                showToast("提货码已是最大值，请手动设置!");
            }
        }
    }

    @Override
    public void fillManualPhone() {
        WayBillInfo info = wayBillEditView.getWayBillInfo();
        int scanNo = info.getTabInboundType() == 1 ? info.getPhoneOrigin() : 1;
        onScanResultAsync(getCurrentMobile(), scanNo,
                13,
                10,
                true,
                0,
                0,
                info.getTabInboundType(),
                true);
        setInputModeAsync(0);
        fillWayBillCodeAsync("", 0, 0, 0);
        setLightState(info.getPhoneSource() == 1, false);
    }

    @Override
    public void onWayBillChanged(String barcode) {
        if (!WayBillUtils.isModeEnabled(inboundMode)) return;
        if (!StringUtils.isEmpty(barcode) && StringUtils.isValidCode(barcode, inboundMode)) {
            mViewModel.submitPickup(barcode, inboundMode);
        } else {
            feedbackHelper.playWarn();
        }

    }

    @Override
    public void onGetInfoFailed() {
        feedbackHelper.play(69);
    }

    @Override
    public void queryWayBill() {
        if (wayBillEditView == null) {
            return;
        }
        WayBillInfo info = wayBillEditView.getWayBillInfo();
        String billCode = info.getWayBillCode();
        if (!StringUtils.isWayBillNo(billCode)) {
            feedbackHelper.playWarn();
            showToast(ResourceUtils.getString(R.string.wb_process_input_correct_wb));
            return;
        }

        queryStarted = true;
        needReRecognize = false;
        showLoading();
        mViewModel.queryWaybill(info.getEcCode(), billCode);

        setDiscernTextStyle(true);
    }

    @Override
    public void onRecipientsFound(List<RecipientModel> recipients, boolean typeCheckRequested) {
        if (recipients == null || recipients.size() <= 0) {
            return;
        }
        if (TextUtils.isEmpty(getCurrentWayBillCode())) {
            return;
        }
        if (wayBillEditView == null) return;
        // Cleared on every lookup, so only the tryDirectFill call below can arm the guide counter
        // for this list.
        directFillPending = false;
        if (recipients.size() == 1
                && StringUtils.isMobile(recipients.get(0).getPhone())) {
            if (tryDirectFill(recipients.get(0), typeCheckRequested)) return;
        }
        if (recipients.size() == 2
                && !StringUtils.isMobile(recipients.get(1).getPhone())) {
            if (tryDirectFill(recipients.get(0), typeCheckRequested)) return;
        }
        // Filtering runs on the io scheduler, and filterAndShowRecommend posts the UI update back
        // to the main thread.
        Schedulers.io().scheduleDirect(() -> filterAndShowRecommend(recipients));
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Builds an InboundRequest from the edit view after checkWayBillInfo passes. With phone source
     * 1 (OCR), the mobile is resolved from the OCR phone, and the typed number is used when that
     * resolves to empty. The take code is generated from the delivery prefix, shelf code, waybill
     * code, phone and inboundMode.
     */
    public void submitWayBill() {
        if (wayBillEditView == null) {
            return;
        }
        WayBillInfo info = wayBillEditView.getWayBillInfo();
        if (!checkWayBillInfo(info, true)) {
            return;
        }
        String wayBillCode = info.getWayBillCode();
        String shelfCode = info.getShelfCode();
        String codePrefix = info.getDeliveryCode();
        // 保存订单信息到Request
        InboundRequest request = new InboundRequest();
        request.setBillCode(wayBillCode);
        request.setExpressCompanyCode(info.getEcCode());
        request.setReceiveMan(info.getCustomerName());
        boolean isOcr = info.getPhoneSource() == 1;
        String phone;
        if (isOcr) {
            phone = OcrConfigUtils.INSTANCE.resolveMobile(info.getOcrPhone());
            if (TextUtils.isEmpty(phone)) {
                phone = info.getPhoneNum();
            }
        } else {
            phone = info.getPhoneNum();
        }
        request.setReceiveManMobile(phone);
        String takeCode = WayBillUtils.generateTakeCode(codePrefix, shelfCode, wayBillCode, phone, inboundMode);
        request.setCooperationType(info.getSalesmanType());
        request.setCooperationPartner(info.getSalesmanCode());
        request.setIsNewUser(info.getNewUserTag());
        request.setTakeCode(takeCode);

        // A light bar code is sent only when light selection is on and a light number is set. A
        // number that fails the dispatcher's rule stops submission with a warning and a toast.
        if (isCodeSelectEnabled()
                && !TextUtils.isEmpty(info.getLightNo())) {
            if (!WayBillDispatcher.getInstance().isLightCodeValid(info.getLightNo())) {
                feedbackHelper.playWarn();
                showToast("灯条条码不符合规则");
                return;
            }
            request.setLightBarCode(info.getLightNo());
        }

        // When an OCR phone exists, differs from the final phone, and the input channel is 15, the
        // mobile channel is sent as 14. In every other case the input channel is sent unchanged.
        if (!StringUtils.isEmpty(info.getOcrPhone()) && !phone.equals(info.getOcrPhone()) && info.getPhoneNumInputChannel() == 15) {
            request.setMobileChannel(14);
        } else {
            request.setMobileChannel(info.getPhoneNumInputChannel());
        }
        request.setLation(ScanModeUtils.getLocation());
        // For a mobile number from OCR, the channel is the phone origin and the waybill mobile
        // type is 1. A typed mobile number uses channel 1. A number that is not mobile uses the
        // phone origin whatever its source.
        if (StringUtils.isMobile(phone)) {
            if (isOcr) {
                request.setChannel(info.getPhoneOrigin());
                request.setWaybillMobileType(1);
            } else {
                request.setChannel(1);
            }
        } else {
            request.setChannel(info.getPhoneOrigin());
        }
        // scanDate is stamped in onBillWayBound when the waybill is bound.
        request.setScanDate(scanDate);
        request.setInboundType(info.getTabInboundType());
        // Requests with a light bar code go through submitLight first. The result comes back
        // through onInboundRequest, which then calls submitInboundRequest.
        if (isCodeSelectEnabled() && !TextUtils.isEmpty(request.getLightBarCode())) {
            mViewModel.checkLightBarCode(request);
        } else {
            submitInboundRequest(request);
        }
    }

    /**
     * An express code that is valid in the cache is submitted right away, with lastScanTime2
     * stamped first. Otherwise the code is recorded and the view model checks the express company
     * before anything is submitted, so this path does not stamp the time. The bill code is tracked
     * on both paths.
     */
    public final void submitInboundRequest(InboundRequest request) {
        if (ExpressCodeCache.isExpressCodeValid(request.getExpressCompanyCode())) {
            lastScanTime2 = System.currentTimeMillis();
            mViewModel.submitRequest(request);
        } else {
            ExpressCodeCache.recordExpressCode(request.getExpressCompanyCode());
            mViewModel.checkExpressCompany(request);
        }
        logBillCode(request);
    }

    public final void logBillCode(InboundRequest request) {
        InboundTracker.trackBillCode(request.getBillCode());
    }

    public void requestNewUser() {
        if (wayBillEditView == null) return;
        mViewModel.loadCustomerInfo(wayBillEditView.getWayBillInfo().getPhoneNum());
    }

    @Override
    public void onPhoneLengthReached() {
        // Called when the typed phone reaches full length. Loads customer info for the current
        // number.
        Logger.debug("Tag", "requestNewUser by phone length 11 ！！");
        requestNewUser();
    }

    @Override
    public void onOcrCleared() {
        // Once OCR is cleared, the current input is submitted automatically.
        autoSubmit();
    }

    @Override
    public void bindExpressCompany(String companyCode, String companyName, String companyResource) {
        wayBillEditView.setCompanyInfo(companyCode, companyName, companyResource);
    }

    @Override
    public void onCompanyBound() {
        // Partners depend on the express company, so the partner list is recomputed when a company
        // is bound.
        refreshSettlementPartners();
    }

    @Override
    public void onOcrSuccess() {
        mViewModel.finishOcr();
    }

    @Override
    public void onSalesmanClick() {
        EventTracker.getInstance().trackClick("Cooperative_salesman___Click_0125");
        chooseCooperativeSalesman();
    }

    @Override
    public void onInitRecipients() {
        mViewModel.initRecipients();
    }

    @Override
    public boolean isCodeSelectEnabled() {
        // lightEnabled drives the light bar checks in onPhoneFilled and submitWayBill.
        return lightEnabled;
    }

    @Override
    public void onResetState() {
        super.onResetState();
        // Also clears any waybill photo that is in progress.
        if (photoHelper != null) {
            photoHelper.resetPhoto();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.getInstance().trackPageClick("Go_to_the_inbound_scanning_page_0080");
        // Reread on every resume, so a change made while the page was hidden applies when it
        // returns.
        directFillIn = SVUtils.getBoolean("sp_inbound_direct_fill_in" + ScanModeUtils.getUserId());
        // Reloads the take code mode here only if a LadingCodeModeEvent arrived, then clears the
        // flag so it runs once.
        if (ladingCodeModeChanged) {
            reloadTakeCodeMode();
            ladingCodeModeChanged = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (photoHelper != null) {
            photoHelper.release();
            photoHelper = null;
        }
        // The binding is unbound before the view model is released. photoHelper is nulled above so
        // that late callbacks skip it.
        binding.unbind();
        mViewModel.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onCompanyClick() {
        EventTracker.getInstance().trackClick("Select_courier_company___Click_0117");
        // If companyDialog has not been created, the click is tracked but nothing opens.
        if (companyDialog != null) {
            companyDialog.setCompanies(mViewModel.getExpressCompanies());
            companyDialog.show();
        }
    }

    @Override
    public void onInboundRequest(InboundRequest request) {
        submitInboundRequest(request);
    }

    @Override
    public void onBusinessCheckResult(InboundRequest request, Boolean isFirst) {
        if (isFirst) {
            String title = ResourceUtils.getString(R.string.business_opening_reminder);
            String content = ResourceUtils.getString(R.string.business_opening_reminder_content);
            DialogConfig config = DialogConfigManager.getInstance().createConfig(title, content,
                    R.string.wb_process_proceed_inbound, R.string.wb_process_open_business);
            dialogManager.show(config, new DialogCallback() {
                @Override
                public void onConfirm() {
                    lastScanTime2 = System.currentTimeMillis();
                    mViewModel.submitRequest(request);
                    LegoReactRouter.getInstance().open("https://rn.example/com.tx.supermarket/index.html?platform=android&navTitle=业务开通申请&moduleName=CompanyBusinessApplyPage&hideNav=true");
                }

                @Override
                public void onCancel() {
                    mViewModel.submitRequest(request);
                }
            });
        } else {
            mViewModel.submitRequest(request);
        }
    }

    @Override
    public void onRecipientLoaded(RecipientModel model) {
        super.onRecipientLoaded(model);
        // The base class handles the selection first, then the view model is told which recipient
        // was chosen.
        mViewModel.onRecipientSelected(model);
    }

    @Override
    public void onCloudCallStatus(CloudCallStatusBean data) {
        cloudCallStatus = data;
    }

    @Override
    public void showValueAddedDialog(WaybillModel waybillModel) {
        int proceedText = waybillModel.isProhibit() ? -1 : R.string.wb_process_proceed_inbound;
        DialogConfig config = DialogConfigManager.getInstance()
                .valueAddedConfig(proceedText, R.string.wb_process_abandon_inbound);
        dialogManager.showValueAddedDialog(config, new DialogCallback() {
            @Override
            public void onConfirm() {
                if (waybillModel.getReceiveManModelList() == null || waybillModel.getReceiveManModelList().size() == 0) {
                    wayBillEditView.setWayBillType(waybillModel.getWaybillType());
                }
                mViewModel.selectWaybill(waybillModel);
            }

            @Override
            public void onCancel() {
                onWayBillCodeChanged(wayBillEditView.getWayBillCode());
                onResetState();
                if (autoScanEnabled) {
                    restartScan();
                }
            }
        }, waybillModel.getWaybillTypeDesc(), waybillModel.getWaybillTypeRemark());
        if (wayBillEditView != null && waybillModel != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("waybill", "" + wayBillEditView.getWayBillInfo().getWayBillCode());
            params.put("express", "" + waybillModel.getExpressCompanyCode());
            params.put("valueCode", "" + waybillModel.getMobileChannel());
            params.put("tips", "" + waybillModel.getWaybillTypeDesc());
            params.put("type", "增值件");
            EventTracker.getInstance().trackEvent("inbound_value_added", params);
        }
    }

    /**
     * The first call caches the views and builds the adapter with this data. Later calls only swap
     * the data, and scroll back to the first row when there are more than 3 entries.
     */
    private void showRecommendList(List<RecipientModel> datas) {
        if (recommendView == null) {
            recommendView = wayBillEditView.getRecommendView();
            recommendRecyclerView = wayBillEditView.getRecommendRecyclerView();
            setupRecipientAdapter(datas, recommendRecyclerView);
        } else {
            recipientAdapter.setNewData(datas);
            if (datas.size() > 3) {
                recommendRecyclerView.scrollToPosition(0);
            }
        }
        recommendView.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshInboundState() {
        mViewModel.loadSettings();
    }

    @Override
    public void onAddTagClick() {
        EventTracker.getInstance().trackClick("click_add_customer_tag");
        if (tagList == null) {
            ToastUtils.showRes(R.string.wb_process_load_tag_list_failed);
            return;
        }
        if (stampTagDialog == null) {
            stampTagDialog = new StampTagDialog(requireContext(), tagList, true);
        } else {
            stampTagDialog.selectByNames(null);
        }
        WayBillInfo info = wayBillEditView.getWayBillInfo();
        List<BaseInfoConfigEntity> selectedTags = info.getConfigList();
        String[] tagNames = null;
        if (selectedTags != null) {
            tagNames = new String[selectedTags.size()];
            for (int i = 0; i < selectedTags.size(); i++) {
                tagNames[i] = selectedTags.get(i).getName();
            }
        }
        stampTagDialog.setConfirmListener(v -> onStampTagSubmit(info, v));
        stampTagDialog.showWithSelection(tagNames);
    }

    @Override
    public void pauseScanner() {
        if (scannerView != null) {
            scannerView.pauseScanning();
        }
    }

    @Override
    public boolean isDirectFillIn() {
        return directFillIn;
    }

    @Override
    public void updatePageCount(int delay) {
        mViewModel.setPageCount(delay);
    }

    @Override
    public void onWayBillConfirmed() {
        if (mViewModel.getEditMode() == 1) {
            if (wayBillEditView == null) {
                return;
            }
            WayBillInfo info = wayBillEditView.getWayBillInfo();
            mViewModel.queryWaybillInfo(info.getEcCode(), info.getWayBillCode());
            return;
        }
        queryWayBill();
    }

    @Override
    public void onMobileInput(String phoneNumber) {
        onPhoneEntered(phoneNumber);
    }

    /**
     * Checks the typed number against the current waybill code, if the edit view exists.
     */
    public void onPhoneEntered(String phoneNumber) {
        if (wayBillEditView != null) {
            WayBillInfo info = wayBillEditView.getWayBillInfo();
            mViewModel.checkPhone(phoneNumber, info.getWayBillCode());
        }
    }

    /**
     * Flags 2, 3 and 1 pick a hint text with a red span from index 5 to 7, 11 or 8. For example,
     * flag 3 colors characters 5 to 10. Any other flag leaves the text empty, so the method
     * returns. The chosen resource must be at least as long as the span end, because setSpan
     * throws otherwise. The value passed to the dialog is the model's phone.
     */
    public void showReceiveTypeHint(int upgradeFlag, RecipientModel model, boolean isCheck, boolean scanJumpType) {
        String wayBillCode = model.getPhone();
        String dialogText = "";
        int dialogTextColorRegionEnd = 0;
        if (upgradeFlag == 2) {
            dialogText = getResources().getString(R.string.wb_process_dialog_preference_hint2);
            dialogTextColorRegionEnd = 7;
        } else if (upgradeFlag == 3) {
            dialogText = getResources().getString(R.string.wb_process_dialog_preference_hint3);
            dialogTextColorRegionEnd = 11;
        } else if (upgradeFlag == 1) {
            dialogText = getResources().getString(R.string.wb_process_dialog_preference_hint5);
            dialogTextColorRegionEnd = 8;
        }

        if (dialogText.length() < 5) return;

        //配置字符串中红色字体开始位置为5
        int start = 5;
        int end = dialogTextColorRegionEnd;
        final boolean lightChanged = isCheck;
        final boolean preScan = scanJumpType;
        SpannableString spannableString = new SpannableString(dialogText);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_erro)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        DialogConfig config = DialogConfigManager.getInstance().mobileHintConfig();
        // Confirm follows up with onLightNoChanged and/or onPreScan, according to the flags
        // captured above. Cancel resets the page and restarts scanning when auto scan is on.
        dialogManager.showMobileHintDialog(config, new DialogCallback() {
            @Override
            public void onConfirm() {
                if (lightChanged) {
                    onLightNoChanged();
                }
                if (preScan) {
                    onPreScan();
                }
            }

            @Override
            public void onCancel() {
                onWayBillCodeChanged(wayBillEditView.getWayBillCode());
                onResetState();
                if (autoScanEnabled) {
                    restartScan();
                }
            }
        }, wayBillCode, spannableString);
    }

    @Override
    public void onToastMessage(String message) {
    }

    @Override
    public String getCurrentMobile() {
        return mViewModel.getPhoneNumber();
    }

    @Override
    public void showSimilarMobileDialog(RecipientModel itemModel, boolean isCheck, boolean scanJumpType) {
        String wayBillCode = itemModel.getPhone();
        List<String> similarMobiles = itemModel.getSimilarMobiles();
        if (StringUtils.isEmpty(wayBillCode) || similarMobiles == null || similarMobiles.size() == 0) {
            return;
        }
        final boolean lightChanged = isCheck;
        final boolean preScan = scanJumpType;
        StringBuilder dialogText1 = new StringBuilder();
        int size = similarMobiles.size();
        for (int i = 0; i < size; i++) {
            String phoneNum = similarMobiles.get(i);
            if (!StringUtils.isEmpty(phoneNum)) {
                dialogText1.append(phoneNum);
                if (i < size - 1) {
                    dialogText1.append(",");
                }
            }
        }
        String text = dialogText1.toString();
        SpannableString spannableString = null;
        if (!StringUtils.isEmpty(text)) {
            int length = text.length();

            text = activity.getResources().getString(R.string.wb_process_mapping_black_list_dialog_content, text);
            spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_erro)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.wb_process_inbound_blue)), 6, length + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        DialogConfig config = DialogConfigManager.getInstance().mobileHintConfig();
        dialogManager.showMobileHintDialog(config, new DialogCallback() {
            @Override
            public void onConfirm() {
                if (lightChanged){
                    onLightNoChanged();
                }
                if (preScan){
                    onPreScan();
                }
            }

            @Override
            public void onCancel() {
                onWayBillCodeChanged(wayBillEditView.getWayBillCode());
                onResetState();
                if (autoScanEnabled) {
                    restartScan();
                }
            }
        }, wayBillCode, spannableString);
    }

    @Override
    public void onPartnerInfoChanged(String payWithMobile, String shouldPayMobile, String mappingMobile) {
        wayBillEditView.setMappingMobiles(payWithMobile, shouldPayMobile, mappingMobile);
        refreshSettlementPartners();
    }

    @Override
    public void showBlackListDialog(String payWithMobile, String shouldPayMobile) {
        String text = getResources().getString(R.string.wb_process_black_list_dialog_phone_num_content, payWithMobile);
        String title = getResources().getString(R.string.wb_process_black_list_dialog_top_title);
        String btnText = getResources().getString(R.string.wb_process_black_list_dialog_content);
        SpannableString spannableString = new SpannableString(btnText);
        DialogConfig config = DialogConfigManager.getInstance().blackListConfig();
        dialogManager.showBlackListDialog(config, () -> {
            resetAfterCancel();
        }, text, spannableString, TextUtils.isEmpty(shouldPayMobile)?"重要客户不能入库":shouldPayMobile, title);
        Map<String, Object> params = new HashMap<>();
        params.put("waybill", "" + wayBillEditView.getWayBillInfo().getWayBillCode());
        params.put("phone", "" + payWithMobile);
        EventTracker.getInstance().trackEvent("inbound_blacklist", params);
    }

    @Override
    public void onPhoneNotRecognized(boolean isVisible) {
        setPhoneNotRecognized(isVisible);
    }

    @Override
    public void showReceiveTypeDialog(RecipientModel models, boolean isCheck, boolean scanJumpType) {
        boolean fullPhoneNum = !models.isFrontThreeAndLastFourMobile();
        int updateIntType = models.getLocalMatchType();
        if (fullPhoneNum) {
            showPhoneHint(updateIntType, models.getPhone());
        } else {
            showReceiveTypeHint(updateIntType, models, isCheck, scanJumpType);
        }
      }

    @Override
    public void onPhotoSaved(OutBoundSavePicResult to, String path, String billCode, String wbPicFolder) {
        if (to == null) {
            showPhotoSuccessDialog();
            uploadWbPicture(path, billCode, wbPicFolder);
        } else {
            boolean isDeployType = to.isDeployType();
            ToastUtils.show(to.getMessage());
            if (!isDeployType) {
                showPhotoFailDialog();
                if (photoHelper != null) {
                    photoHelper.setShootingMode(false, true);
                }
                uploadWbPicture(path, billCode, wbPicFolder);
            } else {
                String photoUrl = to.getImageUrl();
                if (StringUtils.isEmpty(photoUrl)) {
                    showPhotoSuccessDialog();
                    uploadWbPicture(path, billCode, wbPicFolder);
                } else if (photoHelper != null) {
                    photoHelper.onSavePicSuccess();
                }
            }
        }
    }

    @Override
    public void onUploadPicFailed(String path, String msg, String wbPicFolder, String billCode, String bill) {
        showPhotoSuccessDialog();
        uploadWbPicture(path, billCode, wbPicFolder);
    }

    @Override
    public void setPhoneNotRecognized(boolean show) {
        if (scannerView != null) {
            scannerView.setPhoneNotRecognized(show);
        }
    }

    /** The scanner's 拍照 button (the manual photo mode) takes the waybill's photo. */
    @Override
    public void onTakePhoto() {
        onTakePhotoClick();
    }

    @Override
    public void onTakePhotoClick() {
        EventTracker.getInstance().trackClick("click_take_wb_photo_inbox");
        photoHelper.takePhoto();
    }

    @Override
    public void onWayBillPhoto(String billCode, byte[] data) {
        if (!StringUtils.isWayBillNo(billCode) || photoHelper == null) {
            return;
        }
        PicBean bean = new PicBean(data, scannerView.getPreviewWidth(), scannerView.getPreviewHeight(), null);
        photoHelper.sendFrame(new FrameSendRequest(bean, billCode), true);
    }

    @Override
    public void onFloatModeChanged(boolean floatEnabled) {
        if (floatEnabled) {
            setDiscernTextStyle(true);
        }
    }

    @Override
    public void onHelpClick() {
        EventTracker.getInstance().trackClick("Question_mark___Click_0081");
        new FragmentNavigator().openGuide(activity, 0);
    }

    @Override
    public void onMenuClick(View v) {
        super.onMenuClick(v);
        EventTracker.getInstance().trackClick("Preference_Settings___Click_0082");
        startActivityOf(getContext(), InboundPreferencesActivity.class);
    }

    public void startActivityOf(Context context, Class<? extends Activity> activity) {
        Intent intent = new Intent(context, activity);
        context.startActivity(intent);
    }

    @Override
    public void onSettlementPartnersLoaded(SettlementPartnerResult result) {
        dialogManager.dismissLoading();
        settlementResult = result;
        refreshSettlementPartners();
    }

    @Override
    public void onInboundFailed(String errorMessage, String errorCode) {
        feedbackHelper.play(48);
        if (scannerView != null) {
            scannerView.requestNextShot();
        }
        setInputEnabledAsync(true);
        if ("705".equals(errorCode) || "706".equals(errorCode)) {
            showStoreStatusDialog(errorMessage);
        } else if (errorCode.equals("IN5000") ||
                errorCode.equals("IN5002") ||
                errorCode.equals("IN5003")) {
            showStoreStatusDialog(errorMessage);
        } else {
            new InboundErrorDialog(getContext(), errorMessage).show();
        }
    }

    /**
     * Shows nothing when no user info is loaded. The details button opens the store status page.
     * The last flag is true only for a store manager when ScanModeUtils is not enabled.
     */
    public final void showStoreStatusDialog(String errorMessage) {
        CurrentUserInfo info = UserManager.getInstance().getUserInfo();
        if (info == null) {
            return;
        }
        String content = errorMessage;
        DialogConfig config = DialogConfigManager.getInstance().storeStatusConfig(content,
                "温馨提示",
                "查看详情");
        dialogManager.showStoreStatusDialog(config, () -> {
                    LegoReactRouter.getInstance()
                            .open("https://rn.example/rn.tuxi.kdcs.lifecycle/index.html?platform=android&navTitle=门店状态&moduleName=StoreStatusPage&hideNav=true");
                },
                !(ScanModeUtils.isEnabled())
                        && info.isStoreManager(), "");
    }

    @Override
    public void onInboundResult(InBoundResult result, int level, String takeCode, String phoneNumber, String billCode, String picPath, String picFolder, boolean isCamera) {
        int cameraFlag;
        // When the helper is gone, the photo counts as taken.
        if (photoHelper != null) {
            cameraFlag = photoHelper.hasPhoto() ? 1 : 0;
        } else {
            cameraFlag = 1;
        }
        if (result == null || !result.isStatus()
                || StringUtils.isEmpty(takeCode)) {
            // cameraFlag ^ 1 swaps 1 and 0. A photo (1) is reported as 0, none as 1. With no
            // photoHelper the flag defaults to 1, so 0 is reported.
            InboundTracker.trackResult(getCurrentWayBillCode(),
                    lastScanTime2, 0, cameraFlag ^ 1);
            feedbackHelper.play(48);
            new InboundErrorDialog(getContext(), result == null ? "入库失败" : result.getFailReason()).show();
            return;
        }
        InboundTracker.trackResult(getCurrentWayBillCode(),
                lastScanTime2, 1, cameraFlag ^ 1);
        printLadingCode(result.getBillCode(), takeCode, picPath, picFolder);
        int fromHome = cloudCallStatus != null ? cloudCallStatus.getStatus() : 0;
        if (1 == fromHome && level == 1) {
            showWaitingInboundDialog(takeCode);
            feedbackHelper.play(86);
        } else {
            feedbackHelper.play(52);
            showInboundSuccess(takeCode, result.getBillCode());
        }
        recordInbound(billCode, phoneNumber, mViewModel.getPhoneChannel(phoneNumber));
    }

    @Override
    public void onInboundClick() {
        EventTracker.getInstance().trackClick("Immediately_into_the_warehouse___Click_0126");
        // A missing partner result blocks submission and offers a retry through
        // showPartnerFetchError.
        if (settlementResult == null) {
            showPartnerFetchError();
            return;
        }
        if (settlementResult.isExpressOpenStatus()
                && settlementPartners != null
                && settlementPartners.size() > 1
                && StringUtils.isEmpty(selectedExpressCode)) {
            ToastUtils.show("请选择合作对象！");
            return;
        }
        // A click at t=5000 submits and stores the time; one at 5600 is dropped; one at 6000
        // passes. The time is stored even when submitWayBill returns early on invalid input.
        if (System.currentTimeMillis() - lastInboundTime >= 1000L) {
            submitWayBill();
            lastInboundTime = System.currentTimeMillis();
        }
    }

    public final void uploadWbPicture(String path, String billCode, String wbPicFolder) {
        mViewModel.uploadShotImage(getContext(), billCode, path, wbPicFolder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4096 is forwarded to photoHelper, and only while it exists.
        if (requestCode == 4096 && photoHelper != null) {
            photoHelper.handleActivityResult(resultCode);
        }
    }

    @Override
    public void onClickScreenShotBtn(boolean show) {
        // Resets the page before switching the photo helper's shooting mode.
        onResetState();
        if (photoHelper != null) {
            photoHelper.setShootingMode(show, true);
        }
    }

    @Override
    public void onBillWayBound() {
        scanDate = System.currentTimeMillis();
        if (photoHelper != null) {
            photoHelper.sendFrame(null, true);
        }
        if (wayBillEditView == null) return;
        InboundTracker.trackCode(wayBillEditView.getWayBillCode(), 2, 0L);
        queryWayBill();
    }

    /**
     * When direct fill is on and a type check was requested, the recipient fills the form exactly
     * as a click would. onPhoneFilled may then auto-submit, and true is returned. When direct fill
     * is off, the per-user counter decides what happens: above 2 nothing; at 2 the guide dialog is
     * shown once and the counter moves to 3; below 2 directFillPending is armed. In every case
     * except the first, false is returned and the list is shown.
     */
    public final boolean tryDirectFill(RecipientModel model, boolean typeCheckRequested) {
        if (directFillIn) {
            if (typeCheckRequested) {
                onScanResultAsync(model.getPhone(), model.getChannel(),
                        model.getMobileChannel(), model.getSource(),
                        model.isEnableModifyMobile(),
                        wayBillEditView.getWayBillInfo().getWayBillType(),
                        1,
                        isSecretWaybill(model) ? 1 : 0,
                        true);
                setInputModeAsync(model.getPlatform());
                fillWayBillCodeAsync(model.getName(),
                        model.getNewUser(),
                        model.getComplaints(),
                        model.getSend());
                setLightState(false, !StringUtils.isMobile(model.getPhone()));
                onRecipientLoaded(model);
                onPhoneFilled();
                return true;
            } else {
                return false;
            }
        }
        int value = SVUtils.getInt("sp_inbound_direct_fill_in_count" + ScanModeUtils.getUserId());
        if (value > 2) {
            return false;
        }
        if (value == 2) {
            new GuideOneListFillDialog(requireContext()).show();
            SVUtils.put("sp_inbound_direct_fill_in_count" + ScanModeUtils.getUserId(), value + 1);
            return false;
        }
        directFillPending = true;
        return false;
    }

    /**
     * Runs on the io thread. When OCR text exists, the recipients are filtered by the OCR words
     * before they are reported and shown; otherwise the full list is used.
     */
    private void filterAndShowRecommend(List<RecipientModel> datas) {
        if (ocrResult != null && !TextUtils.isEmpty(ocrResult.getResultText())) {
            if (wordFilter == null) {
                wordFilter = WordFilterProvider.getInstance().getWordFilter();
            }
            List<RecipientModel> filtered = wordFilter.filter(datas, ocrResult.getWords());
            reportRecipients(filtered);
            AndroidSchedulers.mainThread().scheduleDirect(() -> showRecommendList(filtered));
        } else {
            reportRecipients(datas);
            AndroidSchedulers.mainThread().scheduleDirect(() -> showRecommendList(datas));
        }
    }

    /**
     * Builds tracking JSON for the OCR words with their probabilities, the result text and score,
     * the extra text and score, and each recipient with its list index. Without OCR data, empty
     * strings and zero scores are sent.
     */
    public final void reportRecipients(List<RecipientModel> datas) {
        String ocrText = "";
        float s = 0f;
        String words = "";
        if (ocrResult != null && !TextUtils.isEmpty(ocrResult.getResultText())) {
            List<Map<String, Object>> wordList = new ArrayList<>();
            for (OcrPhoneTip.Word item : ocrResult.getWords()) {
                Map<String, Object> map = new HashMap<>();
                map.put("word", item.getWord());
                map.put("prob", item.getProb());
                wordList.add(map);
            }
            words = JsonUtils.toJsonArray(wordList);
            ocrText = ocrResult.getResultText();
            s = ocrResult.getScore();
        }
        String reverse = "";
        float z = 0f;
        if (ocrResult != null && !TextUtils.isEmpty(ocrResult.getExtraText())) {
            reverse = ocrResult.getExtraText();
            z = ocrResult.getExtraScore();
        }
        List<Map<String, Object>> models = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            RecipientModel model = datas.get(i);
            Map<String, Object> map = new HashMap<>();
            map.put("name", model.getName());
            map.put("phone", model.getPhone());
            map.put("score", model.getScore());
            map.put("index", i);
            models.add(map);
        }

        InboundTracker.trackRecommend(getCurrentWayBillCode(), words, ocrText, s, reverse, z, JsonUtils.toJson(models));
    }

    private void resetAfterCancel() {
        onWayBillCodeChanged(wayBillEditView.getWayBillCode());
        onResetState();
        if (autoScanEnabled) {
            restartScan();
        }
    }

    /**
     * Does nothing until settlementResult has loaded. The dialog gets the current partners, the
     * current selection and the configuration for the waybill's express company code.
     */
    public final void chooseCooperativeSalesman() {
        WayBillInfo wayInfo = wayBillEditView.getWayBillInfo();
        if (settlementResult == null) {
            return;
        }
        String preSelectCode = wayInfo.getEcCode();
        PartnerChooseDialog dialog = new PartnerChooseDialog(activity,
                settlementPartners,
                selectedExpressCode,
                settlementResult.getExpressCodeConfig(preSelectCode),
                partner -> onSettlementPartnerPicked(preSelectCode, partner));
        dialog.show();
    }

    /**
     * Ignores partners that report invalid data. The choice is saved under a key per express
     * company, which refreshSettlementPartners reads back. The display text is the name, followed
     * by the company name when one exists. Type 3 clears the ID and mobile. Types 3 and 4 pass a
     * null office name.
     */
    private void onSettlementPartnerPicked(String expressCode, SettlementPartnerResult.SettlementPartner partner) {
        String s = "-----------------" + partner.toString();
        if (partner.invalidData()) {
            return;
        }
        selectedExpressCode = partner.getExpressCode();
        SpUtils.put("settlement_partner" + expressCode, selectedExpressCode);
        String weChatId = "";
        String mobile = "";
        String wayBillId = partner.getExpressName();
        if (!StringUtils.isEmpty(partner.getExpressCompanyName())) {
            wayBillId += "  " + partner.getExpressCompanyName();
            mobile = partner.getExpressCompanyCode();
        }
        int type = partner.getPartnerType();
        if (3 == type) {
            weChatId = "";
        } else {
            weChatId = selectedExpressCode;
        }
        if (3 == type) {
            mobile = "";
        } else {
            mobile = partner.getExpressCompanyCode();
        }
        String officeName = partner.getExpressName();
        if (3 == type) {
            officeName = null;
        } else if (4 == type) {
            officeName = null;
        } else {
            officeName = partner.getExpressName();
        }
        wayBillEditView.setSalesmanInfo(wayBillId, type,
                weChatId, officeName, mobile);
    }

    public final void recordInbound(String billCode, String phoneNumber, String phoneChannel) {
        // Without photoHelper, an empty photo path is saved with the record.
        String photoPath = photoHelper != null ? photoHelper.getImagePath() : "";
        mViewModel.saveInboundRecord(phoneNumber, phoneChannel, billCode, photoPath);
        InboundTracker.trackInbound(billCode, NewUserConfig.get(activity).isEnabled(), true);
    }

    /**
     * 印象标签弹框提交点击
     */
    private void onStampTagSubmit(WayBillInfo info, View v) {
        // Each selected code goes into the saved tag array. "send" sets rvImportType to 1 and
        // "complaint" sets complaintType to 1; otherwise both stay at -2. The waybill detail and
        // the customer's tags for the current phone are updated before the dialog closes.
        List<BaseInfoConfigEntity> stampTags = stampTagDialog.getSelectedEntities();
        int complaintType = -2;
        int rvImportType = -2;
        String[] tagArray = new String[stampTags.size()];
        for (int i = 0; i < stampTags.size(); i++) {
            String code = stampTags.get(i).getCode();
            tagArray[i] = code;
            if ("send".equals(code)) {
                rvImportType = 1;
            } else if ("complaint".equals(code)) {
                complaintType = 1;
            }
        }
        wayBillEditView.setWayBillDetail(info.getCustomerName(),
                info.getNewUserTag(),
                complaintType,
                rvImportType,
                stampTags, true, null, null);
        mViewModel.saveCustomerTags(tagArray, info.getPhoneNum(), false);
        stampTagDialog.dismissIfShowing();
    }

    /**
     * Confirming runs onScanResult with the take code passed in, as the success dialog's dismissal
     * does. The cancel button is labeled with the print string.
     */
    public final void showWaitingInboundDialog(final String billCode) {
        DialogConfig config = DialogConfigManager.getInstance().waitingInboundConfig();
        String title = activity.getResources().getString(R.string.wb_process_inbound_new_user_waiting_inbound_dialog_title);
        String content = activity.getResources().getString(R.string.wb_process_inbound_new_user_waiting_inbound_dialog_content);
        String cancelStr = activity.getResources().getString(R.string.print);
        dialogManager.showWaitingDialog(config, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                onScanResult(billCode);
            }
        }, title, content, cancelStr, R.mipmap.wb_process_ic_waiting_inbound_dialog_flag);
    }

    public final void retryFetchPartners() {
        showLoading();
        mViewModel.loadExpressPartners();
    }

    /**
     * The second button retries the partner fetch with a loading indicator, and
     * onSettlementPartnersLoaded closes it.
     */
    public final void showPartnerFetchError() {
        DialogConfig config = DialogConfigManager.getInstance()
                .createConfig("未获取到合作业务员", "网络异常，未获取到合作业务员",
                        R.string.basic_understand, R.string.basic_reacquire);
        dialogManager.showDialog(config, () -> {
            retryFetchPartners();
        });
    }

    /**
     * Recomputes the partners for the waybill's express company and restores the saved choice for
     * that company. When the list is null or has exactly one entry, type 4 and a fixed "no
     * cooperation partner" text are shown instead. For example, with one partner the office name
     * becomes null, while the ID field still takes any restored selectedExpressCode.
     */
    public void refreshSettlementPartners() {
        if (settlementResult == null) {
            return;
        }
        if (wayBillEditView == null) {
            return;
        }
        WayBillInfo wayBillInfo = wayBillEditView.getWayBillInfo();
        boolean expressOpenStatus = settlementResult.isExpressOpenStatus();
        String preSelectCode = wayBillInfo.getEcCode();
        selectedExpressCode = null;
        settlementPartners = settlementResult.getSettlementPartners(preSelectCode);
        int type = 0;
        String chooseCode = SpUtils.get("settlement_partner" + preSelectCode);
        SettlementPartnerResult.SettlementPartner selectedPartner = PhoneFormatter.getInstance(activity)
                .findPartner(settlementPartners, chooseCode);
        String templeOfficeName = "";
        String templeWeChatId = "";
        String templeMobile = "";
        String templeId = "";
        if (selectedPartner != null) {
            selectedExpressCode = selectedPartner.getExpressCode();
            templeId = selectedPartner.getExpressName();
            templeOfficeName = selectedPartner.getExpressName();
            if (!StringUtils.isEmpty(selectedPartner.getExpressCompanyName())) {
                templeId += "  " + selectedPartner.getExpressCompanyName();
                templeMobile = selectedPartner.getExpressCompanyCode();
            }
            type = selectedPartner.getPartnerType();

        }

        if (settlementPartners == null || settlementPartners.size() == 1) {
            type = 4;
            templeId = "该快递公司暂无合作对象";
        }

        if (3 == type) {
            templeWeChatId = "";
        } else {
            templeWeChatId = selectedExpressCode;
        }
        if (3 == type) {
            templeMobile = "";
        } else {
            templeMobile = templeMobile;
        }
        if (3 == type) {
            templeOfficeName = null;
        } else if (4 == type) {
            templeOfficeName = null;
        } else {
            templeOfficeName = templeOfficeName;
        }
        wayBillEditView.setSalesmanInfo(templeId, type, templeWeChatId,
                templeOfficeName, templeMobile);
    }

    /**
     * 显示入库成功弹窗
     */
    public final void showInboundSuccess(final String code, String billCode) {
        // The dismiss listener passes the take code to onScanResult, so closing the dialog
        // continues the scan flow.
        Dialog dialog = new InBoundSuccessDialog(activity, code, billCode, true);
        dialog.setOnDismissListener(di -> {
            onSuccessDialogDismissed(code, di);
        });
        dialog.show();
    }

    private void onSuccessDialogDismissed(final String code, DialogInterface dialog) {
        onScanResult(code);
    }

    /**
     * 显示手机号提示
     */
    public void showPhoneHint(int upgradeFlag, final String phoneNum) {
        String text = getResources().getString(R.string.wb_process_black_list_dialog_phone_num_content, phoneNum);
        String dialogText = "";
        int colorRegionEnd = 0;

        if (upgradeFlag == 2) {
            dialogText = getResources().getString(R.string.wb_process_dialog_preference_hint);
            colorRegionEnd = 7;
        } else if (upgradeFlag == 3) {
            dialogText = getResources().getString(R.string.wb_process_dialog_preference_hint1);
            colorRegionEnd = 11;
        } else if (upgradeFlag == 1) {
            dialogText = getResources().getString(R.string.wb_process_dialog_preference_hint4);
            colorRegionEnd = 8;
        }
        if (dialogText.length() < 5) return;
        //配置字符串中红色字体开始位置为5
        int start = 5;
        int end = colorRegionEnd;
        SpannableString spannableString = new SpannableString(dialogText);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_erro)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        DialogConfig config = DialogConfigManager.getInstance().blackListConfig();
        dialogManager.showPhoneHintDialog(config, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                if (null != wayBillEditView) {
                    wayBillEditView.unlockPhoneInput(3);
                }
            }
        }, text, spannableString);
    }
}
