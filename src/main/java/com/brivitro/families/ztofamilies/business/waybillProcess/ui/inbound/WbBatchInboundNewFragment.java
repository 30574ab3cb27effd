/*
 * Runs the batch check-in screen: a waybill is scanned or typed, its recipient is resolved by
 * phone lookup, OCR or a chooser dialog, and each accepted entry is checked against the waiting
 * list, saved through mBatchInboundVm and added at the top of a RecyclerView. Tapping a row opens
 * an edit sheet. The edited copy is held in editingEntity and editingPosition, and onPreScan
 * copies it onto the listed row. Submission reaches a throttled RxJava pipeline through
 * batchObserver, pushed from onStartRefresh or handleSettlementResult, and onSubmitResult then
 * removes or updates rows and shows a summary dialog. EventBus events mark the list as changed,
 * rewrite take codes or flag a take-code mode change that onResume applies, and onDestroy releases
 * the view models, disposables and bus registration.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.FlexibleDividerDecoration;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import org.greenrobot.eventbus.EventBus;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.BasicDialogInfo;
import com.brivitro.families.ztofamilies.BatchInboundHelper;
import com.brivitro.marketdomin.entity.result.BatchInboundResult;
import com.brivitro.families.ztofamilies.BatchInboundView;
import com.brivitro.families.ztofamilies.BatchInboundViewModel;
import com.brivitro.families.ztofamilies.DaggerWbInboundComponent;
import com.brivitro.families.ztofamilies.DeleteStandardUseCase;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.ExpressCompanyCache;
import com.brivitro.families.ztofamilies.FileUtils;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.InboundSettings;
import com.brivitro.families.ztofamilies.InboundTracker;
import com.brivitro.families.ztofamilies.InboundViewModel;
import com.brivitro.families.ztofamilies.ItemChange;
import com.brivitro.families.ztofamilies.ItemChangeEvent;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.LadingCodeModeEvent;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.CacheHelper;
import com.brivitro.families.ztofamilies.OcrConfigUtils;
import com.brivitro.families.ztofamilies.OcrPhoneTip;
import com.brivitro.families.ztofamilies.PictureTask;
import com.brivitro.families.ztofamilies.PictureUtils;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.SalesmanPicker;
import com.brivitro.families.ztofamilies.ScanModeUtils;
import com.brivitro.families.ztofamilies.ScanSessionListener;
import com.brivitro.families.ztofamilies.SpUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.TakeCodeEditEvent;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.ViewClickHandler;
import com.brivitro.families.ztofamilies.WayBillDispatcher;
import com.brivitro.families.ztofamilies.WayBillInfo;
import com.brivitro.families.ztofamilies.WayBillUtils;
import com.brivitro.families.ztofamilies.WbBatchInboundNew;
import com.brivitro.families.ztofamilies.WbInboundModule;
import com.brivitro.families.ztofamilies.WbPictureHelper;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.inbound.adapter.WaitingInboundAdapter;
import com.brivitro.families.ztofamilies.business.inbound.dialog.BasicDialog;
import com.brivitro.families.ztofamilies.business.inbound.dialog.ChooseContactDialog;
import com.brivitro.families.ztofamilies.business.inbound.dialog.QuickInboundRecommendDialog;
import com.brivitro.families.ztofamilies.business.setting.InboundPreferencesActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.WbInfoEditDialog;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.WayBillEditView;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.marketdomin.entity.request.BatchInboundEntity;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.account.SettlementPartnerResult;
import com.brivitro.marketdomin.entity.result.inbound.RecipientModel;
import com.brivitro.marketdomin.entity.result.inbound.WaybillModel;
import com.brivitro.marketdomin.entity.result.wb.inbound.CouriersBalanceResult;
import com.brivitro.qrcodecore.PicBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 批量入库
 */
