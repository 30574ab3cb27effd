/*
 * Shows a paged list of waybills awaiting inbound and lets the user sort, filter, search by a
 * scanned or typed code, check rows and run dispatch, inbound or recall on them, or dial a row's
 * recipient. onPrepare injects dependencies and registers with the event bus and the scan manager.
 * It then runs initData to fill depotCode, endDate and the filter list before initView binds the
 * header, bottom bar and adapter, so all of these exist when onLazyInitView calls loadCount and
 * loadData. The shared fields code, sort, endDate and userCallResults feed the request builders,
 * which hand requests to the view model. Results come back through callbacks such as onListLoaded,
 * onDetailLoaded and onOperationSuccess, and onDestroyView undoes the registrations and releases
 * the view model.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.FilterChangeListener;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.ListDataCallback;
import com.brivitro.families.ztofamilies.PermissionRequester;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.PhoneFormatter;
import com.brivitro.families.ztofamilies.PhoneValidator;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.ScanResultListener;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.WaitingInboundViewModel;
import com.brivitro.families.ztofamilies.WaybillStatusEvent;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.base.ZtoBaseListFragment;
import com.brivitro.families.ztofamilies.business.query.view.QueryExpressActivity;
import com.brivitro.families.ztofamilies.business.scan.ScanActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.adapter.WaitingInboundAdapter;
import com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding;
import com.brivitro.families.ztofamilies.databinding.WbprocressFragWaitingInboundBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.SortSearchFilterHeader;
import com.brivitro.families.ztofamilies.view.BottomOpView;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.marketdomin.entity.request.BasicWbDetilRequ;
import com.brivitro.marketdomin.entity.request.wb.inbound.WaitingInbounOperationRequ;
import com.brivitro.marketdomin.entity.request.wb.inbound.WaitingInboundFilterRequ;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.inbound.WaitingInboundWbDetailResult;
import com.brivitro.marketdomin.entity.result.inbound.WaitingInboundWbResult;
import com.brivitro.marketdomin.entity.result.wb.inbound.WaitingOperationResult;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.ThreadMode;

public class WaitingInboundFragment extends ZtoBaseListFragment<WaitingInboundWbResult>
        implements SortSearchFilterHeader.Listener, BottomOpView.BottomOpListener,
        FilterChangeListener, ListDataCallback<WaitingInboundWbResult>, ScanResultListener {

    public static final String TAG = WaitingInboundFragment.class.getSimpleName();
    public SortSearchFilterHeader header;
    public BottomOpView bottomOp;
    public WaitingInboundViewModel mVm;
    public List<String> selfPickUpOptions;
    /**
     * code is set only by onSearch and is sent only by loadByCode. depotCode stays empty when
     * initData finds no current user, and that empty value is then sent with every request.
     */
    public String code = "", depotCode = "";
    /**
     * Set to the formatted current time in initData and again after each loaded list, so each page
     * request carries the time of the previous load.
     */
    public String endDate;
    public DialogManager dialogHelper;
    /**
     * Filled by onBaseInfoLoaded and passed as is to convertWithConfig; it is still null if a list
     * arrives before the base info does.
     */
    public List<BaseInfoConfigEntity> baseInfoConfigs;
    /**
     * Starts at 2, the same value onArrowToggle gives for the positive direction; the only other
     * value it takes is 1.
     */
    public int sort = 2;
    /**
     * Created in initData and rebuilt by each onSelectionChanged; only loadFilteredList sends it.
     */
    public List<Integer> userCallResults;
    /**
     * Set by waybillStatusChange and cleared in onResume, so status events that arrive while the
     * screen is hidden cause one reload when it returns.
     */
    public boolean needRefresh;


    private void refreshList() {
        onRefresh();
    }

    @Override
    public void onSelectionChanged(Set<Integer> indices) {
        // Clearing first makes the list mirror the current selection instead of adding to the
        // previous one.
        userCallResults.clear();
        // Maps the selected filter option index to its user call result code
        for (int index : indices) {
            // Trace: selecting indices {0, 5} gives [3, -1], and {1, 4} gives [1, 2]. Any index
            // above 5 maps to -2, and values follow the set's iteration order.
            int value;
            switch (index) {
                case 0:
                    value = 3;
                    break;
                case 1:
                    value = 1;
                    break;
                case 2:
                    value = 4;
                    break;
                case 3:
                    value = 5;
                    break;
                case 4:
                    value = 2;
                    break;
                case 5:
                    value = -1;
                    break;
                default:
                    value = -2;
            }
            userCallResults.add(value);
        }
        // Reloads so that the next loadFilteredList request carries the new codes.
        onRefresh();
    }

    @Override
    public void onCheckedCountChanged(int count) {
        // Select-all is reported only when the checked count equals the number of loaded rows (10
        // of 10 gives true, 9 of 10 gives false). An empty list with zero checked also reports
        // true.
        List<WaitingInboundWbResult> data = adapter.getData();
        boolean selectAll = data != null && data.size() == count;
        bottomOp.setCheckState(selectAll, count);
    }

    @Override
    public void loadData() {
        // Search mode sends only the code. Otherwise the filtered request carries the sort and
        // call-result filters.
        if (header.isSearching()) {
            loadByCode();
        } else {
            loadFilteredList();
        }
    }

    @Override
    public void onFilterClick() {
        // On PDA devices scans arrive through ScanManager and onScanResult, so no camera screen
        // opens. Elsewhere ScanActivity is started with request code 1000, the value
        // onActivityResult checks for.
        if (DeviceUtil.isPda()) {
            ToastUtils.show("把枪请直接按键扫描！");
        } else {
            Intent intent = new Intent(activity, ScanActivity.class);
            intent.putExtra("requestCode", 1000);
            intent.putExtra("codeType", 819);
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs once when the fragment is first shown, after onPrepare has bound the views these
        // loads report into.
        loadCount();
        loadData();
    }

    @Override
    public void onMainClick() {
        showFilterMenu();
    }

    @Override
    public void onArrowToggle(boolean isPositive) {
        // true gives 2 and false gives 1, followed by a reload that sends the new order.
        sort = isPositive ? 2 : 1;
        onRefresh();
    }

    public void initAdapter() {
        // The adapter reports checked-count changes to onCheckedCountChanged, which keeps the
        // bottom bar's count and select-all state in step.
        adapter = new WaitingInboundAdapter();
        ((WaitingInboundAdapter)adapter).setSelectionListener(this::onCheckedCountChanged);
    }

    @Nullable
    public final List<WaitingInboundWbResult> getCheckedItems() {
        List<WaitingInboundWbResult> list = ((WaitingInboundAdapter)adapter).getCheckedItems();
        int count = list.size();
        if (count == 0) {
            ToastUtils.show(getResources().getString(R.string.wb_process_waiting_inbound_choose_first));
            return null;
        } else if(count >= 100) {
            ToastUtils.show(ResourceUtils.getString(R.string.wb_process_waiting_inbound_too_many, count));
            return null;
        } else {
            return list;
        }
    }

    @Override
    public void showWarning(String warning, String detail) {
        ToastUtils.show(warning);
    }

    @Override
    public void onOperationSuccess(WaitingOperationResult result) {
        DialogConfig config = DialogConfigManager.getInstance().getOperationConfig();
        // refreshList is handed to the result dialog as its callback, so the list reloads through
        // it after the operation.
        dialogHelper.showResult(config, result, this::refreshList);
    }

    /**
     * Nothing is sent unless the user confirms. On confirm, the checked rows are converted by
     * PhoneFormatter, paired with depotCode and passed to the view model's recall. confirmDispatch
     * and confirmInbound follow the same steps with their own title and view-model call.
     */
    public final void confirmRecall(List<WaitingInboundWbResult> list) {
        new CommonDialog(getContext(), activity.getResources().getString(R.string.wb_process_waiting_inbound_confirm_recall_yun_hu_dialog_title), "取消", "确定", new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm(Dialog dlg) {
                WaitingInbounOperationRequ request = new WaitingInbounOperationRequ();
                // The host activity, cast to SupportActivity, is what PhoneFormatter.getInstance
                // receives here.
                request.setList(PhoneFormatter.getInstance(getHostActivity(WaitingInboundFragment.this)).convertList(list));
                request.setDepotCode(getDepotCode(WaitingInboundFragment.this));
                mVm.recall(request);
                dlg.dismiss();
            }

            @Override
            public void onCancel(Dialog dlg) {
                dlg.dismiss();
            }
        }).show();
    }

    public final void confirmDispatch(List<WaitingInboundWbResult> list) {
        new CommonDialog(getContext(), activity.getResources().getString(R.string.wb_process_waiting_inbound_confirm_dispatch_dialog_title), "取消", "确定", new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm(Dialog dlg) {
                WaitingInbounOperationRequ request = new WaitingInbounOperationRequ();
                request.setList(PhoneFormatter.getInstance(getDispatchActivity(WaitingInboundFragment.this)).convertList(list));
                request.setDepotCode(getDepotCode(WaitingInboundFragment.this));
                mVm.dispatch(request);
                dlg.dismiss();
            }

            @Override
            public void onCancel(Dialog dlg) {
                dlg.dismiss();
            }
        }).show();
    }

    public final void loadCount() {
        mVm.loadCount();
    }

    public final void confirmInbound(List<WaitingInboundWbResult> list) {
        new CommonDialog(getContext(), activity.getResources().getString(R.string.wb_process_waiting_inbound_confirm_inbound_dialog_title), "取消", "确定", new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm(Dialog dlg) {
                WaitingInbounOperationRequ request = new WaitingInbounOperationRequ();
                request.setList(PhoneFormatter.getInstance(getHostActivity2(WaitingInboundFragment.this)).convertList(list));
                request.setDepotCode(getDepotCode(WaitingInboundFragment.this));
                mVm.inbound(request);
                dlg.dismiss();
            }

            @Override
            public void onCancel(Dialog dlg) {
                dlg.dismiss();
            }
        }).show();
    }

    public final void loadFilteredList() {
        WaitingInboundFilterRequ request = new WaitingInboundFilterRequ();
        // The page index comes from the base class. The page size is fixed at 10 in both builders,
        // so paging works in steps of 10 rows.
        request.setPageIndex(page);
        request.setPageSize(10);
        request.setDepotCode(depotCode);
        request.setEndDate(endDate);
        request.setUserCallResults(userCallResults);
        request.setSort(sort);
        mVm.loadFilteredList(request);
    }

    /**
     * Unlike loadFilteredList, this request leaves out sort and userCallResults, so a code search
     * ignores the arrow and the call-result filter.
     */
    public final void loadByCode() {
        WaitingInboundFilterRequ request = new WaitingInboundFilterRequ();
        request.setCode(code);
        request.setPageIndex(page);
        request.setPageSize(10);
        request.setDepotCode(depotCode);
        request.setEndDate(endDate);
        mVm.loadByCode(request);
    }

    public final void loadDetail(WaitingInboundWbResult item) {
        BasicWbDetilRequ request = new BasicWbDetilRequ();
        request.setDepotCode(depotCode);
        // A null item still sends a request, carrying only the depot code. The reply reaches
        // onDetailLoaded, which dials the receiver.
        if (item != null) {
            request.setBillCode(item.getBillCode());
            request.setCompanyCode(item.getCompanyCode());
        }
        mVm.loadDetail(request);
    }


    public final void showFilterMenu() {
        // The popup is anchored to the bottom bar, and its item clicks go to onMenuItemSelected.
        PopupMenu filterMenu = new PopupMenu(getLifecycleActivity(), bottomOp, 5);
        MenuInflater inflater = filterMenu.getMenuInflater();
        Menu menu = filterMenu.getMenu();
        inflater.inflate(R.menu.wb_process_waiting_inbound_operate, menu);
        filterMenu.setOnMenuItemClickListener(this::onMenuItemSelected);
        filterMenu.show();
    }

    private boolean onMenuItemSelected(MenuItem menuItem) {
        // The selection is checked before the chosen action is looked at, so an empty or oversized
        // selection stops every menu action.
        List<WaitingInboundWbResult> list = getCheckedItems();
        if (list == null) {
            return true;
        }

        int itemId = menuItem.getItemId();
        if (itemId == R.id.btn_dispatch) {
            confirmDispatch(list);
        } else if (itemId == R.id.btn_inbound) {
            confirmInbound(list);
        } else if (itemId == R.id.btn_replay_yun_hu) {
            confirmRecall(list);
        }
        // Returns true on every path, including the rejected one, so the click always counts as
        // handled.
        return true;
    }

    public void onPairSelected(String option, String currentOption) {
        updateList(option, currentOption);
    }

    @Override
    public void onSearch(String scan) {
        // The code is stored before the refresh because loadData's search branch reads it from
        // this field.
        code = scan;
        refreshList();
    }

    public final void initData() {
        // The header shows these labels, and their positions are the indices that
        // onSelectionChanged maps to codes.
        selfPickUpOptions = Arrays.asList(activity.getResources().getStringArray(R.array.self_pick_up_feedback));
        CurrentUserInfo userInfo = UserManager.getInstance().getCurrentUser();
        if (userInfo != null) {
            depotCode = userInfo.getDepotCode();
        }
        endDate = DateUtil.formatDate(System.currentTimeMillis());
        userCallResults = new ArrayList<>();
        // Uses the child fragment manager, so the result dialogs belong to this fragment.
        dialogHelper = new DialogManager(getChildFragmentManager());
    }

    public final void initView() {
        dispatchEvent(StatusBarStyle.light, R.string.wb_process_waiting_inbound_title, -1, -1, true);
        setStatusBarColor(R.color.color_call_mobile);
        // rootView must already be inflated from getLayoutId's layout. refreshLayout, recyclerView
        // and the adapter are all assigned before setupRecyclerView runs at the end.
        WbprocressFragWaitingInboundBinding binding = DataBindingUtil.bind(rootView);
        header = binding.searchHeader;
        bottomOp = binding.bottomOp;
        IncludeBaseRlvBinding layout = binding.baseRlv;
        refreshLayout = layout.refreshLayout;
        recyclerView = layout.recyclerView;

        header.setFilterData(selfPickUpOptions, this);
        bottomOp.setCallback(this);
        initAdapter();
        setupRecyclerView();
    }

    @Override
    public void onListLoaded(@NonNull List<WaitingInboundWbResult> list) {
        // Each loaded page refreshes endDate. Rows pass through convertWithConfig with the current
        // baseInfoConfigs before handleListData receives them.
        endDate = DateUtil.formatDate(System.currentTimeMillis());
        List<WaitingInboundWbResult> data = PhoneFormatter.getInstance(activity).convertWithConfig(list, baseInfoConfigs);
        handleListData(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wbprocress_frag_waiting_inbound;
    }

    @Override
    public void onWarning(String warning, String detail) {
        ToastUtils.show(warning);
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        // Injection supplies mVm, which loadCount and loadData need once onLazyInitView runs.
        // Event-bus registration here is paired with the unregister call in onDestroyView.
        builder.setAppComponent(((App) activity.getApplication()).getAppComponent());
        builder.setFragmentModule(new FragmentModule(this));
        builder.build().inject(this);
        EventBusHelper.getInstance().register(this);
        initData();
        initView();
        ScanManager.getInstance().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("---------onActivityResult-------11111---");
        // Only request code 1000 with RESULT_OK is handled. The value under "code_value" is shown
        // in the header and searched.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            String scan = data.getStringExtra("code_value");
            header.setScanResult(scan);
            onSearch(scan);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors onPrepare: both registrations end and the view model is released when the view
        // goes.
        EventBusHelper.getInstance().unregister(this);
        mVm.release();
        ScanManager.getInstance().unregister(this);
    }

    @Override
    public void onItemClick(View v, int position) {
        // -1 means the click has no adapter position, so it is ignored.
        if (position == -1) {
            return;
        }
        WaitingInboundAdapter wa = (WaitingInboundAdapter) adapter;
        WaitingInboundWbResult item = wa.getItem(position);

        int id = v.getId();
        // recipient_info leads to a detail request that ends in a phone call; rlDetails opens the
        // express query screen for the row's bill and company code.
        if (id == R.id.recipient_info) {
            loadDetail(item);
        } else if (id == R.id.rlDetails) {
            if (item != null) {
                QueryExpressActivity.launch(getContext(), item.getBillCode(), item.getCompanyCode());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            refreshList();
            // Reset after the refresh, so several events queued while hidden cause a single
            // reload.
            needRefresh = false;
        }
    }

    @Override
    public void onScanResult(String text) {
        // The raw scan is formatted first. Search mode is switched on if needed so that loadData
        // takes the code branch.
        String scanCode = BillCodeFormatter.format(text);
        if (!header.isSearching()) {
            header.setSearchMode(true);
        }
        header.setScanResult(scanCode);
        onSearch(scanCode);
    }

    public void requestPermission() {
        FragmentNavigator fragmentNavigator = new FragmentNavigator();
        // Starts scanning through FragmentNavigator with 15 and does not itself request any
        // permission.
        fragmentNavigator.startScan(activity, 15);
    }

    @Override
    public void onDetailLoaded(WaitingInboundWbDetailResult result) {
        if (result != null) {
            callPhone(result.getReceiverMobile());
        }
    }

    @Override
    public void onBaseInfoLoaded(List<BaseInfoConfigEntity> list) {
        baseInfoConfigs = list;
    }

    @Override
    public void onSearchCancel() {
        refreshList();
    }

    public void callPhone(final String phone) {
        // Asks for CALL_PHONE first. A granted permission leads to a number check and then a dial;
        // a refused one, or an invalid number, shows a toast instead.
        PermissionRequester requester = new PermissionRequester(activity);
        requester.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean accepted) throws Exception {
                        if (accepted) {
                            if (PhoneValidator.isValid(phone)) {
                                ScreenUtils.dialPhone(getHostActivity3(WaitingInboundFragment.this), phone);
                            } else {
                                ToastUtils.showResource(R.string.pic_preview_number_error);
                            }
                        } else {
                            ToastUtils.showResource(R.string.pic_preview_call_permission);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void waybillStatusChange(WaybillStatusEvent event) {
        // Null events are dropped. Otherwise only the flag is set, and the reload waits for
        // onResume.
        if (event == null) {
            return;
        }
        needRefresh = true;
    }

    @Override
    public void onCheckedChange(boolean selectAll) {
        // The bottom bar gets the full list size, or 0 when cleared, before the adapter toggles, so
        // its count matches the new select-all state.
        WaitingInboundAdapter wa = (WaitingInboundAdapter) adapter;
        bottomOp.setCheckState(selectAll, selectAll ? adapter.getData().size() : 0);
        if (selectAll) {
            wa.selectAll();
        } else {
            wa.uncheckAll();
        }
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // ScanManager sees each key event first, so scan keys it handles never reach the base
        // class.
        if (ScanManager.getInstance().handleKeyEvent(keyCode, event)) {
            return true;
        } else {
            return super.onKeyEvent(keyCode, event);
        }
    }

    /**
     * These static accessors return the host activity cast to SupportActivity and throw
     * ClassCastException if the host is some other type.
     */
    public static SupportActivity getDispatchActivity(WaitingInboundFragment fragment) {
        return (SupportActivity) fragment.activity;
    }

    public static String getDepotCode(WaitingInboundFragment fragment) {
        return fragment.depotCode;
    }

    public static SupportActivity getHostActivity(WaitingInboundFragment fragment) {
        return (SupportActivity) fragment.activity;
    }

    public static SupportActivity getHostActivity2(WaitingInboundFragment fragment) {
        return (SupportActivity) fragment.activity;
    }

    public static SupportActivity getHostActivity3(WaitingInboundFragment fragment) {
        return (SupportActivity) fragment.activity;
    }
}
