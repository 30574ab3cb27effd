/*
 * Runs the second step of a storage transfer, where the user enters or scans a target shelf code
 * and confirms moving a list of waybills onto it. The waybill list reaches it through CacheHelper
 * under "list_waybill" rather than the argument bundle. initData must inject the view model and
 * DAO, then read the arguments, then build the views, because initView uses waybillList. The shelf
 * code from the edit text or the camera is checked by RackNumberValidator. Confirming then calls
 * StepSecondViewModel, chosen by the stored rack mode, and the view model reports back through the
 * TransferResultListener methods. The outcome returns to the caller as fragment result 256 on a
 * back press or 257 after the result dialog, with a shared resultBundle.
 */
package com.brivitro.families.ztofamilies.business.transferstorage.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.FlexibleDividerDecoration;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.CacheHelper;
import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.KeyboardUtil;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.MaskTransformation;
import com.brivitro.families.ztofamilies.PermissionHelper;
import com.brivitro.families.ztofamilies.RackNumberValidator;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScanResult2;
import com.brivitro.families.ztofamilies.ScanFeedback;
import com.brivitro.families.ztofamilies.SpUtils;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StepSecondViewModel;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.TargetGoodsShelf;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.TransferResultListener;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.ErrorDialogHelper;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.transferstorage.adapter.WaitingTransferAdapter;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;
import com.brivitro.zbarscanner.ScannerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @描述: 转移入库第二步：扫描目标货架并确认转移
 */
public class TransferStorageStepSecondFragment extends ZtoBaseFragment implements TransferResultListener<ArrayList<WaybillInfoBean>>, ViewClickListener<Boolean>, PermissionHelper.PermissionCallback, ScannerView.ResultHandler {
    @Inject
    public StepSecondViewModel mStepSecondViewModel;

    @Inject
    public BaseInfoConfigDao mBaseInfoConfigDao;

    public EditText shelfEditText;
    public ScannerView scannerView;
    public RecyclerView recyclerView;
    public TextView confirmTextView;

    public TargetGoodsShelf goodsShelfBinding;

    public WaitingTransferAdapter waitingAdapter;
    public PermissionHelper permissionHelper;
    public ScanFeedback soundPlayer;

    /**
     * Read from the arguments and passed unchanged to every view model call.
     */
    public String transferMode;
    /**
     * The list handed in through CacheHelper; it sets the first confirm count, the mode 1 lading
     * code request and the success count outside mode 2.
     */
    public List<WaybillInfoBean> waybillList;
    public boolean scannerStarted = false;
    /**
     * Normalised shelf code stored by validateShelf; the view model calls and the result message
     * read this value, not the raw text.
     */
    public String shelfCode;
    /**
     * Read from SpUtils; only 1 and 2 select an action, so the default -1 makes confirming do
     * nothing after validation.
     */
    public int storageRackMode;
    /**
     * Created lazily by onClearRequested or the result dialog, so it is null in the back-press
     * result unless one of them ran first.
     */
    public Bundle resultBundle;

    public static TransferStorageStepSecondFragment newInstance(String transferMode, ArrayList<WaybillInfoBean> waybillList) {
        TransferStorageStepSecondFragment transferStorageStepSecondFragment = new TransferStorageStepSecondFragment();
        Bundle args = new Bundle();
        args.putString("transfer_mode", transferMode);
        // The list is held in CacheHelper instead of the Bundle; loadArguments takes it out and
        // clears the key, and the result dialog reuses the same key for the failed rows.
        CacheHelper.getInstance().put("list_waybill", waybillList);
        transferStorageStepSecondFragment.setArguments(args);
        return transferStorageStepSecondFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_target_goods_shelf;
    }

    public final void initView() {
        dispatchEventSimple(StatusBarStyle.dark, R.string.transfer_storage_scan_target_goods_shelf,
                R.string.transfer_storage_menu_confirm_transfer, -1);
        setStatusBarColor(R.color.bg_theme);

        // Binds the already inflated rootView, so getLayoutId and this binding type must name the
        // same layout.
        goodsShelfBinding = DataBindingUtil.bind(rootView);

        // Layout bindings receive a ClickHandler wrapping this fragment, which is how layout
        // events reach the ViewClickListener methods here.
        goodsShelfBinding.setViewModel(new ClickHandler<>(this));

        shelfEditText = goodsShelfBinding.editTextInputEditText;
        shelfEditText.setTransformationMethod(new MaskTransformation());
        scannerView = rootView.findViewById(R.id.view_finder);

        CheckBox mFlash = rootView.findViewById(R.id.cb_flash);
        // The checkbox change goes through ClickHandler to onDataBound, which only toggles the
        // flash once camera permission is granted.
        mFlash.setOnCheckedChangeListener(new ClickHandler<>(this)::onCheckboxToggled);

        rootView.findViewById(R.id.iv_scan).setOnClickListener(this::onViewClick);
        confirmTextView = rootView.findViewById(R.id.txt_confirm);

        // The first count comes from waybillList; after showWaybills or a removal,
        // refreshConfirmText counts adapter rows instead, so 5 passed waybills show 5 until a
        // 4-row list replaces it with 4.
        String confirmText = ResourceUtils.getString(R.string.transfer_storage_confirm_transfer, waybillList.size());

        confirmTextView.setText(confirmText);
        confirmTextView.setVisibility(View.VISIBLE);

        recyclerView = goodsShelfBinding.rlv;

        permissionHelper = new PermissionHelper(getLifecycleActivity());
        // The result arrives on this fragment's PermissionCallback; onSupportVisible checks again
        // and starts the camera once permission is granted.
        permissionHelper.requestPermission(this);

        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        recyclerView = goodsShelfBinding.rlv;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        FlexibleDividerDecoration dividerDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.color_div)
                .sizeResId(R.dimen.default_divider_line_size)
                .build();

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(dividerDecoration);

