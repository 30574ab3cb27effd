/*
 * Runs a batch inbound page. The scanner and input box fill a WayBillInfo, which checkAndInsert
 * validates and checks against the list, then turns into a BatchInboundEntity that insertEntry
 * stores and places at the top of the waiting list. Two per-type counters in entryCounts and the
 * count labels are kept in step as rows are added, edited, deleted or reloaded. Recipient lookups
 * go to the two view models, and their answers come back through the view callbacks, which move to
 * the main thread before touching dialogs or the form. Submitting pushes rows through a throttled
 * queue to the batch view model, and onSubmitResult then removes or keeps rows according to the
 * server's answer.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound;

import com.brivitro.families.ztofamilies.R;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.families.ztofamilies.WbBatchInboundNew;
import com.brivitro.families.ztofamilies.SalesmanSelectedEvent;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.InboundViewModel;
import com.brivitro.families.ztofamilies.LadingCodeModeEvent;
import com.brivitro.families.ztofamilies.business.inbound.adapter.WaitingInboundAdapter;
import com.brivitro.families.ztofamilies.business.inbound.dialog.HomeDeliveryHintDialog;
import com.brivitro.families.ztofamilies.business.inbound.dialog.QuickInboundRecommendDialog;
import com.brivitro.families.ztofamilies.business.setting.InboundPreferencesActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.WbInfoEditDialog;
import com.brivitro.families.ztofamilies.LadingCodeEvent;
import com.brivitro.qrcodecore.PicBean;
import com.brivitro.families.ztofamilies.databinding.WbprocressFragBatchInboundListBinding;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.families.ztofamilies.WayBillDispatcher;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.ExpressCompanyUtils;
import com.brivitro.families.ztofamilies.InboundModule;
import com.brivitro.families.ztofamilies.FrameSendRequest;
import com.brivitro.families.ztofamilies.ImageFileHelper;
import com.brivitro.families.ztofamilies.BusinessTypeUtils;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.PhotoHelper;
import com.brivitro.families.ztofamilies.business.common.ui.SinglePhotoViewActivity;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.PhotoEvent;
import com.brivitro.families.ztofamilies.CacheHelper;
import com.brivitro.families.ztofamilies.InboundSettings;
import com.brivitro.families.ztofamilies.InboundView;
import com.brivitro.families.ztofamilies.ScanModeUtils;
import com.brivitro.families.ztofamilies.PictureUtils;
import com.brivitro.families.ztofamilies.BatchInboundHelper;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.FileDirUtils;
import com.brivitro.families.ztofamilies.BatchInboundView;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.OcrPhoneTip;
import com.brivitro.marketdomin.entity.result.BatchInboundResult;
import com.brivitro.families.ztofamilies.Navigator;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.ExpressCompanyCache;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.WayBillUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.AudioFeedback;
import com.brivitro.families.ztofamilies.ScanTracer;
import com.brivitro.families.ztofamilies.WayBillInfo;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.WayBillEditView;
import com.brivitro.families.ztofamilies.ItemChange;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.AnalyticsReporter;
import com.brivitro.families.ztofamilies.DeleteStandardUseCase;
import com.brivitro.families.ztofamilies.BatchInboundViewModel;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.marketdomin.entity.request.BatchInboundEntity;
import com.brivitro.marketdomin.entity.request.inbound.ModifyMultipleNameBean;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.account.SettlementPartnerResult;
import com.brivitro.marketdomin.entity.result.inbound.RecipientModel;
import com.brivitro.marketdomin.entity.result.inbound.TipsInfo;
import com.brivitro.marketdomin.entity.result.inbound.WaybillModel;
import com.brivitro.marketdomin.entity.result.wb.inbound.CouriersBalanceResult;
import com.brivitro.families.ztofamilies.BasicDialogInfo;
import com.brivitro.families.ztofamilies.business.inbound.dialog.BasicDialog;
import com.brivitro.sso.utils.SVUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both view interfaces, so callbacks from InboundViewModel and BatchInboundViewModel
 * both land here; several of them re-post their work with AndroidSchedulers.mainThread() or
 * runOnUiThread before touching views.
 */
public class WbBatchInboundFragment extends IBaseWbInboundFragment implements BatchInboundView, InboundView, OnViewClickListener<Object>, WbInfoEditDialog.OnEditListener {
    public InboundViewModel mInboundVm;
    public BatchInboundViewModel mBatchInboundVm;
    public InboundModule inboundModule;
    public QuickInboundRecommendDialog recommendDialog;
    public TextView enteredCountText;
    public TextView pendingCountText;
    public WbInfoEditDialog editDialog;
    public View topBar;
    /** Set where the page's entries come from (their scan time when set); 0 takes the time of entry. */
    public long entrySource;
    /** 1: the bill code is emptied after each entry. */
    public int afterSubmitMode;
    /**
     * Raised by the SalesmanSelectedEvent handler and cleared by onPageResume, which resubmits the
     * list when it is set.
     */
    public boolean needsRefresh = false;
    /**
     * Entry point of the throttled submit queue, captured in subscribeBatchQueue; each onNext goes
     * through the 1600 ms throttle before reaching the batch view model.
     */
    public Observer batchQueueObserver;
    /**
     * Entry point of the 100 ms click-sound throttle, captured in subscribeClicks.
     */
    public Observer clickObserver;
    /**
     * Created in subscribeBatchQueue and disposed in onDestroy; subscribeClicks adds to it, so it
     * must already exist when that runs.
     */
    public CompositeDisposable disposables;
    public WbBatchInboundNew binding;
    /**
     * Replaced by setLimits; checkDuplicate refuses a new row once the list already holds this
     * many rows.
     */
    public int maxItemCount = 100; // 最大条数
    /**
     * Passed to every submitBatch call; setLimits replaces it only with a positive value.
     */
    public int pageSize = 20;
    public RecyclerView recyclerView;
    public WaitingInboundAdapter waitingAdapter;
    /**
     * Phone input style per express company code, loaded by loadPhoneStyles (which never leaves it
     * null) and saved in onStop.
     */
    public ArrayMap<String, Integer> phoneStyleMap;
    /**
     * Changes carried by the last SalesmanSelectedEvent; onPageResume merges them into the list
     * and then clears this field.
     */
    public List<ItemChange> pendingEntries;
    public PhotoHelper picHelper;
    public ViewGroup rootContainer; // 底层layout
    /**
     * Holds the photo-capture setting read in initView; checkAndInsert attaches a picture only
     * when this is true.
     */
    public boolean isPdaMode;
    public DeleteStandardUseCase mDeleteStandardUseCase;
    /**
     * Set by LadingCodeModeEvent; onResume then runs onScanModeChanged once and clears the flag.
     */
    public boolean ladingModeChanged = false;
    /**
     * Index and new values of the row being edited, set by onEntryEdited; applyEditedEntry resets
     * them to -1 and null once the edit has been applied.
     */
    public int editIndex = -1;
    public BatchInboundEntity pendingEntity;
    public ProgressDialog progressDialog;
    /**
     * Row counts by inbound type: slot 0 counts type 1 and slot 1 counts type 0. countEntries,
     * adjustCounts and updateCounts all keep this layout, and the pending-count label shows both
     * slots.
     */
    public int[] entryCounts = new int[2];


    @Override
    public void setLightNo(String lightNo) {
        // The base class gets the light number first; on non-PDA devices the scanner view also
        // receives it, if it has been bound.
        super.setLightNo(lightNo);
        // 传递灯光条码
        if (!App.isPdaDevice()) {
            if (scannerView != null) {
                scannerView.setLightNo(lightNo);
            }
        }
    }

    @Override
    public void initViews() {
        mInboundVm.loadConfig();
        mBatchInboundVm.loadConfig();
    }

