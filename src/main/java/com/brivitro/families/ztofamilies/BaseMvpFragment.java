package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.base.refresh.BaseRefreshFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A refreshing list page whose presenter (P) loads its pages: the page makes its own adapter
 * (getAdapter) and asks for the first page (reloadData) and the next (loadMore, with the rows it
 * holds); the list's refresh and load-more calls come to those.
 */
public abstract class BaseMvpFragment<P> extends BaseRefreshFragment<BaseQuickAdapter> {

    public abstract BaseQuickAdapter getAdapter();

    public abstract void reloadData();

    public abstract void loadMore(int currentItemCount);

    @Override
    public BaseQuickAdapter createAdapter() {
        return getAdapter();
    }

    @Override
    public void loadData() {
        reloadData();
    }

    @Override
    public void loadMoreData(int loadCount) {
        loadMore(adapter.getData().size());
    }

    /** The refresh spinner shows while the first page loads. */
    public void showRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    public FragmentComponent getComponent() {
        return createFragmentComponent();
    }
}
