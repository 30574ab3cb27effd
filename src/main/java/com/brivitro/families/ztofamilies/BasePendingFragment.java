package com.brivitro.families.ztofamilies;

import android.os.Bundle;

import com.brivitro.families.ztofamilies.business.pending.adapter.StockAdapter;

/**
 * The older form of a pending tab (the overdue page pending/view/TimeoutFragment) on the pending
 * tabs' base: its filters (the tab's type, the text looked for, the query, the order, the days and
 * the status, the page), its set-up under initView, its next page under loadMore, and the checks
 * before a batch on the parcels picked.
 */
public abstract class BasePendingFragment extends com.brivitro.families.ztofamilies.business.pending.view.BasePendingFragment {

    public int type;
    public String keyword;
    public int queryType;
    public int sortType;
    public int dateRange;
    public int pageIndex = 1;

    @Override
    public void initViews(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    public void initView(Bundle savedInstanceState) {
        tabType = type;
        super.initViews(savedInstanceState);
    }

    public abstract void loadMore(int page);

    @Override
    public void loadMoreData(int page) {
        loadMore(page);
    }

    @Override
    public void loadData() {
        onRefresh();
    }

    @Override
    public StockAdapter createAdapter() {
        return stockAdapter;
    }

    @Override
    public void bindPresenter() {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void updateSelectAllText(boolean isSelectAll) {
    }

    @Override
    public void onSelectAllChanged(boolean isAll) {
        updateSelectAllText(isAll);
    }

    /** A batch goes on only with 1 to 99 parcels picked. */
    public boolean canOperate() {
        return checkSelectionLimit();
    }

    /** The parcels picked are reported as problem pieces once the operator confirmed. */
    public void showConfirm() {
        new DialogManager(getChildFragmentManager()).show(ConfigManager.getInstance().getDialogConfig(),
                () -> openQuestionList());
    }

    public FragmentComponent getComponent() {
        return createFragmentComponent();
    }
}
