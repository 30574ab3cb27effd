/*
 * Drives a PDA screen that moves waybills to another shelf in two phases. In the collecting phase,
 * scanned or typed codes go to the view model's checkWaybill. Results come back through
 * onWaybillsLoaded, which either replaces the list (shelf mode) or adds one chosen waybill, and
 * each change is mirrored into the waiting-transfer DAO, which seeds the list when it is built.
 * Submitting switches to confirm mode. There the scanner fills the target shelf code, and billType
 * decides whether the view model fetches lading codes, uploads or binds. Results arrive through
 * onWaybillsUpdated and showTransferConfirm.
 */
package com.brivitro.families.ztofamilies.business.transferstorage.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.families.ztofamilies.BusinessTypeUtils;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.MaskTransformation;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.RackNumberValidator;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScanFeedback;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.ScanResultListener;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.TransferStorageView;
import com.brivitro.families.ztofamilies.TransferStorageViewModel;
import com.brivitro.families.ztofamilies.WaitForTransferDao;
import com.brivitro.families.ztofamilies.AnalyticsReporter;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.WaybillPda;
import com.brivitro.families.ztofamilies.business.setting.bean.LadingCodeTagBean;
import com.brivitro.families.ztofamilies.business.setting.ui.DeviceManageFragment;
import com.brivitro.families.ztofamilies.business.transferstorage.adapter.WaitingTransferAdapter;
import com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean;
import com.brivitro.families.ztofamilies.manager.print.PrinterDataHelper;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PdaTransferStorageFragment extends ZtoBaseFragment
        implements OnViewClickListener, TransferStorageView<ArrayList<WaybillInfoBean>>, ScanResultListener,
        PopupMenu.OnMenuItemClickListener {

    public static final String TAG = PdaTransferStorageFragment.class.getSimpleName();

    @Inject
    public TransferStorageViewModel mTransferStoragePdaViewModel;
    @Inject
    public BaseInfoConfigDao mBaseInfoConfigDao;
    @Inject
    public WaitForTransferDao mWaitForTransferDao;

    public ScanFeedback stateHelper;
    public TextView titleView;
    public TextView countView;
    public PopupMenu popupMenu;
    public WaitingTransferAdapter adapter;
    public RecyclerView recyclerView;
    public TransferStorageBean storageBean;
    public DialogManager waybillSelectDialog;
    public DialogConfig dialogConfig;

    public ViewGroup printerStatusView;
    /**
     * False while waybills are being collected and true while the target shelf is entered. While
     * it is true, clearing or removing items leaves the stored waiting list untouched.
     */
    public boolean confirmMode = false;
    /**
     * Read from preferences in initData. It gates label printing and the printer-not-connected
     * banner.
     */
    public boolean syncPrintLadingCode;
    public WaybillPda binding;
    /**
     * Business type from BusinessTypeUtils. It selects the confirm-phase layout and which view
     * model call a submit or transfer makes.
     */
    public int billType;

    @Override
    public void onLazyInit(Bundle savedInstanceState) {
        // Injection must run first, because initData and initView use the injected view model and
        // DAOs.
        ComponentBuilder.builder()
                .appComponent(((App) mActivity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
        // initData must precede initView, which binds storageBean and reads billType and
        // syncPrintLadingCode.
        initData();
        initView();
    }

    @Override
    public void onClearRequested() {
        // A clear request is honoured only in shelf mode. In waybill mode it is ignored.
        if (storageBean.isGoodsShelfMode()) {
            clearWaybills();
        }
    }

    @Override
    public boolean handleBackPressed() {
        // In confirm mode, back returns to the collecting phase instead of leaving the screen.
        if (confirmMode) {
            toggleConfirmMode();
            return true;
        }
        return super.handleBackPressed();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        updatePrinterStatus();
    }

    /**
     * Shows the banner only when sync printing is on and the device stored under the saved MAC is
     * not connected. It runs on every resume, so returning from the device page updates it.
     */
    public void updatePrinterStatus() {
        String currMac = SpHelper.getString("CURR_DEVICE_MAC");
        boolean disconnect = syncPrintLadingCode
                && !DeviceManager.getInstance().isConnected(currMac);
        if (printerStatusView != null)
            printerStatusView.setVisibility(disconnect ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds one label per waybill: bill code as footer, take code as content, mobile as hint and
     * receiver as caption. All labels go to the printer in a single call. It does nothing when
     * printing is off or the list is null or empty.
     */
    public final void printLadingCodes(List<WaybillInfoBean> waybills) {
        if (!syncPrintLadingCode) return;
        if (waybills == null || waybills.size() == 0) return;
        List<LadingCodeTagBean.TextFields> fieldsArray = new ArrayList<>();
        for (WaybillInfoBean waybill : waybills) {
            LadingCodeTagBean.TextFields fields = new LadingCodeTagBean.TextFields();
            fields.setFooter(waybill.getBillCode());
            fields.setContent(waybill.getTakeCode());
            fields.setHint(waybill.getMobile());
            fields.setCaption(waybill.getReceiveMan());
            fieldsArray.add(fields);
        }
        PrinterDataHelper.getInstance().printerLoadingCode(fieldsArray, getParentFragmentManager(), false);
        AnalyticsReporter.report("PDA移库");
    }

    /**
     * A single result is added directly. Otherwise a choice dialog opens, and the picked row goes
     * through onSelectWaybill to addWaybill. The dialog config and manager are created on first
     * use and then reused.
     */
    public final void chooseWaybill(List<WaybillInfoBean> waybillList) {
        if (waybillList.size() == 1) {
            addWaybill(waybillList.get(0));
            return;
        }
        if (dialogConfig == null)
            dialogConfig = DialogConfigManager.getInstance().getConfig();
        if (waybillSelectDialog == null) {
            waybillSelectDialog = new DialogManager(getChildFragmentManager());
        }
        waybillSelectDialog.showChoiceDialog(dialogConfig, mBaseInfoConfigDao, waybillList, this::onSelectWaybill);
    }

    /**
     * Duplicates are rejected before any change. A new waybill goes to the top of the list and is
     * persisted as a one-row insert, so the DAO stays in step with the adapter.
     */
    public final void addWaybill(WaybillInfoBean addBean) {
        if (isDuplicateWaybill(addBean))
            return;
        adapter.addData(0, addBean);

        mWaitForTransferDao.insertAll(java.util.Collections.singletonList(addBean));
        updateCountView();
    }


    /**
     * Observable.empty completes as soon as it is subscribed, so the doOnComplete body runs once
     * on an IO thread and keeps the database work off the main thread.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public final void saveWaitingListAsync(List<WaybillInfoBean> data) {
        Observable.empty()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnComplete(() -> {
                    saveWaitingList(data);
                }).subscribe();
    }

    /**
     * Deleting before inserting leaves the DAO holding exactly the given list.
     */
    private void saveWaitingList(List<WaybillInfoBean> data) throws Exception {
        mWaitForTransferDao.deleteAll();
        mWaitForTransferDao.insertAll(data);
    }

    /**
     * In confirm mode the stored list is kept, because leaving confirm mode reloads the adapter
     * from the DAO.
     */
    public final void clearWaybills() {
        storageBean.setInputCode("");
        if (!confirmMode) {
            mWaitForTransferDao.deleteAll();
        }
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        updateCountView();
    }

    /**
     * Hides the banner when sync printing is off, or when a saved MAC exists and is connected.
     * Otherwise the banner shows the not-connected text, a settings button that opens
     * DeviceManageFragment and a close button. If the banner view is null, the method returns at
     * the null check without setting anything.
     */
    public void initPrinterStatus() {
        printerStatusView = binding.tipBinding.tipLayout;
        String currMac = SpHelper.getString("CURR_DEVICE_MAC");

        if (!syncPrintLadingCode || (!StringUtils.isEmpty(currMac)
                && DeviceManager.getInstance().isConnected(currMac))) {
            if (printerStatusView != null) {
                printerStatusView.setVisibility(View.GONE);
                return;
            }
        }
        if (printerStatusView == null) return;
        TextView title = printerStatusView.findViewById(R.id.print_state);
        if (title != null)
            title.setText(R.string.inbound_printer_not_connected);

        TextView btn = printerStatusView.findViewById(R.id.print_reconn);
        if (btn != null) {
            btn.setText(R.string.inbound_printer_setting);
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(v -> new FragmentNavigator().openPage(DeviceManageFragment.TAG));
        }

        AppCompatImageButton closeButton = printerStatusView.findViewById(R.id.btn_close_tip_layout);
        closeButton.setOnClickListener(this::hidePrinterStatus);
    }

    private void hidePrinterStatus(View view) {
        printerStatusView.setVisibility(View.GONE);
    }

    /**
     * The adapter is seeded with the stored waiting list, so previously collected waybills
     * reappear. A child click removes that row.
     */
    public final void initRecyclerView() {
        recyclerView = binding.recyclerView;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.color_div)
                .sizeResId(R.dimen.default_divider_line_size)
                .build();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new WaitingTransferAdapter(mBaseInfoConfigDao, mWaitForTransferDao.getAll());
        adapter.setOnItemChildClickListener(this::removeWaybillItem);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        updateCountView();
    }

    /**
     * The adapter parameter shadows the field, so this.adapter is used to fetch the item. The row
     * is deleted from the DAO only in the collecting phase.
     */
    private void removeWaybillItem(BaseQuickAdapter adapter, View view, int position) {
        if (!confirmMode) {
            mWaitForTransferDao.delete(this.adapter.getItem(position));
        }
        adapter.remove(position);
        updateCountView();
    }

    private void onBackClick(View view) {
        goBack();
    }

    public final void initData() {
        stateHelper = ScanFeedback.getInstance(getContext());
        // A new bean starts in mode "2" with empty input and shelf codes.
        storageBean = new TransferStorageBean();

        billType = BusinessTypeUtils.getBusinessType();
        syncPrintLadingCode = SpHelper.getBoolean("SYNC_PRINT_LADING_CODE", false);
    }

    public final void initView() {
        // The title and the right-hand menu text depend on confirmMode. At first call it is false,
        // so the waybill-mode titles are used.
        String dispatchTitle = ResourceUtils.getString(confirmMode ?
                R.string.transfer_storage_scan_target_goods_shelf
                : R.string.transfer_storage_mode_waybill);
        int rightTitleId = confirmMode ? R.string.transfer_storage_menu_confirm_transfer
                : R.string.transfer_storage_menu_modify_shelf_number;
        dispatchEventSimple(StatusBarStyle.dark, dispatchTitle, rightTitleId, -1);
        setStatusBarColor(R.color.colorPrimaryDark);

        binding = DataBindingUtil.bind(rootView);
        binding.setHandler(new DialogBinder<>(this));
        binding.setBean(storageBean);

        binding.imageButton.setOnClickListener(this::onBackClick);
        titleView = (TextView) rootView.findViewById(com.brivitro.framework.zrn.R.id.txt_title);
        Drawable rightDrawable = ResourceUtils.getDrawable(R.drawable.basic_ic_arrow_down_18_black);
        titleView.setCompoundDrawablePadding(15);
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        // A click on the title routes to onViewClick, which may open the mode popup.
        titleView.setOnClickListener(this::onViewClick);
        countView = (TextView) rootView.findViewById(R.id.tv_count);
        popupMenu = new PopupMenu(getContext(), titleView);
        popupMenu.inflate(R.menu.transfer_storage_mode);
        popupMenu.setOnMenuItemClickListener(this);
        binding.shelfNumberEditText.setTransformationMethod(new MaskTransformation());

        // The list must exist before the view model starts and the scanner registers, because
        // their callbacks write to the adapter.
        initRecyclerView();

        mTransferStoragePdaViewModel.init();
        // Matched by unregister in onDestroyView.
        ScanManager.getInstance().register(this);
        initPrinterStatus();
    }

    /**
     * The message gets two numbers: the current list size minus the returned count, and the
     * returned count. For example, 10 listed and 3 returned gives 7 and 3. It also gets the
     * upper-cased shelf code.
     */
    @Override
    public void showTransferConfirm(ArrayList<WaybillInfoBean> waybills) {
        String content = ResourceUtils.getFormattedString(R.string.transfer_storage_result_msg,
                adapter.getData().size() - waybills.size(), waybills.size(),
                storageBean.getShelfCode().toUpperCase());
        Dialog dialog = new CommonDialog(getContext(), content,
                null, "确认", new CommonDialog.ConfirmListener() {
            @Override
            public void onCancel(Dialog dialog) {

            }

            @Override
            public void onConfirm(Dialog dialog) {
                // With nothing returned, the input, list and stored list are all cleared.
                // Otherwise the returned waybills replace both the list and the DAO contents.
                if (waybills.isEmpty()) {
                    storageBean.setInputCode("");
                    mWaitForTransferDao.deleteAll();
                    adapter.setNewData(null);
                } else {
                    adapter.setNewData(waybills);
                    mWaitForTransferDao.deleteAll();
                    mWaitForTransferDao.insertAll(waybills);
                }
                updateCountView();
                dialog.dismiss();
                // Leaving confirm mode reloads the adapter from the DAO, so the screen shows
                // exactly what was just stored.
                toggleConfirmMode();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Each call flips the phase and rebuilds visibility. INVISIBLE keeps the input's layout space,
     * while GONE frees it.
     */
    public final void toggleConfirmMode() {
        confirmMode = !confirmMode;
        binding.targetShelfText.setVisibility(confirmMode ? View.VISIBLE : View.GONE);
        if (confirmMode) {
            binding.inputLayout.setVisibility(View.INVISIBLE);
            // Types 2, 3, 4 and week types show the lading-code layout with an emptied list, which
            // onWaybillsUpdated fills later. Other types show a tip and hide the list.
            if (2 == billType || 3 == billType || 4 == billType || BusinessTypeUtils.isWeek(billType)) {
                binding.ladingCodeLayout.setVisibility(View.VISIBLE);
                binding.confirmTipLayout.setVisibility(View.GONE);
                adapter.setNewData(null);
                recyclerView.setVisibility(View.VISIBLE);
                binding.listHeaderText.setVisibility(View.VISIBLE);
                binding.listFooterText.setVisibility(View.VISIBLE);
            } else {
                binding.ladingCodeLayout.setVisibility(View.INVISIBLE);
                binding.confirmTipLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                binding.listHeaderText.setVisibility(View.GONE);
                binding.listFooterText.setVisibility(View.GONE);
            }

        } else {
            binding.ladingCodeLayout.setVisibility(View.INVISIBLE);
            binding.confirmTipLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Returning to collecting restores the list from the DAO, because confirm mode may
            // have replaced or emptied the adapter.
            adapter.setNewData(mWaitForTransferDao.getAll());
            binding.listHeaderText.setVisibility(View.VISIBLE);
            binding.listFooterText.setVisibility(View.VISIBLE);
            binding.inputLayout.setVisibility(View.VISIBLE);
        }

        updateCountView();
    }


    @Override
    public void onWaybillsUpdated(ArrayList<WaybillInfoBean> waybillList) {
        // Replaces the list with the fetched waybills and prints their labels if sync printing is
        // on.
        adapter.setNewData(waybillList);
        updateCountView();
        printLadingCodes(waybillList);
    }

    @Override
    public void onWaybillsLoaded(ArrayList<WaybillInfoBean> waybillList) {
        // In shelf mode the whole result replaces the list. A copy goes to the adapter while the
        // original list is saved asynchronously over the DAO contents. In waybill mode one waybill
        // is chosen and added.
        if (storageBean.isGoodsShelfMode()) {
            adapter.setNewData(new ArrayList<>(waybillList));
            updateCountView();
            saveWaitingListAsync(waybillList);
        } else {
            chooseWaybill(waybillList);
        }
    }

    public final void updateCountView() {
        String countText;
        // The count label uses a different text in each phase, both filled with the adapter's item
        // count.
        if (confirmMode) {
            countText = ResourceUtils.getFormattedString(R.string.transfer_storage_confirm_transfer,
                    adapter.getItemCount());
        } else {
            countText = ResourceUtils.getFormattedString(R.string.transfer_storage_modify_shelf_number,
                    adapter.getItemCount());
        }
        countView.setText(countText);
    }

    /**
     * Confirming the alert also leaves the screen through the activity's back handling.
     */
    private void onCancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
        mActivity.onBackPressed();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Switching mode clears the input. Shelf mode masks the input field and waybill mode
        // unmasks it. The "1" and "2" values match the bean's mode constants.
        titleView.setText(item.getTitle());
        switch (item.getItemId()) {
            case R.id.transfer_mode_goods_shelf:
                binding.inputCodeEditText.setTransformationMethod(new MaskTransformation());
                storageBean.setInputCode("");
                storageBean.setMode("1");
                return true;
            case R.id.transfer_mode_waybill:
                binding.inputCodeEditText.setTransformationMethod(null);
                storageBean.setMode("2");
                storageBean.setInputCode("");
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onScanResult(String code) {
        // Formats, trims and normalizes the code before use.
        stateHelper.playFeedback(0);
        binding.inputCodeEditText.clearFocus();
        binding.shelfNumberEditText.clearFocus();
        code = BillCodeFormatter.format(code).trim();
        code = BillCodeValidator.normalize(code);
        // In confirm mode the scan only sets the upper-cased shelf code, and an invalid code is
        // silently ignored.
        if (confirmMode) {
            code = code.toUpperCase();
            if (BillCodeValidator.validateByMode(code, billType)) {
                storageBean.setShelfCode(code);
            }
            return;
        }
        // In shelf mode the code is upper-cased, rejected if it is not a valid rack number, and
        // echoed into the input.
        if (storageBean.isGoodsShelfMode()) {
            code = code.toUpperCase();
            if (isInvalidCode(code))
                return;
            storageBean.setInputCode(code);
        }
        // The same code is passed as both code arguments.
        mTransferStoragePdaViewModel.checkWaybill(storageBean.getMode(), code, code);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                clearWaybills();
                break;
            case com.brivitro.framework.zrn.R.id.txt_title:
                // The mode cannot change while waybills are listed, and the popup opens only in
                // the collecting phase.
                if (adapter.getItemCount() != 0) {
                    showToast(ResourceUtils.getString(R.string.transfer_storage_please_complete_upload));
                    return;
                }
                if (!confirmMode) {
                    popupMenu.show();
                }
                break;
            case R.id.btn_transfer:
                // Shelf types bind waybills. Otherwise type 4 or 1 binds lading codes, and any
                // other type does nothing.
                String shelfCode = storageBean.getShelfCode().toUpperCase();
                if (!BillCodeValidator.validateByMode(shelfCode, billType)) {
                    return;
                }
                if (BusinessTypeUtils.isShelfType(billType)) {
                    mTransferStoragePdaViewModel.bindWaybill(shelfCode, billType);
                } else if (4 == billType || 1 == billType) {
                    mTransferStoragePdaViewModel.bindLadingCode(shelfCode, billType);
                }
                break;
            case R.id.btn_add:
                // An empty input shows a hint that matches the current mode.
                if (StringUtils.isEmpty(storageBean.getInputCode())) {
                    showToast(ResourceUtils.getString(storageBean.isGoodsShelfMode() ?
                            R.string.transfer_storage_goods_shelf_number_hint : R.string.transfer_storage_waybill_number_hint));
                    return;
                }
                String inputCode = storageBean.getInputCode();
                if (storageBean.isGoodsShelfMode()) {
                    inputCode = inputCode.toUpperCase();
                    if (isInvalidCode(inputCode))
                        return;
                }
                hideKeyboard();
                mTransferStoragePdaViewModel.checkWaybill(storageBean.getMode(), inputCode, inputCode);
                // The input is cleared right after the request is made, before any result comes
                // back.
                storageBean.setInputCode("");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.transfer_storage_frag_pda;
    }

    @Override
    public void onViewEvent(View view, Object obj) {

    }

    @Override
    public void openScanner() {
        new FragmentNavigator().startScan(mActivity, 4);
    }

    @Override
    public void showAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.basic_confirm, this::onCancelDialog);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.create()
                .show();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message, getContext());
    }

    /**
     * In confirm mode the shelf code has its spaces removed and is upper-cased, then must be
     * non-empty and valid. Types 2, 3, 4 and week types need a non-empty list to fetch lading
     * codes. Type 1 uploads using the shelf code. In the collecting phase a non-empty list is
     * required before switching to confirm mode.
     */
    @Override
    public void onSubmitClick(View view) {
        super.onSubmitClick(view);
        if (confirmMode) {
            String input = storageBean.getShelfCode().replaceAll(" ", "").toUpperCase();
            if (StringUtils.isEmpty(input)
                    || !BillCodeValidator.validateByMode(input, billType))
                return;
            hideKeyboard();
            if (2 == billType || 3 == billType || 4 == billType || BusinessTypeUtils.isWeek(billType)) {
                if (adapter.getItemCount() == 0) {
                    showToast(ResourceUtils.getString(R.string.transfer_storage_please_click_confirm_to_get_lading_code));
                } else {
                    mTransferStoragePdaViewModel.fetchLadingCodes(storageBean.getMode(), adapter.getData());
                }
            } else if (1 == billType) {
                mTransferStoragePdaViewModel.uploadWaybills(storageBean.getMode(), input, adapter.getData());
            }
        } else {
            if (adapter.getItemCount() == 0) {
                showToast(ResourceUtils.getString(R.string.transfer_storage_upload_list_is_empty));
                return;
            }
            toggleConfirmMode();
        }
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // Scanner keys are consumed before the default key handling.
        if (ScanManager.getInstance().handleKeyEvent(keyCode, event))
            return true;
        return super.onKeyEvent(keyCode, event);
    }

    /**
     * Only shelf mode checks rack-number validity, so in waybill mode no code is ever invalid.
     */
    public final boolean isInvalidCode(String inputCode) {
        return storageBean.isGoodsShelfMode() && !RackNumberValidator.isValid(inputCode);
    }

    private void onSelectWaybill(BaseQuickAdapter adapter, View view, int position) {
        addWaybill((WaybillInfoBean) adapter.getItem(position));
    }

    /**
     * Two waybills are duplicates when both the bill code and the express code match by
     * isSameCode. It scans the list linearly and plays feedback and a toast on a match.
     */
    public final boolean isDuplicateWaybill(WaybillInfoBean waybill) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            WaybillInfoBean bean = adapter.getItem(i);
            if (StringUtils.isSameCode(waybill.getBillCode(), bean.getBillCode())
                    && StringUtils.isSameCode(waybill.getExpressCode(), bean.getExpressCode())) {
                stateHelper.playFeedback(5);
                showToast(ResourceUtils.getString(R.string.scan_duplicate));
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases what initData and initView acquired: the scan feedback, the view model and the
        // scanner registration.
        stateHelper.release();
        mTransferStoragePdaViewModel.clear();
        ScanManager.getInstance().unregister(this);
    }

}