        // The adapter starts without rows; showWaybills fills it with setNewData.
        waitingAdapter = new WaitingTransferAdapter(mBaseInfoConfigDao, null);

        // A child click on a row removes it and updates the confirm count so the button matches
        // what will be submitted in mode 2.
        waitingAdapter.setOnItemChildClickListener((adapter, view, position) -> removeWaybillItem(adapter, view, position));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(waitingAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ComponentBuilder.builder()
                .appComponent(((App) activity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);

        loadArguments();
        initView();
    }

    public final void loadArguments() {
        soundPlayer = ScanFeedback.getInstance(getContext());
        if (getArguments() != null) {
            transferMode = getArguments().getString("transfer_mode");
            // The cast is unchecked and relies on newInstance having stored a WaybillInfoBean list
            // under this key.
            waybillList = ((List<WaybillInfoBean>) CacheHelper.getInstance().get("list_waybill"));
            // Clearing the key stops the same list from being picked up by a later instance of
            // this step.
            CacheHelper.getInstance().put("list_waybill", null);
        }
        storageRackMode = SpUtils.getInt("STORAGE_RACK_MODE", -1);
    }

    @Override
    public void onDataBound(View v, Boolean isChecked) {
        if (R.id.cb_flash == v.getId()) {
            if (!permissionHelper.isGranted()) {
                return;
            }
            scannerView.setFlash(isChecked);
        }
    }

    // 货架号无效时提示并返回 true
    public final boolean validateShelf() {
        // Spaces are removed and letters upper-cased before checking, so " a 12 " is checked and
        // stored as "A12".
        shelfCode = shelfEditText.getText().toString().replaceAll(" ", "").toUpperCase();
        if (StringUtils.isEmpty(shelfCode) || !RackNumberValidator.isValid(shelfCode)) {
            showToast(ResourceUtils.getString(R.string.transfer_storage_please_input_right_goods_shelf));
            // The return value is inverted: true means invalid and a toast has already been shown,
            // so callers return on true.
            return true;
        }
        return false;
    }

    private void removeWaybillItem(BaseQuickAdapter adapter, View view, int position) {
        adapter.remove(position);
        refreshConfirmText();
    }

    public final void refreshConfirmText() {
        String confirmText = ResourceUtils.getString(R.string.transfer_storage_confirm_transfer, waitingAdapter.getItemCount());
        confirmTextView.setText(confirmText);
    }

    public void showToast(String message) {
        ToastUtils.show(message, getContext());
    }

    @Override
    public boolean onBackPressedSupport() {
        // On a back press the camera is stopped and the flag reset so a later startScanner starts it again.
        // resultBundle is still null here unless onClearRequested or the result dialog created it.
        scannerStarted = false;
        scannerView.stopCamera();
        setFragmentResult(256, resultBundle);
        return super.onBackPressedSupport();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (null != permissionHelper) {
            if (permissionHelper.isGranted()) {
                startScanner();
            } else {
                permissionHelper.requestPermission(this);
            }
        }
    }

    @Override
    public void onScanResult(ScanResult2 rawResult) {
        // Plays feedback for every scan, whether or not the code passes the rack check.
        soundPlayer.play(0);
        shelfEditText.clearFocus();
        String result = rawResult.getCode();
        // Upper-casing matches validateShelf, which will upper-case the text again before it is
        // used.
        if (!RackNumberValidator.isValid(result.toUpperCase())) {
            showToast(ResourceUtils.getString(R.string.batch_inbound_storage_rack_number_does_not_conform_to_the_rules));
            shelfEditText.setText("");
            if (permissionHelper.isGranted()) {
                // After a bad code the scanner is re-armed with this handler so the user can scan
                // again without pressing the scan icon.
                scannerView.scan(this);
            }
        } else {
            // The raw code goes into the edit text, and validateShelf normalises it when the user
            // confirms.
            shelfEditText.setText(result);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Stopping the camera and clearing the flag lets startScanner restart it when the fragment
        // is visible again.
        scannerView.stopCamera();
        scannerStarted = false;
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        if (validateShelf()) {
            return;
        }
        KeyboardUtil.hide(activity);
        // Validation runs before this check, so an invalid shelf is reported even when the list is
        // empty.
        if (waitingAdapter.getData().isEmpty()) {
            showToast(ResourceUtils.getString(R.string.transfer_storage_please_click_confirm_to_get_lading_code));
            return;
        }

        switch (storageRackMode) {
            case 1:
                // Mode 1 requests lading codes for the original waybillList with the validated
                // shelfCode.
                mStepSecondViewModel.loadLadingCode(transferMode, shelfCode, waybillList);
                break;
            case 2:
                // Mode 2 submits the adapter rows, which reflect any rows the user removed.
                mStepSecondViewModel.submit(transferMode, waitingAdapter.getData());
                break;
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                KeyboardUtil.hide(activity);
                if (permissionHelper.isGranted()) {
                    // Scanning starts only with camera permission; without it the tap only hides
                    // the keyboard.
                    scannerView.scan(this);
                }
                break;
            case R.id.btn_confirm_shelf:
                if (validateShelf()) {
                    return;
                }
                KeyboardUtil.hide(activity);
                if (2 == storageRackMode) {
                    // Only mode 2 loads lading codes from this button; in mode 1 the request comes
                    // from onViewReady.
                    mStepSecondViewModel.loadLadingCode(transferMode, shelfCode, waybillList);
                }
                break;
            case R.id.ib_clear_shelf:
                clearShelfAndList();
                break;
        }
    }

    public final void clearShelfAndList() {
        shelfEditText.setText("");
        mStepSecondViewModel.clear();
        // The adapter list is cleared in place, so notifyDataSetChanged is needed for the
        // RecyclerView to redraw it empty.
        waitingAdapter.getData().clear();
        waitingAdapter.notifyDataSetChanged();
        // The confirm count falls to 0 to match the empty adapter.
        refreshConfirmText();
    }

    @Override
    public void showWaybills(ArrayList<WaybillInfoBean> lists) {
        // Shows the confirm button and list area and hides the bottom button bar once waybills
        // arrive.
        goodsShelfBinding.btnConfirm.setVisibility(View.VISIBLE);
        goodsShelfBinding.contentLayout.setVisibility(View.VISIBLE);
        goodsShelfBinding.llBottomButtonLayout.setVisibility(View.GONE);
        // This replaces the adapter rows and refreshes the confirm text.
        waitingAdapter.setNewData(lists);
        refreshConfirmText();
    }

    @Override
    public void showTransferResult(final ArrayList<WaybillInfoBean> unSuccessList) {
        // Success is counted from the submitted rows: the adapter in mode 2, waybillList otherwise.
        // For example, 10 submitted with 3 failed gives 7 succeeded and 3 failed.
        int submittedCount = 2 == storageRackMode ? waitingAdapter.getData().size() : waybillList.size();
        String message = ResourceUtils.getString(R.string.transfer_storage_result_msg,
                (submittedCount - unSuccessList.size()), unSuccessList.size(), shelfCode);
        // Only the confirm button has a handler; onCancel is empty, so the confirm path below is
        // the one that returns a result.
        CommonDialog dialog = new CommonDialog(getContext(), message, null, "确认", new CommonDialog.ButtonListener() {

            @Override
            public void onConfirm(Dialog dialog) {
                if (resultBundle == null) {
                    resultBundle = new Bundle();
                }
                //保存弹层显示数据
                CacheHelper.getInstance().put("list_waybill", unSuccessList);
                // Result 257 tells the caller that a transfer finished; it carries clear_list if
                // onClearRequested set it.
                setFragmentResult(257, resultBundle);
                scannerView.stopCamera();
                scannerStarted = false;
                dialog.dismiss();
                pop();
            }

            @Override
            public void onCancel(Dialog dialog) {

            }
        });
        // Touching outside does not close the dialog, so the user has to press the confirm button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onClearRequested() {
        if (resultBundle == null) {
            resultBundle = new Bundle();
        }
        // The flag is only stored here and reaches the caller with the next fragment result,
        // either 256 on back or 257 after the dialog.
        resultBundle.putBoolean("clear_list", true);
    }

    public void onScanRequested() {
        // Goes through startScanner, so a running camera is not restarted.
        startScanner();
    }

    @Override
    public void onErrorMessage(String message) {
        ErrorDialogHelper.show(getLifecycleActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view model and sound player with the view; both were created in initData
        // and loadArguments.
        mStepSecondViewModel.release();
        soundPlayer.release();
    }

    public final void startScanner() {
        // The flag stops repeated onVisible or onScanRequested calls from restarting the camera.
        // onSupportInvisible, a back press and the result dialog clear it.
        if (!scannerStarted) {
            // The handler is set before starting the camera so the first decoded code reaches
            // onScanResult.
            scannerView.setResultHandler(this);
            scannerView.startCamera();
            scannerView.setAutoFocus(true);
            scannerStarted = true;
        }
    }
}
