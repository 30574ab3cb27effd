/*
 * Drives the first screen of a shelf transfer: a target shelf code is taken by scan or typing,
 * then waybills or source shelves are scanned or typed and sent through StepFirstViewModel, and
 * the results fill a pending list. The same list lives in the adapter and in WaitForTransferDao,
 * and each change to it is written back, so the list survives the screen being rebuilt.
 * StepSecondViewModel uploads or confirms entries, and the call it uses depends on the saved mode
 * type. The camera scanner runs only while the screen is visible and camera permission is held.
 * Results come back through the listener callbacks this class implements.
 */
package com.brivitro.families.ztofamilies.business.transferstorage.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.FlexibleDividerDecoration;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.ConfigManager;
import com.brivitro.families.ztofamilies.ConfirmCallback;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil;
import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.ErrorDialogHelper;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator2;
import com.brivitro.families.ztofamilies.InboundRepository;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.MaskTransformation;
import com.brivitro.families.ztofamilies.ModeSwitchDialog;
import com.brivitro.families.ztofamilies.PermissionHelper;
import com.brivitro.families.ztofamilies.RackNumberValidator;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScanResult2;
import com.brivitro.families.ztofamilies.CacheHelper;
import com.brivitro.families.ztofamilies.ScanFeedback;
import com.brivitro.families.ztofamilies.SpUtils;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StepFirstViewModel;
import com.brivitro.families.ztofamilies.StepSecondViewModel;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.TransferNavigator;
import com.brivitro.families.ztofamilies.TransferResultListener;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.WaybillResultListener;
import com.brivitro.families.ztofamilies.Waybill;
import com.brivitro.families.ztofamilies.WaitForTransferDao;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.setting.bean.LadingCodeTagBean;
import com.brivitro.families.ztofamilies.business.setting.ui.DeviceManageFragment;
import com.brivitro.families.ztofamilies.business.transferstorage.adapter.WaitingTransferAdapter;
import com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean;
import com.brivitro.families.ztofamilies.manager.print.PrinterDataHelper;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;
import com.brivitro.zbarscanner.ScannerView;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * First step of moving parcels to another shelf: the target shelf number is entered first,
 * then waybills or source shelves are scanned into the waiting list.
 */