public class WbBatchInboundNewFragment extends IBaseWbInboundNewFragment implements BatchInboundView, ScanSessionListener,
        WbInfoEditDialog.OnEditListener {

    /**
     * Both view models are injected by the component built in onFragmentCreate, so they stay null
     * until that method has run. The handlers below hand persistence, lookups and submission to
     * mBatchInboundVm.
     */
    public BatchInboundViewModel mBatchInboundVm;
    public InboundViewModel mInboundVm;

    public WbBatchInboundNew binding;
    public RecyclerView recyclerView;
    public WaitingInboundAdapter adapter;
    public AppCompatTextView countText;
    public ProgressDialog progressDialog;

    /**
     * Edit state shared by onEditRequest, onRecipientSelected, onScanFailed and onPreScan.
     * editingEntity is the edited copy, and editingPosition is the adapter row it will overwrite,
     * -1 when no edit is pending. editingInPlace records that the edit arrived as a light-number
     * edit. onPreScan resets all three after it commits.
     */
    public BatchInboundEntity editingEntity;
    public int editingPosition = -1;
    public boolean editingInPlace = false;

    /**
     * Maps an express company code to the phone input style used for it. loadPhoneStyles loads it,
     * restorePhoneStyle reads it and onStop hands it to savePhoneStyles.
     */
    public ArrayMap<String, Integer> phoneInputStyles;

    /**
     * Both dialogs are created lazily on first use and reused afterwards; isTagDialogShowing
     * reports either of them as showing.
     */
    public BasicDialog basicDialog;
    public QuickInboundRecommendDialog recommendDialog;

    /**
     * Reassigned each time openEditDialog runs. While it is visible, isDialogShowing returns true
     * and recipient results are routed to the sheet instead of the main input.
     */
    public WbInfoEditDialog infoEditDialog;

    /**
     * Assigned inside the custom Observables built in subscribeBatchEvents and subscribeRefresh.
     * Lists pushed into batchObserver pass a 1600 ms throttleFirst before reaching the submit
     * consumer, so a second push inside that window is dropped.
     */
    public Observer batchObserver;
    public Observer refreshObserver;
    public CompositeDisposable disposables;
    /**
     * Set by the itemChange bus event and consumed once by onStartRefresh, which pushes the list
     * for submission and clears both. pendingItemChanges holds only the changes of the last
     * non-null event.
     */
    public boolean itemChanged = false;
    public List<ItemChange> pendingItemChanges;

    // Max number of waitings, default to 100
    public int maxItemCount = 100;
    // Page size of increment update
    public int pageSize = 20;

    public DeleteStandardUseCase mDeleteStandardUseCase;

    public WbPictureHelper picCaptureHelper;

    public ViewGroup container;

    /**
     * Set by ladingCodeModeChange and consumed in onResume, so a mode change made while another
     * screen is in front takes effect when this one returns.
     */
    public boolean ladingCodeModeDirty = false;

    /**
     * Read once from InboundSettings in initView. It switches the picture helper on or off and
     * gates picture saving in addEntry.
     */
    public boolean scanEnabled;

    @Override
    public int getLayoutId() {
        return R.layout.wbprocress_frag_batch_inbound_new;
    }

    /**
     * Order matters: subscribeBatchEvents creates the CompositeDisposable that subscribeRefresh
     * adds its observer to, so the refresh subscription must come second.
     */
    @Override
    public void initData() {
        super.initData();
        loadPhoneStyles();
        subscribeBatchEvents();
        subscribeRefresh();
    }

    /**
     * bindViews runs first because it assigns wayBillEditView, recyclerView, container and
     * picCaptureHelper from the data binding, and the following steps use them. dialogManager is
     * created here, so dialog-opening handlers depend on initView having run.
     */
    public void initView() {
        setupToolbar();
        bindViews();
        wayBillEditView.setEditBoxCallBack(this);
        initClickListeners();
        setupRecyclerView();
        setupAdapters();
        observeKeyboard(container);
        dialogManager = new DialogManager(getChildFragmentManager());
        scanEnabled = InboundSettings.getInstance(getContext()).isPhotoCaptureEnabled();
        if (picCaptureHelper != null) {
            picCaptureHelper.setEnabled(scanEnabled);
        }
        // The one-time guide is skipped only on a PDA that is not in camera mode.
        if (!App.isPda() || ScanModeUtils.isCameraMode()) {
            showGuideOnce();
        }
    }

    public void setupToolbar() {
        setupTitle(StatusBarStyle.gray, R.string.batch_inbound_title, com.brivitro.componentlib.R.string.wbinbound_menu_text,
                -1, true);
        setMenuIcon(R.color.wb_process_inbound_blue);
    }

    /**
     * The scanner's own camera icon and photo-capture button are hidden. Pictures are taken by
     * WbPictureHelper instead, fed with preview frames in onPreviewFrame.
     */
    public void bindViews() {
        binding = DataBindingUtil.bind(rootView);
        container = binding.rootLayout;
        scannerView = binding.scannerLayout.scannerView;
        scannerView.setShowCameraIcon(false);
        scannerView.setShowPhotoCapture(false);
        wayBillEditView = binding.wayBillEditView;
        recyclerView = binding.listLayout.recyclerView;
        printerTipLayout = binding.printerTip.tipLayout;
        picCaptureHelper = new WbPictureHelper(scannerView);
        initPrinterTip();
        // ViewClickHandler forwards layout clicks to onViewClick. setMode binds the current
        // take-code mode to the layout, and applyLadingMode rebinds it when the mode changes.
        binding.setClickHandler(new ViewClickHandler<>(this));
        binding.setMode(inboundMode);
        countText = binding.listLayout.tvCount;
    }

    /**
     * A null map from settings is replaced by an empty one, so the map passed to savePhoneStyles
     * in onStop is never null once this has run.
     */
    public void loadPhoneStyles() {
        phoneInputStyles = InboundSettings.getInstance(activity).getPhoneInputStyles();
        if (phoneInputStyles == null) {
            phoneInputStyles = new ArrayMap<>();
        }
    }

    /**
     * Row taps open the edit sheet through onItemClick, and child views (delete button, picture
     * strip) go to onItemChildClick. New rows are inserted at position 0 by insertEntity, so the
     * newest entry is on top.
     */
    public void setupRecyclerView() {
        adapter = new WaitingInboundAdapter(R.layout.wbprocress_item_waiting_inbound);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        FlexibleDividerDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(com.brivitro.componentlib.R.color.color_div)
                .sizeResId(com.brivitro.componentlib.R.dimen.default_divider_line_size)
                .build();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setupListeners() {
        mInboundVm.loadSettings();
    }

    @Override
    public void updatePageCount(int pageCount) {
        mInboundVm.setPageCount(pageCount);
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        mBatchInboundVm.refreshTakeCode();
        mBatchInboundVm.loadLimits();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        mBatchInboundVm.loadConfig();
    }

    /**
     * Detects the soft keyboard by comparing the visible window height with the first height
     * measured. The visible frame comes from the activity's decor view; nothing happens once the
     * fragment is detached.
     */
    @Override
    public void setDiscernTextStyle(boolean normalSize) {
        if (activity == null) {
            return;
        }
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int hh = rect.height();
        // The first measurement becomes the baseline in lastWindowHeight, and this method never
        // overwrites it afterwards. Example: baseline 1920 and current 1100 give hh = 820, the
        // keyboard height, and the view scrolls up 820 px unless normalSize is true.
        if (lastWindowHeight == 0) {
            lastWindowHeight = hh;
        } else if (lastWindowHeight != hh) {
            hh = lastWindowHeight - hh;
            if (!normalSize) {
                getView().scrollTo(0, hh);
            }
            System.out.println("SoftKeyboard height = " + hh);
        } else {
            if (normalSize && getView() != null) {
                getView().scrollTo(0, 0);
            }
        }
    }

    /**
     * An empty list only shows a toast and never reaches mInboundVm.submitAll.
     */
    public void submitAll() {
        if (adapter.getData().isEmpty()) {
            showToast(ResourceUtils.getString(R.string.batch_inbound_list_empty));
        } else {
            confirmAllInbound();
        }
    }

    public final void confirmAllInbound() {
        resetState();
        mInboundVm.submitAll();
    }

    @Override
    public void clearInput() {
        wayBillEditView.clear();
    }

    @Override
    public void openNavigation() {
        new FragmentNavigator().open(activity, 0);
    }

    @Override
    public void refreshInboundState() {
        mBatchInboundVm.refreshState();
    }

    /**
     * maxItemCount takes the server value as given, and isDuplicateWaybill compares the list size
     * against it. pageSize changes only when the new value is positive. Example: setLimits(200, 0)
     * yields maxItemCount 200 and keeps pageSize at 20.
     */
    @Override
    public void setLimits(int maxWayBillCount, int maxPageSize) {
        maxItemCount = maxWayBillCount;
        if (maxPageSize > 0) {
            pageSize = maxPageSize;
        }
    }

    /**
     * Replaces the whole list and refreshes the count label. onItemsLoaded calls it on the UI
     * thread.
     */
    private void replaceItems(List<BatchInboundEntity> list) {
        adapter.replaceData(list);
        countText.setText(ResourceUtils.format(R.string.batch_inbound_count, Integer.valueOf(adapter.getItemCount())));
    }

    private void hideGuide(View v) {
        binding.guideStub.getRoot().setVisibility(View.GONE);
    }

    private void enableInputAsync() {
        setInputEnabledAsync(true);
    }

    private void dismissPopups() {
        wayBillEditView.hideRecommend();
    }

    /**
     * The BasicDialog is created once, but its listeners are rebound on every call so they capture
     * the current WaybillModel. Confirm goes to handleDialogAction and cancel to
     * handleWaybillAction, each with the position the dialog passes back.
     */
    private void showInboundDialog(BasicDialogInfo dialogInfo, WaybillModel dataList) {
        KeyboardUtils.hideKeyboard(requireActivity());
        if (basicDialog == null) {
            basicDialog = new BasicDialog(requireContext());
        }
        basicDialog.setInfo(dialogInfo);
        basicDialog.setOnConfirmListener((position) -> onBasicConfirm(dataList, position));
        basicDialog.setOnCancelListener((position) -> onBasicCancel(dataList, position));
        basicDialog.applyInfo();
        basicDialog.showDialog();
    }

    private void updateProgress(int progress) {
        showProgressDialog(progress);
    }

    /**
     * Any exception from fetching or casting the row is printed and swallowed, so a stale position
     * only skips opening the sheet.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            BatchInboundEntity entity = (BatchInboundEntity) adapter.getItem(position);
            if (entity != null) {
                openEditDialog(entity, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The sheet receives the current take-code mode, the company list from the view model, the
     * inPlace flag and whether light-number selection is on. This fragment is passed as its
     * listener, and the returned dialog is kept for isDialogShowing.
     */
    public final void openEditDialog(BatchInboundEntity entity, int position) {
        DialogConfig config = DialogConfigManager.getInstance().bottomSheetConfig();
        infoEditDialog = dialogManager.showWbInfoEditDialog(config, inboundMode, this,
                mBatchInboundVm.getCompanies(), inPlace, entity, position, isCodeSelectEnabled());
    }

    /**
     * The delete button asks for confirmation before deleteItem runs. The bottom divider previews
     * the row's picture only when it has a path and the file still exists.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.waiting_inbound_delete) {
            DialogConfig config = DialogConfigManager.getInstance().deleteConfirmConfig();
            dialogManager.showConfirmDialog(config, () -> deleteItem(adapter, position));
        } else if (view.getId() == R.id.dividerBottom) {
            BatchInboundEntity entity = (BatchInboundEntity) adapter.getItem(position);
            if (!TextUtils.isEmpty(entity.getWbPicPath()) && FileUtils.exists(entity.getWbPicPath())) {
                WbPictureHelper.preview(getActivity(), entity.getWbPicPath());
            }
        }
    }

    /**
     * The row is removed from the adapter and from storage by id. The bill-code-keyed delete also
     * runs unless the row's fail reason equals exactly the literal compared below, in which case
     * only the id-based delete happens. The count label is then rebuilt from the adapter.
     */
    private void deleteItem(BaseQuickAdapter adapter, int position) {
        BatchInboundEntity entity = (BatchInboundEntity) adapter.getItem(position);
        if (entity == null) {
            return;
        }
        this.adapter.remove(position);
        mBatchInboundVm.deleteById(entity.getId());
        if (TextUtils.isEmpty(entity.getFailReson()) ||
                !entity.getFailReson().equals("请求超时，请重新尝试或联系工作人员")) {
            mBatchInboundVm.deleteByBillCode(entity.getBillCode());
        }
        countText.setText(ResourceUtils.format(R.string.batch_inbound_count, Integer.valueOf(this.adapter.getItemCount())));

        // Each deletion is reported to EventTracker with the bill code and express company name.
        HashMap<String, Object> map = new HashMap<>();
        map.put("billCode", entity.getBillCode());
        map.put("expressName", entity.getEcName());
        EventTracker.getInstance().trackEvent("batch_inbound_item_delete", map);
    }

    /**
     * Keeps the picture helper tagged with the code now in the input, so a picture taken next is
     * named after it.
     */
    @Override
    public void onWayBillCodeChanged(String code) {
        super.onWayBillCodeChanged(code);
        if (picCaptureHelper != null) {
            picCaptureHelper.setWayBillCode(getContext(), code);
        }
    }

    /**
     * A null result also clears picBitmap, so the recommend dialog stops showing an old picture.
     * The view model is told about null results as well.
     */
    @Override
    public void applyOcrResult(OcrPhoneTip result) {
        if (result == null) {
            picBitmap = null;
        }
        mBatchInboundVm.applyOcrResult(result);
    }

    /**
     * Closing the recommend dialog hides suggestions, drops the OCR result and turns autoSubmit
     * back on.
     */
    private void onRecommendClosed() {
        wayBillEditView.hideRecommend();
        applyOcrResult(null);
        autoSubmit = true;
    }

    private void onBasicConfirm(WaybillModel billModel, int num) {
        handleDialogAction(num, billModel);
    }

    private void onBasicCancel(WaybillModel billModel, int num) {
        handleWaybillAction(num, billModel);
    }

    /**
     * Cancel path of the basic dialog, ignored while the edit sheet is visible. Positions 1 to 5
     * and 7 re-announce the current code, clear scan state and restart scanning when
     * autoScanEnabled is set. Position 6 moves focus to the phone field, and other values do
     * nothing.
     */
    public final void handleWaybillAction(int num, WaybillModel billModel) {
        if (isDialogShowing()) return;
        switch (num) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
                onWayBillCodeChanged(wayBillEditView.getWayBillCode());
                clearScanState();
                if (autoScanEnabled) {
                    startScan();
                }
                break;
            case 6:
                wayBillEditView.focusPhone(true);
                break;
            default:
        }
    }

    /**
     * Confirm path of the basic dialog, ignored while the edit sheet is visible. Position 3
     * applies the dialog's WaybillModel (its waybill type and then the view model's
     * replaceWaybill) and does nothing when the model is null. Positions 5 and 7 try to add the
     * current input through onLightNoChanged.
     */
    public final void handleDialogAction(int num, WaybillModel billModel) {
        if (isDialogShowing()) return;
        switch (num) {
            case 3:
                if (billModel == null) {
                    return;
                }
                wayBillEditView.setWayBillType(billModel.getWaybillType());
                mBatchInboundVm.replaceWaybill(billModel);
                break;
            case 7:
            case 5:
                onLightNoChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Counts the recommend and basic dialogs as blocking, then falls back to the parent's dialogs.
     */
    @Override
    public boolean isTagDialogShowing() {
        if (recommendDialog != null && recommendDialog.isShowing()) {
            return true;
        }
        if (basicDialog != null && basicDialog.isShowing()) {
            return true;
        }
        return super.isTagDialogShowing();
    }

    /**
     * True only while the edit sheet exists and is visible. Several handlers use it to send
     * recipient data to the sheet instead of the main input.
     */
    @Override
    public boolean isDialogShowing() {
        return infoEditDialog != null && infoEditDialog.isVisible();
    }

    /**
     * Callers may be on a background thread, so the dialog is posted to the Android main thread.
     */
    @Override
    public void onShowBasicDialog(BasicDialogInfo dialogInfo, WaybillModel dataList) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            showInboundDialog(dialogInfo, dataList);
        });
    }

    /**
     * Dereferences infoEditDialog unconditionally. Its callers reach it only when isDialogShowing
     * is true, which means the sheet exists. The recipient is always set on the sheet, but the
     * warning dialog appears only when the black flag is 1. That dialog is built from the sheet
     * rather than from a context and uses type 4.
     */
    public final void showBlacklistDialog(RecipientModel contactModel) {
        infoEditDialog.setRecipient(contactModel);
        if (contactModel.getBlack_flag() == 1) {
            BasicDialogInfo dialogInfo = new BasicDialogInfo();
            dialogInfo.setTitle(ResourceUtils.format(com.brivitro.componentlib.R.string.wb_process_black_list_dialog_phone_num_content,
                    contactModel.getPhone()));
            dialogInfo.setContent(ResourceUtils.getString(com.brivitro.componentlib.R.string.wb_process_black_list_dialog_content));
            dialogInfo.setRemark(contactModel.getBlackRemarks());
            dialogInfo.setType(4);
            feedbackHelper.play(101);
            KeyboardUtils.hideKeyboard(requireActivity());
            BasicDialog dialog = new BasicDialog(infoEditDialog);
            dialog.setInfo(dialogInfo);
            dialog.applyInfo();
            dialog.showDialog();
        }
    }

    /**
     * Posted to the main thread because results may arrive from a worker thread.
     */
    @Override
    public void showRecommend(List<RecipientModel> models, boolean selection) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> showRecommendDialog(models, selection));
    }

    /**
     * Listeners are attached once, when the dialog is first built. Data and the current OCR bitmap
     * are refreshed on every call.
     */
    private void showRecommendDialog(List<RecipientModel> models, boolean selection) {
        if (recommendDialog == null) {
            recommendDialog = new QuickInboundRecommendDialog(
                    requireContext(), mDeleteStandardUseCase);
            recommendDialog.setOnRecipientPickListener((model) ->
                    onRecipientPicked(model)
            );
            recommendDialog.setOnCloseListener(() -> onRecommendClosed());
            recommendDialog.setOnHideListener(() -> enableInputAsync());
        }
        recommendDialog.setData(models, selection, picBitmap);
        recommendDialog.showDialog();
    }

    /**
     * Applies the picked recipient, which posts the fill to the main thread, then closes the
     * dialog.
     */
    private void onRecipientPicked(RecipientModel model) {
        applyRecipient(model);
        //隐藏对话框
        recommendDialog.dismissDialog();
    }

    /**
     * A null recipient just resumes OCR. While the edit sheet is visible, the recipient goes to it
     * through showBlacklistDialog. During an in-place light-number edit, its flags and name are
     * copied onto editingEntity, select_flag is set to -1 and onPreScan commits the row. Otherwise
     * the main input is filled.
     */
    @Override
    public void onRecipientSelected(RecipientModel recipientModel) {
        if (recipientModel == null) {
            ocrPaused = false;
            return;
        }
        if (recipientModel.getNewUser() == 1) {
            feedbackHelper.play(51);
        }
        if (isDialogShowing()) {
            showBlacklistDialog(recipientModel);
            ocrPaused = false;
            return;
        }
        if (editingInPlace && editingEntity != null) {
            editingEntity.setIsNewUser(recipientModel.getNewUser());
            editingEntity.setIsComplaint(recipientModel.getComplaints());
            editingEntity.setIsDelivery(recipientModel.getSend());
            editingEntity.setTaobao_type(recipientModel.getPlatform());
            editingEntity.setSelect_flag(-1);
            editingEntity.setReceiveMan(recipientModel.getName());
            onPreScan();
            mBatchInboundVm.checkRecipient(recipientModel);
        } else {
            wayBillEditView.setRecipientInfo(
                    recipientModel.getName(), recipientModel.getNewUser(),
                    recipientModel.getComplaints(), recipientModel.getSend(), null
            );
            // When checkRecipient returns true the entry is not added here. With no waybill code
            // in the input, the method also returns early and leaves ocrPaused as it was.
            // Otherwise the entry is added and OCR resumes.
            boolean hasPass = mBatchInboundVm.checkRecipient(recipientModel);
            if (hasPass) {
                ocrPaused = false;
                return;
            }
            if (TextUtils.isEmpty(wayBillEditView.getWayBillInfo().getWayBillCode())) {
                return;
            }
            onLightNoChanged();
            ocrPaused = false;
        }
    }

    /**
     * Adds whatever the input holds. Only when addEntry reports success is scan state cleared and
     * the next take code generated from the one just used.
     */
    @Override
    public void onLightNoChanged() {
        WayBillInfo wayBillInfo = wayBillEditView.getWayBillInfo();
        if (addEntry(wayBillInfo)) {
            Logger.d("Tag", "添加到列表成功！！");
            clearScanState();
            generateNextTakeCode(wayBillInfo);
        }
    }

    /**
     * Advances the take code after a successful add, according to inboundMode. Modes not listed
     * leave nextTakeCode empty. The result is filled in only when StringUtils.isTakeCode accepts
     * it for this mode.
     */
    public final void generateNextTakeCode(WayBillInfo wayBillInfo) {
        String takeCode = wayBillInfo.getTakeCode();
        String nextTakeCode = "";
        switch (this.inboundMode) {
            // Modes 0, 2 and 3 increment the whole code. Only mode 3 passes "0001" as the second
            // argument, and the others pass null.
            case 0:
            case 2:
            case 3:
                nextTakeCode = WayBillUtils.nextCode(takeCode,
                        3 == this.inboundMode ? "0001" : null);
                break;
            // Mode 6 keeps the first character as is and increments the rest with "001" as the
            // second argument. Example: "A123" is split into "A" and "123", and "A" is prefixed to
            // the result.
            case 6:
                nextTakeCode = WayBillUtils.nextCode(takeCode.substring(1),
                        "001");
                nextTakeCode = takeCode.substring(0, 1) + nextTakeCode;
                break;
            // Mode 5 treats the first two characters as a fixed prefix and the rest as a number.
            // Example: "AB07" gives prefix "AB" and number 7, which is incremented with "01" as
            // the second argument. At 99 no code is produced and a toast asks for a shelf change.
            // A non-numeric tail makes parseInt throw.
            case 5:
                String prefix = takeCode.substring(0, 2);
                String code = takeCode.substring(2);
                int codeNumber = Integer.parseInt(code);
                if (codeNumber == 99) {
                    ToastUtils.show(ResourceUtils.getString(com.brivitro.componentlib.R.string.inboudn_tip_change_shelf_number));
                    return;
                }
                nextTakeCode = WayBillUtils.nextCode(code, "01");
                nextTakeCode = prefix + nextTakeCode;
                break;
        }
        if (StringUtils.isTakeCode(nextTakeCode, this.inboundMode)) {
            fillTakeCode(null, nextTakeCode);
        }
    }

    /**
     * Built lazily as a horizontal, non-cancellable dialog with a range of 0 to 100. Every call
     * sets the progress and shows it again.
     */
    public final void showProgressDialog(int current) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setCancelable(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setProgress(current);
        progressDialog.show();
    }

    /**
     * Progress is reset to 0 before dismissing, so the next show starts empty.
     */
    public final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.setProgress(0);
            progressDialog.dismiss();
        }
    }

    /**
     * Light-number selection needs both the light flag and the quick-light flag.
     */
    @Override
    public boolean isCodeSelectEnabled() {
        return lightEnabled && quickLightEnabled;
    }

    /**
     * Input state follows the proximity sensor. When something is near and a waybill code is
     * present, autoSubmit is set, the OCR result is cleared and pendingMobile is emptied.
     */
    @Override
    public void onSensorChanged(boolean near) {
        setInputState(near);
        if (near && wayBillEditView != null && !TextUtils.isEmpty(wayBillEditView.getWayBillInfo().getWayBillCode())) {
            autoSubmit = true;
            applyOcrResult(null);
            pendingMobile = "";
        }
    }

    /**
     * With light-number selection on, a missing light number disables input and a number rejected
     * by WayBillDispatcher is refused, each with a toast. Everything else is left to the parent
     * check.
     */
    @Override
    public boolean canSubmitWayBill(WayBillInfo wayBillInfo) {
        if (isCodeSelectEnabled()) {
            if (TextUtils.isEmpty(wayBillInfo.getLightNo())) {
                setInputState(false);
                feedbackHelper.clear();
                showToast("请扫描灯条条码");
                return false;
            }
            if (!WayBillDispatcher.getInstance().isValidLightNo(wayBillInfo.getLightNo())) {
                feedbackHelper.clear();
                showToast("灯条条码不符合规则");
                return false;
            }
        }
        return super.canSubmitWayBill(wayBillInfo);
    }

    /**
     * Validates the input and, if accepted, builds and stores a row. Returns true when the row was
     * inserted or a light-strip query was started, and false when validation, the duplicate check
     * or the save rejects it.
     */
    public final boolean addEntry(WayBillInfo wayBillInfo) {
        // Customize take code if needed
        if (1 == inboundMode) {
            wayBillInfo.setTakeCode("");
        } else if (4 == inboundMode) {
            wayBillInfo.setTakeCode(WayBillUtils.takeCodeFromPhone(wayBillInfo.getPhoneNum()));
        }
        // checkWayBillInfo runs first, then isDuplicateWaybill, which also enforces maxItemCount.
        if (!checkWayBillInfo(wayBillInfo, false)) {
            return false;
        }
        if (isDuplicateWaybill(wayBillInfo)) {
            return false;
        }
        // Insertion is allowed
        String picPath = "";
        // A picture is attached only when picture scanning is enabled both globally and by
        // scanEnabled. With a helper present, a pending picture is saved under the bill code and
        // the helper is cleared for the next parcel. Without a helper, the expected path for the
        // bill code is used.
        if (ScanModeUtils.isPictureEnabled() && scanEnabled) {
            if (picCaptureHelper != null) {
                if (picCaptureHelper.hasPicture()) {
                    picPath = PictureUtils.savePicture(getContext(),
                            wayBillInfo.getWayBillCode(), true);
                    picCaptureHelper.clear();
                }
            } else {
                picPath = PictureUtils.getPicturePath(wayBillInfo.getWayBillCode());
            }
        }
        BatchInboundEntity entity = BatchInboundHelper.getInstance(activity).createEntity(wayBillInfo,
                this.inboundMode, wayBillInfo.getCustomerFlag(), lastCheckTime, picPath);

        // insertEntity returns false on success, so the negation makes addEntry return true when
        // the row was saved and shown.
        if (TextUtils.isEmpty(entity.getLightNo())) {
            return !insertEntity(entity);
        }
        // 有灯条号时先查询灯条
        mBatchInboundVm.queryLightStrip(entity, 0, "", false);
        // Returns true before the light-strip query has finished, so onLightNoChanged clears scan
        // state and advances the take code without knowing the query's outcome.
        return true;
    }

    /**
     * Returns false when the row was saved and shown, and true when the save result was not
     * positive or the adapter is missing. A positive save puts the row on top, scrolls to it,
     * updates the count, syncs it, notifies onEntryAdded, clears the OCR result and records the
     * bill code as the last scan. Each outcome sends a tracking event with bill code, take code
     * and result text.
     */
    public final boolean insertEntity(BatchInboundEntity entity) {
        if (this.adapter != null) {
            long result = mBatchInboundVm.saveEntity(true, entity);
            HashMap<String, Object> map = new HashMap<>();
            if (result > 0) {
                adapter.addData(0, entity);
                recyclerView.smoothScrollToPosition(0);
                countText.setText(ResourceUtils.format(
                        R.string.batch_inbound_count, Integer.valueOf(adapter.getItemCount())));
                mBatchInboundVm.syncEntity(true, entity);
                onEntryAdded(entity.getTakeCode(), entity.getBillCode(), entity.getReceiveMan(), entity.getReceiveManMobile());

                map.put("aBillNo", entity.getBillCode());
                map.put("bTakeCode", entity.getTakeCode());
                map.put("cResult", "插入成功");
                EventTracker.getInstance().trackEvent("batch_inbound_item_insert", map);
                applyOcrResult(null);
                recordLastScan(entity.getBillCode());
            } else {
                map.put("aBillNo", entity.getBillCode());
                map.put("bTakeCode", entity.getTakeCode());
                map.put("cResult", "插入失败");
                EventTracker.getInstance().trackEvent("batch_inbound_item_insert", map);
                return true;
            }
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("aBillNo", entity.getBillCode());
            map.put("bTakeCode", entity.getTakeCode());
            map.put("cResult", "列表异常");
            EventTracker.getInstance().trackEvent("batch_inbound_item_insert", map);
            return true;
        }
        return false;
    }

    /**
     * Camera tips are forwarded to the picture helper the same way waybill codes are.
     */
    @Override
    public void onCameraTip(String tip) {
        if (picCaptureHelper != null) {
            picCaptureHelper.setWayBillCode(getContext(), tip);
        }
    }

    /**
     * Posted to the main thread because recipient results can come from background lookups.
     */
    @Override
    public void applyRecipient(RecipientModel contactModel) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> fillRecipient(contactModel));
    }

    /**
     * Sends the recipient to the edit sheet when it is open. Otherwise it fills phone, channel,
     * platform and name into the main input and may add the entry straight away.
     */
    private void fillRecipient(RecipientModel model) {
        if (isDialogShowing()) {
            showBlacklistDialog(model);
            return;
        }
        // virtualFlag is 1 only for a virtual mobile. The virtual number is passed to the input
        // only in that case, and an empty string is passed otherwise.
        int virtualFlag = OcrConfigUtils.INSTANCE.isVirtualMobile(model) ? 1 : 0;
        wayBillEditView.setRecipientPhone(model.getPhone(), model.getChannel(), model.getMobileChannel(),
                model.getSelect_flag(), model.isEnableModifyMobile(), wayBillEditView.getWayBillInfo().getInputType(),
                model.getOcrRequestNewUser(), virtualFlag, true, virtualFlag != 0 ? model.getVirtualMobile() : "");
        wayBillEditView.setTaobaoType(model.getPlatform());
        String name = model.getName();
        wayBillEditView.setRecipientInfo(TextUtils.isEmpty(name) ? "" : name, model.getNewUser(),
                model.getComplaints(), model.getSend(), null);
        // With mobile channel 13 and no OCR new-user request, the input is filled but no add is
        // attempted. The add is also skipped when checkRecipient returns true or no waybill code
        // has been entered.
        if (model.getMobileChannel() == 13 && model.getOcrRequestNewUser() != 1) {
            return;
        }
        if (mBatchInboundVm.checkRecipient(model)) {
            return;
        }
        if (TextUtils.isEmpty(wayBillEditView.getWayBillCode())) {
            return;
        }
        onLightNoChanged();
    }

    /**
     * Static accessor used by the anonymous submit observer, so each emission reads the pageSize
     * current at that moment, including changes from setLimits.
     */
    public static int getPageSize(WbBatchInboundNewFragment fragment) {
        return fragment.pageSize;
    }

    @Override
    public String getOcrMobile() {
        return mBatchInboundVm.getOcrMobile();
    }

    /**
     * On non-PDA devices the light number is also shown in the camera scanner view.
     */
    @Override
    public void setLightNo(String lightNo) {
        super.setLightNo(lightNo);
        if (!App.isPda()) {
            if (scannerView != null) {
                scannerView.setLightNo(lightNo);
            }
        }
    }

    /**
     * A number already used by another row is rejected with a toast. Otherwise the row at index is
     * queried with the new number and the update flag set, unlike addEntry, which passes index 0,
     * an empty number and false.
     */
    @Override
    public void onLightNoInput(String lightNo, int index) {
        if (!hasDuplicateLightNo(lightNo)) {
            mBatchInboundVm.queryLightStrip(adapter.getItem(index), index, lightNo, true);
        }
    }

    @Override
    public void onBillCodeInput(String billCode) {
        mBatchInboundVm.queryRecipient(billCode);
    }

    /**
     * Blocks a code already in the list, matching on bill code alone regardless of company. On a
     * match it clears scan state, plays a sound and shows a toast. Blank codes are never
     * intercepted.
     */
    @Override
    public boolean isIntercepted(String billCode) {
        if (StringUtils.isBlank(billCode)) return false;
        if (adapter != null) {
            for (BatchInboundEntity entity : adapter.getData()) {
                if (entity == null) continue;
                if (billCode.equals(entity.getBillCode())) {
                    clearScanState();
                    feedbackHelper.play(80);
                    showToast(ResourceUtils.getString(R.string.batch_inbound_waybill_repeated));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true and warns when any listed row already carries this light number. Blank numbers
     * never count as duplicates.
     */
    public boolean hasDuplicateLightNo(String lightNo) {
        if (StringUtils.isBlank(lightNo)) return false;
        if (adapter != null) {
            for (BatchInboundEntity entity : adapter.getData()) {
                if (entity == null) continue;
                if (lightNo.equals(entity.getLightNo())) {
                    feedbackHelper.play(80);
                    showToast(ResourceUtils.getString(R.string.batch_inbound_light_no_repeated));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the take-code mode from WayBillUtils and pushes it to the field, the layout binding,
     * the input view and the view model. It then asks for a fresh take code so the next entry uses
     * the new format.
     */
    public final void applyLadingMode() {
        int ladingCodeMode = WayBillUtils.getTakeCodeMode();
        inboundMode = ladingCodeMode;
        binding.setMode(ladingCodeMode);
        wayBillEditView.refreshTakeCode();
        mBatchInboundVm.setTakeCodeMode(inboundMode);
        mBatchInboundVm.refreshTakeCode();
    }

    /**
     * Rebuilds a recipient from the OCR mobile when OCR is cleared, unless the edit sheet is open.
     * The input's customer flag is kept when its OCR flag is 1, and 1 is used otherwise. The
     * result goes through applyRecipient like any lookup.
     */
    @Override
    public void onOcrCleared() {
        if (isDialogShowing()) return;
        WayBillInfo wayBillInfo = wayBillEditView.getWayBillInfo();
        int customerFlag = wayBillInfo.getOcrFlag();
        if (customerFlag == 1) {
            customerFlag = wayBillInfo.getCustomerFlag();
        } else {
            customerFlag = 1;
        }
        RecipientModel model = OcrConfigUtils.INSTANCE.buildRecipient(getOcrMobile(), customerFlag);
        applyRecipient(model);
    }

    /**
     * Once input editing ends, the recipient is looked up by the phone number in the input.
     */
    @Override
    public void onWayBillEditDone() {
        if (wayBillEditView == null) return;
        mBatchInboundVm.queryRecipient(wayBillEditView.getWayBillInfo().getPhoneNum());
    }

    /**
     * Records the confirmed waybill with InboundTracker before binding it.
     */
    @Override
    public void onWayBillConfirm() {
        if (wayBillEditView == null) return;
        InboundTracker.record(wayBillEditView.getWayBillCode(), 2, 0L);
        onBillWayBound();
    }

    /**
     * Rejects codes that fail StringUtils.isBillCode with a toast. Otherwise it pauses OCR and
     * disables auto submit until the recipient step finishes, resets state and asks the view model
     * to bind the company and code. Input is then re-enabled.
     */
    @Override
    public void onBillWayBound() {
        if (wayBillEditView == null) return;
        WayBillInfo info = wayBillEditView.getWayBillInfo();
        String billCode = info.getWayBillCode();
        if (!StringUtils.isBillCode(billCode)) {
            feedbackHelper.clear();
            showToast(ResourceUtils.getString(R.string.wb_process_wb_not_match_rule));
            return;
        }
        ocrPaused = true;
        autoSubmit = false;
        resetState();
        mBatchInboundVm.bindWaybill(info.getCompanyCode(), billCode);
        setInputState(true);
    }

    /**
     * Binds the entered light number to the waybill code currently in the input.
     */
    @Override
    public void onLightNoEntered(String lightNo) {
        mBatchInboundVm.bindLightNo(lightNo, wayBillEditView.getWayBillCode());
    }

    /**
     * Stores the edit before any lookup so later callbacks know which row to update. A
     * light-number edit either queries user tags with the in-place flag or looks up the recipient
     * by phone. Any other edit commits immediately through onPreScan and may query tags
     * afterwards. With showOcr set, entity must be non-null because its tags are read.
     */
    @Override
    public void onEditRequest(BatchInboundEntity entity, int position,
                              boolean isLightNo, boolean showOcr) {
        editingPosition = position;
        editingEntity = entity;
        editingInPlace = isLightNo;
        String phone = "";
        if (entity != null) {
            phone = entity.getReceiveManMobile();
        }
        if (isLightNo) {
            if (showOcr) {
                queryUserTags(entity.getUserTags(), phone, true);
            } else {
                mBatchInboundVm.queryRecipient(phone);
            }
        } else {
            onPreScan();
            if (showOcr) {
                queryUserTags(entity.getUserTags(), phone, false);
            }
        }
    }

    /**
     * Flattens the tag list into its codes in order, or passes null when there is no list, so the
     * view model can tell no tags from an empty array.
     */
    public void queryUserTags(List<BaseInfoConfigEntity> tags, String phone, boolean inPlace) {
        String[] codes;
        if (tags != null) {
            codes = new String[tags.size()];
            for (int i = 0; i < tags.size(); i++) {
                codes[i] = tags.get(i).getCode();
            }
        } else {
            codes = null;
        }
        mBatchInboundVm.queryUserTags(codes, phone, inPlace);
    }

    /**
     * Commits editingEntity onto the row at editingPosition. An out-of-range position either
     * throws, which is caught, or yields null, and both lead to the early return, as does a
     * missing editingEntity.
     */
    @Override
    public void onPreScan() {
        BatchInboundEntity oldEntity = null;
        try {
            oldEntity = adapter.getItem(editingPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (oldEntity == null || editingEntity == null) {
            return;
        }
        // Take codes must stay unique among the other rows. In mode 4 a shared take code is
        // allowed only when the mobile number matches too. A conflict plays a sound, shows a toast
        // and leaves the row and the edit state unchanged.
        if (adapter != null) {
            for (BatchInboundEntity dataEntity : adapter.getData()) {
                if (dataEntity == null || dataEntity.equals(oldEntity)) continue;
                if (4 == this.inboundMode) {
                    if (editingEntity.getTakeCode() != null && editingEntity.getTakeCode().equals(dataEntity.getTakeCode())
                            && !dataEntity.getReceiveManMobile().equals(editingEntity.getReceiveManMobile())) {
                        feedbackHelper.play(6);
                        showToast(ResourceUtils.getString(R.string.batch_inbound_take_code_repeated));
                        return;
                    }
                } else {
                    if (editingEntity.getTakeCode() != null && editingEntity.getTakeCode().equals(dataEntity.getTakeCode())) {
                        feedbackHelper.play(6);
                        showToast(ResourceUtils.getString(R.string.batch_inbound_take_code_repeated));
                        return;
                    }
                }
            }
        }
        // manualEc is set when the company code is unchanged by the edit. The edited fields are
        // then copied one by one onto the row object the adapter holds, so it keeps its identity
        // and position.
        if (editingEntity.getExpressComapnyCode().equals(oldEntity.getExpressComapnyCode())) {
            oldEntity.setManualEc(true);
        }
        oldEntity.setBillCode(editingEntity.getBillCode());
        oldEntity.setExpressComapnyCode(editingEntity.getExpressComapnyCode());
        oldEntity.setReceiveManMobile(editingEntity.getReceiveManMobile());
        oldEntity.setReceiveMan(editingEntity.getReceiveMan());
        oldEntity.setTakeCode(editingEntity.getTakeCode());
        oldEntity.setIsNewUser(editingEntity.getIsNewUser());
        oldEntity.setTaobao_type(editingEntity.getTaobao_type());
        oldEntity.setEcName(editingEntity.getEcName());
        oldEntity.setEcLogoUrl(editingEntity.getEcLogoUrl());
        oldEntity.setIsComplaint(editingEntity.getIsComplaint());
        oldEntity.setIsDelivery(editingEntity.getIsDelivery());
        oldEntity.setFailReson(editingEntity.getFailReson());
        oldEntity.setMobileChannel(editingEntity.getMobileChannel());
        oldEntity.setLightNo(editingEntity.getLightNo());
        // Saved as an update rather than an insert, synced, and only that row is redrawn. The edit
        // state is then reset so a later callback cannot commit the same edit twice.
        mBatchInboundVm.saveEntity(false, oldEntity);
        mBatchInboundVm.syncEntity(false, oldEntity);
        adapter.notifyItemChanged(editingPosition);
        editingEntity = null;
        editingPosition = -1;
        editingInPlace = false;
    }

    /**
     * Persists a row changed by the view model and redraws only its position.
     */
    @Override
    public void onEntityUpdated(BatchInboundEntity entity, int pos) {
        if (adapter != null) {
            mBatchInboundVm.saveEntity(false, entity);
            adapter.notifyItemChanged(pos);
        }
    }

    /**
     * The boolean result of insertEntity is ignored here, so a failed save is visible only through
     * its tracking event.
     */
    @Override
    public void onEntityCreated(BatchInboundEntity entity) {
        insertEntity(entity);
    }

    /**
     * Runs only when an ItemChangeEvent arrived since the last refresh. Pending changes are
     * applied to a list built by BatchInboundHelper from the adapter's rows. Without pending
     * changes a copy of the adapter list is pushed instead. Either way the list goes into the
     * throttled submit pipeline and the flag is cleared.
     */
    @Override
    public void onStartRefresh() {
        super.onStartRefresh();
        if (itemChanged) {
            if (pendingItemChanges != null) {
                updateProgress(0);
                List<BatchInboundEntity> result = BatchInboundHelper.getInstance(activity)
                        .applyChanges(adapter.getData(), pendingItemChanges);
                batchObserver.onNext(result);
                pendingItemChanges = null;
            } else {
                updateProgress(0);
                batchObserver.onNext(new ArrayList<>(adapter.getData()));
            }
            itemChanged = false;
        }
    }

    @Override
    public void onStyleRequest() {
        restorePhoneStyle();
    }

    /**
     * Applies the style saved for the current company code. When the key exists but maps to null,
     * the style is left unchanged. Companies with no entry get the default style.
     */
    @Override
    public void restorePhoneStyle() {
        String ecCode = wayBillEditView.getWayBillInfo().getCompanyCode();
        if (phoneInputStyles != null && phoneInputStyles.containsKey(ecCode)) {
            Integer style = phoneInputStyles.get(ecCode);
            if (style != null) {
                wayBillEditView.setPhoneInputStyle(style);
            }
        } else {
            wayBillEditView.setPhoneInputStyle(WayBillEditView.Companion.getDefaultInputStyle());
        }
    }

    /**
     * The guide is inflated only while the preference key is empty. The key is written before
     * inflating, so the guide appears once per stored preference. Tapping the image hides it, with
     * a PDA-specific picture on PDA devices.
     */
    public void showGuideOnce() {
        if (TextUtils.isEmpty(SpUtils.getString("sp_key_guide_wb_quick_inbound"))) {
            SpUtils.putString("sp_key_guide_wb_quick_inbound", "imok");
            binding.guideStub.getViewStub().inflate();
            ImageView guideView = binding.guideStub.getRoot().findViewById(R.id.guide_image);
            if (App.isPda()) {
                guideView.setBackgroundResource(com.brivitro.componentlib.R.mipmap.guide_ic_quick_pda_inbound);
            } else {
                guideView.setBackgroundResource(com.brivitro.componentlib.R.mipmap.guide_ic_quick_inbound);
            }
            binding.guideStub.getRoot().findViewById(R.id.guide_image).setOnClickListener((v) -> hideGuide(v));
        }

    }

    /**
     * During an in-place edit, a scan failure still commits the pending edit through onPreScan.
     * Otherwise the code argument is shown as a toast. OCR is resumed in both cases.
     */
    @Override
    public void onScanFailed(String code, String message) {
        if (editingInPlace) {
            onPreScan();
        } else {
            ToastUtils.show(code);
        }
        ocrPaused = false;
    }

    /**
     * Posted to the main thread because this callback may come from a worker thread.
     */
    @Override
    public void onRecommendHide() {
        AndroidSchedulers.mainThread().scheduleDirect(() -> dismissPopups());
    }

    /**
     * Progress updates are posted to the UI thread, and each one shows the dialog if it is hidden.
     */
    @Override
    public void onProgress(int progress) {
        requireActivity().runOnUiThread(() -> updateProgress(progress));
    }

    @Override
    public void refreshPictureCode() {
        super.refreshPictureCode();
        if (picCaptureHelper != null) {
            picCaptureHelper.setWayBillCode(getContext(), wayBillEditView.getWayBillCode());
        }
    }

    @Override
    public void onScanWarning() {
        feedbackHelper.play(69);
    }

    /**
     * A picture that arrives while the recommend dialog is open replaces the image it shows, on
     * the main thread.
     */
    @Override
    public void onPictureReady() {
        super.onPictureReady();
        if (recommendDialog != null && recommendDialog.isShowing()) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> refreshRecommend());
        }
    }

    private void refreshRecommend() {
        recommendDialog.updatePicture(picBitmap);
    }

    /**
     * A null list only adds a sound. The adapter, count label and view model are still updated
     * with the same value.
     */
    @Override
    public void onListLoaded(List<BatchInboundEntity> list) {
        if (list == null) {
            feedbackHelper.play(52);
        }
        adapter.replaceData(list);
        countText.setText(ResourceUtils.format(R.string.batch_inbound_count, Integer.valueOf(adapter.getItemCount())));
        mBatchInboundVm.onEntitiesLoaded(list);
    }

    /**
     * Any error with code 705, 706, IN5000, IN5002 or IN5003 stops processing: the store-status
     * dialog is shown and rows, sounds and the result dialog are skipped. The first such error
     * found wins.
     */
    @Override
    public void onSubmitResult(BatchInboundResult result) {
        hideProgress();
        if (result == null) return;
        for (BatchInboundResult.ErrorItem failure : result.getErrors()) {
            String errCode = failure.getCode();
            if ("705".equals(errCode) || "706".equals(errCode)) {
                showStoreStatus(failure.getMessage());
                return;
            }
            switch (errCode) {
                case "IN5000":
                case "IN5002":
                case "IN5003":
                    showStoreStatus(failure.getMessage());
                    return;
            }
        }
        // With no failures, the succeeded rows are deleted. Otherwise failed rows are updated and
        // the succeeded ones removed. A different sound marks whether total equals failed plus
        // ignored plus duplicate. Example: total 10 with 3 failed, 2 ignored and 5 duplicates
        // takes the first sound; total 10 with only 3 failed takes the second. The result dialog
        // is shown afterwards in both cases.
        List<BatchInboundEntity> failEntities = result.getFailedList();
        if (failEntities.size() == 0) {
            feedbackHelper.play(52);
            // 全部成功，删除列表数据
            mBatchInboundVm.deleteEntities(false, result.getSuccessList());
        } else {
            if (result.getTotal() == failEntities.size() + result.getIgnoredCount() + result.getDuplicateCount()) {
                feedbackHelper.play(48);
                mBatchInboundVm.updateFailedEntities(failEntities, result.getSuccessList());
            } else {
                feedbackHelper.play(71);
                Logger.e("WbBatchInboundFragment:", "size()" + failEntities.size());
                mBatchInboundVm.updateFailedEntities(failEntities, result.getSuccessList());
            }
        }
        showResultDialog(result);
    }

    /**
     * A request failure keeps every row, shows the message and hides the progress dialog.
     */
    @Override
    public void onSubmitFailed(String message, String code) {
        ToastUtils.show(message);
        hideProgress();
        feedbackHelper.play(48);
    }

    /**
     * Nothing is shown without a current user. The boolean passed to the dialog is true only for a
     * store manager on an account that is not a sub-account, and the confirm action opens the
     * store-status page in the React Native router.
     */
    public final void showStoreStatus(String message) {
        CurrentUserInfo muser = UserManager.getInstance().getCurrentUser();
        if (muser == null) return;
        DialogConfig config = DialogConfigManager.getInstance()
                .storeStatusConfig(message, "温馨提示", "查看详情");
        dialogManager.showStoreStatusDialog(config, () ->
                        LegoReactRouter.getInstance().open(
                                "https://rn.parcel-station.example/rn.tuxi.kdcs.lifecycle/index.html?platform=android" +
                                        "&navTitle=门店状态&moduleName=StoreStatusPage&hideNav=true"),
                !ScanModeUtils.isSubAccount() && muser.isStoreManager(),
                "");
    }

    public final void showResultDialog(BatchInboundResult result) {
        DialogConfig config = DialogConfigManager
                .getInstance().resultConfig();
        dialogManager.showResultDialog(config, result);
    }

    /**
     * Only modes that support shelf scanning react. A blank value clears feedback. A value that
     * matches the shelf-code pattern is checked against the current rows, and any other value
     * clears feedback.
     */
    @Override
    public void onWayBillChanged(String wayBillCode) {
        if (!WayBillUtils.supportsShelfScan(inboundMode)) {
            return;
        }
        if (StringUtils.isBlank(wayBillCode)) {
            feedbackHelper.clear();
            return;
        }
        if (StringUtils.isShelfCode(wayBillCode, inboundMode)) {
            mBatchInboundVm.checkShelfCode(wayBillCode, adapter.getData());
        } else {
            feedbackHelper.clear();
        }
    }

    /**
     * Returns true when the entry must be refused. The list-size limit is checked first, so a full
     * list blocks any entry. Example: with maxItemCount 100 and 100 rows, the 101st scan is
     * refused with a toast.
     */
    public final boolean isDuplicateWaybill(WayBillInfo wayBillInfo) {
        if (wayBillInfo == null) {
            return false;
        }
        if (adapter != null && adapter.getItemCount() >= maxItemCount) {
            feedbackHelper.play(1);
            showToast(ResourceUtils.format(R.string.batch_inbound_max_count, maxItemCount));
            return true;
        }
        if (adapter != null) {
            List<BatchInboundEntity> entities = adapter.getData();
            String ecCode = wayBillInfo.getCompanyCode();
            String wayBillCode = wayBillInfo.getWayBillCode();
            String takeCode = wayBillInfo.getTakeCode();
            String mobile = wayBillInfo.getShelfNo();
            String lightNo = wayBillInfo.getLightNo();
            // The take code to compare is built from the shelf number, take code, waybill code,
            // phone and mode, so the same rules that form stored take codes are used for the
            // comparison.
            String reverseTakeCode = WayBillUtils.buildTakeCode(
                    mobile, takeCode, wayBillCode, wayBillInfo.getPhoneNum(), inboundMode);
            for (BatchInboundEntity entity : entities) {
                if (entity == null) {
                    continue;
                }
                // A repeat needs both the same company code and the same bill code; the same bill
                // code under another company passes this check.
                if (ecCode != null && ecCode.equals(entity.getExpressComapnyCode())
                        && wayBillCode != null && wayBillCode.equals(entity.getBillCode())) {
                    clearScanState();
                    feedbackHelper.play(80);
                    showToast(ResourceUtils.getString(R.string.batch_inbound_waybill_repeated));
                    return true;
                }
                // In mode 4 a matching take code with the same mobile is accepted at once,
                // returning false without checking the remaining rows. A different mobile asks for
                // a shelf change instead.
                if (reverseTakeCode != null && reverseTakeCode.equals(entity.getTakeCode())) {
                    if (4 == inboundMode) {
                        if (entity.getReceiveManMobile().equals(wayBillInfo.getPhoneNum())) {
                            return false;
                        }
                        feedbackHelper.clear();
                        showToast(ResourceUtils.getString(com.brivitro.componentlib.R.string.wb_process_please_change_shelf_code));
                    } else {
                        feedbackHelper.clear();
                        showToast(ResourceUtils.getString(R.string.batch_inbound_take_code_repeated));
                    }
                    return true;
                }
                // With light-number selection on, a missing light number is refused as soon as any
                // row exists. With an empty list the loop never runs, so none of these per-row
                // checks apply.
                if (isCodeSelectEnabled()) {
                    if (TextUtils.isEmpty(lightNo)) {
                        return true;
                    }
                    if (lightNo.equals(entity.getLightNo())) {
                        feedbackHelper.play(80);
                        showToast(ResourceUtils.getString(R.string.batch_inbound_light_no_repeated));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Injection runs before initData and initView so the view models and use case are set when
     * they are used. Bus registration comes last, so bus events only reach handlers that touch the
     * adapter after the views exist.
     */
    @Override
    public void onFragmentCreate(Bundle savedInstanceState) {
        DaggerWbInboundComponent.Builder builder = DaggerWbInboundComponent.builder();
        builder.appComponent(((App) activity.getApplication()).getAppComponent());
        builder.wbInboundModule(new WbInboundModule(this));
        builder.build().inject(this);
        initData();
        initView();
        EventBus.getDefault().register(this);
    }

    /**
     * The company list is refreshed from the view model each time before the picker opens. Nothing
     * happens when companyDialog was never created.
     */
    @Override
    public void openCourierPicker() {
        EventTracker.getInstance().trackClick("Courier__Click_0140");
        if (companyDialog != null) {
            companyDialog.setCompanies(mBatchInboundVm.getCompanies());
            companyDialog.show();
        }
    }

    public void openSalesmanPicker() {
        SalesmanPicker picker = new SalesmanPicker();
        picker.show(this, picker.getDialogTag());
    }

    @Override
    public void bindExpressCompany(String companyName, String companyCode, String companyNo) {
        if (wayBillEditView == null) return;
        wayBillEditView.setCompany(companyName, companyCode, companyNo);
    }

    /**
     * A null result means the partner lookup failed. A toast is shown and submission does not
     * continue from here.
     */
    @Override
    public void onSettlementPartnersLoaded(SettlementPartnerResult result) {
        super.onSettlementPartnersLoaded(result);
        if (result == null) {
            ToastUtils.show("网络异常，未获取到合作业务员");
            return;
        }
        handleSettlementResult(result);
    }

    /**
     * When the express service is open, the partner result is cached under the key the salesman
     * picker reads and the picker opens. Otherwise a copy of the rows goes straight into the
     * throttled submit pipeline with the progress dialog at 0.
     */
    public final void handleSettlementResult(SettlementPartnerResult result) {
        if (result.isExpressOpenStatus()) {
            CacheHelper.getInstance().put("sales_man_list", result);
            openSalesmanPicker();
        } else {
            showProgressDialog(0);
            batchObserver.onNext(new ArrayList<>(adapter.getData()));
        }
    }

    /**
     * Shows the wallet message from the balance result. The details button opens the abnormal
     * courier account page in the React Native router.
     */
    @Override
    public void onCouriersBalance(CouriersBalanceResult result) {
        DialogConfig config = DialogConfigManager.getInstance()
                .twoButtonConfig("提醒", result.getWalletMessage(), com.brivitro.componentlib.R.string.basic_understand,
                        com.brivitro.componentlib.R.string.basic_see_details);
        dialogManager.showConfirmDialog(config, () ->
                LegoReactRouter.getInstance().open(
                        "https://rn.parcel-station.example/com.tx.supermarket/index.html?platform=android" +
                                "&moduleName=AbnormalCourierAccountPage&hideNav=true"));
    }

    /**
     * The data list is handed to deleteEntities before setNewData clears the adapter, so storage
     * gets the rows before they leave the list. InboundTracker is cleared along with them and the
     * count label is reset to 0.
     */
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.batch_inbound_submit_all:
                EventTracker.getInstance().trackClick("All_in_storage__Click_0141");
                submitAll();
                break;
            case R.id.batch_inbound_delete_all:
            case R.id.view56:
                if (adapter.getData().isEmpty()) {
                    return;
                }
                DialogConfig config = DialogConfigManager.getInstance().deleteAllConfig();
                dialogManager.showDeleteAllDialog(config, new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        mBatchInboundVm.deleteEntities(true, adapter.getData());
                        InboundTracker.clearAll();
                        adapter.setNewData(null);
                        countText.setText(ResourceUtils.format(
                                R.string.batch_inbound_count, Integer.valueOf(0)));
                    }

                    @Override
                    public void onCancel() {

                    }
                }, com.brivitro.componentlib.R.string.batch_inbound_warning_delete_all_data);
                break;
            // The literal id is handled like the edit-take-code button. Nothing opens on an empty
            // list, and the dialog receives the current row count.
            case R.id.batch_inbound_edit_take_code:
            case 2131299341:
                if (adapter != null && adapter.getData().size() == 0) {
                    return;
                }
                DialogConfig dialogConfig = DialogConfigManager.getInstance()
                        .bottomSheetConfig();
                dialogManager.showTakeCodeDialog(dialogConfig, null,
                        adapter.getData().size());
                break;
            default:
        }
    }

    /**
     * In bind mode 1 the company and bill code are checked first. Otherwise binding continues
     * directly through onBillWayBound.
     */
    @Override
    public void onCompanyBound() {
        if (mBatchInboundVm.getBindMode() == 1) {
            WayBillEditView bindView = wayBillEditView;
            if (bindView != null) {
                WayBillInfo wayBillInfo = bindView.getWayBillInfo();
                mBatchInboundVm.checkBillCode(wayBillInfo.getCompanyCode(), wayBillInfo.getWayBillCode());
            }
        } else {
            onBillWayBound();
        }
    }

    /**
     * Blank codes are ignored silently, while codes failing the bill-code rule show a toast before
     * the view model check is skipped.
     */
    @Override
    public void onBillCodeConfirm(String billCode, String companyCode) {
        if (StringUtils.isBlank(billCode)) {
            return;
        }
        if (!StringUtils.isBillCode(billCode)) {
            feedbackHelper.clear();
            showToast(ResourceUtils.getString(R.string.wb_process_wb_not_match_rule));
            return;
        }
        mBatchInboundVm.checkBillCode(companyCode, billCode);
    }

    /**
     * Opening recognition re-enables input; closing it leaves input state unchanged.
     */
    @Override
    public void onDiscernToggle(boolean open) {
        if (open) {
            setInputState(true);
        }
    }

    @Override
    public void loadDefaults() {
        mBatchInboundVm.loadDefaults();
    }

    @Override
    public void initAdapters() {
        mBatchInboundVm.loadEntities();
    }

    /**
     * Loaded rows may arrive on a worker thread, so replacement is posted to the UI thread.
     */
    @Override
    public void onItemsLoaded(List<BatchInboundEntity> list) {
        requireActivity().runOnUiThread(() -> replaceItems(list));
    }

    /**
     * More than one match opens a chooser, with an extra sound on PDA, and the chosen entry goes
     * through applyRecipient. A single match is applied directly. A null or empty list shows a
     * toast and clears the input.
     */
    @Override
    public void onRecipientsLoaded(List<RecipientModel> list) {
        if (list != null && list.size() != 0) {
            if (list.size() > 1) {
                if (App.isPda()) {
                    feedbackHelper.play(68);
                }
                contactDialog = new ChooseContactDialog(getContext(), list, false);
                contactDialog.setOnChooseListener(new ChooseContactDialog.OnChooseListener() {
                    @Override
                    public void onChoose(RecipientModel model) {
                        applyRecipient(model);
                    }

                    @Override
                    public void close() {
                    }
                });
                contactDialog.show();
            } else {
                applyRecipient(list.get(0));
            }
            return;
        }
        showToast("查无数据，请手动补全");
        clearInput();
    }

    /**
     * Only frames tied to a valid bill code are processed. The raw preview bytes are wrapped with
     * the scanner's preview size and queued with the bill code on the picture helper.
     */
    @Override
    public void onPreviewFrame(String billCode, byte[] data) {
        if (StringUtils.isBillCode(billCode) && picCaptureHelper != null) {
            PicBean bean = new PicBean(data, scannerView.getPreviewWidth(), scannerView.getPreviewHeight(), null);
            picCaptureHelper.process(new PictureTask(bean, billCode));
        }
    }

    /**
     * Both buttons of the reminder submit the same batch with the current pageSize. The confirm
     * button also opens the business application page. When openStatus is false the batch is
     * submitted without a dialog.
     */
    @Override
    public void checkBusinessStatus(boolean openStatus,
                                    List<BatchInboundEntity> waybillInfos, String packOrder, String gridNo) {
        if (openStatus) {
            String title = ResourceUtils.getString(com.brivitro.componentlib.R.string.business_opening_reminder);
            DialogConfig config = DialogConfigManager.getInstance()
                    .twoButtonConfig(title, ResourceUtils.getString(com.brivitro.componentlib.R.string.business_opening_reminder_content),
                            com.brivitro.componentlib.R.string.wb_process_proceed_inbound,
                            com.brivitro.componentlib.R.string.wb_process_open_business);
            dialogManager.showReminderDialog(config, new DialogCallback() {
                @Override
                public void onCancel() {
                    mBatchInboundVm.submitBatch(waybillInfos, pageSize,
                            packOrder, gridNo);
                }

                @Override
                public void onConfirm() {
                    mBatchInboundVm.submitBatch(waybillInfos, pageSize,
                            packOrder, gridNo);
                    LegoReactRouter.getInstance().open(
                            "https://rn.parcel-station.example/com.tx.supermarket/index.html?platform=android" +
                                    "&navTitle=业务开通申请&moduleName=CompanyBusinessApplyPage&hideNav=true");
                }
            });
        } else {
            mBatchInboundVm.submitBatch(waybillInfos, pageSize,
                    packOrder, gridNo);
        }
    }

    @Override
    public void setDefaultBackgroundImg(View view, Object data) {

    }

    @Override
    public void onBalanceQuery() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onSettlementClick() {
    }

    /**
     * Releases both view models and disposes the submit and refresh subscriptions, so later pushes
     * into batchObserver no longer reach the consumer. Then it hides any progress dialog and
     * unregisters from the bus that onFragmentCreate registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mInboundVm != null) {
            this.mInboundVm.release();
        }
        if (mBatchInboundVm != null) {
            mBatchInboundVm.release();
        }
        if (disposables != null) {
            disposables.dispose();
        }
        hideProgress();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Light settings are reapplied to the camera scanner each time the screen returns. A mode
     * change flagged while away is applied once and the flag cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (scannerView != null) {
            scannerView.setLightEnabled(lightEnabled, quickLightEnabled);
        }
        EventTracker.getInstance().trackPage("Go_to_the_Extreme_Entry_page_0138");
        if (ladingCodeModeDirty) {
            applyLadingMode();
            ladingCodeModeDirty = false;
        }
    }

    /**
     * Phone input styles, with the current input's style, are saved whenever the screen stops, so
     * they survive leaving the screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        BatchInboundHelper.getInstance(activity).savePhoneStyles(wayBillEditView, phoneInputStyles);
    }

    @Override
    public void onSettingClick(View v) {
        super.onSettingClick(v);
        EventTracker.getInstance().trackClick("Preference_Setting__Click_0139");
        Intent intent = new Intent(requireContext(), InboundPreferencesActivity.class);
        requireContext().startActivity(intent);
    }

    /**
     * Builds the submit pipeline. The list pushed into batchObserver is scanned for its distinct
     * company codes and each bill is marked as submitting. When the cache reports all codes known,
     * the batch is submitted directly with the pack order and grid number. Otherwise the codes are
     * cached first and salesmen are queried before submitting.
     */
    public final void subscribeBatchEvents() {
        DisposableObserver<List<BatchInboundEntity>> batchConsumer = new DisposableObserver<List<BatchInboundEntity>>() {
            @Override
            public void onNext(List<BatchInboundEntity> list) {
                Set<String> expressCodes = new HashSet<>();
                for (BatchInboundEntity entity : list) {
                    expressCodes.add(entity.getExpressComapnyCode());
                    InboundTracker.markSubmitting(entity.getBillCode());
                }
                if (ExpressCompanyCache.isCached(expressCodes)) {
                    mBatchInboundVm.submitBatch(list, getPageSize(WbBatchInboundNewFragment.this),
                            ScanModeUtils.getPackOrder().toString(),
                            ScanModeUtils.getGridNo().toString());
                } else {
                    ExpressCompanyCache.cache(expressCodes);
                    mBatchInboundVm.querySalesmenAndSubmit(expressCodes, list, getPageSize(WbBatchInboundNewFragment.this),
                            ScanModeUtils.getPackOrder().toString(),
                            ScanModeUtils.getGridNo().toString());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // 节流，避免重复提交
        disposables = new CompositeDisposable();
        // Adding the consumer to the composite lets onDestroy cancel it together with the refresh
        // observer.
        disposables.add(batchConsumer);
        // subscribeActual only captures the downstream observer, so batchObserver becomes the
        // entry point for pushes. Because of subscribeOn, it is assigned on an io thread after
        // this method returns. throttleFirst keeps the first push and drops others for 1600 ms.
        // Example: pushes at 0, 900 and 1700 ms deliver the first and third.
        new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                batchObserver = observer;
            }
        }.throttleFirst(1600L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(batchConsumer);
    }

    // 节流，避免重复刷新
    public void subscribeRefresh() {
        // Each value that passes the 100 ms throttle plays the same feedback sound once.
        DisposableObserver<Integer> refresh = new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer result) {
                feedbackHelper.play(97);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        disposables.add(refresh);
        // With no scheduler given, subscribeActual runs on the calling thread, so refreshObserver
        // is assigned before this method returns.
        new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                refreshObserver = observer;
            }
        }.throttleFirst(100L, TimeUnit.MILLISECONDS)
                .subscribe(refresh);
    }

    /**
     * Delivered on the main thread. The flag is set even for a null event, while the pending
     * changes are replaced only by a non-null event. onStartRefresh acts on both later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void itemChange(ItemChangeEvent event) {
        itemChanged = true;
        if (event != null) {
            pendingItemChanges = event.getChanges();
        }
    }

    /**
     * Has no thread mode, so it runs on the posting thread; because it notifies the adapter, the
     * event must be posted from the main thread. When changed is set, takeCodes needs at least one
     * code per row.
     */
    @Subscribe
    public void editDeliveryCodeEvent(TakeCodeEditEvent lightEvent) {
        if (lightEvent.changed) {
            List<BatchInboundEntity> codeEntityList = adapter.getData();
            int count = codeEntityList.size();
            // Rows are walked from last to first, and row i takes code count - i - 1. Example:
            // with 3 rows, row 2 gets code 0 and row 0 gets code 2, so the oldest row, at the
            // bottom, gets the first code. Fail reasons are cleared and the rows saved through
            // updateEntities.
            for (int i = count - 1; i >= 0; i--) {
                BatchInboundEntity itemInfo = codeEntityList.get(i);
                itemInfo.setTakeCode(lightEvent.takeCodes.get(count - i - 1));
                itemInfo.setFailReson("");
            }
            adapter.notifyDataSetChanged();

            mBatchInboundVm.updateEntities(codeEntityList);
        }
        // The last code is split into a prefix and a suffix, which go to fillTakeCode in that
        // order to seed the next take code.
        List<String> codes = lightEvent.takeCodes;
        if (codes != null && codes.size() > 0) {
            String lastCode = codes.get(codes.size() - 1);
            String ecCode = WayBillUtils.getCodeSuffix(lastCode);
            lastCode = WayBillUtils.getCodePrefix(lastCode);
            fillTakeCode(lastCode, ecCode);
        }
    }

    /**
     * Only sets the flag; onResume applies the new mode the next time the screen resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ladingCodeModeChange(LadingCodeModeEvent event) {
        ladingCodeModeDirty = true;
    }
}
