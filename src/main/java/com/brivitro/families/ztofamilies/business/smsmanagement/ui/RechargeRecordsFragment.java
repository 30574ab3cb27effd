/*
 * Shows the recharge record list with pull-to-refresh and paged loading. Both are delegated to
 * RecordsViewModel, and the results come back through the BalanceActionView callbacks. A refresh
 * turns paging off until a full first page arrives. Loading a page turns pull-to-refresh off until
 * the page arrives, fails or ends, so the two never run at the same time. The first refresh starts
 * from a layout listener once the view is laid out.
 */
package com.brivitro.families.ztofamilies.business.smsmanagement.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.smsmanagement.adapter.RechargeRecordAdapter;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.BalanceActionView;
import com.brivitro.families.ztofamilies.AppLoadMoreView;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.ScannerHelper;
import com.brivitro.families.ztofamilies.RecordsViewModel;
import com.brivitro.framework.zrn.R;

import java.util.List;

/**
 * 充值记录界面
 */
public class RechargeRecordsFragment extends ZtoBaseFragment implements BalanceActionView,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    public RecordsViewModel mRecordsViewModel;
    public RechargeRecordAdapter recordAdapter;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.recharge_records_fragment;
    }

    @Override
    public void injectComponent(Bundle savedInstanceState) {
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) hostActivity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().injectRechargeRecordsFragment(this);
        // Injection runs first, so mRecordsViewModel exists before initView connects the refresh
        // paths.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRecordsViewModel.dispose();
    }

    @Override
    public void onRecordsLoaded(List datas) {
        refreshLayout.setRefreshing(false);
        recordAdapter.setNewData(datas);
        // Fewer than 10 records is taken as the last page and turns paging off. Null and empty
        // lists also turn it off, and 10 or more records leave it on.
        if (datas == null || datas.isEmpty() || datas.size() < 10) {
            recordAdapter.setEnableLoadMore(false);
        } else {
            recordAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void onRecordsEmpty() {
        // Clearing the data lets the empty view set in initView show.
        recordAdapter.setNewData(null);
        refreshLayout.setRefreshing(false);

    }

    @Override
    public void onMoreRecordsLoaded(List datas) {
        // Turns pull-to-refresh back on after onLoadMoreRequested turned it off.
        refreshLayout.setEnabled(true);
        recordAdapter.addData(datas);
        recordAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreEnd(boolean end) {
        // Paging is put into its end state whatever end holds, and refresh is turned back on.
        recordAdapter.loadMoreEnd(false);
        refreshLayout.setEnabled(true);
    }

    @Override
    public void onLoadMoreFailed() {
        recordAdapter.loadMoreFail();
        refreshLayout.setEnabled(true);
    }

    @Override
    public void onRefresh() {
        // Paging stays off during a refresh. onRecordsLoaded turns it back on when a full page
        // arrives.
        recordAdapter.setEnableLoadMore(false);
        mRecordsViewModel.refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is blocked while a page loads.
        refreshLayout.setEnabled(false);
        mRecordsViewModel.loadMore();
    }

    @Override
    public void onRefreshFinished() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showWithContext(message, getContext());
    }

    /**
     * 初始化视图
     */
    public final void initView() {
        dispatchEventSimple(StatusBarStyle.light, R.string.sms_management_balance_action_reCharge_records, -1, -1);

        setStatusBarColor(R.color.white);
        refreshLayout = rootView.findViewById(R.id.pull_to_refresh);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        refreshLayout.setColorSchemeColors(Color.parseColor("#35B8FB"), Color.parseColor("#D7FB35"), Color.parseColor("#1B1D94"));
        refreshLayout.setOnRefreshListener(this);
        ScannerHelper.addLayoutListener(refreshLayout, new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Shows the spinner and starts the same refresh that a pull would.
                refreshLayout.setRefreshing(true);
                onRefresh();
            }
        });

        HorizontalDividerItemDecoration.Builder decorationBuilder = new HorizontalDividerItemDecoration.Builder(getContext());
        decorationBuilder.colorResId(com.brivitro.componentlib.R.color.color_div);
        decorationBuilder.sizeResId(com.brivitro.componentlib.R.dimen.default_divider_line_size);
        HorizontalDividerItemDecoration decoration = decorationBuilder.build();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recordAdapter = new RechargeRecordAdapter();
        // The load-more listener, empty layout and custom footer are all set before the adapter is
        // attached to the list.
        recordAdapter.setOnLoadMoreListener(this, recyclerView);
        recordAdapter.setEmptyView(R.layout.no_data_layout);
        recordAdapter.setLoadMoreView(new AppLoadMoreView());
        recordAdapter.openLoadAnimation(2);

        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(recordAdapter);
    }

}