public class TransferStorageStepFirstFragment extends ZtoBaseFragment
        implements ViewClickListener<Boolean>, TextView.OnEditorActionListener, TransferResultListener<List<WaybillInfoBean>>,
        WaybillResultListener<List<WaybillInfoBean>>, PermissionHelper.PermissionCallback, ScannerView.ResultHandler, TextWatcher, View.OnFocusChangeListener {
    public static final String TAG = TransferStorageStepFirstFragment.class.getSimpleName();

    /**
     * Shared with the data binding and read across the class for the shelf code, the pending input
     * code and the mode, so every handler sees the same values.
     */
    public TransferStorageBean storageBean;

    public TextView modeTextView;
    public View emptyView;
    public WaitingTransferAdapter adapter;
    public PopupMenu popupMenu;
    public RecyclerView recyclerView;
    /**
     * Guards startScanner so the camera is opened once; it is reset only where stopCamera is
     * called, not where scanning is merely paused.
     */
    public boolean scannerStarted = false;

    @Inject
    public StepFirstViewModel mStepFirstViewModel;

    @Inject
    public StepSecondViewModel mStepSecondViewModel;
    @Inject
    public BaseInfoConfigDao mBaseInfoConfigDao;

    public PermissionHelper permissionHelper;
    @Inject
    public WaitForTransferDao mWaitForTransferDao;
    /**
     * Read once from preferences with -1 as default; only 1 and 2 route upload and confirm calls,
     * so any other value makes those actions do nothing.
     */
    public int modeType;
    /**
     * Read once in initConfig, so turning printing on or off in settings takes effect only when
     * this fragment is rebuilt.
     */
    public boolean printEnabled;
    public ViewGroup printerTipView;
    public ScannerView scanner;
    public Waybill binding;
    /**
     * Tracks whether the shelf input holds text; it is kept by afterTextChanged and decides
     * whether focus moves to the waybill input after a shelf scan.
     */
    public boolean hasInput;
    public TextView tipText;
    public DialogConfig dialogConfig;
    public DialogManager dialogManager;
    public ScanFeedback soundHelper;

    @Override
    public int getLayoutId() {
        return R.layout.transfer_storage_frag_step_first;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ComponentBuilder.builder()
                .setAppComponent(((App) activity.getApplication()).getAppComponent())
                .setFragmentModule(new FragmentModule(this))
                .build()
                .inject(this);

        initConfig();
        initView();
    }

    public final void initConfig() {
        soundHelper = ScanFeedback.getInstance(getContext());
        storageBean = new TransferStorageBean();
        // Stored under the key STORAGE_RACK_MODE; -1 when the key was never written.
        modeType = SpUtils.getInt("STORAGE_RACK_MODE", -1);
        printEnabled = SpUtils.getBoolean("SYNC_PRINT_LADING_CODE", false);
    }

    /**
     * Sets up the title, binding, listeners, scanner and permission helper, then fills the list
     * from the DAO and shows the printer tip if needed.
     */
    public final void initView() {
        String title = ResourceUtils.getString(R.string.transfer_storage);
        dispatchEvent(StatusBarStyle.gray, title, R.string.transfer_storage_menu_modify_shelf_number, -1, false);

        setStatusBarColor(R.color.login_mode_selected);
        dialogManager = new DialogManager(getChildFragmentManager());

        // The binding receives the same storageBean instance that the handlers read and change.
        binding = DataBindingUtil.bind(rootView);
        binding.setPresenter(new ClickHandler<>(this));
        binding.setTransferStorageBean(storageBean);
        // At this point hasInput is still false, so bound controls start disabled until
        // afterTextChanged sees text.
        binding.setEnabled(hasInput);

        binding.titleView.setVisibility(View.GONE);

        // The bottom button of the list is routed through onViewClick like the other clickable
        // views.
        binding.stepFirstList.backButton.setOnClickListener(v -> onConfirmClick(v));
        binding.shelfInput.setOnFocusChangeListener(this);
        binding.shelfInput.setOnClickListener(this::onViewClick);
        binding.bottomLayout.setOnClickListener(this::onViewClick);
        binding.waybillInput.setOnFocusChangeListener(this);
        // Registered as a TextWatcher on the shelf input only, so afterTextChanged reflects that
        // field alone.
        binding.shelfInput.addTextChangedListener(this);

        modeTextView = binding.spacerView.findViewById(R.id.left_subtitle2);
        modeTextView.setText(R.string.transfer_storage_mode_waybill);
        modeTextView.setOnClickListener(this::onViewClick);

        tipText = binding.spacerView.findViewById(R.id.tv_tip);

        // Anchored to the mode label and inflated from the mode menu resource.
        popupMenu = new PopupMenu(getContext(), modeTextView);
        popupMenu.inflate(R.menu.transfer_storage_mode);

        scanner = rootView.findViewById(R.id.scanner);
        CheckBox flashButton = rootView.findViewById(R.id.bottomBar);
        // Toggling the flash checkbox reaches onDataBound through ClickHandler.
        flashButton.setOnCheckedChangeListener(new ClickHandler<>(this)::onCheckboxToggled);
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this::onViewClick);

        // The permission result arrives in onCameraPermissionsSuccess or onPermissionDenied
        // through this callback.
        permissionHelper = new PermissionHelper(getLifecycleActivity());
        permissionHelper.setPermissionCallback(this);

        mStepFirstViewModel.init();
        binding.shelfInput.requestFocus();
        binding.shelfInput.setTransformationMethod(new MaskTransformation());
        // The empty view must exist before initRecyclerView, which passes it to the adapter; its
        // height is fixed at 180 dp converted to pixels.
        emptyView = View.inflate(getContext(), R.layout.default_empty_view, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(180.0F)));
        ((TextView) emptyView.findViewById(R.id.textview_default_empty_tip)).setText("请先录入\"移入货架号\",再录入\"移出运单/货架\"");
        ((TextView) emptyView.findViewById(R.id.textview_default_empty_tip)).setTextColor(getResources().getColor(R.color.transfer_storage_disabled_text));
        // Loading the list here can also restore the shelf code from a saved item, so it runs
        // after the empty view and binding are ready.
        initRecyclerView();
        refreshPrinterStatus();

    }

    private void onConfirmClick(View v) {
        onViewClick(v);
    }

    /**
     * Hides the tip when printing is off, or when a saved printer MAC exists and is connected;
     * otherwise fills the tip with a not-connected message and a settings link.
     */
    public void refreshPrinterStatus() {
        printerTipView = (ViewGroup) binding.tipView.getRoot();

        String curDeviceMac = SpUtils.getString("CURR_DEVICE_MAC");
        // The && binds tighter than ||: printing on with no saved MAC falls through and shows the
        // tip, and printing off always hides it.
        if (!printEnabled || !StringUtils.isEmpty(curDeviceMac) && DeviceManager.getInstance().isConnected(curDeviceMac)) {
            if (printerTipView != null) {
                printerTipView.setVisibility(View.GONE);
                return;
            }
        }

        // Reached when the tip must be shown, or when it had to be hidden but the tip view was
        // null; in both cases a null view leaves nothing to fill.
        if (printerTipView == null) {
            return;
        }

        TextView tv = printerTipView.findViewById(R.id.print_state);
        if (tv != null) {
            tv.setText(R.string.inbound_printer_not_connected);
        }

        TextView reConn = printerTipView.findViewById(R.id.print_reconn);
        if (reConn != null) {
            reConn.setText(R.string.inbound_printer_setting);
            reConn.setVisibility(View.VISIBLE);
            // Opens the device management page so a printer can be connected.
            reConn.setOnClickListener(view -> new FragmentNavigator2().navigateTo(DeviceManageFragment.TAG));
        }

        AppCompatImageButton closeTip = printerTipView.findViewById(R.id.btn_close_tip_layout);
        closeTip.setOnClickListener(this::hidePrinterTip);
    }

    private void hidePrinterTip(View v) {
        printerTipView.setVisibility(View.GONE);
    }

    /**
     * Builds a vertical list with thin dividers over the rows loaded from
     * WaitForTransferDao.getAll(), so items saved earlier reappear.
     */
    public final void initRecyclerView() {
        recyclerView = binding.stepFirstList.listView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        FlexibleDividerDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.color_div)
                .sizeResId(R.dimen.default_divider_line_size)
                .build();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(decoration);
        // The adapter gets the config DAO so rows can be shown with base config data; the rows
        // themselves come from the local table.
        adapter = new WaitingTransferAdapter(mBaseInfoConfigDao, mWaitForTransferDao.getAll());
        adapter.setEmptyView(emptyView);
        adapter.setOnItemChildClickListener((adapter, view, position) -> removeItem(adapter, view, position));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        updateCountText();

        // Restore the shelf number from the take code of a pending item
        if (!adapter.getData().isEmpty()) {
            String inputCode = adapter.getData().get(0).getTakeCode();
            // The part before the last dash becomes the shelf code and the part after it the shelf
            // number; for a take code A-01-3 the shelf code is A-01 and the shelf number is 3.
            storageBean.setShelfCode(inputCode.substring(0, inputCode.lastIndexOf("-")));
            mStepSecondViewModel.setShelfNumber(inputCode.substring(inputCode.lastIndexOf("-") + 1, inputCode.length()));
        }
    }

    /**
     * Deletes the row from the DAO first, then from the adapter, then rewrites the whole table
     * from the adapter data so both copies match.
     */
    private void removeItem(BaseQuickAdapter adapter, View view, int position) {
        mWaitForTransferDao.delete(this.adapter.getItem(position));
        adapter.remove(position);
        updateCountText();
        saveListAsync(this.adapter.getData());
    }

    /**
     * Puts the current item count into the confirm button text, then re-checks whether the shelf
     * input may be edited.
     */
    public final void updateCountText() {
        String text = ResourceUtils.format(R.string.transfer_storage_confirm_shelf_number, adapter.getData().size());
        binding.stepFirstList.backButton.setText(text);

        // Passing false keeps this check silent; only clicks on the shelf field or root view show
        // the hint.
        updateConfirmState(false);
    }

    @Override
    public void onCameraPermissionsSuccess() {
        Logger.d("TAG000", "onCameraPermissionsSuccess: ");
        startScanner();
    }

    @Override
    public void onPermissionDenied(String permission) {
        ErrorDialogHelper.show(getLifecycleActivity());
    }

    /**
     * Locks the shelf input while any item is pending, so every item in the list keeps the same
     * target shelf; showTip adds a hint explaining why.
     */
    public final void updateConfirmState(boolean showTip) {
        if (adapter != null && !adapter.getData().isEmpty()) {
            if (showTip) {
                showToast("请清空列表后，修改移入货架号");
            }

            binding.shelfInput.setEnabled(false);
        } else {
            binding.shelfInput.setEnabled(true);
        }
    }

    /**
     * A scan fills the shelf code when the shelf input has focus or no shelf code is set yet;
     * otherwise it is treated as a waybill or a source shelf, depending on the mode.
     */
    @Override
    public void onScanResult(ScanResult2 scanResult) {
        soundHelper.playSound(0);

        // Because of the empty-shelf-code test, the first scan on a fresh screen always goes to
        // the shelf field, wherever focus is.
        if (binding.shelfInput.hasFocus() || TextUtils.isEmpty(storageBean.getShelfCode())) {
            binding.shelfInput.clearFocus();
            String input = BillCodeFormatter.normalize(scanResult.getCode().trim());
            // Checked in upper case; an invalid code clears the field and pauses scanning,
            // provided camera permission is held.
            if (!RackNumberValidator.isValid(input.toUpperCase())) {
                soundHelper.reset();
                showToast(ResourceUtils.getString(R.string.batch_inbound_storage_rack_number_does_not_conform_to_the_rules));
                binding.shelfInput.setText("");

                if (permissionHelper.hasPermission()) {
                    scanner.pauseScanning(this);
                }
                return;
            }

            // setText triggers afterTextChanged at once, so hasInput is already true when checked
            // below for any code that passed validation.
            binding.shelfInput.setText(input);

            stopScanner();
            if (hasInput) {
                binding.waybillInput.setFocusable(true);
                binding.waybillInput.setFocusableInTouchMode(true);
                // Focus is requested on the waybill input right away and again 300 ms later.
                binding.waybillInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.waybillInput.requestFocus();
                    }
                }, 300);
                binding.waybillInput.requestFocus();
            }
        } else {
            // Codes here go through BillCodeFormatter.format, while shelf codes above use
            // normalize and trim.
            String input = BillCodeFormatter.format(scanResult.getCode().toString());

            if (storageBean.isGoodsShelfMode()) {
                input = input.toUpperCase();
                // In shelf mode an invalid source shelf stops here after the error sound and
                // message, and nothing is submitted.
                if (checkRackNumber(input)) return;

                binding.waybillInput.clearFocus();
                storageBean.setInputCode(input);
            }

            // The same input is passed twice, together with the current user id; the result comes
            // back through the listener callbacks.
            mStepFirstViewModel.submitInput(storageBean.getMode(), input, input, InboundRepository.getInstance(activity).getUserId());
        }
    }

    /**
     * Returns true when the input must be rejected, which happens only in shelf mode with a code
     * that fails RackNumberValidator; in waybill mode it always returns false.
     */
    public final boolean checkRackNumber(String input) {
        if (storageBean.isGoodsShelfMode()) {
            if (!RackNumberValidator.isValid(input)) {
                soundHelper.reset();
                showToast(ResourceUtils.getString(R.string.batch_inbound_storage_rack_number_does_not_conform_to_the_rules));
                return true;
            }
        }
        return false;
    }

    /**
     * In shelf mode every error clears the pending list, and 404 also resets the sound helper; in
     * waybill mode only 404 and 700 play sounds, each its own, and the list is kept.
     */
    @Override
    public void onError(String errorCode) {
        if (storageBean.isGoodsShelfMode()) {
            if ("404".equals(errorCode)) {
                soundHelper.reset();
            }
            clearList();
        } else {
            if ("404".equals(errorCode)) {
                soundHelper.playSound(34);
            } else if ("700".equals(errorCode)) {
                soundHelper.playSound(36);
            }
        }
    }

    /**
     * The message shows the current list size minus the returned list size, then the returned
     * size, then the shelf code; with 5 pending and 2 returned it shows 3, 2 and the shelf.
     */
    @Override
    public void showResultDialog(List<WaybillInfoBean> list) {
        String msg = ResourceUtils.format(R.string.transfer_storage_result_msg,
                adapter.getData().size() - list.size(), list.size(), storageBean.getShelfCode());
        CommonDialog resultDialog = new CommonDialog(getContext(), msg, null, "确认", new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCancel(Dialog dialog) {
            }
        });

        resultDialog.setCanceledOnTouchOutside(true);
        resultDialog.show();
        // The stored table is emptied and the adapter cleared, so after the dialog the list is
        // empty in both places.
        saveListAsync(Arrays.asList());
        adapter.setNewData(null);
        updateCountText();
    }

    /**
     * Takes a copy of the list first, because the adapter may clear or replace its data before the
     * background write runs.
     */
    public final void saveListAsync(List<WaybillInfoBean> list) {
        // Observable.empty() completes at once, so doOnComplete runs the DAO work on one shared
        // background thread, in call order, instead of the main thread.
        List<WaybillInfoBean> snapshot = new ArrayList<>(list);
        Observable.empty().subscribeOn(Schedulers.single()).observeOn(Schedulers.single())
                .doOnComplete(() -> replaceWaitingList(snapshot))
                .subscribe();
    }

    /**
     * Deletes all rows and then inserts the given ones, so afterwards the table holds exactly this
     * list.
     */
    private void replaceWaitingList(List<WaybillInfoBean> list) {
        mWaitForTransferDao.deleteAll();
        mWaitForTransferDao.insertAll(list);
    }


    /**
     * In shelf mode the loaded waybills are uploaded at once; in waybill mode they go through
     * duplicate checks and, when more than one was found, a choice dialog.
     */
    @Override
    public void onWaybillsLoaded(List<WaybillInfoBean> billInfoList) {
        if (storageBean.isGoodsShelfMode()) {
            submitWaybills(billInfoList);
        } else {
            showWaybillChoice(billInfoList);
        }
    }

    @Override
    public void onWaybillsAdded(List<WaybillInfoBean> waybillInfoBeans) {
        List<WaybillInfoBean> currList = adapter.getData();
        // Merges the new waybills into the current list through InboundRepository; the merged list
        // is used for inserting several items and for printing.
        List<WaybillInfoBean> finaList = InboundRepository.getInstance(activity).mergeWaybills(waybillInfoBeans, currList);
        // A single added waybill is put at the top as received and the whole list redrawn;
        // otherwise the merged list is put at the top.
        if (waybillInfoBeans != null && waybillInfoBeans.size() == 1) {
            adapter.addData(0, waybillInfoBeans);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(0, finaList);
        }
        updateCountText();
        saveListAsync(adapter.getData());
        // Prints one lading code per item of the merged list, only when printing is on.
        printLadingCodes(finaList);
    }

    /**
     * Shows the printer tip when printing is on and the saved printer is not connected.
     */
    public void updatePrinterVisibility() {
        String curDeviceMac = SpUtils.getString("CURR_DEVICE_MAC");
        boolean visible = printEnabled && !DeviceManager.getInstance().isConnected(curDeviceMac);

        if (printerTipView != null) {
            printerTipView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Pauses scanning only with camera permission; the camera stays open and scannerStarted is
     * left as it is.
     */
    @Override
    public void stopScanner() {
        if (permissionHelper.hasPermission()) {
            scanner.pauseScanning(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Keeps hasInput in step with the shelf input, and the binding enables or disables the
     * controls that depend on it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        hasInput = !TextUtils.isEmpty(s);
        binding.setEnabled(hasInput);
    }

    /**
     * Stops scanning when the input field gains focus and updates the hint to match the current
     * mode.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_receive_num:
                stopScanner();
                if (storageBean.isGoodsShelfMode()) {
                    tipText.setText("请扫描移出货架号");
                } else {
                    tipText.setText("请扫描运单号");
                }
                break;
            case R.id.et_receive_location:
                tipText.setText("请选择移入货架号");
                break;
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            default:
                break;

            // The mode can be changed only while the list is empty, so all pending items share one
            // mode.
            case R.id.left_subtitle2:
                if (adapter.getData().size() != 0) {
                    showToast(ResourceUtils.getString(R.string.transfer_storage_please_complete_upload));
                    return;
                }

                // Switching to waybill mode shows the input in plain text and sets mode 2;
                // switching to shelf mode masks it and sets mode 1; both clear the pending input
                // code.
                new ModeSwitchDialog(activity, new ModeSwitchDialog.SwitchCallback() {
                    @Override
                    public void onSwitchToWaybill() {
                        binding.waybillInput.setTransformationMethod(null);
                        storageBean.setMode("2");
                        storageBean.setInputCode("");
                        modeTextView.setText(R.string.transfer_storage_mode_waybill);
                        // When an edit text holds focus, its hint is refreshed for the new mode by
                        // calling onFocusChange directly.
                        if (getLifecycleActivity().getWindow().getDecorView().findFocus() instanceof EditText) {
                            onFocusChange(getLifecycleActivity().getWindow().getDecorView().findFocus(), true);
                        }
                    }

                    @Override
                    public void onSwitchToShelf() {
                        binding.waybillInput.setTransformationMethod(new MaskTransformation());
                        storageBean.setInputCode("");
                        storageBean.setMode("1");
                        modeTextView.setText(R.string.transfer_storage_mode_goods_shelf);
                        if (getLifecycleActivity().getWindow().getDecorView().findFocus() instanceof EditText) {
                            onFocusChange(getLifecycleActivity().getWindow().getDecorView().findFocus(), true);
                        }
                    }
                }).show();
                break;

            case R.id.btn_send:
                binding.shelfInput.requestFocus();
                break;
            // With an empty list only a message is shown; otherwise the list is confirmed by the
            // StepSecondViewModel call chosen by modeType.
            case R.id.btn_confirm:
                if (adapter.getData().isEmpty()) {
                    showMessage(ResourceUtils.getString(R.string.transfer_storage_please_click_confirm_to_get_lading_code));
                } else {
                    if (2 == modeType) {
                        mStepSecondViewModel.confirmWaybills(storageBean.getMode(), adapter.getData());
                    } else if (1 == modeType) {
                        mStepSecondViewModel.confirmShelfWaybills(storageBean.getMode(), adapter.getData());
                    }
                }
                break;

            // Asks before deleting; nothing happens when the list is already empty.
            case R.id.clear_list:
            case R.id.tv_clear:
                if (adapter.getData().isEmpty()) {
                    return;
                }

                DialogConfig config = ConfigManager.getInstance().getDeleteConfirmConfig();
                dialogManager.showConfirmDialog(config, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        clearList();
                    }

                    @Override
                    public void onCancel() {
                    }
                }, R.string.basic_confirm_delete_all_data);
                break;
            case R.id.btn_cancel:
                stopScanner();
                break;

            case R.id.tv_menu:
                // The shelf code is checked first; an invalid one is cleared from the field and
                // submission stops.
                if (!RackNumberValidator.isValid(storageBean.getShelfCode().toUpperCase())) {
                    soundHelper.reset();
                    showToast(ResourceUtils.getString(R.string.batch_inbound_storage_rack_number_does_not_conform_to_the_rules));
                    binding.shelfInput.setText("");
                    return;
                }
                // An empty or blank input code shows a hint suited to the mode instead of
                // submitting.
                if (StringUtils.isBlank(storageBean.getInputCode())) {
                    String msg = ResourceUtils.getString(storageBean.isGoodsShelfMode() ? R.string.transfer_storage_goods_shelf_number_hint : R.string.transfer_storage_waybill_number_hint);
                    showToast(msg);
                    return;
                }

                String input = storageBean.getInputCode();
                if (storageBean.isGoodsShelfMode()) {
                    input = input.toUpperCase();
                    if (checkRackNumber(input)) return;
                }

                // A loading view is shown before submitting, and the input code is cleared right
                // after the call so the next entry starts empty.
                showLoading();
                mStepFirstViewModel.submitInput(storageBean.getMode(), input, input, InboundRepository.getInstance(activity).getUserId());
                storageBean.setInputCode("");
                break;
            // Clicking the root view or the shelf field shows the hint when the shelf input is
            // locked by a non-empty list.
            case R.id.rl_root:
                updateConfirmState(true);
                break;
            case R.id.et_receive_location:
                updateConfirmState(true);
                break;
        }
    }

    /**
     * Sets the flash to the checkbox state only with camera permission; without it the toggle does
     * nothing.
     */
    @Override
    public void onDataBound(View buttonView, Boolean checked) {
        if (R.id.bottomBar == buttonView.getId()) {
            if (!permissionHelper.hasPermission()) {
                return;
            }

            scanner.setFlash(checked);
        }
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);

        // An empty list shows a message and opens no next page.
        if (adapter.getData().size() == 0) {
            showToast(ResourceUtils.getString(R.string.transfer_storage_upload_list_is_empty));
            return;
        }

        // The camera is closed and scannerStarted reset, so startScanner can open it again when
        // the result returns.
        scanner.stopCamera();
        scannerStarted = false;

        TransferNavigator navigator = new TransferNavigator();
        ArrayList<WaybillInfoBean> list = (ArrayList<WaybillInfoBean>) adapter.getData();
        // Opens the next step with the mode and the current list, under request code 256, which
        // onFragmentResult checks.
        navigator.navigateForResult(this, navigator.buildArgs(storageBean.getMode(), list), 256);
    }

    public void onTitleAction() {
        new FragmentNavigator2().openPage(activity, 4);
    }

    /**
     * On return from request 256 the scanner restarts if permitted, then result 256 may clear the
     * list and result 257 may load an edited list.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (256 == requestCode) {
            if (permissionHelper.hasPermission()) {
                startScanner();
            }

            // Result 256 clears the list only when the returned bundle sets clear_list to true; a
            // missing bundle keeps the list.
            if (256 == resultCode) {
                if (data == null) return;

                boolean clearList = data.getBoolean("clear_list", false);
                if (clearList) {
                    clearList();
                }
            } else if (257 == resultCode) {
                // Result 257 takes the list from the shared cache and empties that cache entry, so
                // a later result cannot reuse it; an empty or missing list clears everything.
                ArrayList<WaybillInfoBean> wayBillInfoList = (ArrayList<WaybillInfoBean>)
                        CacheHelper.getInstance().get("list_waybill");
                CacheHelper.getInstance().put("list_waybill", null);
                if (wayBillInfoList == null || wayBillInfoList.size() == 0) {
                    clearList();
                    return;
                }
                adapter.setNewData(wayBillInfoList);
                // Here the table is rewritten on the calling thread, not through saveListAsync.
                replaceWaitingList(wayBillInfoList);
                updateCountText();
            }
        }
    }

    /**
     * Sets the result handler, opens the camera and turns on autofocus once, guarded by
     * scannerStarted.
     */
    public final void startScanner() {
        if (!scannerStarted) {
            scanner.setResultHandler(this);
            scanner.startCamera();
            scanner.setAutoFocus(true);
            scannerStarted = true;
        }
    }

    /**
     * Clears the input code, the table and the adapter, then updates the count and unlocks the
     * shelf input, and finally writes the now empty list again in the background.
     */
    public final void clearList() {
        storageBean.setInputCode("");
        mWaitForTransferDao.deleteAll();
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        updateCountText();
        saveListAsync(adapter.getData());
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Two entries match when both the bill code and the express code compare equal under
     * StringUtils.isSameCode; on a match a sound plays and a message is shown.
     */
    public final boolean isDuplicate(WaybillInfoBean waybillInfo) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            WaybillInfoBean info = adapter.getItem(i);
            if (StringUtils.isSameCode(waybillInfo.getBillCode(), info.getBillCode())
                    && StringUtils.isSameCode(waybillInfo.getExpressCode(), info.getExpressCode())) {
                soundHelper.playSound(5);
                showToast(ResourceUtils.getString(R.string.transfer_storage_waybill_repeat));
                return true;
            }
        }

        return false;
    }

    /**
     * The shelf code is sent in upper case; modeType picks the upload call, and values other than
     * 1 or 2 send nothing.
     */
    public final void submitWaybills(List<WaybillInfoBean> billInfoList) {
        if (2 == modeType) {
            mStepSecondViewModel.uploadWaybills(storageBean.getShelfCode().toUpperCase(), billInfoList);
        } else if (1 == modeType) {
            mStepSecondViewModel.uploadShelfWaybills(storageBean.getShelfCode().toUpperCase(), billInfoList);
        }
    }

    /**
     * One result is handled directly; several open a choice dialog, and the chosen row goes
     * through the same path.
     */
    public final void showWaybillChoice(List<WaybillInfoBean> waybillInfo) {
        if (waybillInfo.size() == 1) {
            inputWaybill(waybillInfo.get(0));
        } else {
            dialogConfig = ConfigManager.getInstance().getWaybillChoiceConfig();
            dialogManager.showChoiceDialog(dialogConfig, mBaseInfoConfigDao, waybillInfo,
                    (adapter, view, position) -> onWaybillChosen(adapter, view, position));
        }
    }

    private void onWaybillChosen(BaseQuickAdapter adapter, View view, int position) {
        inputWaybill((WaybillInfoBean) adapter.getItem(position));
    }

    /**
     * Pauses scanning, skips waybills already in the list, and uploads the rest as a one-item
     * list.
     */
    public final void inputWaybill(WaybillInfoBean waybill) {
        stopScanner();

        if (isDuplicate(waybill)) {
            return;
        }

        submitWaybills(Arrays.asList(waybill));
    }

    /**
     * Each item becomes one label: bill code as footer, take code as content, mobile as hint and
     * receiver as caption.
     */
    public final void printLadingCodes(List<WaybillInfoBean> waybillInfos) {
        if (!printEnabled) return;
        if (waybillInfos == null || waybillInfos.size() == 0) return;

        List<LadingCodeTagBean.TextFields> codes = new ArrayList<>();
        for (WaybillInfoBean item : waybillInfos) {
            LadingCodeTagBean.TextFields code = new LadingCodeTagBean.TextFields();
            code.setFooter(item.getBillCode());
            code.setContent(item.getTakeCode());
            code.setHint(item.getMobile());
            code.setCaption(item.getReceiveMan());

            codes.add(code);
        }

        PrinterDataHelper.getInstance().printerLoadingCode(codes, getParentFragmentManager(), false);
    }

    /**
     * Closing the camera when the screen is hidden and resetting the flag lets onSupportVisible
     * reopen it.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        scanner.stopCamera();
        scannerStarted = false;
    }

    /**
     * Each time the screen shows, the printer tip is checked again and the scanner starts if
     * permission is held; otherwise the callback is registered again to await the grant.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        updatePrinterVisibility();

        if (permissionHelper != null) {
            if (permissionHelper.hasPermission()) {
                startScanner();
            } else {
                permissionHelper.setPermissionCallback(this);
            }
        }
    }

    /**
     * Releases the view model and sound helper, which were set up in initView and initConfig.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mStepFirstViewModel.release();
        soundHelper.release();
    }

    @Override
    public void onLoadEmpty() {
    }

    /**
     * The dialog cannot be cancelled by back or outside touch; its only button closes it and
     * leaves the screen.
     */
    @Override
    public void showAlert(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.basic_confirm, (dialog, which) -> onAlertConfirm(dialog, which));
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.create().show();
    }

    private void onAlertConfirm(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.onBackPressed();
    }

    /**
     * The done action is consumed by returning true; every other action is left to the default
     * handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                v.getId();
                return true;
            default:
                return false;
        }
    }

    /**
     * Every message on this screen, including showMessage, goes through this method.
     */
    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg, getContext());
    }
}
