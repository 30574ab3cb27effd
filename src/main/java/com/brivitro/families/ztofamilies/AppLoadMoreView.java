package com.brivitro.families.ztofamilies;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The app's list footer: a spinner while the next page loads, a retry line when it failed, and a
 * line saying there is no more.
 */
public class AppLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.app_load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
