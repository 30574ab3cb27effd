/*
 * Runs the inbound scanning screen. Waybill codes, phone numbers and shelf or take codes come in
 * from the scanner and the WayBillEditView through the callbacks here. These callbacks pass the
 * work to InboundViewModel, and the results come back through the InboundView methods. A submit
 * builds an InboundRequest from the edit view's WayBillInfo and may go through a light-bar check
 * and an express-company check first. It then shows a success dialog, a waiting dialog or an error
 * dialog, and closing a success or waiting dialog feeds the take code into handleTakeCodeInput.
 * settlementResult, settlementPartners and expressCode hold the cooperation partner chosen for the
 * current express company, and onInboundClick reads them to decide whether a submit may go ahead.
 * onInit runs the component injection and the event bus registration before initData and initView.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.families.ztofamilies.InboundNew;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.InboundViewModel;
import com.brivitro.families.ztofamilies.WordFilterProvider;
import com.brivitro.families.ztofamilies.LadingCodeModeEvent;
import com.brivitro.families.ztofamilies.business.inbound.dialog.HomeDeliveryHintDialog;
import com.brivitro.families.ztofamilies.business.inbound.dialog.InBoundSuccessDialog;
import com.brivitro.families.ztofamilies.business.inbound.dialog.InboundErrorDialog;
import com.brivitro.families.ztofamilies.business.setting.InboundPreferencesActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.adapter.SuggestPopAdapter;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.GuideOneListFillDialog;
import com.brivitro.qrcodecore.PicBean;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.families.ztofamilies.WayBillDispatcher;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.PhoneFormatter;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.ExpressCompanyUtils;
import com.brivitro.families.ztofamilies.FrameSendRequest;
import com.brivitro.families.ztofamilies.BusinessTypeUtils;
import com.brivitro.families.ztofamilies.PartnerChooseDialog;
import com.brivitro.families.ztofamilies.PhotoEvent;
import com.brivitro.families.ztofamilies.ConfigSelectDialog;
import com.brivitro.families.ztofamilies.PhotoHelper;
import com.brivitro.families.ztofamilies.QuickSavePicHelper;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.OcrPhoneTip;
import com.brivitro.families.ztofamilies.ExpressCodeCache;
import com.brivitro.families.ztofamilies.ScanModeUtils;
import com.brivitro.families.ztofamilies.WayBillUtils;
import com.brivitro.families.ztofamilies.OcrConfigUtils;
import com.brivitro.families.ztofamilies.ConfirmCallback;
import com.brivitro.families.ztofamilies.R;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.InboundView;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.AudioFeedback;
import com.brivitro.families.ztofamilies.WayBillInfo;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.WayBillEditView;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.AnalyticsReporter;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.marketdomin.entity.request.inbound.InboundRequest;
import com.brivitro.marketdomin.entity.request.inbound.ModifyMultipleNameBean;
import com.brivitro.marketdomin.entity.request.setting.CloudCallStatusBean;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.account.SettlementPartnerResult;
import com.brivitro.marketdomin.entity.result.inbound.InBoundResult;
import com.brivitro.marketdomin.entity.result.inbound.RecipientModel;
import com.brivitro.marketdomin.entity.result.inbound.WaybillModel;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;
import com.brivitro.scanner.ViewFindViewNew;
import com.brivitro.sso.utils.SVUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class WbInboundFragment extends IBaseWbInboundFragment implements InboundView {
    /**
     * Created together with recommendView the first time showSuggestList runs, and null before
     * that.
     */
    public RecyclerView recommendRecyclerView;
    /**
     * Every click handler for a suggestion row reads its row from this adapter's data by position,
     * so the handlers depend on the list that setNewData last set.
     */
    public BaseQuickAdapter<RecipientModel, BaseViewHolder> suggestAdapter;
    /**
     * Loaded from a per-user preference in each onResume. When true, a double-pressed unique phone
     * match is filled in directly instead of being listed.
     */
    public boolean directFillIn;
    public InboundNew binding;
    public InboundViewModel mViewModel;
    /**
     * Built on the first onAddTagClick and then reset and reused, so the config list it was built
     * with stays the same for the fragment's life.
     */
    public ConfigSelectDialog customerTagDialog;
    public PhotoHelper photoHelper;
    /**
     * Express code of the chosen settlement partner. refreshSettlementPartner clears it first, and
     * when a partner choice is required onInboundClick refuses to submit while it is empty.
     */
    public String expressCode = null;
    /**
     * Passed to PhotoHelper only once, in initView.
     */
    public boolean autoScan = true;
    /**
     * Set by ladingCodeModeChange and consumed once in onResume, which reapplies the lading mode
     * and then clears the flag.
     */
    public boolean ladingCodeChanged = false;
    public SettlementPartnerResult settlementResult;
    public List<SettlementPartnerResult.SettlementPartner> settlementPartners;
    /**
     * Last status pushed by onCloudCallStatus. After a successful inbound, status 2 chooses the
     * general waiting dialog, and status 1 chooses the new-user one when the mode is 1.
     */
    public CloudCallStatusBean cloudCallStatus;
    /**
     * Time of the last accepted tap in onInboundClick. Taps that come less than 1000 ms after it
     * are ignored.
     */
    public long lastSubmitTime = 0L;

    /**
     * Set just before a request goes to submitRequest, and reported together with the inbound
     * result.
     */
    public long inboundRequestTime = 0L;
    /**
     * Stays null until the first suggestion list is built, and showSuggestList uses that null to
     * decide whether to build the list or only refresh it.
     */
    public FrameLayout recommendView;

    /**
     * Cleared on each recipient lookup. handleDirectFillIn sets it while the per-user guide
     * counter is below 2, and a later click on a mobile-phone suggestion then adds one to that
     * counter.
     */
    public boolean directFillFlag = false;


    /**
     * Always returns false, so recognition is reported as off for this screen.
     */
    public boolean isRecognitionEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wbprocress_frag_inbound_new;
    }

    @Override
    public void onCodeSubmitted(String code) {
        mViewModel.submitCode(code);
    }

    /**
     * 入库失败
     */
    @Override
    public void onInboundFailed(String message, String type) {
        statLogger.play(48);
        if (null != scannerView) {
            scannerView.requestNextShot();
        }
        setInputEnabledAsync(true);
        // Both branches open the store-status dialog: types 705 and 706 and the IN5000, IN5002 and
        // IN5003 types all go there. Every other type gets the generic error dialog with the
        // message.
        if ("705".equals(type) || "706".equals(type)) {
            showStoreStatusDialog(message);
        } else if (type.equals("IN5000") || type.equals("IN5002") || type.equals("IN5003")) {
            showStoreStatusDialog(message);
        } else {
            new InboundErrorDialog(getContext(), message).show();
        }
    }

    public void onHintDismissed(String dialogType) {
    }

    /**
     * 获取提货码
     */
    @Override
    public void onShelfCodeRequested(String message) {
        if (null == wayBillEditView) {
            return;
        }
        if (inboundMode == 4 || inboundMode == 1) {
            ToastUtils.show(message);
            return;
        } else {
            if (TextUtils.isEmpty(wayBillEditView.getWayBillInfo().getCodeSequence())) {
                ToastUtils.show(message);
                return;
            }
            String wayBillNo = wayBillEditView.getWayBillInfo().getCodeSequence();
            // Only four-character sequences are split. In a two-part mode, "AB12" keeps "AB" and
            // passes "12" to nextCode with "01". In a one-part mode it keeps "A" and passes "B12"
            // with "001". Any other length or mode is normalized as a whole.
            if (BusinessTypeUtils.isTwoPart(inboundMode) && wayBillNo.length() == 4) {
                String shelfCode = wayBillNo.substring(0, 2) + WayBillUtils.nextCode(wayBillNo.substring(2), "01");
                setShelfAndDeliveryCode(null, shelfCode);
            }  else if (BusinessTypeUtils.isOnePart(inboundMode) && wayBillNo.length() == 4) {
                String shelfCode = wayBillNo.substring(0, 1) + WayBillUtils.nextCode(wayBillNo.substring(1), "001");
                setShelfAndDeliveryCode(null, shelfCode );
            } else {
                setShelfAndDeliveryCode(null, WayBillUtils.normalize(wayBillNo));
            }
        }

    }
    @Override
    public void initData() {
        super.initData();
        autoSubmitEnabled = true;
    }
    /**
     * Creates the suggestion adapter and attaches three handlers. SuggestPopAdapter's own item
     * listener opens the name dialog, the child listener handles the more button, and the base
     * item listener fills in the chosen recipient.
     */
    public final void setupRecommendList(List<RecipientModel> data, RecyclerView recommendList) {
        recommendList.setLayoutManager(new LinearLayoutManager(requireContext()));
        SuggestPopAdapter adapter = new SuggestPopAdapter(requireContext(), data, true);
        adapter.setItemClickListener((adapter1, view, position) -> {
            onSuggestPopClick(adapter1, view, position);
        });
        suggestAdapter = adapter;
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            onSuggestChildClick(adapter1, view, position);
        });
        suggestAdapter.setOnItemClickListener((adapter1, view, position) -> {
            onRecipientItemClick(adapter1, view, position);
        });
        recommendList.setAdapter(suggestAdapter);
    }
    /**
     * Works out the partner shown in the salesman field for the current express company. With no
     * partner list or a single partner, it shows a blank salesman when the settlement switch is
     * on, or an offline-settlement label with type 4 when it is off, and expressCode stays null.
     */
    public void refreshSettlementPartner() {
        if (null != settlementResult && null != wayBillEditView) {
            String code = wayBillEditView.getEcCode();
            expressCode = null;
            settlementPartners = settlementResult.getSettlementPartners(code);
            boolean settlementSwitchOpen = settlementResult.getSettlementSwitchOpen(code);
            if (null == settlementPartners || settlementPartners.size() == 1) {
                if (settlementSwitchOpen){
                    wayBillEditView.setSalesmanInfo("", 0, "", "", "");
                } else {
                    wayBillEditView.setSalesmanInfo("无合作对象，线下结算", 4, "", "", "");
                }
                return;
            }
            // A previous choice is stored per company under "settlement_partner" plus the company
            // code, and applySettlementPartner writes that same key.
            String key = "settlement_partner" + code;
            String recordSettlementPartner = SpHelper.getString(key);
            // When the switch is on, a stored "do_not_choose" counts as no choice, so findPartner
            // gets null instead of it.
            if (settlementSwitchOpen && "do_not_choose".equals(recordSettlementPartner)) {
                recordSettlementPartner = null;
            }
            SettlementPartnerResult.SettlementPartner partner = PhoneFormatter.getInstance(hostActivity).findPartner(settlementPartners, recordSettlementPartner);
            if (null != partner) {
                expressCode = partner.getExpressCode();
                String expressName = partner.getExpressName();
                String tempName = partner.getExpressName();
                String expressCompanyCode = "";
                if (!StringUtils.isEmpty(partner.getExpressCompanyName())) {
                    // Company names are joined with two spaces. For example, partner name "Li"
                    // with company "Quick" is shown as "Li  Quick", and only then is the company
                    // code carried along.
                    expressName = expressName + "  " + partner.getExpressCompanyName();
                    expressCompanyCode = partner.getExpressCompanyCode();
                }
                int partnerType = partner.getPartnerType();
                // Partner type 3 keeps its display name but blanks the code, the name and the
                // company code that go to the edit view.
                boolean specifyUserSend = 3 == partnerType;
                String displayExpressCode = specifyUserSend ? "" : expressCode;
                String displayExpressCompanyCode = specifyUserSend ? "" : expressCompanyCode;
                String displayExpressName = specifyUserSend ? "" : tempName;
                wayBillEditView.setSalesmanInfo(expressName, partnerType, displayExpressCode, displayExpressName, displayExpressCompanyCode);
            } else {
                wayBillEditView.setSalesmanInfo("", 0, "", "", "");
            }
        }
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) hostActivity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().inject(this);
        EventBusHelper.getDefault().register(this);
        initData();
        initView();
        if (null == wayBillEditView) return;
        // Runs last, because binding and wayBillEditView are assigned only inside initView.
        binding.interceptLayout.setInterceptView(wayBillEditView.getRecommendView());
    }

    /**
     * The scanner and the edit view have to be assigned before PhotoHelper is built, because the
     * helper takes the edit view's shot image view and the scanner. The printer views are bound
     * before initPresenter and showChooseCompany run.
     */
    public void initView() {
        getLifecycleActivity().getWindow().setSoftInputMode(32);
        binding = DataBindingUtil.bind(rootView);
        scannerView = binding.scanner;
        setScannerTitle(ResourceUtils.getString(com.brivitro.componentlib.R.string.inbound_inbound_title), true, true);
        setCenterHint(ResourceUtils.getString(com.brivitro.componentlib.R.string.scanner_point_to_phone));
        wayBillEditView = binding.waybillEdit;
        wayBillEditView.setEditBoxCallBack(this);

        candidateSelector = new DialogManager(getChildFragmentManager());
        printerBar = binding.tipView.tipLayout;
        photoHelper = new PhotoHelper(hostActivity, wayBillEditView.getShotImgDv(), scannerView, false);
        photoHelper.setAutoScan(autoScan);
        bindPrinterViews();
        initPresenter();
        showChooseCompany();
        bindRootView(binding.interceptLayout);
        statLogger.play(100);
    }


    @Override
    public void initListeners() {
        mViewModel.initListeners();
    }

    @Override
    public void initViews() {
        mViewModel.loadSettings();
    }

    @Override
    public void initObservers() {
        mViewModel.initUiState();
    }

    /**
     * The image goes to the view model together with the bill code and the shelf code. The mobile
     * and userId arguments are not used here.
     */
    public void onPhotoUploadRequested(String imageData, String billCode, String mobile, String shelfCode, String userId) {
        clearPending();
        uploadShotImage(imageData, billCode, shelfCode);
    }

    public final void clearPending() {
    }


    /**
     * Also the retry action of the settlement error dialog.
     */
    public final void loadCurrentUser() {
        mViewModel.loadCurrentUser();
    }

    /**
     * 刷新提货码模式
     */
    public void refreshLadingMode() {
        int mode = this.inboundMode;
        if (mode == 0) {
            mViewModel.queryTakeCode(null, mode, false);
        } else if (WayBillUtils.isModeSupported(mode)) {
            savedShelfCode = WayBillUtils.getLastWaybillCode();
            if (StringUtils.isEmpty(savedShelfCode)) {
                setCenterHint(ResourceUtils.getString(com.brivitro.componentlib.R.string.scanner_point_to_shelf_code));
            } else {
                setShelfAndDeliveryCode(savedShelfCode, null);
            }
            // showMessage queries the station only when the mode is enabled and the code is valid.
            // Otherwise it plays the warning sound, so an empty saved code warns in enabled modes.
            showMessage(savedShelfCode);
        }
    }

    @Override
    public void onViewInitialized(@Nullable Bundle savedInstanceState) {
        // Lading mode is refreshed before the partners are loaded, so the shelf or take code state
        // is set by the time the settlement result arrives.
        super.onViewInitialized(savedInstanceState);
        refreshLadingMode();
        loadExpressPartners();
    }

    /**
     * 查询承运商合作
     */
    public void loadExpressPartners() {
        mViewModel.loadExpressPartners();
    }


    /**
     * Records the help click and then opens the navigator with index 0.
     */
    public void onHelpClicked() {
        EventTracker.getInstance().trackClick("Question_mark___Click_0081");
        new FragmentNavigator().navigate(hostActivity, 0);
    }

    @Override
    public void onSettingClick(View view) {
        super.onSettingClick(view);
        EventTracker.getInstance().trackClick("Preference_Settings___Click_0082");
        startActivityOfClass(getContext(), InboundPreferencesActivity.class);
    }

    @Override
    public void onTakePhotoClick() {
        EventTracker.getInstance().trackClick("click_take_wb_photo_inbox");
        photoHelper.takePhoto();
    }

    /**
     * Pauses the scanner first, which also stops any photo in progress, and only then changes the
     * helper's shooting mode.
     */
    public void onPhotoCaptureStateChanged(boolean isShow) {
        pauseScanner();
        if (null != photoHelper) {
            photoHelper.setShootingMode(isShow, true);
        }
    }

    @Override
    public void pauseScanner() {
        super.pauseScanner();
        PhotoHelper helper = photoHelper;
        if (helper != null) {
            helper.stopPhoto();
        }
    }

    /**
     * Sends an empty image path when the photo helper has already been released. The report notes
     * whether quick picture saving was agreed to.
     */
    public final void recordInbound(String billCode, String shelfCode, String ocrImageData) {
        PhotoHelper helper = photoHelper;
        String imagePath = helper != null ? helper.getImagePath() : "";
        mViewModel.saveInboundRecord(shelfCode, ocrImageData, billCode, imagePath);
        AnalyticsReporter.reportInboundRecord(billCode, QuickSavePicHelper.getInstance(hostActivity).isAgreed(), true);
    }

    /**
     * 展示选择的快递公司
     */
    @Override
    public void selectExpressCompanyAbstract(String billCode, String expressCompanyName, String expressCompanyOuterCode) {
        if (null != wayBillEditView) {
            wayBillEditView.setCompanyInfo(billCode, expressCompanyName, expressCompanyOuterCode);
            refreshSettlementPartner();
        }
    }

    /**
     * 识别到单号时把当前预览帧交给拍照
     */
    @Override
    public void onOcrFrameDone(String phone, byte[] data) {
        if (BillCodeValidator.isValidWaybill(phone) && null != photoHelper) {
            PicBean imageFrame = new PicBean(data, scannerView.getPreviewWidth(), scannerView.getPreviewHeight(), null);
            FrameSendRequest request = new FrameSendRequest(imageFrame, phone);
            photoHelper.sendFrame(request, true);
        }
    }

    @Override
    public void onRecognizeModeChanged(boolean enabled) {
        setTelOnly(enabled);
        if (autoSubmitEnabled) {
            if (null != wayBillEditView && !TextUtils.isEmpty(wayBillEditView.getWayBillInfo().getWayBillCode())) {
                needsAutoQuery = true;
                onOcrResultUpdated(null);
                pendingMobile = "";
                transferHint = "";
                ocrResult.reset();
                resumeScanner();
            }
        }
    }

    /**
     * Called with the take code of a finished inbound, once its success or waiting dialog ends, to
     * prepare the next code. It records the last scanned waybill and asks for the next shot before
     * it works out the code.
     */
    public final void handleTakeCodeInput(String code) {
        if (wayBillEditView == null || getContext() == null) {
            return;
        }
        // In delivery mode 1, the edit view is reset before the previous waybill code is read.
        if (deliveryMode == 1) {
            wayBillEditView.resetState(true);
        }
        String lasCode = wayBillEditView.getWayBillInfo().getWayBillCode();
        recordLastScan(lasCode);
        if (null != scannerView) {
            scannerView.requestNextShot();
        }
        // In enabled modes, the take code goes back to the station for its successor, and a code
        // that is empty or invalid for the mode only plays the warning sound.
        if (WayBillUtils.isModeEnabled(inboundMode)) {
            String phoneMessage = WayBillUtils.parseCode(code);
            if (StringUtils.isEmpty(phoneMessage) ||
                    !StringUtils.isValidCode(phoneMessage, inboundMode)) {
                statLogger.playWarn();
                return;
            }
            mViewModel.queryTakeCode(phoneMessage, inboundMode, true);
        } else if (1 == inboundMode || 4 == inboundMode) {
            setShelfAndDeliveryCode(null, "");
        } else if (inboundMode == 0) { // 提货码已达最大值时提示手动设置
            // In mode 0 the next code is derived locally. If the normalized result is not a valid
            // pickup code for the mode, the user is asked to set it by hand.
            String takeCode = WayBillUtils.normalize(WayBillUtils.parseCodeAlt(code));
            if (StringUtils.isValidPickupCode(takeCode, inboundMode)) {
                setShelfAndDeliveryCode(null, takeCode);
            } else {
                rejectCodeForToast("提货码已是最大值，请手动设置!");
            }
        }
    }

    @Override
    public void showMessage(String message) {
        if (!WayBillUtils.isModeEnabled(inboundMode)) return;
        if (!StringUtils.isEmpty(message) && StringUtils.isValidCode(message, inboundMode)) {
            mViewModel.queryTakeCode(message, inboundMode, false);
            return;
        }
        statLogger.playWarn();
    }

    /** A scanned shelf code asks the station for the take code on it, as showMessage does. */
    @Override
    public void queryShelfCode(String shelfCode) {
        showMessage(shelfCode);
    }

    @Override
    public void updatePageCount(int pageCount) {
        mViewModel.setPageCount(pageCount);
    }

    /** The page's own resume work is in onResume. */
    @Override
    public void onPageResumed() {
    }

    /**
     * Checks the entered pickup code against the waybill code now in the edit view. Nothing
     * happens before the edit view exists.
     */
    public void checkPickupCode(String code){
        if (null != wayBillEditView) {
            WayBillInfo info = wayBillEditView.getWayBillInfo();
            mViewModel.checkPickupCode(code, info.getWayBillCode());
        }
    }

    @Override
    public void onPickUpCodeInput(String code) {
        checkPickupCode(code);
    }

    /**
     * 提交入库逻辑
     */
    public void submitInbound(){
        WayBillInfo info = wayBillEditView.getWayBillInfo();
        if (!checkWayBillInfo(info, true)) {
            return;
        }
        EditText editPickUp = wayBillEditView.getEditPickUp();
        if(null != editPickUp && editPickUp.isFocused()) {
            editPickUp.clearFocus();
        }
        String billCode = info.getWayBillCode();
        String takeCode = info.getCodeSequence();
        String fullAddress = info.getCodePrefix();
        InboundRequest request = new InboundRequest();
        request.setBillCode(billCode);
        request.setExpressCompanyCode(info.getEcCode());
        request.setReceiveMan(info.getCustomerName());
        request.setNameId(info.getCustomerRemark());
        request.setNameChannel(info.getCustomerLabel());
        String phone;
        // When the phone source is 1, the OCR phone is resolved first and the typed phone is used
        // only if that gives nothing.
        boolean kualidu = info.getPhoneSource() == 1;
        if (kualidu) {
            String namePhone = info.getOcrPhone();
            phone = OcrConfigUtils.INSTANCE.resolveMobile(namePhone);
            phone = TextUtils.isEmpty(phone)? info.getPhoneNum() : phone;
        } else {
            phone = info.getPhoneNum();
        }
        request.setReceiveManMobile(phone);
        // The take code sent combines the code prefix, the sequence, the bill code, the chosen
        // phone and the inbound mode.
        String takeCode1 = WayBillUtils.buildTakeCode(fullAddress, takeCode, billCode, phone, inboundMode);
        request.setCooperationType(info.getSalesmanType());
        request.setCooperationPartner(info.getSalesmanCode());
        request.setIsNewUser(info.getNewUserTag());
        request.setTakeCode(takeCode1);
        request.setIsManualName(info.isCustomerNameChanged() ? 1 : 0);

        // In quick mode, a light-bar code that is present must pass the dispatcher's rule.
        // Otherwise submission stops with a warning sound and a toast.
        if (isQuickMode() && !TextUtils.isEmpty(info.getLightNo())) {
            if (!WayBillDispatcher.getInstance().isLightCodeValid(info.getLightNo())) {
                statLogger.playWarn();
                rejectCodeForToast("灯带条码不符合规则");
                return;
            }
            request.setLightBarCode(info.getLightNo());
        }
        // A present OCR phone that differs from the phone being sent, with input channel 15, is
        // reported as mobile channel 14. Every other case sends the input channel unchanged.
        if (!StringUtils.isEmpty(info.getOcrPhone()) && !phone.equals(info.getOcrPhone()) && info.getPhoneNumInputChannel() == 15) {
            request.setMobileChannel(14);
        } else {
            request.setMobileChannel(info.getPhoneNumInputChannel());
        }
        request.setLation(DeviceUtil.getLocation());
        // Numbers that are not mobile phones keep their phone origin. Mobile numbers keep it only
        // when they came from phone source 1, which also marks waybill mobile type 1. Typed mobile
        // numbers are sent as channel 1.
        if (!BillCodeValidator.isMobilePhone(phone)) {
            request.setChannel(info.getPhoneOrigin());
        } else {
            if (kualidu) {
                request.setChannel(info.getPhoneOrigin());
                request.setWaybillMobileType(1);
            } else {
                request.setChannel(1);
            }
        }
        // If onWayBillConfirmed never stamped a scan time, the submit time stands in for it.
        if(lastScanTime <= 0L){
            lastScanTime = System.currentTimeMillis();
        }
        request.setScanDate(lastScanTime);
        request.setLadingSwitch(inboundMode);
        request.setInboundType(info.getTabInboundType());
        // Quick-mode requests that carry a light-bar code are checked by the view model first. All
        // other requests go straight to doInbound.
        if (isQuickMode() && !TextUtils.isEmpty(request.getLightBarCode())) {
            // 检查灯带条码
            mViewModel.checkLightBarCode(request);
        } else {
            doInbound(request);
        }
    }

    /**
     * If the cache already accepts the express company code, the request is timed and submitted.
     * Otherwise the code is recorded and the company is checked before submitting. Either way the
     * request is reported.
     */
    public final void doInbound(InboundRequest request) {
        if (ExpressCodeCache.isExpressCodeValid(request.getExpressCompanyCode())) {
            inboundRequestTime = System.currentTimeMillis();
            mViewModel.submitRequest(request);
        } else {
            ExpressCodeCache.recordExpressCode(request.getExpressCompanyCode());
            mViewModel.checkExpressCompany(request);
        }
        reportInboundRequest(request);
    }

    @Override
    public void onInboundRequest(InboundRequest request) {
        doInbound(request);
    }

    @Override
    public boolean isQuickMode() {
        return quickLightEnabled;
    }

    @Override
    public void onOcrFinished() {
        mViewModel.finishOcr();
    }

    @Override
    public void onOcrResultUpdated(OcrPhoneTip ocrResult) {
        mViewModel.updateOcrResult(ocrResult);
    }

    @Override
    public void onPhoneLengthReached() {
        loadCustomerInfo();
    }

    @Override
    public void onGetInfoFailed() {
        statLogger.play(69);
    }

    /**
     * 上传照片后的回调
     */
    @Override
    public void onPhotoSaved(OutBoundSavePicResult result, String imageData, String billCode, String shelfCode) {
        if (result == null) {
            clearPending();
            uploadShotImage(imageData, billCode, shelfCode);
            return;
        }
        // A result that is not deployed shows the picture-failure dialog, leaves shooting mode and
        // uploads again. Only a deployed result with a URL counts as a successful save.
        if(!result.isDeployType()) {
            showCancelDialog();
            if (null != photoHelper) {
                photoHelper.setShootingMode(false, true);
            }
            uploadShotImage(imageData, billCode, shelfCode);
        } else {
            if (StringUtils.isEmpty(result.getImageUrl())) {
                clearPending();
                uploadShotImage(imageData, billCode, shelfCode);
            } else {
                PhotoHelper helper = photoHelper;
                if (helper != null) {
                    helper.onSavePicSuccess();
                }
            }
        }
    }


    public final void uploadShotImage(String imageData, String billCode, String shelfCode) {
        mViewModel.uploadShotImage(getContext(), billCode, imageData, shelfCode);
    }

    public void loadCustomerInfo(){
        // Uses the phone number typed in the edit view, and does nothing before that view exists.
        if(null != wayBillEditView) {
            mViewModel.loadCustomerInfo(wayBillEditView.getWayBillInfo().getPhoneNum());
        }
    }

    // 处理扫码后查询出来的数据
    @Override
    public void onRecipientsFound(List<RecipientModel> recipients, boolean fromDoublePressed) {
        if(null == recipients || recipients.size() ==0) return;
        if(TextUtils.isEmpty(getWayBillCode())) {
            return;
        }
        if (null == wayBillEditView) {
            return;
        }

        directFillFlag = false;

        // A direct fill is tried for one result that is a mobile number. It is also tried for two
        // results when the second is not a mobile number, and in that case the first is used.
        if (recipients.size() == 1 && BillCodeValidator.isMobilePhone(recipients.get(0).getPhone()) ) {
            if (handleDirectFillIn(recipients.get(0), fromDoublePressed)) return;
        }
        if (recipients.size() == 2 && !BillCodeValidator.isMobilePhone(recipients.get(1).getPhone()) ) {
            if (handleDirectFillIn(recipients.get(0), fromDoublePressed)) return;
        }

        // Filtering runs on the main thread, where the OCR state is changed, and processRecipients
        // posts the list to be shown.
        AndroidSchedulers.mainThread().scheduleDirect(() -> processRecipients(recipients));
    }

    /**
     * Returns true only when direct fill is on and the lookup came from a double press, after the
     * recipient has been filled in. With direct fill off, it drives a per-user guide counter
     * instead and always returns false.
     */
    public final boolean handleDirectFillIn(RecipientModel cache, boolean fromDoublePressed) {
        if (directFillIn) {
            if (fromDoublePressed) {
                showRecipientLoad(cache);
                return true;
            }
        } else {
            // Example: at 0 or 1 the flag is set, and each later click on a mobile suggestion adds
            // one. At 2 the guide dialog is shown once and 3 is stored. From 3 on nothing happens.
            int count = SVUtils.getInt("sp_inbound_direct_fill_in_count" + ScanModeUtils.getUserId());
            if (count > 2) {
                return false;
            }
            if (count == 2) {
                new GuideOneListFillDialog(requireContext()).show();
                count++;
                SVUtils.put("sp_inbound_direct_fill_in_count" + ScanModeUtils.getUserId() ,count);
                return false;
            }
            directFillFlag = true;

        }
        return false;
    }

    private void processRecipients(List<RecipientModel> recipients) {
        // The OCR words filter the suggestions only when OCR produced text. The filtered list is
        // reported and then posted to be shown.
        if (ocrResult != null && !TextUtils.isEmpty(ocrResult.getResultText()) ) {
            recipients = WordFilterProvider.getInstance().getWordFilter().filter(recipients, ocrResult.getWords());
        }
        reportRecipientStats(recipients);
        // Copied into a final local because the list variable is reassigned above and the lambda
        // needs an effectively final value.
        List<RecipientModel> finalRecipients = recipients;
        AndroidSchedulers.mainThread().scheduleDirect(() -> showSuggestList(finalRecipients));
    }

    /**
     * Reports the suggestion list together with the OCR context. When there is OCR text, it adds
     * each OCR word with its probability as JSON, the result text and the word score, and when
     * there are tips it adds their text and score.
     */
    public final void reportRecipientStats(List<RecipientModel> recipients) {
        int validPhoneCount = 0;
        String probJsonStr = "";
        String ocrResultText = "";
        float wordScore = 0;
        String tipsResultText = "";
        float tipsScore = 0;

        if (ocrResult != null && !TextUtils.isEmpty(ocrResult.getResultText())) {
            ArrayList<Map<String, Object>> list = new ArrayList<>();
            for (OcrPhoneTip.Word info : ocrResult.getWords()) {
                Map<String, Object> item = new HashMap<>();
                item.put("word", info.getWord());
                item.put("prob", info.getProb());
                list.add(item);
            }
            probJsonStr = JsonUtils.listToJson(list);
            ocrResultText = ocrResult.getResultText();
            wordScore = ocrResult.getWordScore();
        }
        if (ocrResult != null && !TextUtils.isEmpty(ocrResult.getTipsText())) {
            tipsResultText = ocrResult.getTipsText();
            tipsScore = ocrResult.getTipsScore();
        }

        List<Map<String, Object>> result = new ArrayList<>();
        // Each row records its name, phone, score and list index. validPhoneCount counts only
        // mobile-phone rows whose mobile channel is not 13.
        for (int i = 0; i < recipients.size(); i++) {
            RecipientModel recipient = recipients.get(i);
            Map<String, Object> item = new HashMap<>();
            item.put("name", recipient.getName());
            item.put("phone", recipient.getPhone());
            item.put("score", recipient.getScore());
            item.put("index", i);
            result.add(item);
            if (BillCodeValidator.isMobilePhone(recipient.getPhone()) && recipient.getMobileChannel() != 13) {
                validPhoneCount++;
            }
        }
        String details = JsonUtils.toJson(result);
        AnalyticsReporter.reportRecommendList(getWayBillCode(), probJsonStr,
                ocrResultText, wordScore, tipsResultText, tipsScore,
                details, true, validPhoneCount);
    }
    @Override
    public String getPhoneNumber() {
        return mViewModel.getPhoneNumber();
    }

    private void onRecipientItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row comes from the adapter's current data, so the position has to match the list
        // shown last.
        RecipientModel item = suggestAdapter.getData().get(position);
        showRecipientLoad(item);
        Map<String, Object> map = new HashMap<>();
        map.put("name", item.getName());
        map.put("score", item.getScore());
        map.put("phone", item.getPhone());
        AnalyticsReporter.reportRecommendClick(getWayBillCode(), position, JsonUtils.toJson(map));
        wayBillEditView.hideRecommend();
        // Counts this use toward the direct-fill guide only when handleDirectFillIn set the flag
        // and the chosen phone is a mobile number.
        if (directFillFlag && BillCodeValidator.isMobilePhone(item.getPhone())) {
            int count = SVUtils.getInt("sp_inbound_direct_fill_in_count" + ScanModeUtils.getUserId());
            SVUtils.put("sp_inbound_direct_fill_in_count" + ScanModeUtils.getUserId(), count + 1);
        }
    }

    private void onSuggestPopClick(SuggestPopAdapter adapter, View view, int position) {
        // Opens the name dialog for the clicked row.
        showRecommendNameDialog(position, suggestAdapter.getData().get(position));
    }

    private void onSuggestChildClick(BaseQuickAdapter adapter, View view, int position) {
        RecipientModel item = suggestAdapter.getData().get(position);
        // Only the more button opens the name dialog. Other child views are ignored.
        if (view.getId() == R.id.tv_more && item != null) {
            showRecommendNameDialog(position, item);
        }
    }

    @Override
    public void refreshFieldStatus(boolean isCutoff) {
        if (autoSubmitEnabled) {
            if (isQuickMode() && TextUtils.isEmpty(getLightNo())) {
                setTelOnly(false);
            } else {
                autoSubmit();
            }
        }
    }

    public final void reportInboundRequest(InboundRequest request) {
        AnalyticsReporter.reportInboundRequest(request.getBillCode());
    }

    /**
     * Shows the recommended names for the row's phone. The names the user picks are sent to the
     * view model with the row position, and the change comes back through onRecipientNameModified.
     */
    public final void showRecommendNameDialog(int position, RecipientModel item) {
        DialogConfig config = DialogConfigManager.getInstance().createConfig();
        candidateSelector.showNameSelect(config, item.getPhone(), item.getRecommendedNameList(), list -> {
            modifyRecipientNames(position, list);
        });
    }

    private void modifyRecipientNames(int position, List<ModifyMultipleNameBean> kualidu) {
        mViewModel.modifyRecipientNames(position, kualidu);
    }

    @Override
    public void onRecipientNameModified(int position, List<ModifyMultipleNameBean> kualidu) {
        if (recommendView.getVisibility() != View.VISIBLE) {
            return;
        }
        RecipientModel item = suggestAdapter.getItem(position);
        if (null != item) {
            item.setAfterModifiedNames(kualidu);
            suggestAdapter.notifyItemChanged(position);
        }
    }



    /* 联想 */
    private void showSuggestList(List<RecipientModel> recipients) {
        // The first call builds the list around these recipients. Later calls only swap the data
        // and jump back to the top when there are more than three rows.
        if (null == wayBillEditView) {
            return;
        }
        if (null == recommendView) {
            recommendView = wayBillEditView.getRecommendView();
            recommendRecyclerView = wayBillEditView.getRecommendRecyclerView();
            setupRecommendList(recipients, recommendRecyclerView);
        } else {
            suggestAdapter.setNewData(recipients);
            if (recipients.size() > 3 && null != recommendRecyclerView) {
                recommendRecyclerView.scrollToPosition(0);
            }
        }
        recommendView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAddTagClick() {
        EventTracker.getInstance().trackClick("click_add_customer_tag");
        if (null == baseInfoConfigs) {
            ToastUtils.showRes(R.string.wb_process_customer_tags_not_loaded);
            return;
        }
        if (null == customerTagDialog) {
            customerTagDialog = new ConfigSelectDialog(requireContext(), baseInfoConfigs, true);
        } else {
            customerTagDialog.reset();
        }
        WayBillInfo info = wayBillEditView.getWayBillInfo();
        List<BaseInfoConfigEntity> selected = info.getConfigList();
        String[] config = null;
        if (selected != null) {
            config = new String[selected.size()];
            for (int i = 0; i < selected.size(); i++) {
                BaseInfoConfigEntity entity = selected.get(i);
                config[i] = entity.getName();
            }
        }
        customerTagDialog.setSelected(config);
        customerTagDialog.setOnConfirmListener(view -> {
            onTagSelected(info, view);
        });
    }

    /**
     * Saves the chosen tags for the current mobile number and dismisses the dialog in every path.
     * A phone that is not a mobile number only shows a toast.
     */
    private void onTagSelected(WayBillInfo info, View view) {
        if (!BillCodeValidator.isMobilePhone(info.getPhoneNum())) {
            ToastUtils.show("手机号不符合规则!");
            customerTagDialog.dismiss();
            return;
        }
        // 标签
        List<BaseInfoConfigEntity> custTags = customerTagDialog.getSelectedConfigs();
        String[] tagCodes = new String[custTags.size()];
        boolean stFilter = false;
        boolean tsFilter = false;
        // The tag codes "send" and "complaint" set flags that are passed to the edit view as 1, or
        // as -2 when absent. The save call's last argument is true only when neither is chosen.
        for (int i = 0; i < custTags.size(); i++) {
            tagCodes[i] = custTags.get(i).getCode();
            if ("send".equals(tagCodes[i])) {
                stFilter = true;
            } else if ("complaint".equals(tagCodes[i])) {
                tsFilter = true;
            }
        }
        wayBillEditView.setWayBillDetail(info.getCustomerName(), info.getNewUserTag(), tsFilter ? 1 : -2, stFilter ? 1 : -2, custTags, true, null, null);
        mViewModel.saveCustomerTags(tagCodes, info.getPhoneNum(), !stFilter && !tsFilter);
        customerTagDialog.dismiss();
        // The "send" tag also clears the waybill edit and takes priority over the complaint toast
        // when both are chosen.
        if (stFilter) {
            ToastUtils.showRes(R.string.wb_process_customer_tag_send_saved);
            clearWayBillEdit();
        } else if (tsFilter) {
            ToastUtils.showRes(R.string.wb_process_customer_tag_complaint_saved);
        }
    }

    @Override
    public void onBusinessCheckResult(InboundRequest request, Boolean isShowDialog) {
        if(isShowDialog){
            String title = ResourceUtils.getString(com.brivitro.componentlib.R.string.business_opening_reminder);
            DialogConfig config = DialogConfigManager.getInstance().createConfig(title,
                    ResourceUtils.getString(com.brivitro.componentlib.R.string.business_opening_reminder_content),
                    com.brivitro.componentlib.R.string.wb_process_proceed_inbound,
                    com.brivitro.componentlib.R.string.wb_process_open_business);
            candidateSelector.showConfirm(config, new DialogCallback(){
                @Override
                public void onCancel() {
                    mViewModel.submitRequest(request);
                }

                @Override
                public void onConfirm() {
                    WbInboundFragment.this.inboundRequestTime = System.currentTimeMillis();
                    mViewModel.submitRequest(request);
                    LegoReactRouter.getInstance().open("https://rn.example/supermarket/index.html?platform=android&navTitle=业务开通申请&moduleName=CompanyBusinessApplyPage&hideNav=true");
                }
            });
        }else{
            mViewModel.submitRequest(request);
        }
    }

    @Override
    public void onDeliveryTabSelected() {
        if (SVUtils.getBoolean("sp_inbound_import_hint" + ScanModeUtils.getUserId(), true)) {
            new HomeDeliveryHintDialog(requireContext(), false).show();
        }
    }

    public void onVoiceChanged(boolean isVoice) {
        // Only turns phone-only input on. Switching voice off leaves the input mode unchanged.
        if(isVoice) {
            setTelOnly(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCurrentUser();
        EventTracker.getInstance().trackPageClick("Go_to_the_inbound_scanning_page_0080");
        directFillIn = SVUtils.getBoolean("sp_inbound_direct_fill_in" + ScanModeUtils.getUserId());
        AnalyticsReporter.reportDirectFillSetting(directFillIn?1:0);
        if (ladingCodeChanged) {
            resetScanMode();
            ladingCodeChanged = false;
        }
    }

    /**
     * Rereads the inbound mode, updates the edit view's delivery type, then refreshes the lading
     * code. After that it chooses the scan hint: mode 0 always points at the phone, and other
     * modes point at the shelf code until one is set.
     */
    public final void resetScanMode() {
        inboundMode = WayBillUtils.getMode();
        wayBillEditView.updateDeliveryType();
        refreshLadingMode();
        if (inboundMode == 0) {
            // 设置扫描提示
            setCenterHint(ResourceUtils.getString(com.brivitro.componentlib.R.string.scanner_point_to_phone));
        } else {
            setCenterHint(TextUtils.isEmpty(wayBillEditView.getShelfCode())
                    ? ResourceUtils.getString(com.brivitro.componentlib.R.string.scanner_point_to_shelf_code)
                    : ResourceUtils.getString(com.brivitro.componentlib.R.string.scanner_point_to_phone));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWbPic(PhotoEvent photoEvent) {
        if (null == photoEvent) {
            return;
        }
        if (null != photoHelper) {
            photoHelper.updateWaybillPic(photoEvent.getPath());
        }
    }
    @Override
    public void onCompanyClick() {
        EventTracker.getInstance().trackClick("Select_courier_company___Click_0117");
        if (null != chooseCompanyDialog) {
            chooseCompanyDialog.setCompanies(mViewModel.getExpressCompanies());
            chooseCompanyDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (photoHelper != null) {
            photoHelper.release();
            photoHelper = null;
        }
        binding.unbind();
        mViewModel.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onInit.
        EventBusHelper.getDefault().unregister(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4096) {
            if (null != photoHelper) {
                photoHelper.handleActivityResult(resultCode);
            }
        }
    }

    @Override
    public void setPrivacyState(boolean isOpen){
        setRedLineVisible(isOpen);
    }

    // 处理入库接口返回结果 展示
    @Override
    public void onInboundResult(InBoundResult data, int mMode, String takeCode, String businessType, String cooperationType, String cooperationPartner, String lastScanBill, boolean isCamera) {
        boolean hasPhoneNow = photoHelper != null ? photoHelper.hasPhoto() : true;
        boolean uploadSucceed = photoHelper != null && !TextUtils.isEmpty(photoHelper.getImagePath());
        boolean isInboundSuccess = data != null && data.isStatus() && !StringUtils.isEmpty(takeCode);
        WayBillInfo info = wayBillEditView.getWayBillInfo();
        // Despite its name, shelfCode holds the phone number, and it is reported together with the
        // OCR result text.
        String shelfCode = info.getPhoneNum();
        boolean isKualidu = info.getPhoneSource() == 1;
        String joinData = ocrResult.getResultText();
        AnalyticsReporter.reportInboundResult(getWayBillCode(), inboundRequestTime, isInboundSuccess ? 1 : 0,
                !hasPhoneNow ? 1 : 0, uploadSucceed, isKualidu, shelfCode, joinData);
        if (isInboundSuccess) {
            printLadingCode(takeCode, data.getBillCode(), cooperationPartner, lastScanBill, isCamera);
            int showType = 0;
            if (cloudCallStatus != null) {
                showType = cloudCallStatus.getStatus();
            }
            if (isCamera) {
                AudioFeedback.getInstance().play(105);
            }
            // Cloud-call status 1 with mode 1 shows the new-user waiting dialog, and status 2
            // shows the general one. Both play the same sound. Any other status shows the success
            // dialog.
            if (showType == 1 && mMode == 1) {
                showNewUserWaitingDialog(takeCode, Boolean.TRUE);
                statLogger.play(86);
            } else if (showType == 2) { // 云呼全量单
                 showNewUserWaitingDialog(takeCode, Boolean.FALSE);
                 statLogger.play(86);
            } else {
                statLogger.play(52);
                showInboundSuccessDialog(takeCode, data.getBillCode(), isCamera);
            }
            recordInbound(cooperationType, businessType, mViewModel.getPhoneChannel(businessType));
        } else {
            statLogger.play(48);
            // A null result falls back to a fixed failure message. Otherwise the server's fail
            // reason is shown.
            new InboundErrorDialog(getContext(), data == null ? "入库失败" : data.getFailReason()).show();
        }
    }


    public final void showInboundSuccessDialog(String takeCode, String billCode, boolean isCamera) {
        // Closing the dialog passes the take code into handleTakeCodeInput, so the next code is
        // prepared after every success.
        Dialog dialog = new InBoundSuccessDialog(hostActivity, takeCode, billCode, isCamera);
        dialog.setOnDismissListener(dialog1 -> onSuccessDialogDismiss(takeCode, dialog1));
        dialog.show();
    }

    /* 弹框消失后继续处理提货码 */
    private void onSuccessDialogDismiss(String takeCode, DialogInterface dialog) {
        handleTakeCodeInput(takeCode);
    }

    // 等待入库弹窗
    public final void showNewUserWaitingDialog(String takeCode, Boolean isNewUser) {
        // The content changes with isNewUser, and confirming continues the same way a dismissed
        // success dialog does.
        DialogConfig config = DialogConfigManager.getInstance().waitingInboundConfig();
        String title = hostActivity.getResources().getString(com.brivitro.componentlib.R.string.wb_process_inbound_new_user_waiting_inbound_dialog_title);
        String content = isNewUser
                ? getResources().getString(com.brivitro.componentlib.R.string.wb_process_inbound_new_user_waiting_inbound_dialog_content)
                : getResources().getString(com.brivitro.componentlib.R.string.wb_process_inbound_all_waiting_inbound_dialog_content);
        String rightText = hostActivity.getResources().getString(R.string.wb_process_waiting_inbound_print);
        candidateSelector.showWaitingDialog(config, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                onWaitingDialogConfirm(takeCode);
            }
        }, title, content, rightText,
                com.brivitro.componentlib.R.mipmap.wb_process_ic_waiting_inbound_dialog_flag);
    }

    private void onWaitingDialogConfirm(String takeCode) {
        handleTakeCodeInput(takeCode);
    }

    @Override
    public void  onInboundClick() {
        EventTracker.getInstance().trackClick("Immediately_into_the_warehouse___Click_0126");
        if (null == wayBillEditView) return;
        String code = wayBillEditView.getEcCode();
        if (null == settlementResult) {
            showSettlementErrorDialog();
            return;
        }
        if(settlementResult.getSettlementSwitchOpen(code) || (null != settlementPartners && settlementPartners.size()>1)){
            if (StringUtils.isEmpty(expressCode)) {
                ToastUtils.show("请选择合作对象！");
                return;
            }
        }
        // Taps less than 1000 ms apart are dropped. The time is updated after submitInbound even
        // when that method returned early on invalid input.
        if ((System.currentTimeMillis() - lastSubmitTime) >= 1000L) {
            submitInbound();
            lastSubmitTime = System.currentTimeMillis();
        }
    }

    public final void showSettlementErrorDialog() {
        // The reacquire action reloads the current user.
        DialogConfig config = DialogConfigManager.getInstance()
                .createConfig("未获取到合作业务员", "网络异常，未获取到合作业务员",
                        com.brivitro.componentlib.R.string.basic_understand, com.brivitro.componentlib.R.string.basic_reacquire);
        candidateSelector.showDialog(config, this::loadCurrentUser);
    }

    public final void showCancelDialog() {
        // Shows the picture-failure dialog with an action that does nothing.
        DialogConfig config = DialogConfigManager.getInstance().getPicFailConfig();
        candidateSelector.showDialog(config, () -> {});
    }

    public final void showStoreStatusDialog(String message) {
        // Shows nothing when there is no current user. The details action opens the store-status
        // page. The flag passed to the dialog is true only for store managers who are not on a
        // sub-account.
        CurrentUserInfo info = UserManager.getInstance().getCurrentUser();
        if (info == null) {
            return;
        }
        DialogConfig config = DialogConfigManager.getInstance().storeStatusConfig(message, "温馨提示", "查看详情");
        candidateSelector.showStoreStatusDialog(config,
                () -> LegoReactRouter.getInstance()
                        .open("https://rn.example/lifecycle/index.html?platform=android&navTitle=门店状态&moduleName=StoreStatusPage&hideNav=true"),
                !ScanModeUtils.isSubAccount() && info.isStoreManager(), "");
    }

    @Override
    public void onToastMessage(String message) {
        rejectCodeForToast(message);
    }

    @Override
    public void onCloudCallStatus(CloudCallStatusBean data) {
        cloudCallStatus = data;
    }

    /**
     * In mode 4 the input must be a valid last four digits. The take code is then rebuilt from the
     * edit view, and submission stops if the result is empty.
     */
    public void onPhoneSubmitted(String inputPhone) {
        if (null == wayBillEditView) {
            return;
        }
        if (4 == inboundMode && !BillCodeValidator.isValidLastFour(inputPhone)) {
            ToastUtils.show(ResourceUtils.getString(com.brivitro.componentlib.R.string.inbound_phone_last_four_hint));
            return;
        }
        // 获取运单信息
        WayBillInfo infoBill = wayBillEditView.getWayBillInfo();
        String takeCode = WayBillUtils.buildTakeCode(infoBill.getCodePrefix(), infoBill.getCodeSequence(),
                infoBill.getWayBillCode(), infoBill.getPhoneNum(), inboundMode);
        if (TextUtils.isEmpty(takeCode)) {
            return;
        }
        mViewModel.submitTakeCode(takeCode, inboundMode);
    }

    public void onPhoneConfirmed() {
        // When both the phone and the waybill code are empty, the edit view is reset instead of
        // queried.
        String phone = wayBillEditView.getWayBillInfo().getPhoneNum();
        String wayBillCode = wayBillEditView.getWayBillCode();
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(wayBillCode)) {
            wayBillEditView.resetState(true);
            return;
        }
        mViewModel.queryRecipient(wayBillCode, phone, wayBillEditView.getEcCode());
    }

    public void onPhoneFilled(String phone) {
        // Submits automatically only with auto submit on and both the waybill code and the phone
        // filled in.
        if (!TextUtils.isEmpty(phone) && autoSubmitEnabled) {
            WayBillInfo info = wayBillEditView.getWayBillInfo();
            if (!TextUtils.isEmpty(info.getWayBillCode()) && !TextUtils.isEmpty(info.getPhoneNum())) {
                autoSubmit();
            }
        }
    }

    public void onConfigRequested() {
        mViewModel.loadConfig();
    }

    public void onModeSelected(int mode) {
        // Passes the edit view's current input type along with the chosen mode.
        mViewModel.switchMode(mode, this.wayBillEditView.getWayBillInfo().getInputType());
    }

    public void onWaybillSelected(WaybillModel model) {
        mViewModel.selectWaybill(model);
    }

    @Override
    public boolean isDirectFillIn() {
        return directFillIn;
    }

    public boolean isPopupShowing() {
        // popupWindow is read into a local, so the null check and isShowing use the same
        // reference.
        BasePopupWindow window = popupWindow;
        return window != null && window.isShowing();
    }

    @Override
    public void onSettlementPartnersLoaded(SettlementPartnerResult result) {
        super.onSettlementPartnersLoaded(result);
        settlementResult = result;
        refreshSettlementPartner();
    }

    @Override
    public void onSalesmanClick() {
        EventTracker.getInstance().trackClick("Cooperative_salesman___Click_0125");
        if (null == wayBillEditView) return;
        if (null == settlementResult) return;
        String ecCode = wayBillEditView.getEcCode();
        int cooperationType = wayBillEditView.getWayBillInfo().getSalesmanType();
        // 未开启结算开关且为线下结算时不弹选择框
        if (!settlementResult.getSettlementSwitchOpen(ecCode) && cooperationType == 4) {
            return;
        }
        showPartnerChooser();
    }
    /* 业务员 选择框 */
    public final void showPartnerChooser() {
        // Gives the chooser the current partners, the current choice and the company's code
        // config, and applies whatever the user picks.
        String txCode = wayBillEditView.getWayBillInfo().getEcCode();
        new PartnerChooseDialog(hostActivity, settlementPartners, expressCode, settlementResult.getExpressCodeConfig(txCode), partner -> {
            applySettlementPartner(txCode, partner);
        }).show();
    }

    private void applySettlementPartner(String ecCode, SettlementPartnerResult.SettlementPartner partner) {
        String logText = "-----------------" + partner.toString();
        // Ignores invalid partners. Otherwise it stores the choice under the same per-company key
        // that refreshSettlementPartner reads, so the next refresh selects it again.
        if (partner.invalidData()) {
            return;
        }
        String partnerExpressCode = partner.getExpressCode();
        String key = "settlement_partner" + ecCode;
        SpHelper.putString(key, partnerExpressCode);
        expressCode = partnerExpressCode;
        String expressName = partner.getExpressName();
        String tempCompanyCode = partner.getExpressCompanyCode();
        String tempName = partner.getExpressName();
        if (!StringUtils.isEmpty(partner.getExpressCompanyName())) {
            expressName = expressName + "  " + partner.getExpressCompanyName();
        }
        int partnerType = partner.getPartnerType();
        // As in refreshSettlementPartner, type 3 blanks the shown code, name and company code, but
        // the name is passed as null here.
        boolean specifyUserSend = 3 == partnerType;
        String displayExpressCode = specifyUserSend ? "" : expressCode;
        String displayExpressCompanyCode = specifyUserSend ? "" : tempCompanyCode;
        String displayExpressName = specifyUserSend ? null : tempName;
        wayBillEditView.setSalesmanInfo(expressName, partnerType, displayExpressCode, displayExpressName, displayExpressCompanyCode);
    }

    /**
     * Starts the target activity with a plain explicit intent from the given context.
     */
    public void startActivityOfClass(Context context, Class<? extends Activity> target) {
        Intent intent = new Intent(context, target);
        context.startActivity(intent);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ladingCodeModeChange(LadingCodeModeEvent event) {
        ladingCodeChanged = true;
    }

    public void setRedLineVisible(boolean isvisible) {
        // Does nothing when the scanner view is missing.
        if (null != scannerView) {
            scannerView.setCenterRedLineStyle(isvisible ? ViewFindViewNew.RedLineStyle.STATUS_STROKE : ViewFindViewNew.RedLineStyle.STATUS_GONE);
        }
    }

    /**
     * 单号录入完成
     */
    @Override
    public void onWayBillConfirmed(){
        lastScanTime = System.currentTimeMillis();
        if (null != photoHelper) {
            photoHelper.sendFrame(null, true);
        }
        if (null == wayBillEditView) return;
        AnalyticsReporter.reportInput(wayBillEditView.getWayBillCode(), 2, 0L, "", 0.0F);
        onCodeAccepted();
    }

    @Override
    public void onCodeAccepted() {
        if (wayBillEditView == null) {
            return;
        }
        String billCode = wayBillEditView.getWayBillCode();
        String ifCode = wayBillEditView.getEcCode();
        if (!BillCodeValidator.isValidWaybill(billCode)) {
            statLogger.playWarn();
            rejectCodeForToast(ResourceUtils.getString(R.string.wb_process_intercept_bill_invalid));
            return;
        }
        queryStarted = true;
        needsAutoQuery = false;
        showLoading();
        mViewModel.queryWaybill(ifCode, billCode);
        setTelOnly(true);
    }

    @Override
    public void onCompanyCleared() {
        // In edit mode 1, only the waybill info is queried again. In any other mode the code goes
        // through the full onCodeAccepted path.
        if (mViewModel.getEditMode() == 1) {
            if (null != wayBillEditView) {
                String billCode = wayBillEditView.getWayBillCode();
                String ifCode = wayBillEditView.getEcCode();
                mViewModel.queryWaybillInfo(ifCode, billCode);
            }
        } else {
            onCodeAccepted();
        }
    }

}
