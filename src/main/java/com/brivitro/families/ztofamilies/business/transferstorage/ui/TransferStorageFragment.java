/*
 * Runs a two-step storage transfer screen. The user first enters a target shelf code, then scans
 * or types waybills or source shelves, and these go into a pending list that a RecyclerView shows
 * and mWaitForTransferDao mirrors. Scans, text fields and tab switches send codes to
 * mStepFirstViewModel. The callback methods receive lists back, filter duplicates, update the
 * adapter and the count label, and can print lading codes. storageBean holds the mode and codes
 * shared by the bound layout, the listeners and the submit paths. initComponent must run first:
 * injection, then initData, then initView.
 */
package com.brivitro.families.ztofamilies.business.transferstorage.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.FlexibleDividerDecoration;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.AnalyticsReporter;
import com.brivitro.families.ztofamilies.AudioFeedback;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.families.ztofamilies.BusinessTypeUtils;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ConfigManager;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.LoadingDialog;
import com.brivitro.families.ztofamilies.MaskTransformation;
import com.brivitro.families.ztofamilies.OcrPhoneTip;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.PhoneFormatter;
import com.brivitro.families.ztofamilies.RackNumberValidator;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScanFeedback;
import com.brivitro.families.ztofamilies.ScanResult3;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.StepFirstViewModel;
import com.brivitro.families.ztofamilies.StringUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.TransferResultCallback;
import com.brivitro.families.ztofamilies.WaitForTransferDao;
import com.brivitro.families.ztofamilies.databinding.TransferStorageFragBinding;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.setting.bean.LadingCodeTagBean;
import com.brivitro.families.ztofamilies.business.setting.ui.DeviceManageFragment;
import com.brivitro.families.ztofamilies.business.transferstorage.adapter.WaitingTransferAdapter;
import com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.IBaseScanFragment;
import com.brivitro.families.ztofamilies.manager.print.PrinterDataHelper;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;
import com.brivitro.sso.utils.SVUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Serves as the scanner listener, the click handler that DialogBinder wires into the layout, the
 * focus listener for barcodeInput, and the callback that receives waybill lists.
 */
public class TransferStorageFragment extends IBaseScanFragment implements OnViewClickListener<Boolean>, TransferResultCallback<List<WaybillInfoBean>>, View.OnFocusChangeListener {
    public static final String TAG = TransferStorageFragment.class.getSimpleName();
    /**
     * Pending transfer rows, newest at index 0; its data list is the in-memory copy of what
     * mWaitForTransferDao stores, and every change to it is followed by a save and a count
     * refresh.
     */
    public WaitingTransferAdapter waitingAdapter;
    /**
     * Business type read once in initData; it decides which view-model call submitWaybills and the
     * confirm button use (shelf types, 4 or 1).
     */
    public int mode;
    public TransferStorageFragBinding binding;
    /**
     * True while barcodeInput holds any text; the TextWatcher sets it and passes it to the
     * binding's editable flag, and onScanResult checks it before moving focus to numberInput.
     */
    public boolean hasInputText;

    /**
     * Last accepted raw scan text; a repeat of it is ignored until clearLastCodeTask empties it
     * one second after the latest scan.
     */
    public String lastScannedCode = "";
    /**
     * Holds the mode, target shelf code and typed input; created in initData and bound in
     * initView, so it must exist before initView runs.
     */
    public TransferStorageBean storageBean;
    public RecyclerView recyclerView;

    /**
     * Set only when the waybill choice dialog is shown.
     */
    public DialogConfig dialogConfig;
    public DialogManager dialogManager;

    /**
     * Filled in by injection in initComponent and null until then; initRecyclerView reads both
     * DAOs.
     */
    public BaseInfoConfigDao mBaseInfoConfigDao;
    public WaitForTransferDao mWaitForTransferDao;
    public StepFirstViewModel mStepFirstViewModel;
    /**
     * Obtained in initData and released in onDestroyView; gives the success and error cues for
     * scans and failed requests.
     */
    public ScanFeedback feedbackHelper;
    // 是否自动打印
    public boolean printLadingCode;

