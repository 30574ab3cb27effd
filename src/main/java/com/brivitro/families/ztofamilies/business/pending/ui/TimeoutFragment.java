/*
 * Shows a paged, checkable list of pending waybills filtered by one overtime type, with a bottom
 * bar for batch actions. injectComponents runs the injections, registers for events, builds the
 * request and binds the views, in that order. onViewCreated then calls loadData, which sends
 * queryRequest to mViewModel, and rows come back through onDataLoaded. Checkbox changes in the
 * adapter come back through onCheckedCountChanged. The main button checks the selection and opens
 * a popup menu whose items hand the checked bills to view-model operations. A WaybillStatusEvent
 * marks the list stale, and the next onResume reloads it.
 */
package com.brivitro.families.ztofamilies.business.pending.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.EnterStockChecker;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.OverViewModel;
import com.brivitro.families.ztofamilies.TimeoutListView;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.SpHelper;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.WaybillStatusEvent;
import com.brivitro.families.ztofamilies.base.ZtoBaseListFragment;
import com.brivitro.families.ztofamilies.business.pending.adapter.StockAdapter;
import com.brivitro.families.ztofamilies.business.problem.entity.RNQuestionBean;
import com.brivitro.families.ztofamilies.business.query.view.QueryExpressActivity;
import com.brivitro.families.ztofamilies.databinding.BasicFragSubListOpBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.view.BottomOpView;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.marketdomin.entity.request.pending.QueryPendingRequ;
import com.brivitro.marketdomin.entity.result.pending.PendingBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * adapter is always the StockAdapter built in initAdapter, and every cast below relies on that.
 */
public class TimeoutFragment extends ZtoBaseListFragment<PendingBean> implements TimeoutListView<PendingBean>, StockAdapter.SelectionListener {

    /**
     * Read from the "overTimeType" argument during injection; initData copies it into
     * queryRequest, so it must be set before initData runs.
     */
    @Autowired
    public int mOverTimeType;

    /**
     * One request object serves every page: initData fixes type, page size and overtime type once,
     * and loadData updates page, end date and order on each call.
     */
    public QueryPendingRequ queryRequest = new QueryPendingRequ();
    /**
     * Set by a WaybillStatusEvent and cleared by onResume, so several events before a resume cause
     * only one reload.
     */
    public boolean needRefresh = false;

    public OverViewModel mViewModel;
    public BasicFragSubListOpBinding binding;
    public DialogManager dialog;
    public BaseInfoConfigDao mBaseInfoConfigDaoImpl;


    @Override
    public void onCheckedCountChanged(boolean allSelected) {
        List<PendingBean> listSelect = ((StockAdapter)adapter).getCheckedItems();
        // The flag is recomputed from counts rather than taken from the argument: with 10 rows
        // loaded and 10 checked it is true, with 9 checked it is false.
        allSelected = adapter.getData().size() == listSelect.size();
        binding.bottomOpView.setCheckState(allSelected, listSelect.size());
    }


    public final void initData() {
        queryRequest.setType(2);
        queryRequest.setPageSize(10);
        queryRequest.setOverTimeType(mOverTimeType);
    }


    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        dialog = new DialogManager(getChildFragmentManager());
        // These inherited fields feed the base list logic, so they must be assigned before
        // setupRecyclerView runs.
        refreshLayout = binding.includeBaseRlv.refreshLayout;
        recyclerView = binding.includeBaseRlv.recyclerView;

