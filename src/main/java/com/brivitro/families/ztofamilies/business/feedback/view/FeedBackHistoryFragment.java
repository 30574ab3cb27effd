/*
 * Shows past feedback and its replies in a refreshable list. The base fragment drives loading:
 * refresh goes to presenter.refresh, paging goes to presenter.loadMore, and the rows come from
 * FeedBackHistoryAdapter.
 */
package com.brivitro.families.ztofamilies.business.feedback.view;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.families.ztofamilies.FeedBackHistoryPresenter;
import com.brivitro.families.ztofamilies.FeedBackHistoryView;
import com.brivitro.families.ztofamilies.base.refresh.BaseRefreshFragment;
import com.brivitro.families.ztofamilies.business.feedback.adapter.FeedBackHistoryAdapter;

import java.util.Collections;

public class FeedBackHistoryFragment extends BaseRefreshFragment implements FeedBackHistoryView {
    public FeedBackHistoryAdapter adapter;
    public FeedBackHistoryPresenter presenter;

    @Override
    public void loadData() {
        presenter.refresh();
    }

    @Override
    public void loadMoreData(int page) {
        presenter.loadMore();
    }

    @Override public void initViews(Bundle savedInstanceState) {
        // The adapter is created before super.initViews runs, so createAdapter() already returns it
        // there. The list starts empty.
        adapter = new FeedBackHistoryAdapter(Collections.EMPTY_LIST);
        // Injection runs before super.initViews, so presenter is already set when the base setup
        // runs.
        createFragmentComponent().inject(this);
        super.initViews(savedInstanceState);
    }

    @Override public BaseQuickAdapter createAdapter() {
        return adapter;
    }

    /**
     * The presenter is detached once the view is destroyed, after the base cleanup has run.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }
}
