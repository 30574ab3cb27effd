/*
 * Pull-to-refresh list fragment built on ZtoBaseFragment that follows the same flow as
 * BaseRefreshFragment. The difference is that onInit looks up the RecyclerView and the
 * SwipeRefreshLayout by hand from rootView instead of relying on ButterKnife. Refresh turns
 * load-more off and calls loadData, and load-more turns swipe refresh off and calls loadMoreData.
 * The subclass must report results back through the callback methods, which stop the spinner or
 * re-enable swipe refresh.
 */
package com.brivitro.families.ztofamilies.base.refresh;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.AppLoadMoreView;
import com.brivitro.families.ztofamilies.RefreshListContract;
import com.brivitro.families.ztofamilies.ViewUtils;

import java.util.List;

public abstract class BaseRefreshFragment1<T extends BaseQuickAdapter> extends ZtoBaseFragment implements RefreshListContract, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 页面大小
     */
    public int pageSize = 10;
    /**
     * Null until onInit calls createAdapter; the callbacks below use it without a check.
     */
    public T adapter;

    @Override
    public void onInit(Bundle saveInstanceState) {
        // The layout from getLayoutId must contain recyclerView and srl; both fields are null
        // until onInit runs.
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // The refresh view is found by the id srl, not swipeRefreshLayout, in
        // fragment_loadmore_view1.
        swipeRefreshLayout = rootView.findViewById(R.id.srl);

        // 设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getLifecycleActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // 创建adapter
        adapter = createAdapter();

        // 设置刷新样式
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#35B8FB"), Color.parseColor("#D7FB35"), Color.parseColor("#1B1D94"));
        // 下拉刷新件
        swipeRefreshLayout.setOnRefreshListener(this);
        // 页面初始化显示，显示刷新效果
        ViewUtils.observeGlobalLayout(swipeRefreshLayout, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Shows the spinner and starts the first refresh once layout happens, the same as
                // BaseRefreshFragment.onGlobalLayout but without logging.
                swipeRefreshLayout.setRefreshing(true);
                BaseRefreshFragment1.this.onRefresh();
            }
        });
        // 到底部加载更多
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(R.layout.include_empty_view);
        adapter.setLoadMoreView(new AppLoadMoreView());
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Attaching the adapter comes last, after its load-more listener, empty view and footer
        // are set.
        recyclerView.setAdapter(adapter);
    }

    /**
     * 由子类去实现创建adapter，供父类初始化页面数据源
     */
    public abstract T createAdapter();

    @Override
    public void onLoadMoreFailed() {
        // Marks the footer as failed, then re-enables the swipe refresh that onLoadMoreRequested
        // turned off.
        adapter.loadMoreFail();

        if(swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onRefreshComplete() {
        if(swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Not an override; it clears the list so the empty view shows and then stops the spinner.
     */
    public void showEmpty3() {
        adapter.setNewData(null);

        if(swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDataLoaded(List list) {
        if(swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // Replaces all earlier data, including pages appended by onMoreDataLoaded.
        adapter.setNewData(list);

        // With pageSize 10, a page of 12 items turns load-more on, while 9 items, an empty list or
        // null turn it off.
        if(list != null && !list.isEmpty()
                && list.size() >= pageSize) {
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onMoreDataLoaded(List list) {
        if(swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
        }
        // Appends the page, then loadMoreComplete resets the footer for the next request.
        adapter.addData(list);
        adapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreEnd(boolean loadMoreEnable) {
        // Shows the end footer whatever value loadMoreEnable has.
        adapter.loadMoreEnd(false);
        if(swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
        }
    }


    /**
     * 子类实现获取更多页面，需要子类主动调用onLoadMoreFailed/onMoreDataLoaded 回调父类才会隐藏加载更多页面
     * @param loadCount
     */
    public abstract void loadMoreData(int loadCount);

    /**
     * 子类实现刷新页面第一页，需要子类回调onDataLoaded/onRefreshComplete 父类才会隐藏刷新页面
     */
    public abstract void loadData();

    @Override
    public void onLoadMoreRequested() {
        // 加载更多事件，禁用下拉刷新
        if(swipeRefreshLayout != null) {
            // Swipe refresh stays off until onMoreDataLoaded, onLoadMoreFailed or onLoadMoreEnd
            // turns it back on; loadMoreData always receives 0.
            swipeRefreshLayout.setEnabled(false);
        }
        // 交由子类实现loadMoreListener
        loadMoreData(0);
    }

    @Override
    public void onRefresh() {
        // 刷新关闭加载更多事件
        adapter.setEnableLoadMore(false);
        // Load-more is disabled before loadData so that no page load starts during the refresh.
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loadmore_view1;
    }
}