        binding.bottomOpView.setTextWithIcon(R.string.wb_process_waiting_inbound_operating, R.mipmap.basic_ic_arrow_aup);
        binding.bottomOpView.setCallback(new BottomOpView.BottomOpListener() {
            @Override
            public void onMainClick() {
                // An empty or oversize selection stops here, after checkSelection has already
                // shown its toast.
                if (!checkSelection()) return;
                showOperationMenu(TimeoutFragment.this);
            }

            @Override
            public void onCheckedChange(boolean selected) {
                // The bar is updated at once with the full row count, while the adapter change is
                // posted to run later on the main thread rather than inside this callback.
                binding.bottomOpView.setCheckState(selected, adapter.getData().size());
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        ((StockAdapter) adapter).setAllChecked(selected);
                    }
                });
            }
        });

        // initAdapter runs first so the adapter exists when setupRecyclerView is called.
        initAdapter();
        setupRecyclerView();
    }

    @Override
    public void onSearch(String billCode, String mailNo) {
        updateList(billCode, mailNo);
    }

    @Override
    public void loadData() {
        // page is the base class's page counter, so first load, refresh and load-more share this
        // path; the end date moves to today on every call.
        queryRequest.setPage(page);
        queryRequest.setEndDate(DateUtil.getCurrentDate());
        queryRequest.setOrder(0);
        mViewModel.queryPendingList(queryRequest);
    }

    @Override
    public int getLayoutId() {
        return R.layout.basic_frag_sub_list_op;
    }

    @Override
    public void injectComponents(@Nullable Bundle savedInstanceState) {
        // Both injections must come first, because initData reads mOverTimeType and initAdapter
        // reads mBaseInfoConfigDaoImpl.
        ServiceLocator.getInstance().inject(this);
        ComponentBuilder.builder()
                .appComponent(((App) activity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .injectTimeoutFragment(this);
        // Paired with the unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBusHelper.getDefault().register(this);
        initData();
        initView();
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // Requests the first page once the view exists; the rows arrive through onDataLoaded.
        loadData();
    }

    public void initAdapter() {
        // The adapter reports checkbox changes back to this fragment through
        // onCheckedCountChanged.
        adapter = new StockAdapter(R.layout.basic_item_trans_stock, mBaseInfoConfigDaoImpl, true);
        ((StockAdapter) adapter).setListener(this);
    }

    // A batch accepts fewer than 100 waybills and at least one
    public boolean checkSelection() {
        List<PendingBean> listSelect = ((StockAdapter)adapter).getCheckedItems();
        // Example: 100 checked is rejected with a tip showing 100, while 99 passes.
        boolean isOversize = listSelect.size() >= 100;
        if (listSelect.isEmpty()) {
            ToastUtils.showResource(R.string.pending_please_select_wb);
        } else if (isOversize) {
            ToastUtils.showText(ResourceUtils.getString(R.string.basic_wb_more_than_count_tip, listSelect.size()));
        }
        return !isOversize && !listSelect.isEmpty();
    }

    @Override
    public void onItemClick(View view, int position) {
        PendingBean pendingBean = ((StockAdapter) adapter).getItem(position);
        // A null item is skipped, so the detail page opens only for a real row.
        if (pendingBean != null) {
            String billCode = pendingBean.getBillCode();
            String companyCode = pendingBean.getCompanyCode();
            QueryExpressActivity.launch(getContext(), billCode, companyCode);
        }
    }

    private boolean handleMenuItem(MenuItem item) {
        List<PendingBean> listSelect = ((StockAdapter)adapter).getCheckedItems();
        // Stock-out passes operate type 1 and mark passes type 2; query-detail and confirm reach
        // the view model by other paths.
        switch (item.getItemId()) {
            case R.id.menu_query_detail:
                mViewModel.queryDetail(listSelect);
                break;
            case R.id.mnu_batch_stock_out:
                operateBills(listSelect, 1);
                break;
            case R.id.mnu_batch_stock_mark:
                operateBills(listSelect, 2);
                break;
            case R.id.menu_batch_ques:
                reportQuestion();
                break;
            case R.id.mnu_custom_return_valide:
                showConfirmDialog(listSelect);
                break;
            default:

                break;
        }
        // Returns true for every id, unknown ones included, so the menu treats each click as
        // handled.
        return true;
    }

    public static void showOperationMenu(TimeoutFragment fragment) {
        fragment.showPopupMenu();
    }

    @Override
    public void onDataLoaded(List<PendingBean> data) {
        handleListData(data);
    }

    public final void showPopupMenu() {
        // Anchored to the bottom bar's text view so the menu opens next to the operate button.
        PopupMenu popupMenu = new PopupMenu(getContext(), binding.bottomOpView.getMTxtOPView());
        popupMenu.getMenuInflater().inflate(R.menu.mnu_pending_batch_query, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> handleMenuItem(item));
        popupMenu.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.getDefault().unregister(this);
        mViewModel.release();
        // Resets paging so a recreated view starts again from page 1.
        page = 1;
        if (this.dialog != null){
            this.dialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void problemRegComplete(WaybillStatusEvent waybillStatusEvent) {
        if (waybillStatusEvent == null) {
            return;
        }
        // Only marks the list stale; the reload waits for onResume so it does not run while the
        // fragment is hidden.
        needRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh){
            onRefresh();
            // Cleared after the refresh so later resumes do not reload again.
            needRefresh = false;
        }
    }

    @Override
    public void refreshList() {
        onRefresh();
    }

    private void operateList(List<PendingBean> billCodes, int operateType) {
        mViewModel.batchOperate(billCodes, operateType);
    }

    public void reportQuestion() {
        List<PendingBean> listSelect = ((StockAdapter)adapter).getCheckedItems();
        List<RNQuestionBean> baseInfos = new ArrayList<>();
        boolean hasUnsupportedCompany = false;
        for (PendingBean pendingBean : listSelect) {
            String waybillCode = pendingBean.getBillCode();
            String companyCode = pendingBean.getCompanyCode();
            // A single bill whose company code differs from the accepted literal blocks the whole
            // batch: 3 selected with 1 such code shows the warning and stores nothing.
            if (!"ZTO".equals(companyCode)) {
                hasUnsupportedCompany = true;
            }
            baseInfos.add(new RNQuestionBean(waybillCode, companyCode, ""));
        }

        if (hasUnsupportedCompany){
            ToastUtils.showWarning("仅支持上报示例快递问题件");
            return;
        }

        // The selection is saved as JSON under "questionOrderList" before the page is opened.
        SpHelper.putString("questionOrderList", JsonUtils.toJson(baseInfos));
        LegoReactRouter.getInstance().open("https://rn.example/questions666express/index.html?platform=android&navTitle=问题件&moduleName=QuestionListPage&hideNav=true");
    }

    public final void operateBills(List<PendingBean> listSelect, int operateType) {
        // Example: 5 selected and 2 passing the check opens a dialog showing 3 refused and 2
        // taken, and on confirm the 2 are handed on. When all 5 pass, the batch runs at once.
        List<PendingBean> validBills = EnterStockChecker.checkBills(listSelect, false);
        if (validBills.size() < listSelect.size()) {
            DialogConfig dialogConfig = DialogConfigManager.getInstance().getPartialOperateConfig();
            dialog.showPartialOperateDialog(dialogConfig, listSelect.size() - validBills.size(),
                    validBills.size(),
                    () -> {
                        operateList(validBills, operateType);
                    });
        } else if (validBills.size() == listSelect.size()) {
            operateList(listSelect, operateType);
        }
    }

    private void confirmOperation(List<PendingBean> listSelect) {
        mViewModel.confirmBills(listSelect);
    }

    public void showConfirmDialog(List<PendingBean> billCodes){
        DialogConfig dialogConfig = DialogConfigManager.getInstance().getConfirmConfig();
        // confirmBills runs only after the user accepts this dialog.
        new DialogManager(getChildFragmentManager()).showDialog(dialogConfig, () ->{
            confirmOperation(billCodes);
        });
    }
}