    // 打印机未连接提示布局
    public ViewGroup printerStatusView;
    /**
     * Placeholder the adapter shows when the list is empty; initEmptyView must build it before
     * initRecyclerView hands it to the adapter.
     */
    public View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.transfer_storage_frag;
    }

    /**
     * The view is inflated without a parent, so its height is set explicitly to 180dp converted to
     * pixels. The tip asks for the target shelf first and the items to move second.
     */
    public final void initEmptyView() {
        emptyView = View.inflate(getContext(), R.layout.default_empty_view, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(180f)));
        ((TextView) emptyView.findViewById(R.id.textview_default_empty_tip)).setText("请先录入\"移入货架号\",再录入\"移出运单/货架\"");
        ((TextView) emptyView.findViewById(R.id.textview_default_empty_tip)).setTextColor(getResources().getColor(R.color.transfer_storage_empty_tip));
    }

    /**
     * Shows the printer-not-connected banner only when auto print is on and the saved printer MAC
     * is empty or not connected; in every other case it hides the banner. Example: with
     * printLadingCode false the banner is hidden whatever the MAC is.
     */
    public void updatePrinterStatus() {
        printerStatusView = (ViewGroup) binding.tipInclude.getRoot();
        String key = SpHelper.getString("CURR_DEVICE_MAC");
        // Short-circuit order: with auto print off, the device check is skipped, and an empty MAC
        // counts as not connected.
        if (!printLadingCode || (!StringUtils.isEmpty(key) && DeviceManager.getInstance().isConnected(key))) {
            if (null != printerStatusView) {
                printerStatusView.setVisibility(View.GONE);
            }
            return;
        } else {
            if (null == printerStatusView) {
                return;
            }
        }

        TextView tipMsgView = printerStatusView.findViewById(R.id.print_state);
        if (null != tipMsgView) {
            tipMsgView.setText(R.string.inbound_printer_not_connected);
        }
        TextView handleTv = printerStatusView.findViewById(R.id.print_reconn);
        if (null != handleTv) {
            handleTv.setText(R.string.inbound_printer_setting);
            handleTv.setVisibility(View.VISIBLE);
            // The settings link opens the device management screen so a printer can be connected.
            handleTv.setOnClickListener(v -> {
                new FragmentNavigator().navigateTo(DeviceManageFragment.TAG);
            });
        }

        // The close button hides the banner until refreshPrinterStatus shows it again on the next
        // onResume.
        AppCompatImageButton hideView = printerStatusView.findViewById(R.id.btn_close_tip_layout);
        hideView.setOnClickListener(this::hideEmptyPrinterView);
    }

    // 初始化列表
    public final void initRecyclerView() {
        // The list view comes from the included step-first layout.
        recyclerView = binding.stepFirstList.listView;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        FlexibleDividerDecoration.Builder<HorizontalDividerItemDecoration.Builder> builder = new HorizontalDividerItemDecoration.Builder(getContext());
        builder.colorResId(R.color.color_div).sizeResId(R.dimen.default_divider_line_size);
        // builder is typed as the generic base builder, so it is cast back to the horizontal
        // builder to produce a HorizontalDividerItemDecoration.
        HorizontalDividerItemDecoration decoration = ((HorizontalDividerItemDecoration.Builder) builder).build();
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(decoration);
        // Rows are read from the DAO when the list is created, so pending items survive leaving
        // and reopening the screen.
        waitingAdapter = new WaitingTransferAdapter(mBaseInfoConfigDao, mWaitForTransferDao.getAll());
        waitingAdapter.setEmptyView(emptyView);
        // A click on any child view of a row removes that row.
        waitingAdapter.setOnItemChildClickListener(this::removeItem);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(waitingAdapter);
        // Sets the count label and disables barcodeInput if rows were restored.
        updateCountView();
        // 默认显示最后一个移入货架编号的列表
        if (!waitingAdapter.getData().isEmpty()) {
            // Restores the target shelf from the first row's take code. The part before the last
            // '-' becomes the shelf code and the part after it goes to loadByTakeCode.
            WaybillInfoBean item = waitingAdapter.getData().get(0);
            String takeCode = item.getTakeCode();
            if (!takeCode.contains("-")) {
                return;
            }
            // Example: take code 'A01-3-17' gives shelf 'A01-3' and loads '17'. A code with no '-'
            // returns earlier and leaves the shelf empty.
            storageBean.setShelfCode(takeCode.substring(0, takeCode.lastIndexOf("-")));
            mStepFirstViewModel.loadByTakeCode(takeCode.substring(takeCode.lastIndexOf("-") + 1));
        }
    }

    /**
     * Deletes the row from the DAO and the adapter, then rewrites the whole stored list from the
     * adapter and refreshes the count. That refresh enables barcodeInput again once the list is
     * empty.
     */
    private void removeItem(BaseQuickAdapter adapter, View view, int position) {
        WaybillInfoBean item = waitingAdapter.getItem(position);
        mWaitForTransferDao.delete(item);
        adapter.remove(position);
        saveWaitingListAsync(waitingAdapter.getData());
        updateCountView();
    }

    /**
     * barcodeInput takes focus first and masks its text; its TextWatcher keeps hasInputText and
     * the binding's editable flag in step with whether the field is empty.
     */
    public final void initInputListeners() {
        binding.numberInput.setOnFocusChangeListener(this::onFocusChange);
        binding.barcodeInput.requestFocus();
        binding.barcodeInput.setTransformationMethod(new MaskTransformation());
        binding.barcodeInput.setOnFocusChangeListener(this);
        binding.barcodeInput.setOnClickListener(this::onViewClick);
        binding.barcodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hasInputText = !TextUtils.isEmpty(s);
                binding.setEditable(hasInputText);
            }
        });
    }

    /**
     * Gaining focus only updates the center hint, and the barcodeInput hint depends on the mode.
     * When numberInput loses focus, the upper-cased shelf code is checked with validateByMode, and
     * either outcome just ends the handler.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            // 移入货架号输入框焦点变化
            case R.id.numberInput:
                if (!hasFocus) {
                    // 初始化校验一下
                    String code = storageBean.getShelfCode().toUpperCase();
                    if (TextUtils.isEmpty(code)) {
                        return;
                    }
                    if (!BillCodeValidator.validateByMode(code, mode)) {
                        return;
                    }
                } else {
                    setCenterHint("请扫描移入货架号");
                }
                break;
            // 移出单号输入框获取焦点
            case R.id.barcodeInput:
                if (hasFocus) {
                    if (storageBean.isGoodsShelfMode()) {
                        setCenterHint("请扫描移出货架号");
                    } else {
                        setCenterHint("请扫描移出运单号");
                    }
                }
                break;
        }
    }

    /**
     * Restores the tab mode that onDestroyView saved under the device id, so a screen left with
     * pending rows reopens in the same mode. Also reads the business type and the auto-print
     * setting.
     */
    public final void initData() {
        feedbackHelper = ScanFeedback.getInstance(getContext());
        storageBean = new TransferStorageBean();
        String mode = SVUtils.getString("current_mode" + DeviceUtil.getDeviceId());
        if (!TextUtils.isEmpty(mode)) {
            storageBean.setMode(mode);
        }
        this.mode = BusinessTypeUtils.getBusinessType();
        this.printLadingCode = SpHelper.getBoolean("SYNC_PRINT_LADING_CODE", false);
    }

    /**
     * Tab 0 is waybill transfer and tab 1 is shelf transfer; the starting tab follows
     * storageBean's mode, so initData must have restored it first.
     */
    public final void initTabs() {
        String[] tabs = {"运单移库", "货架移库"};
        binding.segmentTabs.setTabData(tabs);
        binding.segmentTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // 如果当前有待移库的运单或货架，不允许切换
                if (waitingAdapter.getData().size() != 0) {
                    // Switching is refused while rows are pending, because the list belongs to one
                    // mode. Example: pressing tab 1 with rows pending puts tab 0 back and leaves
                    // storageBean's mode unchanged.
                    showToast(ResourceUtils.getString(R.string.transfer_storage_please_complete_upload));

                    // 切换回原来的页面
                    binding.segmentTabs.setCurrentTab(position == 0 ? 1 : 0);
                    return;
                }

                // 运单移库
                if (position == 0) {
                    // Waybill mode shows numberInput unmasked. The typed input is cleared so a
                    // code entered in one mode isn't submitted in the other.
                    binding.numberInput.setTransformationMethod(null);
                    storageBean.setMode(TransferStorageBean.DEFAULT_MODE);

                    storageBean.setInputCode("");
                    // If an EditText currently has focus, onFocusChange is replayed so the center
                    // hint matches the new mode.
                    View view = getLifecycleActivity().getWindow().getDecorView().findFocus();
                    if (view instanceof EditText) {
                        onFocusChange(getLifecycleActivity().getWindow().getDecorView().findFocus(), true);
                    }
                } else if (position == 1) {
                    // Shelf mode masks numberInput with MaskTransformation.
                    binding.numberInput.setTransformationMethod(new MaskTransformation());
                    storageBean.setInputCode("");
                    storageBean.setMode(TransferStorageBean.GOODS_SHELF_MODE);
                    View view = getLifecycleActivity().getWindow().getDecorView().findFocus();
                    if (view instanceof EditText) {
                        onFocusChange(getLifecycleActivity().getWindow().getDecorView().findFocus(), true);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Selects the tab that matches the mode restored in initData.
        int index = storageBean.isGoodsShelfMode() ? 1 : 0;
        binding.segmentTabs.setCurrentTab(index);
    }

    /**
     * Order matters: the binding must exist before tabs and listeners, and the empty view must
     * exist before initRecyclerView gives it to the adapter. dialogManager uses the child fragment
     * manager, which ties its dialogs to this fragment.
     */
    public void initView() {
        dialogManager = new DialogManager(getChildFragmentManager());
        binding = DataBindingUtil.bind(rootView);
        binding.setViewModel(new DialogBinder<>(this));
        scannerView = binding.scannerView;
        setScannerTitle(ResourceUtils.getString(R.string.transfer_storage), true, false);
        setCenterHint("请扫描移入货架号");
        binding.setStorageBean(storageBean);
        binding.setEditable(hasInputText);
        initTabs();
        initPresenter();
        initEmptyView();
        initRecyclerView();
        updatePrinterStatus();
        initInputListeners();
        binding.contentLayout.setOnClickListener(this::onViewClick);
    }

    /**
     * In shelf mode any failure clears the pending list, with an error cue only for code '404'. In
     * waybill mode the list is kept: '404' and '700' get different cues and other codes get none.
     */
    @Override
    public void onRequestFailed(String code) {
        if (storageBean.isGoodsShelfMode()) {
            if ("404".equals(code)) {
                feedbackHelper.error();
            }
            clearTransferList();
        } else if ("404".equals(code)) {
            feedbackHelper.feedback(34);
        } else if ("700".equals(code)) {
            feedbackHelper.feedback(36);
        }
    }

    /**
     * The mode is saved under the device key only while the DAO still has rows, so initData
     * reopens the matching tab. With no rows the key is removed and the screen starts with a fresh
     * TransferStorageBean's mode.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWaitForTransferDao.count() > 0) {
            SVUtils.put("current_mode" + DeviceUtil.getDeviceId(), storageBean.getMode());
        } else {
            SVUtils.removeKey("current_mode" + DeviceUtil.getDeviceId());
        }
        mStepFirstViewModel.release();
        feedbackHelper.release();
        scannerView = null;
    }

    /**
     * Injection comes first because initData and initView use the injected DAOs and view model;
     * mStepFirstViewModel.init runs last, after the views exist.
     */
    @Override
    public void initComponent(Bundle savedInstanceState) {
        ComponentBuilder.builder()
                .appComponent(((App) mActivity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        initData();
        initView();
        mStepFirstViewModel.init();
    }

    @Override
    public void onScanReset() {

    }

    /**
     * Only the first result's text is used. If barcodeInput lacks focus and a target shelf is set,
     * the scan is an item to move. Otherwise it is taken as the target shelf and written into
     * barcodeInput.
     */
    @Override
    public void onScanResult(@Nullable byte[] data, @Nullable ArrayList<ScanResult3> scanResult, @Nullable OcrPhoneTip ocrPhoneTip, long scanTimeGroupError, long scanTimeGroup) {
        if (null == scanResult || scanResult.isEmpty()) {
            return;
        }
        String code = scanResult.get(0).getText();
        // 如果前一次扫描的单号和当前单号一致，直接返回
        if (null == code || code.equals(lastScannedCode)) {
            return;
        }
        // 扫描提示
        feedbackHelper.feedback(0);
        // 如果当前输入框没有获取焦点，并且已经录入货架号，那么扫描的单号将作为移出运单号或货架号
        if (!binding.barcodeInput.hasFocus() && !TextUtils.isEmpty(storageBean.getShelfCode())) {
            // 格式化
            String shelfCode = BillCodeFormatter.format(code);
            // 当前如果是货架模式
            if (storageBean.isGoodsShelfMode()) {
                // Shelf codes are handled upper-case. checkShelfNumber returns true for an invalid
                // rack and has already given the error cue.
                shelfCode = shelfCode.toUpperCase();
                if (checkShelfNumber(shelfCode)) {
                    scheduleCodeReset(code);
                    return;
                } else {
                    // For a valid source shelf, focus leaves numberInput and the code is also
                    // stored as the typed input.
                    binding.numberInput.clearFocus();
                    storageBean.setInputCode(shelfCode);
                }
            } else {
                // 运单模式
                if (!BillCodeValidator.isValid(code)) {
                    scheduleCodeReset(code);
                    AudioFeedback.getInstance().play(6);
                    ToastUtils.show(R.string.wb_process_intercept_bill_invalid);
                    return;
                }
            }
            // In waybill mode the raw scan is validated but the formatted code is what gets
            // submitted. Both item branches record the raw code for the one-second repeat window.
            scheduleCodeReset(code);
            LoadingDialog.show(requireActivity());
            mStepFirstViewModel.submitCode(storageBean.getMode(), shelfCode, shelfCode, BusinessTypeUtils.getBusinessType());
        } else {
            // Target-shelf branch: the scan is normalized and must pass RackNumberValidator in
            // upper case before it is written into barcodeInput.
            binding.barcodeInput.clearFocus();
            String normalizedCode = BillCodeValidator.normalize(code);
            // For an invalid shelf, the error cue plays and the field is emptied. The code is
            // still recorded, so the same read is ignored for a second.
            if (!RackNumberValidator.isValid(normalizedCode.toUpperCase())) {
                scheduleCodeReset(code);
                feedbackHelper.error();
                binding.barcodeInput.setText("");
                return;
            }
            binding.barcodeInput.setText(normalizedCode);
            scheduleCodeReset(code);

            // When barcodeInput holds text, numberInput is made focusable and focus is requested
            // now and again after 300 ms. This takes focus away from barcodeInput before the next
            // scan.
            if (hasInputText) {
                binding.numberInput.setFocusable(true);
                binding.numberInput.setFocusableInTouchMode(true);
                binding.numberInput.postDelayed(this::requestEditFocus, 300);
                binding.numberInput.requestFocus();
            }
        }
    }

    private void requestEditFocus() {
        binding.numberInput.requestFocus();
    }

    // 记录本次扫描的单号，1 秒后清除，避免重复扫描
    public final void scheduleCodeReset(String code) {
        lastScannedCode = code;
        binding.barcodeInput.removeCallbacks(clearLastCodeTask);
        binding.barcodeInput.postDelayed(clearLastCodeTask, 1000);
    }

    /**
     * Kept in one field so removeCallbacks cancels the same Runnable instance that was posted.
     */
    public final Runnable clearLastCodeTask = this::clearLastCode;

    private void clearLastCode() {
        lastScannedCode = "";
    }

    /**
     * Called from the choice dialog; the chosen row goes through the same duplicate check as a
     * single result.
     */
    private void onSelectItem(BaseQuickAdapter adapter, View view, int position) {
        WaybillInfoBean infoBean = (WaybillInfoBean) adapter.getItem(position);
        addWaybill(infoBean);
    }

    /**
     * A row matches when both bill code and express code are equal, with null matching null
     * through Objects.equals. On the first match it gives the cue and toast and returns true, so
     * the caller skips the submit.
     */
    public final boolean isDuplicate(WaybillInfoBean waybillInfoBean) {
        // 如果当前有重复的单号，则跳过
        for (int i = 0; i < waitingAdapter.getData().size(); i++) {
            WaybillInfoBean bill = waitingAdapter.getItem(i);
            if (Objects.equals(waybillInfoBean.getBillCode(), bill == null ? null : bill.getBillCode())
                    && Objects.equals(waybillInfoBean.getExpressCode(), bill.getExpressCode())) {
                feedbackHelper.feedback(5);
                showToast(ResourceUtils.getString(R.string.problem_wb_tip_code_exists));
                return true;
            }
        }
        return false;
    }

    /**
     * Wraps the single row in a fixed-size list for submitWaybills.
     */
    public final void addWaybill(WaybillInfoBean waybillInfoBean) {
        onScanReset();
        // 如果当前有重复的单号，则跳过
        if (isDuplicate(waybillInfoBean)) {
            return;
        }
        submitWaybills(Arrays.asList(waybillInfoBean));
    }

    public final void saveWaitingListAsync(List<WaybillInfoBean> data) {
        // Observable.empty completes at once, so doOnComplete runs the save on the single
        // background thread, in call order. The DAO contents are then replaced by this snapshot.
        List<WaybillInfoBean> snapshot = new ArrayList<>(data);
        // Copying first means later adapter edits on the main thread cannot change what is
        // written.
        Observable.empty()
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .doOnComplete(() -> saveWaitingList(snapshot))
                .subscribe();
    }

    /**
     * The stored list is replaced, not merged, so rows removed from the adapter also disappear
     * from the DAO.
     */
    private void saveWaitingList(List<WaybillInfoBean> data) throws Exception {
        mWaitForTransferDao.deleteAll();
        mWaitForTransferDao.insertAll(data);
    }

    /**
     * Clear-all asks for confirmation and does nothing when the list is empty. Confirm needs a
     * non-empty list; it calls confirmAll for mode 4 or shelf types, printAll for mode 1, and
     * nothing for other modes.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // 列表不为空时不允许修改移入货架号
            case R.id.numberInput:
            case 2131297643:
                updateInputEnabled(true);
                break;
            // 删除全部
            case R.id.clear_list:
            case R.id.extraLabel4:
                if (waitingAdapter.getData().isEmpty()) {
                    return;
                }
                DialogConfig dialogConfig = DialogConfigManager.getInstance().getConfig();
                dialogManager.showConfirm(dialogConfig, new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        TransferStorageFragment.this.clearTransferList();
                    }

                    @Override
                    public void onCancel() {
                    }
                }, R.string.basic_confirm_delete_all_data);
                break;
            // 确认提交
            case R.id.confirm:
                // 检查列表是否为空
                if (waitingAdapter.getData().isEmpty()) {
                    showToast(ResourceUtils.getString(R.string.transfer_storage_please_click_confirm_to_get_lading_code));
                    return;
                }
                if (4 == mode || BusinessTypeUtils.isShelfType(mode)) {
                    mStepFirstViewModel.confirmAll(storageBean.getMode(), waitingAdapter.getData());
                } else if (1 == mode) {
                    mStepFirstViewModel.printAll(storageBean.getMode(), waitingAdapter.getData());
                }
                break;
            // 点击中间区域
            case R.id.content_layout:
                binding.barcodeInput.requestFocus();
                break;
            case R.id.numberButton:
                // Manual submit needs a shelf code that passes validateByMode and non-empty typed
                // input; in shelf mode the input is also upper-cased and checked as a rack.
                if (!BillCodeValidator.validateByMode(storageBean.getShelfCode().toUpperCase(), mode)) {
                    feedbackHelper.error();
                    binding.barcodeInput.setText("");
                    return;
                }
                if (StringUtils.isEmpty(storageBean.getInputCode())) {
                    showToast(ResourceUtils.getString(storageBean.isGoodsShelfMode() ? R.string.transfer_storage_goods_shelf_number_hint : R.string.transfer_storage_waybill_number_hint));
                    return;
                }
                String code = storageBean.getInputCode();

                // 当前如果是货架模式
                if (storageBean.isGoodsShelfMode()) {
                    code = code.toUpperCase();
                    if (checkShelfNumber(code)) {
                        return;
                    }
                }

                // Resumes the scanner and clears the typed input after submitting, so the field is
                // ready for the next code.
                resumeScanner();
                mStepFirstViewModel.submitCode(storageBean.getMode(), code, code, BusinessTypeUtils.getBusinessType());
                storageBean.setInputCode("");
            default:
                break;
        }
    }

    @Override
    public void onSwitchChange(View buttonView, Boolean isChecked) {

    }

    /**
     * Rechecks the printer each time the screen comes back, for example after returning from
     * device management.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshPrinterStatus();
    }

    /**
     * hasConnectDevice is true when auto print is on and the saved device reports not connected,
     * which is when the banner is shown. The banner text is not rebuilt here.
     */
    public void refreshPrinterStatus() {
        String vendor = SpHelper.getString("CURR_DEVICE_MAC");
        boolean hasConnectDevice = printLadingCode && !DeviceManager.getInstance().isConnected(vendor);
        if (null != printerStatusView) {
            printerStatusView.setVisibility(hasConnectDevice ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showHelpDialog() {
        new FragmentNavigator().navigateForResult(mActivity, 4);
    }

    /**
     * Shelf business types go to submitToShelf and modes 4 and 1 go to submitToWaybill, both with
     * the upper-cased shelf code; any other mode submits nothing.
     */
    public final void submitWaybills(List<WaybillInfoBean> data) {
        if (BusinessTypeUtils.isShelfType(mode)) {
            mStepFirstViewModel.submitToShelf(storageBean.getShelfCode().toUpperCase(), data, mode);
        } else if (4 == mode || 1 == mode) {
            mStepFirstViewModel.submitToWaybill(storageBean.getShelfCode().toUpperCase(), data, mode);
        }
    }

    /**
     * barcodeInput is disabled while any row is pending and enabled when the list is empty. The
     * toast appears only when printError is true, which happens from the click handler and not
     * from count refreshes.
     */
    public final void updateInputEnabled(boolean printError) {
        if (null != waitingAdapter && !waitingAdapter.getData().isEmpty()) {
            if (printError) {
                showToast("请清空列表后，修改移入货架号");
            }
            binding.barcodeInput.setEnabled(false);
        } else {
            binding.barcodeInput.setEnabled(true);
        }
    }

    /**
     * Exactly one result is added directly; any other count opens the choice dialog, whose
     * selection goes through onSelectItem.
     */
    public final void showSelectDialog(List<WaybillInfoBean> list) {
        int size = list.size();
        if (size == 1) {
            addWaybill(list.get(0));
        } else {
            dialogConfig = ConfigManager.getInstance().getWaybillChoiceConfig();
            dialogManager.showChoiceDialog(dialogConfig, mBaseInfoConfigDao, list, (adapter, view, position) -> onSelectItem(adapter, view, position));
        }
    }

    /**
     * Does nothing when auto print is off or the list is null or empty. Each row becomes one
     * label: bill code as footer, take code as content, mobile as hint and receiver as caption.
     * One analytics event is reported per batch.
     */
    public final void printLadingCodes(List<WaybillInfoBean> list) {
        // 如果设置没有打开，不处理
        if (!printLadingCode) {
            return;
        }
        if (null == list || list.size() == 0) {
            return;
        }
        List<LadingCodeTagBean.TextFields> fieldsList = new ArrayList<>();
        for (WaybillInfoBean item : list) {
            LadingCodeTagBean.TextFields fields = new LadingCodeTagBean.TextFields();
            fields.setFooter(item.getBillCode());
            fields.setContent(item.getTakeCode());
            fields.setHint(item.getMobile());
            fields.setCaption(item.getReceiveMan());
            fieldsList.add(fields);
        }
        PrinterDataHelper.getInstance().printerLoadingCode(fieldsList, getParentFragmentManager(), false);
        AnalyticsReporter.report("移库");
    }

    private void hideEmptyPrinterView(View view) {
        printerStatusView.setVisibility(View.GONE);
    }

    @Override
    public void onSubmitResult(List<WaybillInfoBean> warehouseInfoList) {
        // The returned rows stay pending, and the done count is the current list size minus their
        // number. Example: 10 pending and 3 returned reports 7 done and 3 left.
        String msg = ResourceUtils.getString(R.string.transfer_storage_result_msg, (waitingAdapter.getData().size() - warehouseInfoList.size()), warehouseInfoList.size(), storageBean.getShelfCode());
        CommonDialog dialog = new CommonDialog(getContext(), msg, null, "确认", new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCancel(Dialog dialog) {

            }
        });
        // Tapping outside closes the dialog as well as the confirm button does.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The returned rows then replace both the stored list and the adapter data.
        saveWaitingListAsync(warehouseInfoList);
        waitingAdapter.setNewData(warehouseInfoList);
        updateCountView();
    }

    /**
     * A single returned row is inserted at the top as it is; otherwise the rows that
     * PhoneFormatter.merge produces against the current list are inserted. Printing always uses
     * merge's output, even in the single-row case.
     */
    @Override
    public void onAddResult(List<WaybillInfoBean> data) {
        List<WaybillInfoBean> list = waitingAdapter.getData();
        List<WaybillInfoBean> newItems = PhoneFormatter.with(mActivity).merge(data, list);
        if (data != null && data.size() == 1) {
            waitingAdapter.addData(0, data);
            waitingAdapter.notifyDataSetChanged();
        } else {
            waitingAdapter.addData(0, newItems);
        }
        updateCountView();
        // The whole list is saved after the insert, so the DAO matches the adapter.
        saveWaitingListAsync(waitingAdapter.getData());
        // 如果配置了自动打印，那么直接打印
        printLadingCodes(newItems);
    }

    /**
     * In shelf mode all rows returned for a scanned shelf are submitted together without a
     * duplicate check. In waybill mode they go through showSelectDialog.
     */
    @Override
    public void onScanWaybills(List<WaybillInfoBean> data) {
        if (storageBean.isGoodsShelfMode()) {
            submitWaybills(data);
        } else {
            showSelectDialog(data);
        }
    }

    /**
     * Cannot be cancelled; its only button closes the dialog and leaves the screen through
     * onBackPressed.
     */
    @Override
    public void showMessageDialog(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setMessage(msg).setCancelable(false).setPositiveButton(R.string.basic_confirm, (dialog, which) -> onExitConfirm(dialog, which));
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.create().show();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg, getContext());
    }

    // 更新待移库数量
    public final void updateCountView() {
        String countText = ResourceUtils.getString(R.string.transfer_storage_confirm_shelf_number, waitingAdapter.getData().size());
        binding.stepFirstList.backButton.setText(countText);
        updateInputEnabled(false);
    }

    /**
     * Returns true when the code should be rejected, which happens only in shelf mode when
     * RackNumberValidator fails, and gives the error cue here. In waybill mode it returns false.
     */
    public final boolean checkShelfNumber(String code) {
        if (storageBean.isGoodsShelfMode()) {
            if (!RackNumberValidator.isValid(code)) {
                feedbackHelper.error();
                return true;
            }
        }
        return false;
    }

    private void onExitConfirm(DialogInterface dialog, int which) {
        dialog.cancel();
        mActivity.onBackPressed();
    }

    /**
     * The DAO is emptied directly and an async save of the empty list is also queued, so the
     * stored rows end empty. The adapter's backing list is cleared in place, which is why
     * notifyDataSetChanged is needed.
     */
    public final void clearTransferList() {
        storageBean.setInputCode("");
        mWaitForTransferDao.deleteAll();
        waitingAdapter.getData().clear();
        waitingAdapter.notifyDataSetChanged();
        saveWaitingListAsync(waitingAdapter.getData());
        updateCountView();
    }
}