    public void onClearRequested() {
        // The clear is posted to the main thread because it changes the input view.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            clearInputState();

        });
    }

    public void onInputCleared() {

    }

    @Override
    public void clearInput() {
        wayBillEditView.resetDefaults();
    }

    public void onTextChanged(String text) {

    }


    @Override
    public void onDeliveryTabSelected() {
        // The hint dialog shows while the per-user flag, whose key includes the user id, is true;
        // a missing value counts as true.
        if (SVUtils.getBoolean("sp_quick_inbound_import_hint" + ScanModeUtils.getUserId(), true)) {
            new HomeDeliveryHintDialog(requireContext(), true).show();
        }
    }

    public final void submitBatch() {
        showLoading();
        mInboundVm.submitAll();
    }

    @Override
    public void restorePhoneStyle() {
        String lastCc = wayBillEditView.getWayBillInfo().getEcCode();
        // Looks up the style saved for the form's current company. A saved null value leaves the
        // current style as it is, and a company with no entry gets the default style.
        if (phoneStyleMap != null && phoneStyleMap.containsKey(lastCc)) {
            Integer phoneStyle = phoneStyleMap.get(lastCc);
            if (phoneStyle != null) {
                wayBillEditView.setPhoneInputStyle(phoneStyle);
            }
        }else {
            wayBillEditView.setPhoneInputStyle(WayBillEditView.Companion.getDefaultInputStyle());

        }
    }

    @Override
    public boolean hasSecondaryDialog() {
        // The recommend dialog and the basic dialog count as secondary dialogs; in every other
        // case the base class decides.
        if (recommendDialog != null && recommendDialog.isShowing()) {
            return true;
        }
        if (basicDialog != null && basicDialog.isShowing()) {
            return true;
        }
        return super.hasSecondaryDialog();
    }

    public void onSettingClick(View view) {
        super.onSettingClick(view);
        EventTracker.getInstance().trackClick("Preference_Setting__Click_0139");
        Intent intent = new Intent(requireContext(), InboundPreferencesActivity.class);
        requireContext().startActivity(intent);
    }

    @Override
    public void openNavigation() {
        new FragmentNavigator().open(activity, 0);
    }

    public void setTelOnlyState(boolean telOnly) {
        setTelOnly(telOnly);
        if (telOnly) {
            // Switching to phone-only with a bill code already entered restarts the recipient
            // lookup. The auto-query flag is set, the OCR result and its clip image are dropped
            // through onOcrResultUpdated(null), and the pending phone and transfer hint are
            // emptied.
            if (wayBillEditView != null && !TextUtils.isEmpty(wayBillEditView.getWayBillInfo().getWayBillCode())){
                needsAutoQuery = true;
                onOcrResultUpdated(null);
                pendingMobile="";
                transferHint="";
            }
        }
    }

    public void onDialogVisibilityChanged(boolean visible) {
        // Showing a dialog forces phone-only input; hiding a dialog changes nothing here.
        if (visible) {
            setTelOnly(true);
        }
    }

    public final void onScanModeChanged() {

        // The mode is read fresh from WayBillUtils and pushed to the binding, the form and the
        // batch view model, which then reloads the rows for that mode.
        inboundMode = WayBillUtils.getMode();
        binding.setMode(inboundMode);

        this.wayBillEditView.resetDefaults();

        this.mBatchInboundVm.setTakeCodeMode(this.inboundMode);
        this.mBatchInboundVm.loadEntities();

        // 更新提示语
        if (inboundMode == 0) {
            // Mode 0 asks for the phone. Other modes ask for the shelf code until one has been
            // entered, and then for the phone.
            setCenterHint(ResourceUtils.getString(com.brivitro.componentlib.R.string.scanner_point_to_phone));
        } else {
            setCenterHint(TextUtils.isEmpty(this.wayBillEditView.getShelfCode()) ? ResourceUtils.getString(com.brivitro.componentlib.R.string.scanner_point_to_shelf_code) : ResourceUtils.getString(com.brivitro.componentlib.R.string.scanner_point_to_phone));
        }

    }

    @Override
    public void initComponent(Bundle bundle) {
        // Injection runs before initData and initView. The bus registration comes last, so the
        // event handlers, which read the adapter and fields, run only after views and
        // subscriptions exist.
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) activity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().inject(this);
        initData();
        initView();
        // 注册eventbus事件
        EventBusHelper.getDefault().register(this);
    }

    @Override
    public void initData() {
        super.initData();
        // 读取电话样式
        loadPhoneStyles();
        // 订阅批量录入队列
        subscribeBatchQueue();
        // subscribeClicks adds to the CompositeDisposable that subscribeBatchQueue creates, so
        // these two calls must stay in this order.
        subscribeClicks();
    }


    public void initView() {
        // 绑定视图
        bindViews();
        // 初始化扫码提示
        initScanHint();
        // 初始化输入框回调
        wayBillEditView.setEditBoxCallBack(this);
        // bindViews above must run first, because it assigns wayBillEditView, recyclerView,
        // scannerView and the count labels that the following steps use.
        initPresenter();
        // 设置批量录入表格
        setupRecycler();
        showChooseCompany();
        bindRootView(rootContainer);
        // 弹窗管理者
        candidateSelector = new DialogManager(getChildFragmentManager());
        // isPdaMode takes the photo-capture setting, and the photo helper's shooting mode follows
        // it.
        boolean enabled = this.isPdaMode = InboundSettings.getInstance(getContext()).isPhotoCaptureEnabled();
        if (picHelper != null) {
            picHelper.setShootingMode(enabled, false);
        }
        // 提前初始化wb信息编辑弹窗
        editDialog = WbInfoEditDialog.newInstance(DialogConfigManager.getInstance().bottomSheetConfig());
        // 显示流程指引
        if (!App.isPdaDevice() || ScanModeUtils.isCameraMode()) {
            // The guide is offered on non-PDA devices, or on PDA devices in camera mode; showGuide
            // still shows it only once.
            showGuide();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void itemChange(SalesmanSelectedEvent event) {
        // The flag is raised even for a null event, in which case onPageResume resubmits the
        // current list unchanged.
        needsRefresh = true;
        if (event != null) {
            pendingEntries = event.getChanges();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 恢复灯光状态
        if (scannerView != null) {
            // The light settings are reapplied each time the page resumes.
            scannerView.setLightStatus(lightEnabled, quickLightEnabled);
        }

        // 埋点-0138
        EventTracker.getInstance().trackPage("Go_to_the_Extreme_Entry_page_0138");

        // 上报配置
        AnalyticsReporter.reportConfig(InboundSettings.getInstance(getContext()).isPhotoCaptureEnabled() ? 1 : 0);

        // A mode change seen while the page was away is applied here, once.
        if (ladingModeChanged) {
            onScanModeChanged();
            ladingModeChanged = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Styles are saved on every stop, so the choice made for each company outlasts the page.
        BatchInboundHelper.getInstance(activity).savePhoneStyles(wayBillEditView, phoneStyleMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each view model is released only if it was set. Subscriptions are then disposed so that
        // no batch submit or click sound fires after destruction, and the bus registration made in
        // initComponent is undone.
        InboundViewModel inboundVm = this.mInboundVm;
        if (inboundVm != null) {
            inboundVm.release();
        }
        BatchInboundViewModel batchInboundVm = this.mBatchInboundVm;
        if (batchInboundVm != null) {
            batchInboundVm.release();
        }
        if (disposables != null) {
            disposables.dispose();
        }
        if (editDialog != null) {
            editDialog = null;
        }
        hideProgress();
        EventBusHelper.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return 2131493627;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.technicalSupport:
                // 埋点-0141
                EventTracker.getInstance().trackClick("All_in_storage__Click_0141");
                // Submits the whole list; onSubmitClick refuses an empty list with a toast.
                onSubmitClick();
                break;
            case R.id.view123:
            case R.id.extraLabel4:
                // An empty list shows no dialog; datas.get(0) below depends on this check.
                if (waitingAdapter.getData().isEmpty()) {
                    return;
                }
                DialogConfig config = DialogConfigManager.getInstance().deleteAllConfig();
                // 弹窗显示确认删除
                candidateSelector.showDeleteAllDialog(config, new DialogCallback() {
                    @Override
                    public void onConfirm() { // 确认删除
                        int size = waitingAdapter.getData().size();
                        List<BatchInboundEntity> datas = waitingAdapter.getData();
                        String first = datas.get(0).getBillCode();
                        // 先删除本地缓存
                        mBatchInboundVm.deleteEntities(true, waitingAdapter.getData());
                        AnalyticsReporter.reportDeleteAll(size, first);
                        // 清除适配器
                        waitingAdapter.setNewData(null);
                        // The counters become a new zeroed array, and both labels show zero.
                        entryCounts = new int[2];
                        // 更新界面显示
                        pendingCountText.setText(ResourceUtils.format(com.brivitro.componentlib.R.string.inbound_label_entered_count_info, 0, 0));
                        enteredCountText.setText(ResourceUtils.format(R.string.batch_inbound_input_count, 0));
                    }

                    @Override
                    public void onCancel() { // 取消删除

                    }
                }, com.brivitro.componentlib.R.string.batch_inbound_warning_delete_all_data);


                break;
            case R.id.iv_complaint_status:
            case 2131299396:
                // The take-code dialog receives the row count and is skipped when the list is
                // empty.
                if (waitingAdapter != null && waitingAdapter.getData().size() == 0) {
                    return;
                }

                DialogConfig config1 = DialogConfigManager.getInstance().bottomSheetConfig();
                candidateSelector.showTakeCodeDialog(config1, null, waitingAdapter.getData().size());
                break;
        }
    }


    /**
     * 选择快递公司回调
     */
    @Override
    public void bindExpressCompany(String ec_code, String expressName, String expressMobile) {
        // The form may not be bound yet, hence the null check.
        if (wayBillEditView == null) {
            return;
        }
        wayBillEditView.setCompany(ec_code, expressName, expressMobile);
    }

    @Override
    public void onSubmitFailed(String errorMessage, String displayMessage) {
        // Only errorMessage is shown. The progress dialog is hidden and a sound plays.
        ToastUtils.show(errorMessage);
        hideProgress();
        statLogger.play(48);
    }

    @Override
    public void setLimits(int batchSizeHint, int defaultPageSize) {
        // Example: setLimits(200, 0) sets the cap to 200 and keeps pageSize at 20; a positive
        // second value would replace pageSize.
        maxItemCount = batchSizeHint;
        if (defaultPageSize > 0) {
            pageSize = defaultPageSize;
        }
    }

    public void onCourierQueryFailed(String errorMessage) {
        if (wayBillEditView == null) {
            return;
        }
        WayBillInfo wayBillInfo = wayBillEditView.getWayBillInfo();
        // If the form already has both a bill code and a shelf code, a failed courier query still
        // goes on to insert the row without a cutoff. Otherwise only a non-empty message is shown.
        if (!TextUtils.isEmpty(wayBillInfo.getWayBillCode()) && !TextUtils.isEmpty(wayBillInfo.getShelfCode())) {
            refreshFieldStatus(false);
        } else if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtils.show(errorMessage);
        }
    }

    @Override
    public void initListeners() {
        bindPrinterViews();
    }

    /** The batch queue and the clicks are subscribed in initData(). */
    @Override
    public void initObservers() {
    }

    @Override
    public void onShowBasicDialog(BasicDialogInfo dialogInfo, WaybillModel waybill) {
        // Built on the main thread. The keyboard is hidden first and a new BasicDialog replaces
        // the previous one; confirm goes to onBasicDialogAction, and cancel goes to
        // handleWaybillAction with this waybill.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            KeyboardUtils.hideKeyboard(requireActivity());
            basicDialog = new BasicDialog(requireContext());
            basicDialog.setInfo(dialogInfo);
            basicDialog.setOnConfirmListener(index -> onBasicDialogAction(index));
            basicDialog.setOnCancelListener(index -> handleWaybillAction(index, waybill));
            basicDialog.applyInfo();
            basicDialog.showDialog();
        });
    }

    @Override
    public void onRecipientSelected(RecipientModel recipientModel) {
        if (recipientModel != null) {
            // A null model is ignored; any other model fills the form on the main thread.
            AndroidSchedulers.mainThread().scheduleDirect(() -> showRecipientLoad(recipientModel));
        }
    }

    @Override
    public void applyRecipient(RecipientModel contactModel) {
        onRecipientSelected(contactModel);
    }

    @Override
    public boolean isIntercepted(String billCode) {
        // Checks the code against every row's bill code; a match resets the input and shows a
        // toast.
        return isDuplicateCode(billCode);
    }

    @Override
    public void onWayBillEditDone() {
        // Finishing the edit starts a recipient query for the form's phone.
        onPhoneQuery(wayBillEditView.getWayBillInfo().getPhoneNum());
    }

    @Override
    public void onWayBillConfirm() {
        onWayBillSubmit();
    }

    @Override
    public void onScanFailed(String code, String message) {
        // Posted to the main thread, where onRecipientQueryFailed shows a toast and clears
        // recipientPending.
        AndroidSchedulers.mainThread().scheduleDirect(() -> onRecipientQueryFailed(code, message));
    }

    @Override
    public void onRecommendHide() {
        if (recommendDialog != null) {
            // Dismissed on the main thread, and only if the dialog was ever built.
            AndroidSchedulers.mainThread().scheduleDirect(() -> recommendDialog.dismissDialog());
        }
    }

    @Override
    public void updatePageCount(int pageCount) {
        mInboundVm.setPageCount(pageCount);
    }

    @Override
    public void onOcrFinished() {
        mInboundVm.finishOcr();
    }

    @Override
    public void onCodeSubmitted(String code) {
        mInboundVm.submitCode(code);
    }

    @Override
    public void onPageResumed() {
        mBatchInboundVm.refreshState();
    }

    @Override
    public void selectExpressCompanyAbstract(String code, String name, String resource) {
        bindExpressCompany(code, name, resource);
    }

    @Override
    public void onProgress(int progress) {
        // The dialog is updated on the UI thread, whatever thread reports the progress.
        requireActivity().runOnUiThread(() -> showProgressDialog(progress));
    }

    @Override
    public void onListLoaded(List<BatchInboundEntity> list) {
        // Loaded rows replace the list and then have their recipients requested; onItemsLoaded
        // only replaces them.
        onEntriesLoaded(list, countEntries(list));
    }

    @Override
    public void onItemsLoaded(List<BatchInboundEntity> list) {
        onEntriesReplaced(list, countEntries(list));
    }

    /** The rows' counts by their inbound type: type 1 in slot 0, type 0 in slot 1. */
    private int[] countEntries(List<BatchInboundEntity> list) {
        // Example: types [1, 0, 1, null] give {2, 1}. Null and any other type are not counted.
        int[] counts = new int[2];
        for (BatchInboundEntity entity : list) {
            Integer type = entity.getInboundType();
            if (type != null && (type == 0 || type == 1)) {
                counts[1 - type]++;
            }
        }
        return counts;
    }

    @Override
    public void checkBusinessStatus(boolean openStatus, List<BatchInboundEntity> waybillInfos, String packOrder, String gridNo) {
        onBatchRecipientsRequested(openStatus, waybillInfos, packOrder, gridNo, null);
    }

    @Override
    public void setDefaultBackgroundImg(View view, Object data) {
    }

    @Override
    public void onSettlementClick() {
    }

    @Override
    public void onEditRequest(BatchInboundEntity entity, int index, boolean isModifyMobile, boolean isModifyTags) {
        // The entity's current inbound type is passed as the old type, so updateCounts sees no
        // change on this path.
        onEntryEdited(entity, index, entity.getInboundType());
    }

    @Override
    public void onBillCodeConfirm(String billCode, String companyCode) {
        mBatchInboundVm.checkBillCode(companyCode, billCode);
    }

    @Override
    public void onBillCodeInput(String mobileString) {
        mBatchInboundVm.queryRecipient(mobileString);
    }

    public void onRecipientQueryFailed(String errorMessage, String code) {
        // Shows the first argument and clears the recipientPending flag that onCodeAccepted set.
        ToastUtils.show(errorMessage);
        recipientPending = false;
    }

    @Override
    public String getPhoneNumber() {
        return mBatchInboundVm.getOcrMobile();
    }

    public void onNameEntered(String name) {
        mInboundVm.queryByName(name);
    }

    public void onPhoneSubmitted(String phone) {
        if (wayBillEditView == null) {
            return;
        }

        // Mode 4 accepts only a valid last-four input.
        if (4 == inboundMode) {
            if (!BillCodeValidator.isValidLastFour(phone)) {
                ToastUtils.show(ResourceUtils.getString(com.brivitro.componentlib.R.string.inbound_phone_last_four_hint));
                return;
            }
        }

        WayBillInfo wayBillInfo = wayBillEditView.getWayBillInfo();
        // The take code is built from the form's prefix, sequence, bill code and shelf code for
        // the current mode. An empty result stops silently, and a malformed one shows a toast.
        String mobile = WayBillUtils.buildTakeCode(wayBillInfo.getCodePrefix(), wayBillInfo.getCodeSequence(), wayBillInfo.getWayBillCode(), wayBillInfo.getShelfCode(), inboundMode);
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        // 校验取件码格式 拦截
        if (!StringUtils.isTakeCode(mobile, inboundMode)) {
            ToastUtils.show("取件码格式不正确!请修改");
            return;
        }

        // No shelf code is passed here, unlike the mode-4 cutoff path in checkAndInsert.
        mBatchInboundVm.queryByTakeCode(mobile, inboundMode, null);
    }

    /** A pick-up code typed into the input box (in mode 4 the phone's last four digits). */
    @Override
    public void onPickUpCodeInput(String code) {
        onPhoneSubmitted(code);
    }


    @Override
    public void onLightNoInput(String lightNo, int position) {
        // A light number already used by another row is refused with a toast; otherwise the row at
        // that position is sent with it to the light-strip query.
        if (!isLightNoDuplicate(lightNo)) {
            mBatchInboundVm.queryLightStrip(waitingAdapter.getItem(position), position, lightNo, true);
        }
    }

    /** The inbound view model's answer (a bill's, a phone's or a name's recipients). */
    @Override
    public void onRecipientsFound(List<RecipientModel> recipients, boolean fromDoublePressed) {
        // The list is handled on the main thread by the single-argument overload.
        AndroidSchedulers.mainThread().scheduleDirect(() -> onRecipientsFound(recipients));
    }

    /** The batch view model's answer for a bill: its advised recipients fill the form too. */
    @Override
    public void onRecipientsLoaded(List<RecipientModel> list) {
        // The base class handles the list first; it then fills the form like any other recipient
        // answer.
        super.onRecipientsLoaded(list);
        onRecipientsFound(list, false);
    }

    public void onRecipientsFound(List<RecipientModel> recipients) {
        // No match shows a toast and resets the form to its defaults.
        if (recipients == null || recipients.isEmpty()) {
            ToastUtils.show("查无数据，请手动补全");
            clearInput();
            return;
        }

        // Several matches open the quick recommend dialog, which is built once and reused. Its
        // listeners fill the form and dismiss, restart input with auto-query, or query the phone
        // again.
        if (recipients.size() > 1) {
            if (App.isPdaDevice()) {
                statLogger.play(68);
            }

            KeyboardUtils.hideKeyboard(activity);
            if (quickRecommendDialog == null) {
                // Created without a delete use case, unlike the recommendDialog built in
                // showRecommendDialog.
                QuickInboundRecommendDialog dialog = new QuickInboundRecommendDialog(requireContext(), candidateSelector, mInboundVm, null);
                dialog.setRecipientListener(model -> {
                    showRecipientLoad(model);
                    quickRecommendDialog.dismissDialog();
                });
                dialog.setInputListener(() -> {
                    clearInputState();
                    onOcrResultUpdated(null);
                    needsAutoQuery = true;
                });
                dialog.setBackListener(() -> {
                    reloadRecipients(true);
                });
                quickRecommendDialog = dialog;
            }
            quickRecommendDialog.setSuggestions(recipients, false, null);
            quickRecommendDialog.showDialog();
        } else {
            // A single match opens the keyboard on the last-four box, and the form is filled 200
            // ms later on the root view's queue.
            EditText editView = wayBillEditView.getBackFourEditView();
            if (editView != null) {
                KeyboardUtils.showKeyboard(editView);
            }
            rootContainer.postDelayed(() -> showRecipientLoad(recipients.get(0)), 200L);
        }
    }

    @Override
    public boolean isDialogShowing() {
        // Only the edit dialog counts here; isVisible is false until the dialog is shown.
        return editDialog != null && editDialog.isVisible();
    }

    @Override
    public boolean isQuickMode() {
        // Quick mode needs both light switches on. It enables the light-number checks in
        // checkDuplicate and canSubmitWayBill.
        return lightEnabled && quickLightEnabled;
    }

    @Override
    public boolean isDuplicateCode(String lightNo) {
        // An empty code never counts as a duplicate. The code is compared with each row's bill
        // code, and the first hit resets input, plays a sound and shows a toast.
        if (StringUtils.isEmpty(lightNo)) {
            return false;
        }

        if (waitingAdapter != null) {
            for (BatchInboundEntity entity : waitingAdapter.getData()) {
                if (entity != null) {
                    if (lightNo.equals(entity.getBillCode())) {
                        resetInputState();
                        statLogger.play(80);
                        rejectCodeForToast(ResourceUtils.getString(R.string.problem_wb_tip_code_exists));
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 显示进度弹窗
     *
     * @param percent
     */
    public final void showProgressDialog(int percent) {
        // Built lazily, once: a horizontal bar from 0 to 100 that neither the back key nor an
        // outside touch can dismiss. Later calls only move the bar and show the dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setCancelable(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setProgress(percent);
        progressDialog.show();
    }

    /**
     * 隐藏进度弹窗
     */
    public final void hideProgress() {
        if (progressDialog != null) {
            // The instance is kept for reuse, with its bar set back to 0.
            progressDialog.setProgress(0);
            progressDialog.dismiss();
        }
    }


    @Override
    public void queryShelfCode(String code) {
        // Only shelf modes look up a shelf. An empty or malformed code only plays a warning.
        if (!WayBillUtils.isShelfMode(inboundMode)) {
            return;
        }
        if (StringUtils.isEmpty(code) || !StringUtils.isShelfCode(code, inboundMode)) {
            statLogger.playWarn();
            return;
        }
        // The view model checks the code against all current rows.
        List<BatchInboundEntity> data = waitingAdapter.getData();
        // 查询记录
        mBatchInboundVm.checkShelfCode(code, data);
    }


    public void onInputTypeChanged(int flag) {
        // The trimmed phone text from the form drives the customer lookup.
        mInboundVm.loadCustomerInfo(wayBillEditView.getEditPhone().getText().toString().trim());
    }

    public void onEmptyAction() {

    }

    public void onViewAction(View view, Object action) {

    }

    @Override
    public void adjustForKeyboard(boolean isShown) {
        if (this.activity == null) {
            return;
        }
        // keyboardHeight holds the first visible frame height seen. Example: 1920 first, then
        // 1100, gives a scroll of 820, applied when isShown is false; a later call at 1920 with
        // isShown true scrolls back to 0.
        Rect r = new Rect();
        this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int heightD = r.height();
        if (keyboardHeight == 0) {
            keyboardHeight = heightD;
        } else if (keyboardHeight != heightD) {
            int scroll = keyboardHeight - heightD;
            if (!isShown) {
                getView().scrollTo(0, scroll);
            }
            System.out.println("SoftKeyboard height = " + scroll);
        } else {
            if (isShown) {
                // 恢复显示
                if (getView() != null) {
                    getView().scrollTo(0, 0);
                }
            }
        }
    }

    public boolean handleTips(TipsInfo tipsInfo) {
        return ExpressCompanyUtils.INSTANCE.handleTips(tipsInfo, null, this);
    }

    /** The recipients asked again for the phone on the form (the recommend dialog's back). */
    public void reloadRecipients(boolean showDialog) {
        // The phone used is the batch view model's OCR phone, not the one on the form.
        onPhoneQuery(getPhoneNumber());
    }

    public void onPhoneQuery(String mobile) {
        mBatchInboundVm.queryRecipient(mobile);
    }

    /** The input box's phone is complete: its recipient is asked for. */
    @Override
    public void onPhoneNumComplete() {
        onPhoneQuery(wayBillEditView.getPhoneNum());
    }

    @Override
    public void onCropDone() {
        // Only a dialog that is showing gets the new clip image, and it gets it on the main
        // thread.
        if (recommendDialog != null && recommendDialog.isShowing()) {
            AndroidSchedulers.mainThread().scheduleDirect(this::dismissRecommendPopup);
        }
    }

    private void dismissRecommendPopup() {
        // Pushes the latest clip bitmap into the recommend dialog.
        recommendDialog.updatePicture(clipBitmap);
    }

    /**
     * needsRefresh is set by SalesmanSelectedEvent. Items carried by the event are merged into the
     * current list before it is resubmitted. Without them, the current list is resubmitted as is.
     * The progress dialog starts at 0 and is hidden by onSubmitResult or onSubmitFailed.
     */
    public void onPageResume() {
        super.onPageResume();
        if (needsRefresh) {
            if (pendingEntries != null) {
                showProgressDialog(0);
                // 刷新所有已录入
                List<BatchInboundEntity> entries = BatchInboundHelper.getInstance(activity).applyChanges(waitingAdapter.getData(), pendingEntries);
                batchQueueObserver.onNext(entries);
                pendingEntries = null;
            } else {
                showProgressDialog(0);
                // A copy is queued, so the submit on the io thread works on a snapshot of the
                // rows.
                batchQueueObserver.onNext(new ArrayList<>(waitingAdapter.getData()));
            }
            needsRefresh = false;
        }
    }

    @Override
    public void loadDefaults() {
        mBatchInboundVm.loadConfig();
    }

    @Subscribe
    public void editDeliveryCodeEvent(LadingCodeEvent event) {
        // updateAll rewrites every row's take code in reverse order. Rows sit newest first because
        // insertEntry adds at index 0, so with three rows the last row gets takeCodes[0] and the
        // first gets takeCodes[2]. takeCodes must hold at least as many codes as there are rows.
        // Fail reasons are cleared, and each row takes the current mode.
        if (event.updateAll) {
            List<BatchInboundEntity> entities = waitingAdapter.getData();
            int dataSize = entities.size();
            for (int i = dataSize - 1; i >= 0; i--) {
                entities.get(i).setTakeCode(event.takeCodes.get(dataSize - i - 1));
                entities.get(i).setFailReson("");
                entities.get(i).setLadingSwitch(inboundMode);
            }
            // All rows are redrawn and then stored.
            waitingAdapter.notifyDataSetChanged();
            // 存入数据库
            mBatchInboundVm.updateEntities(entities);
        }

        List<String> nullFieldFlags = event.takeCodes;
        // Whatever updateAll says, the last code in the list seeds the form: its prefix becomes
        // the shelf and its suffix the delivery code.
        if (nullFieldFlags != null && nullFieldFlags.size() > 0) {
            String lastCode = nullFieldFlags.get(nullFieldFlags.size() - 1);
            String flag = WayBillUtils.getCodeSuffix(lastCode);
            String shelf = WayBillUtils.getCodePrefix(lastCode);
            setShelfAndDeliveryCode(shelf, flag);
        }
    }

    public void onSettlementPartnersLoaded(SettlementPartnerResult result) {
        super.onSettlementPartnersLoaded(result);
        // The base class sees the result first. A null result only shows a network toast;
        // otherwise the partners are cached and the summary opens.
        if (result == null){
            ToastUtils.show("网络异常，未获取到合作业务员");
            return;
        }
        saveSalesman(result);
    }

    @Override
    public void onWaybillLoaded(WaybillModel model) {
        // 更新面单信息
        mBatchInboundVm.replaceWaybill(model);
    }

    public void saveWaybill() {
        // Stores every row as it currently stands in the adapter.
        mBatchInboundVm.updateEntities(waitingAdapter.getData());
    }

    public void clearWaybill() {
        // Both methods clear the OCR result in the view model; unlike onOcrResultUpdated(null),
        // they keep clipBitmap.
        mBatchInboundVm.applyOcrResult(null);
    }

    public void resetWaybill() {
        mBatchInboundVm.applyOcrResult(null);
    }

    @Override
    public void onViewReady(@Nullable Bundle savedInstanceState) {
        super.onViewReady(savedInstanceState);
        // Rows and limits are requested once the view is ready.
        mBatchInboundVm.loadEntities();
        mBatchInboundVm.loadLimits();
    }

    public void onShelfCodeChanged() {
        if (wayBillEditView == null) {
            return;
        }
        // The form's shelf code is checked like a typed one; outside shelf modes no query is made.
        queryShelfCode(wayBillEditView.getWayBillInfo().getShelfCode());
    }

    @Override
    public void onShelfCodeInput(String shelfCode) {
        onShelfCodeChanged();
    }

    /**
     * 更新数据
     *
     * @param entity
     */
    public void onEntryEdited(BatchInboundEntity entity, int position, Integer inboundTypeOld) {

        // The counts move first; the index and the new values are then held in fields for
        // applyEditedEntry.
        updateCounts(entity, inboundTypeOld);
        editIndex = position;
        pendingEntity = entity;
        applyEditedEntry();

    }

    @Override
    public void onEntityUpdated(BatchInboundEntity item, int position) {
        if (waitingAdapter != null) {
            // The row is stored with the false flag, as in the other updates, and only its
            // position is redrawn.
            mBatchInboundVm.saveEntity(false, item);
            waitingAdapter.notifyItemChanged(position);
        }
    }

    public final void updateCounts(BatchInboundEntity entity, Integer inboundTypeOld) {
        // Only a type change moves the counters. Example, type 1 to type 0 with counts {3, 2}:
        // slot 0 drops to 2 and slot 1 rises to 3, shown as 2 and 3. From null to 0, {3, 2}
        // becomes {3, 3}. The new type must not be null when it differs from the old one.
        if (!Objects.equals(entity.getInboundType(), inboundTypeOld)) {
            boolean changed = inboundTypeOld != null;
            if (entity.getInboundType().intValue() == 0) {
                int cnt = entryCounts[0];
                if (changed && 1 == inboundTypeOld.intValue()) cnt = --entryCounts[0];

                pendingCountText.setText(ResourceUtils.format(com.brivitro.componentlib.R.string.inbound_label_entered_count_info, cnt, ++entryCounts[1]));
            } else if (1 == entity.getInboundType().intValue()) {
                int cnt = entryCounts[1];
                if (changed && inboundTypeOld.intValue() == 0) cnt = --entryCounts[1];

                pendingCountText.setText(ResourceUtils.format(com.brivitro.componentlib.R.string.inbound_label_entered_count_info, ++entryCounts[0], cnt));
            }
        }
    }

    @Override
    public void onCodeAccepted() {
        if (wayBillEditView == null) {
            return;
        }
        WayBillInfo wayBillInfo = wayBillEditView.getWayBillInfo();
        // The bill code is checked against the bill-code pattern, and a failure warns and shows a
        // toast. Otherwise a recipient lookup is marked pending, auto-query stops, loading shows
        // and the view model binds the waybill; input then turns phone-only.
        String mobile = wayBillInfo.getWayBillCode();
        ScanTracer.mark("获取wbInfo信息");
        // 正则校验
        if (!StringUtils.isBillCode(mobile)) {
            statLogger.playWarn();
            rejectCodeForToast(ResourceUtils.getString(R.string.wb_process_intercept_bill_invalid));
            return;
        }
        ScanTracer.mark("运单正则校验");
        recipientPending = true;
        needsAutoQuery = false;
        // 显示loading弹窗
        showLoading();
        ScanTracer.mark("展示loading弹窗");

        mBatchInboundVm.bindWaybill(wayBillInfo.getEcCode(), mobile);
        setTelOnly(true);
    }

    /** The input box's company logo or 切换 offers the station's companies. */
    @Override
    public void onCompanyClick() {
        openCourierPicker();
    }

    @Override
    public void openCourierPicker() {
        EventTracker.getInstance().trackClick("Courier__Click_0140");
        // The company list comes from the batch view model. Without the base class's picker
        // dialog, only the click is tracked.
        if (chooseCompanyDialog != null) {
            chooseCompanyDialog.setCompanies(mBatchInboundVm.getCompanies());
            chooseCompanyDialog.show();
        }
    }

    @Override
    public void onCompanyCleared() {
        // Query mode 1 checks the bill code first, and onBalanceQuery then
        // continues to onCodeAccepted. Other modes go there directly.
        if (mBatchInboundVm.getBindMode() == 1) {
            if (wayBillEditView != null) {
                WayBillInfo wayBillInfo = wayBillEditView.getWayBillInfo();
                mBatchInboundVm.checkBillCode(wayBillInfo.getEcCode(), wayBillInfo.getWayBillCode());
            }
        } else {
            onCodeAccepted();
        }
    }

    @Override
    public void onBalanceQuery() {
        if (wayBillEditView == null) {
            return;
        }
        // The balance query is reported with fixed values, and the code then continues as an
        // accepted code.
        AnalyticsReporter.reportBalanceQuery(wayBillEditView.getWayBillCode(), 2, 0L, "", 0f);
        onCodeAccepted();
    }

    @Override
    public void onOcrResultUpdated(OcrPhoneTip result) {
        if (result == null) {
            // A null result also drops the clip image that dialogs show alongside recipient
            // suggestions.
            clipBitmap = null;
        }
        mBatchInboundVm.applyOcrResult(result);
    }

    public void onBillCodeChanged(String billCode) {
        super.onWayBillCodeChanged(billCode);
        if (picHelper != null) {
            // The photo helper is given the new bill code.
            picHelper.bindBillCode(getContext(), billCode);
        }
    }

    @Override
    public void onLightNoEntered(String lightNo) {
        if (picHelper != null) {
            // A light number is handed to the photo helper as its code, in the same way as a bill
            // code.
            picHelper.bindBillCode(getContext(), lightNo);
        }
    }

    public void onWayBillCodeEntered() {
        super.onWayBillCodeEntered();
        if (picHelper != null) {
            picHelper.bindBillCode(getContext(), wayBillEditView.getWayBillCode());
        }
    }

    /** A bill code typed into the input box. */
    @Override
    public void onWayBillInput() {
        onWayBillCodeEntered();
    }


    public void onCaptureBlocked() {
        // Plays a sound and does nothing else.
        statLogger.play(69);
    }

    @Override
    public void onCouriersBalance(CouriersBalanceResult result) {
        // The wallet message is shown with two buttons; the confirm action opens the courier
        // account page through LegoReactRouter.
        DialogConfig config = DialogConfigManager.getInstance().twoButtonConfig("提醒", result.getWalletMessage(),
                com.brivitro.componentlib.R.string.basic_understand, com.brivitro.componentlib.R.string.basic_see_details);
        candidateSelector.showConfirm(config,
                () -> LegoReactRouter.getInstance().open("https://rn.example/com.tx.supermarket/index.html?platform=android&moduleName=AbnormalCourierAccountPage&hideNav=true"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ladingCodeModeChange(LadingCodeModeEvent event) {
        // Only flagged here; onResume applies the change.
        ladingModeChanged = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWbPic(PhotoEvent event) {
        if (event == null) {
            return;
        }

        String billCode = event.getBillCode();
        String path = event.getPath();
        if (TextUtils.isEmpty(billCode) || TextUtils.isEmpty(path)) {
            return;
        }

        // Events without a bill code or path are ignored. Only the first row with that bill code
        // takes the path, and that row is then synced and stored.
        List<BatchInboundEntity> dataSet = waitingAdapter.getData();
        BatchInboundEntity entity;
        for (Iterator<BatchInboundEntity> it = dataSet.iterator(); it.hasNext(); ) {
            entity = it.next();
            if (entity.getBillCode().equals(billCode)) {
                entity.setWbPicPath(path);
                mBatchInboundVm.syncEntity(false, entity);
                mBatchInboundVm.saveEntity(false, entity);
                break;
            }
        }

    }

    /**
     * 读取电话号码样式
     */
    public void loadPhoneStyles() {
        phoneStyleMap = InboundSettings.getInstance(activity).getPhoneInputStyles();
        // A missing setting becomes an empty map, so restorePhoneStyle and savePhoneStyles always
        // have a map to work with.
        if (phoneStyleMap == null) {
            phoneStyleMap = new ArrayMap<>();
        }
    }

    /**
     * 保存合作业务员
     */
    public final void saveSalesman(SettlementPartnerResult result) {
        // The partners are cached under a fixed key before the summary page opens.
        CacheHelper.getInstance().put("sales_man_list", result);
        openSummary();
    }

    public void openSummary() {
        new Navigator().navigate();
    }

    /**
     * 显示批量结果
     *
     */
    public final void showBatchStatusDialog(BatchInboundResult batchInBoundResult) {

        DialogConfig config = DialogConfigManager.getInstance().batchResultConfig();
        candidateSelector.showResultDialog(config, batchInBoundResult);
    }

    /**
     * 插入录入列表
     *
     * @param entry
     * @return 插入失败或列表异常时返回true
     */
    public final boolean insertEntry(BatchInboundEntity entry) {
        if (waitingAdapter != null) {
            // 插入数据库
            long id = mBatchInboundVm.saveEntity(true, entry);
            HashMap<String, Object> map = new HashMap<>();
            if (id > 0L) {
                // 更新适配器
                waitingAdapter.addData(0, entry);
                recyclerView.smoothScrollToPosition(0);
                // 更新统计数据
                adjustCounts(entry.getInboundType(), false);
                enteredCountText.setText(ResourceUtils.format(R.string.batch_inbound_input_count, waitingAdapter.getItemCount()));
                mBatchInboundVm.syncEntity(true, entry);

                printLadingCode(entry.getTakeCode(), entry.getBillCode(), entry.getReceiveMan(), entry.getReceiveManMobile(), entry.isHomeDelivery());
                map.put("aBillNo", entry.getBillCode());
                map.put("bTakeCode", entry.getTakeCode());
                map.put("cResult", "插入成功");
                EventTracker.getInstance().onEvent("batch_inbound_item_insert", map);

                onOcrResultUpdated(null);
                recordLastScan(entry.getBillCode());
                return false;
            }
            // A failed insert is only logged as an event; the row is not shown.
            map.put("aBillNo", entry.getBillCode());
            map.put("bTakeCode", entry.getTakeCode());
            map.put("cResult", "插入失败");
            EventTracker.getInstance().onEvent("batch_inbound_item_insert", map);


        } else {
            // With no adapter nothing is stored; only an event is logged.
            HashMap<String, Object> map = new HashMap<>();
            map.put("aBillNo", entry.getBillCode());
            map.put("bTakeCode", entry.getTakeCode());
            map.put("cResult", "列表异常");
            EventTracker.getInstance().onEvent("batch_inbound_item_insert", map);
        }
        return true;
    }

    /**
     * 批量插入
     *
     * @param entries
     */
    public void onEntriesLoaded(List<BatchInboundEntity> entries, int[] entryCounts) {
        onEntriesReplaced(entries, entryCounts);
        // The list is replaced first; recipients are then requested on the UI thread.
        requireActivity().runOnUiThread(() -> submitRecipients(entries));

    }

    public void onEntriesReplaced(List<BatchInboundEntity> entries, int[] entryCounts) {
        // entryCounts is replaced at once on the calling thread; the list and labels update on the
        // UI thread from the same array.
        this.entryCounts = entryCounts;
        requireActivity().runOnUiThread(() -> updateBatchList(entries, entryCounts));
    }

    /**
     * 插入成功
     *
     * @param entry
     */
    @Override
    public void onEntityCreated(BatchInboundEntity entry) {
        insertEntry(entry);
    }

    /**
     * 获取收件人
     */
    private void submitRecipients(List<BatchInboundEntity> entries) {
        mBatchInboundVm.requestRecipients(entries);
    }

    public void onBatchRecipientsRequested(boolean openBusinessFirst, List<BatchInboundEntity> entries, String shelfCode, String mobile, Map<String, String> mapCn2Count) {
        // When business opening is needed, both dialog buttons submit the rows, and confirm also
        // opens the business application page. Otherwise the rows are submitted at once with
        // pageSize.
        if (openBusinessFirst) {
            String title = ResourceUtils.getString(com.brivitro.componentlib.R.string.business_opening_reminder);
            DialogConfig config = DialogConfigManager.getInstance().twoButtonConfig(title, ResourceUtils.getString(com.brivitro.componentlib.R.string.business_opening_reminder_content),
                    com.brivitro.componentlib.R.string.wb_process_proceed_inbound, com.brivitro.componentlib.R.string.wb_process_open_business);
            candidateSelector.show(config, new DialogCallback() {
                @Override
                public void onCancel() {
                    //继续入库
                    mBatchInboundVm.submitBatch(entries, pageSize, shelfCode, mobile);
                }

                @Override
                public void onConfirm() {
                    mBatchInboundVm.submitBatch(entries, pageSize, shelfCode, mobile);
                    LegoReactRouter.getInstance().open("https://rn.example/com.tx.supermarket/index.html?platform=android&navTitle=业务开通申请&moduleName=CompanyBusinessApplyPage&hideNav=true");
                }
            });
        } else {
            mBatchInboundVm.submitBatch(entries, pageSize, shelfCode, mobile);
        }

    }

    @Override
    public void showRecommend(List<RecipientModel> recipientModels, boolean isFilterResult) {

        // The dialog is built and shown on the main thread.
        AndroidSchedulers.mainThread().scheduleDirect(() -> showRecommendDialog(recipientModels, isFilterResult));
    }

    @Override
    public void onStyleRequest() {
        restorePhoneStyle();
    }


    /**
     * 校验扫码结果并插入录入列表
     *
     * @param info
     * @param isCutoff
     * @return
     */
    public final boolean checkAndInsert(WayBillInfo info, boolean isCutoff) {

        // Mode 1 drops any delivery code before the checks run.
        if (1 == inboundMode) {
            info.setDeliveryCode("");
        }

        // The checks run in order: the base class's field check, then checkDuplicate, which also
        // stores the built take code on info.
        if (!checkWayBillInfo(info, false)) {
            return false;
        }

        if (checkDuplicate(info)) {
            return false;
        }

        // A cutoff hands the take code to the view model instead of inserting, and only mode 4
        // passes its shelf code. It returns false, so the form is not reset.
        if (isCutoff) {
            String shelfCode = 4 == inboundMode ? info.getShelfCode() : "";
            mBatchInboundVm.queryByTakeCode(info.getTakeCode(), inboundMode, shelfCode);
            return false;
        }

        String picPath = "";
        // A picture is attached only when picture saving is enabled and isPdaMode is set. Without
        // picHelper the path comes from DeviceUtil. With picHelper, a captured picture is saved
        // and the helper is cleared afterwards.
        if (ScanModeUtils.isPictureEnabled() && isPdaMode) {
            if (picHelper == null) {
                picPath = PictureUtils.getPicturePath(info.getWayBillCode());
            } else if (picHelper.hasPhoto()) {
                // 保存照片
                picPath = ImageFileHelper.INSTANCE.getImagePath(getContext(), info.getWayBillCode(), true);
                picHelper.resetPhoto();
            }
        }
        // 生成入库实体
        BatchInboundEntity entity = BatchInboundHelper.getInstance(activity).createEntity(info, inboundMode, info.getCustomerFlag(), entrySource, picPath);
        // A row without a light number is inserted now, and the method returns true when that
        // insert succeeded. A row with a light number is sent to the light-strip query at position
        // 0 and counts as accepted; the insert report below is sent only on this path.
        if (TextUtils.isEmpty(entity.getLightNo())) {
            return !insertEntry(entity);
        }
        mBatchInboundVm.queryLightStrip(entity, 0, "", false);

        AnalyticsReporter.reportInsert(info.getWayBillCode(), info.getShelfCode(), info.getCustomerName(), info.getPhoneNum(), !TextUtils.isEmpty(picPath), isPdaMode);
        return true;
    }

    public final boolean checkDuplicate(WayBillInfo info) {
        if (info == null) {
            return false;
        }

        // Example: with maxItemCount 100 and 100 rows, the next row is refused with a sound and a
        // toast naming 100.
        if (waitingAdapter != null && waitingAdapter.getItemCount() >= maxItemCount) {
            statLogger.play(1);
            rejectCodeForToast(ResourceUtils.format(R.string.batch_inbound_max_count_tip, maxItemCount));
            return true;
        }

        if (waitingAdapter != null) {
            List<BatchInboundEntity> data = waitingAdapter.getData();
            String ecCode = info.getEcCode();
            String wbCode = info.getWayBillCode();
            String phone = info.getCodeSequence();
            String userName = info.getCodePrefix();
            String lightNo = info.getLightNo();
            // The take code is built once and written back to info, where prepareNextCode later
            // reads it.
            String takeCode = WayBillUtils.buildTakeCode(userName, phone, wbCode, info.getShelfCode(), inboundMode);
            info.setTakeCode(takeCode);

            // Each row is checked in turn: same company and bill code, then same take code, then
            // in quick mode same light number. The first hit refuses the entry.
            for (BatchInboundEntity entity : data) {
                if (entity == null) {
                    continue;
                }
                // 校验运单编号
                if (ecCode != null && ecCode.equals(entity.getExpressComapnyCode())
                        && wbCode != null && wbCode.equals(entity.getBillCode())) {
                    resetInputState();
                    statLogger.play(80);
                    rejectCodeForToast(ResourceUtils.getString(R.string.problem_wb_tip_code_exists));
                    return true;
                }

                // 校验取件码
                if (takeCode != null && takeCode.equals(entity.getTakeCode())) {
                    statLogger.playWarn();
                    rejectCodeForToast(ResourceUtils.getString(R.string.batch_inbound_take_code_exists));
                    return true;
                }
                if (isQuickMode()) {
                    if (TextUtils.isEmpty(lightNo)) {
                        return true;
                    }
                    // 灯光条码，编号去重
                    if (lightNo.equals(entity.getLightNo())) {
                        statLogger.play(80);
                        rejectCodeForToast(ResourceUtils.getString(R.string.batch_inbound_list_empty));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isLightNoDuplicate(String lightNo) {
        // Works like isDuplicateCode, but compares light numbers and does not reset the input.
        if (StringUtils.isEmpty(lightNo)) {
            return false;
        }
        if (waitingAdapter != null) {
            for (BatchInboundEntity entity : waitingAdapter.getData()) {
                if (entity != null) {
                    if (lightNo.equals(entity.getLightNo())) {
                        statLogger.play(80);
                        rejectCodeForToast(ResourceUtils.getString(R.string.batch_inbound_list_empty));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean canSubmitWayBill(WayBillInfo wayBillInfo) {
        // Quick mode requires a light number that passes the dispatcher's rule before the base
        // class's checks run; a missing light number also turns phone-only off.
        if (isQuickMode()) {

            if (TextUtils.isEmpty(wayBillInfo.getLightNo())){
                setTelOnly(false);
                statLogger.playWarn();
                rejectCodeForToast("请扫描灯带条码");
                return false;
            }

            // 编号校验
            if (!WayBillDispatcher.getInstance().isValidLightNo(wayBillInfo.getLightNo())) {
                statLogger.playWarn();
                rejectCodeForToast("灯带条码不符合规则");
                return false;
            }
        }
        return super.canSubmitWayBill(wayBillInfo);
    }

    public void applyEditedEntry() {
        BatchInboundEntity entity = null;
        // A bad index leaves entity null, whether through a caught exception or a null return, and
        // then nothing is applied.
        try {
            entity = waitingAdapter.getItem(editIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity != null && pendingEntity != null) {
            // 校验取件码
            if (waitingAdapter != null) {
                List<BatchInboundEntity> data = waitingAdapter.getData();
                String takeCode = pendingEntity.getTakeCode();

                // The new take code must not match any other row; the edited row itself is skipped
                // by equals. On a match the dialog refocuses its take-code field and the edit
                // stays pending.
                for (BatchInboundEntity item : data) {
                    if (item == null) {
                        continue;
                    }
                    if (!item.equals(entity)){
                        if (takeCode != null && takeCode.equals(item.getTakeCode())) {
                            statLogger.play(6);
                            rejectCodeForToast(ResourceUtils.getString(R.string.batch_inbound_take_code_exists));
                            editDialog.focusTakeCode();
                            return;
                        }
                    }
                }
            }

            String ecOld = entity.getExpressComapnyCode();
            String ecNew = pendingEntity.getExpressComapnyCode();
            if (ecNew.equals(ecOld)) {
                entity.setManualEc(true);
            }
            // The edited values are copied field by field onto the existing row object, so the
            // adapter keeps the same instance.
            entity.setBillCode(pendingEntity.getBillCode());
            entity.setExpressComapnyCode(pendingEntity.getExpressComapnyCode());
            entity.setReceiveManMobile(pendingEntity.getReceiveManMobile());
            entity.setReceiveMan(pendingEntity.getReceiveMan());
            entity.setTakeCode(pendingEntity.getTakeCode());
            entity.setIsNewUser(pendingEntity.getIsNewUser());
            entity.setTaobao_type(pendingEntity.getTaobao_type());
            entity.setEcName(pendingEntity.getEcName());
            entity.setEcLogoUrl(pendingEntity.getEcLogoUrl());
            entity.setIsComplaint(pendingEntity.getIsComplaint());
            entity.setIsDelivery(pendingEntity.getIsDelivery());
            entity.setFailReson(pendingEntity.getFailReson());
            entity.setMobileChannel(pendingEntity.getMobileChannel());
            entity.setLightNo(pendingEntity.getLightNo());
            entity.setInboundType(pendingEntity.getInboundType());
            entity.setIsManualName(pendingEntity.getIsManualName());
            // 更新入库记录
            mBatchInboundVm.saveEntity(false, entity);
            mBatchInboundVm.syncEntity(false, entity);
            waitingAdapter.notifyItemChanged(editIndex);

            //重置
            pendingEntity = null;
            editIndex = -1;
        }
    }

    /**
     * 点击条目打开编辑弹窗
     *
     * @param view
     * @param position
     */
    private void handleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        try {
            // Rows without a lading switch open with the page's current mode.
            BatchInboundEntity entity = (BatchInboundEntity) adapter.getItem(position);
            if (entity != null) {
                Integer ladingSwitch = entity.getLadingSwitch();
                openEditDialog(entity, position, ladingSwitch == null ? inboundMode : ladingSwitch);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 条目内删除或查看面单图片
     */
    private void handleItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Deleting asks for confirmation first. The picture view opens only when the row's path is
        // set and the file exists.
        if (view.getId() == R.id.waiting_inbound_delete) {
            DialogConfig config = DialogConfigManager.getInstance().deleteConfirmConfig();
            candidateSelector.showConfirm(config, () -> deleteItem(adapter, position));
        } else if (view.getId() == R.id.dividerBottom) {
            BatchInboundEntity item = (BatchInboundEntity) adapter.getItem(position);
            if (!TextUtils.isEmpty(item.getWbPicPath()) && FileDirUtils.exists(item.getWbPicPath())) {
                SinglePhotoViewActivity.startPreviewWithBill(getLifecycleActivity(), item.getWbPicPath(), true, item.getBillCode());
            }
        }
    }

    private void deleteItem(BaseQuickAdapter<?, ?> adapter, int position) {
        BatchInboundEntity item = (BatchInboundEntity) adapter.getItem(position);
        if (item == null) {
            return;
        }
        // The row leaves the adapter and the store by id. Counters move only on non-PDA devices,
        // but the total label is refreshed in every case.
        waitingAdapter.remove(position);
        mBatchInboundVm.deleteById(item.getId());
        // 请求超时的记录不删除单号记录
        if (TextUtils.isEmpty(item.getFailReson()) || !item.getFailReson().equals("请求超时，请重新尝试或联系工作人员")) {
            mBatchInboundVm.deleteByBillCode(item.getBillCode());
        }
        if (!App.isPdaDevice()) {
            adjustCounts(item.getInboundType(), true);
        }
        enteredCountText.setText(ResourceUtils.format(R.string.batch_inbound_input_count, waitingAdapter.getItemCount()));
        HashMap<String, Object> map = new HashMap<>();
        map.put("billCode", item.getBillCode());
        map.put("expressName", item.getEcName());
        EventTracker.getInstance().onEvent("batch_inbound_item_delete", map);
    }

    /**
     * 上报收件人
     *
     * @param recipients
     */
    public final void reportRecipients(List<RecipientModel> recipients) {
        String words = "";
        String imgFp = "";
        float ocrProb = 0f;

        // The OCR words and their probabilities go in as JSON only when a phone text exists;
        // otherwise empty strings and 0 are sent.
        if (ocrResult != null && !TextUtils.isEmpty(ocrResult.getPhoneText())) {
            List<Map<String, Object>> listWords = new ArrayList<>();
            for (OcrPhoneTip.Word item : ocrResult.getWords()) {
                Map<String, Object> word = new HashMap<>();
                word.put("word", item.getWord());
                word.put("prob", item.getProb());
                listWords.add(word);
            }

            words = JsonUtils.toJson(listWords);
            imgFp = ocrResult.getPhoneText();
            ocrProb = ocrResult.getPhoneProb();
        }

        String expressCode = "";
        float expressCodeProb = 0f;
        if (ocrResult != null && !TextUtils.isEmpty(ocrResult.getExpressCode())) {
            expressCode = ocrResult.getExpressCode();
            expressCodeProb = ocrResult.getExpressCodeProb();
        }

        List<Map<String, Object>> candidates = new ArrayList<>();
        int localCount = 0;
        // Example: sources [0, 2, 0] give three candidates indexed 0 to 2 and a localCount of 2.
        for (int i = 0; i < recipients.size(); i++) {
            RecipientModel item = recipients.get(i);
            Map<String, Object> map = new HashMap<>();
            map.put("name", item.getName());
            map.put("phone", item.getPhone());
            map.put("score", item.getScore());
            map.put("index", i);
            candidates.add(map);
            if (item.getSource() == 0) {
                localCount++;
            }
        }
        AnalyticsReporter.reportRecipients(getWayBillCode(), words, imgFp, ocrProb, expressCode, expressCodeProb, JsonUtils.toJsonArray(candidates), false, localCount);
    }

    private void clearInputState() {
        wayBillEditView.clear();
    }

    private void updateBatchList(List<BatchInboundEntity> entries, int[] entryCounts) {
        // The pending label shows slot 0 and then slot 1; the total label shows the adapter's row
        // count.
        waitingAdapter.replaceData(entries);
        pendingCountText.setText(ResourceUtils.format(com.brivitro.componentlib.R.string.inbound_label_entered_count_info, entryCounts[0], entryCounts[1]));
        enteredCountText.setText(ResourceUtils.format(R.string.batch_inbound_input_count, waitingAdapter.getItemCount()));

    }

    private void showRecommendDialog(List<RecipientModel> recipients, boolean isFilterResult) {
        // Built once with the delete use case and reused. Its recipient listener fills the form
        // and dismisses, the input listener restarts entry with auto-query, and back queries
        // recipients again.
        if (recommendDialog == null) {
            QuickInboundRecommendDialog dialog = new QuickInboundRecommendDialog(requireContext(), candidateSelector, mInboundVm, mDeleteStandardUseCase);
            dialog.setRecipientListener(model -> {
                showRecipientLoad(model);
                recommendDialog.dismissDialog();
            });
            dialog.setInputListener(() -> {
                clearInputState();
                onOcrResultUpdated(null);
                needsAutoQuery = true;
            });
            dialog.setBackListener(() -> {
                reloadRecipients(true);
            });
            recommendDialog = dialog;
        }
        recommendDialog.setSuggestions(recipients, isFilterResult, clipBitmap);
        recommendDialog.showDialog();
        // The recommendation is reported only when no recipient has source 0; the full candidate
        // report runs on an io thread every time.
        boolean noneLocal = true;
        for (RecipientModel item : recipients) {
            if (item.getSource() == 0) {
                noneLocal = false;
                break;
            }
        }
        if (noneLocal) {
            AnalyticsReporter.reportRecommend(wayBillEditView.getWayBillCode(), recipients);
        }
        Schedulers.io().scheduleDirect(() -> reportRecipients(recipients));
    }

    public final void adjustCounts(Integer inboundType, boolean isDelete) {
        if (inboundType != null) {
            // Type 1 moves slot 0 and type 0 moves slot 1, up on insert and down on delete; null
            // or any other type changes nothing.
            if (1 == inboundType.intValue()) {
                pendingCountText.setText(ResourceUtils.format(com.brivitro.componentlib.R.string.inbound_label_entered_count_info, isDelete ? --entryCounts[0] : ++entryCounts[0], entryCounts[1]));
            } else if (inboundType.intValue() == 0) {
                pendingCountText.setText(ResourceUtils.format(com.brivitro.componentlib.R.string.inbound_label_entered_count_info, entryCounts[0], isDelete ? --entryCounts[1] : ++entryCounts[1]));
            }
        }
    }

    public void showGuide() {
        String key = SpHelper.getString("sp_key_guide_wb_quick_inbound");
        // An empty stored value means the guide has never been shown. The value is written before
        // inflating, so the guide shows only once; PDA devices get their own image, and tapping
        // the image hides the guide.
        if (TextUtils.isEmpty(key)) {
            SpHelper.putString("sp_key_guide_wb_quick_inbound", "imok");
            binding.guideStub.getViewStub().inflate();
            ImageView imageGuide = (ImageView) binding.guideStub.getRoot().findViewById(2131297499);
            if (App.isPdaDevice()) {
                imageGuide.setBackgroundResource(com.brivitro.componentlib.R.mipmap.guide_ic_quick_pda_inbound);
            } else {
                imageGuide.setBackgroundResource(com.brivitro.componentlib.R.mipmap.guide_ic_quick_inbound);
            }
            binding.guideStub.getRoot().findViewById(2131297499).setOnClickListener(this::hideGuide);
        }
    }


    /**
     * 显示提醒Dialog
     *
     * @param msg 提醒信息
     */
    public final void showStoreStatusDialog(String msg) {
        CurrentUserInfo currentUserInfo = UserManager.getInstance().getUserInfo();
        // No dialog shows without a logged-in user. The boolean passed is true only for a store
        // manager who is not on a sub-account.
        if (currentUserInfo == null) {
            return;
        }
        String title = "";
        String btnTip = "温馨提示";
        String leftTip = "查看详情";

        DialogConfig config = DialogConfigManager.getInstance().storeStatusConfig(msg, btnTip, leftTip);
        candidateSelector.showStoreStatusDialog(config,
                () -> LegoReactRouter.getInstance().open("https://rn.example/rn.tuxi.kdcs.lifecycle/index.html?platform=android&navTitle=门店状态&moduleName=StoreStatusPage&hideNav=true"),
                !ScanModeUtils.isSubAccount() && currentUserInfo.isStoreManager(),
                title);
    }

    @Override
    public void onOcrFrameDone(String ocrCode, byte[] bytes) {
        // Only frames whose OCR text passes the bill-code check reach the photo helper, wrapped
        // with the preview size.
        if (StringUtils.isBillCode(ocrCode) && picHelper != null) {
            PicBean imageFrame = new PicBean(bytes, scannerView.getPreviewWidth(), scannerView.getPreviewHeight(), null);
            picHelper.sendFrame(new FrameSendRequest(imageFrame, ocrCode), false);
        }
    }

    public final void subscribeBatchQueue() {
        DisposableObserver<List<BatchInboundEntity>> disposableObserver = new DisposableObserver<List<BatchInboundEntity>>() {
            @Override
            public void onNext(List<BatchInboundEntity> entries) {
                // For each row, its company code is collected and a submit is reported; for
                // sequential lading switches, the highest take-code suffix per switch and prefix
                // is kept. Example: suffixes 3 then 5 for the same key leave the code built from
                // 5, and a later 4 changes nothing. Suffixes must parse as integers.
                Set<String> ecCodes = new HashSet<>();
                Map<String, String> mapCn2Count = new HashMap<>();
                for (BatchInboundEntity entity : entries) {
                    ecCodes.add(entity.getExpressComapnyCode());
                    AnalyticsReporter.reportSubmit(entity.getBillCode());
                    Integer ladingSwitch = entity.getLadingSwitch();
                    if (ladingSwitch != null && BusinessTypeUtils.isSequential(ladingSwitch)) {
                        String takeCode = entity.getTakeCode();
                        String tcCnCode = WayBillUtils.getCodePrefix(takeCode);
                        String tcCount = WayBillUtils.getCodeSuffix(takeCode);
                        String cacheKey = "pattern" + ladingSwitch + "_" + tcCnCode;
                        String cacheCount = mapCn2Count.get(cacheKey);
                        if (!TextUtils.isEmpty(cacheCount)) {
                            cacheCount = WayBillUtils.getCodeSuffix(cacheCount);
                        }

                        if (cacheCount != null) {
                            // 以较大的序号为准
                            if (Integer.parseInt(tcCount) > Integer.parseInt(cacheCount)) {
                                mapCn2Count.put(cacheKey, WayBillUtils.buildTakeCode(tcCnCode, tcCount, entity.getBillCode(), entity.getReceiveMan(), ladingSwitch));
                            }
                        } else {
                            mapCn2Count.put(cacheKey, WayBillUtils.buildTakeCode(tcCnCode, tcCount, entity.getBillCode(), entity.getReceiveMan(), ladingSwitch));
                        }
                    }

                }
                Logger.debug("WbBatchInboundNewFragme", "最大取件码列表: " + mapCn2Count);
                // When ExpressCompanyCache reports the collected codes as cached, the rows go
                // straight to submitBatch. Otherwise the codes are cached and salesmen are queried
                // before submitting. Both paths pass the pack order and grid number.
                if (ExpressCompanyCache.isCached(ecCodes)) {
                    // 直接查询
                    mBatchInboundVm.submitBatch(entries, pageSize, ScanModeUtils.getPackOrder().toString(), ScanModeUtils.getGridNo().toString());
                } else {
                    ExpressCompanyCache.cache(ecCodes);
                    // 先查询快递公司
                    mBatchInboundVm.querySalesmenAndSubmit(ecCodes, entries, pageSize, ScanModeUtils.getPackOrder().toString(), ScanModeUtils.getGridNo().toString());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        // The composite is created here; subscribeClicks adds to it, so this method must run
        // first.
        disposables = new CompositeDisposable();
        disposables.add(disposableObserver);
        // subscribeActual only stores the downstream observer, so pushing into batchQueueObserver
        // feeds the throttle. With subscribeOn(io), that store happens on an io thread after
        // subscribe is called.
        Observable<List<BatchInboundEntity>> batchQueue = new Observable<List<BatchInboundEntity>>() {
            @Override
            public void subscribeActual(Observer<? super List<BatchInboundEntity>> observer) {
                batchQueueObserver = observer;
            }
        };

        // 节流，避免重复提交
        batchQueue.throttleFirst(1600L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(disposableObserver);
    }

    public void subscribeClicks() {
        DisposableObserver<Integer> soundObserver = new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer value) {
                // Each click that passes the throttle plays one sound.
                statLogger.play(97);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        disposables.add(soundObserver);
        // There is no subscribeOn here, so clickObserver is set before this method returns. Pushes
        // within 100 ms of the last accepted one are dropped.
        Observable<Integer> clicks = new Observable<Integer>() {
            @Override
            public void subscribeActual(Observer<? super Integer> observer) {
                clickObserver = observer;
            }
        };

        // 100ms内只响应一次
        clicks.throttleFirst(100L, TimeUnit.MILLISECONDS)
                .subscribe(soundObserver);
    }

    public void bindViews() {
        // Binds the root view that is already inflated. The fields assigned here are read by most
        // later steps, which is why this runs first in initView.
        WbBatchInboundNew newBinding = (WbBatchInboundNew) DataBindingUtil.bind(rootView);
        binding = newBinding;
        rootContainer = newBinding.rootLayout;
        scannerView = newBinding.scannerLayout.scannerView;
        wayBillEditView = newBinding.wayBillEditView;
        recyclerView = newBinding.listLayout.recyclerView;
        topBar = newBinding.getRoot().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title);
        // setupViews needs scannerView, so it runs after that field is set.
        setupViews();
        binding.setClickHandler(new DialogBinder<>(this));
        binding.setMode(inboundMode);
        WbprocressFragBatchInboundListBinding listBinding = binding.listLayout;
        enteredCountText = listBinding.tvInputCount;
        pendingCountText = listBinding.tvEnteredCount;
    }

    /** What the page sets up once its views are bound (the PDA page's too): photos and the scanner. */
    public void setupViews() {
        picHelper = new PhotoHelper(getLifecycleActivity(), null, scannerView, false);
        startScan();
    }

    public void initScanHint() {
        setScannerTitle(ResourceUtils.getString(R.string.fast_inbound_title), true, true);
        // Uses the same hint rule as onScanModeChanged.
        if (inboundMode == 0) {
            setCenterHint(ResourceUtils.getString(com.brivitro.componentlib.R.string.scanner_point_to_phone));
        } else {
            setCenterHint(TextUtils.isEmpty(wayBillEditView.getShelfCode()) ? ResourceUtils.getString(com.brivitro.componentlib.R.string.scanner_point_to_shelf_code) : ResourceUtils.getString(com.brivitro.componentlib.R.string.scanner_point_to_phone));
        }
    }

    public void setupRecycler() {
        (waitingAdapter = new WaitingInboundAdapter(R.layout.wbprocress_item_waiting_inbound)).setOnItemClickListener((adapter, view, position) -> handleItemClick(adapter, view, position));
        // Tapping a row opens the edit dialog; tapping a child view deletes the row or shows its
        // picture.
        waitingAdapter.setOnItemChildClickListener((adapter, view, position) -> handleItemChildClick(adapter, view, position));
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getContext());
        builder.colorResId(com.brivitro.componentlib.R.color.color_div);
        builder.sizeResId(com.brivitro.componentlib.R.dimen.default_divider_line_size);
        HorizontalDividerItemDecoration decoration = builder.build();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(waitingAdapter);
    }

    public void onSubmitClick() {
        // An empty list is refused with a toast; otherwise loading shows and the inbound view
        // model submits all rows.
        if (waitingAdapter.getData().isEmpty()) {
            rejectCodeForToast(ResourceUtils.getString(R.string.batch_inbound_submit_empty));
            return;
        }
        submitBatch();
    }

    /**
     * 根据录入模式准备下一个取件码
     */
    public final void prepareNextCode(WayBillInfo info) {
        // Modes 0, 2 and 3 derive the next code from the current sequence, with mode 3 passing
        // "0001" as the second argument. Modes 5, 6 and 7 re-query the shelf with the code prefix
        // and stop. Any other mode yields an empty code, which is passed on only if
        // isTakeCode accepts it.
        String sequence = info.getTakeCode();
        int mode = this.inboundMode;
        String nextCode;
        if (mode != 0 && mode != 2 && mode != 3) {
            if (mode == 5 || mode == 6 || mode == 7) {
                queryShelfCode(info.getShelfCode());
                return;
            }
            nextCode = "";
        } else {
            nextCode = WayBillUtils.nextCode(sequence, 3 == mode ? "0001" : null);
        }
        if (StringUtils.isTakeCode(nextCode, this.inboundMode)) {
            setShelfAndDeliveryCode(null, nextCode);
        }
    }

    /**
     * 隐藏引导view
     *
     * @param view
     */
    private void hideGuide(View view) {
        binding.guideStub.getRoot().setVisibility(View.GONE);
    }



    public void applyModifiedNames(int position, List<ModifyMultipleNameBean> modifyMultipleNameBeans) {
        if (recommendDialog != null && recommendDialog.isShowing()) {
            recommendDialog.updateItemNames(position, modifyMultipleNameBeans);
        }
    }


    /**
     * 打开编辑弹窗
     *
     * @param inboundType
     */
    public final void openEditDialog(BatchInboundEntity entity, int position, int inboundType) {
        // The dialog shown here replaces the one built in initView and is also stored in the base
        // class's wbInfoEditDialog; the quick-mode state is passed to it.
        editDialog = wbInfoEditDialog = candidateSelector.showWbInfoEditDialog(DialogConfigManager.getInstance().bottomSheetConfig(), inboundMode, this,
                mBatchInboundVm.getCompanies(), null, entity, position, isQuickMode());
    }

    @Override
    public void refreshFieldStatus(boolean isCutoff) {
        WayBillInfo wayBillInfo = wayBillEditView.getWayBillInfo();
        // Only an accepted entry resets the form. A prompt sound plays if the info asks for it,
        // the bill code is cleared when afterSubmitMode is 1, inputs are reset, and the next take
        // code is prepared from the code that checkDuplicate stored on the info.
        if (checkAndInsert(wayBillInfo, isCutoff)) {
            if (wayBillInfo.needsPrompt()) {
                AudioFeedback.getInstance().play(105);
            }
            if (afterSubmitMode == 1) {
                wayBillEditView.resetBillCode();
            }
            resetInputState();
            prepareNextCode(wayBillInfo);
        }
    }


    @Override
    public void onSubmitResult(BatchInboundResult byResultCode) {
        hideProgress();
         if (byResultCode == null){
             return;
         }
        // Store-status errors stop handling at the first match: the dialog shows and no rows are
        // changed.
        for (BatchInboundResult.ErrorItem item : byResultCode.getErrors()) {
            String code = item.getCode();
            if ("705".equals(code) || "706".equals(code)) {
                showStoreStatusDialog(item.getMessage());
                return;
            }
            if (code.equals("IN5000") || code.equals("IN5002") || code.equals("IN5003")) {
                showStoreStatusDialog(item.getMessage());
                return;
            }
        }
        List successes = byResultCode.getFailedList();
        // "successes" holds the refused rows. With none, the rows taken in are deleted with flag
        // false. Otherwise the refused rows stay and the rest are deleted. When refused + ignored
        // + repeated equals the total, one sound plays; a mismatch plays another and logs the
        // refused count.
        if (successes.isEmpty()) {
            statLogger.play(52);
            mBatchInboundVm.deleteEntities(false, byResultCode.getSuccessList());
        }

        else if (byResultCode.getTotal() == successes.size() + byResultCode.getIgnoredCount() + byResultCode.getDuplicateCount()) {

            statLogger.play(48);
            mBatchInboundVm.updateFailedEntities(successes, byResultCode.getSuccessList());
        } else {
            statLogger.play(71);
            Logger.error("WbBatchInboundFragment:", "size()" + successes.size());
            mBatchInboundVm.updateFailedEntities(successes, byResultCode.getSuccessList());
        }
        // 显示结果
        showBatchStatusDialog(byResultCode);

    }

    public void onWayBillSubmit() {
        String name = wayBillEditView.getWayBillInfo().getShelfCode();
        String billCode = wayBillEditView.getWayBillCode();
        // With neither a shelf code nor a bill code, only the bill code is reset; otherwise the
        // waybill is queried by company and bill code.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(billCode)) {
            wayBillEditView.resetBillCode();
            return;
        }
        mInboundVm.queryWaybill(wayBillEditView.getEcCode(), billCode);
    }


}
