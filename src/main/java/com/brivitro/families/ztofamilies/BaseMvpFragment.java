package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.base.refresh.BaseRefreshFragment;
import android.view.KeyEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A refreshing list page whose presenter (P) loads its pages: the page makes its own adapter
 * (getAdapter) and asks for the first page (reloadData) and the next (loadMore, with the rows it
 * holds); the list's refresh and load-more calls come to those.
 */
public abstract class BaseMvpFragment<P> extends BaseRefreshFragment<BaseQuickAdapter> {

    /** A form page (PdaBounceOutboundFragment) holds no list: no adapter, no pages. */
    public BaseQuickAdapter getAdapter() {
        return null;
    }

    public void reloadData() {
    }

    public void loadMore(int currentItemCount) {
    }

    /** A key pressed on the page's activity (FBaseActivity hands it on as handleKeyDown). */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        return onKeyDown(keyCode, event);
    }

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
