/*
 * List fragment that combines pull-to-refresh with paged load-more. initViews sets up a vertical
 * RecyclerView, takes the adapter from createAdapter, starts a refresh on global layout and
 * registers this class for refresh and load-more events. A refresh turns load-more off and calls
 * loadData, and the subclass reports back through onDataLoaded, showEmpty or onRefreshComplete. A
 * load-more turns swipe refresh off and calls loadMoreData, and the subclass reports back through
 * onMoreDataLoaded, onLoadMoreFailed or onLoadMoreEnd, each of which turns swipe refresh back on,
 * so the two loads do not overlap.
 */
package com.brivitro.families.ztofamilies.base.refresh;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.families.ztofamilies.base.FBaseFragment;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.AppLoadMoreView;
import com.brivitro.families.ztofamilies.RefreshListContract;
import com.brivitro.families.ztofamilies.ViewUtils;
import com.brivitro.framework.original.R;

import java.util.List;

/**
 * 1、初始化列表
 * 2、设置下拉刷新列表样式
 * 3、设置空视图
 * 4、初始到底部加载更多
 * 5、在初始化成功后调用刷新
 * 6、刷新完成隐藏刷新控件
 * 7、设置数据，绑定数据源
 * 8、根据总数判断是否能再次上拉加载更多
 * 9、绑定列表
 */
public abstract class BaseRefreshFragment<T extends BaseQuickAdapter> extends FBaseFragment implements RefreshListContract, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Filled by BaseRefreshFragment_ViewBinding, so the layout must contain views with the ids
     * recyclerView and swipeRefreshLayout.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 页面大小
     */
    public int pageSize = 10;
    /**
     * Null until initViews runs, and every callback below dereferences it without a check.
     */
    public T adapter;

    @Override
    public void initViews(Bundle saveInstanceState) {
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
        ViewUtils.observeGlobalLayout(swipeRefreshLayout, this::onGlobalLayout);
        // 到底部加载更多
        adapter.setOnLoadMoreListener(this, recyclerView);
        // The empty layout shows whenever the adapter holds no items, for example after showEmpty.
        adapter.setEmptyView(R.layout.include_empty_view);
        adapter.setLoadMoreView(new AppLoadMoreView());
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // The adapter is attached only after its listeners and views are configured.
        recyclerView.setAdapter(adapter);
    }

    /**
     * 由子类去实现创建adapter，供父类初始化页面数据源
     */
    public abstract T createAdapter();

    @Override
    public void onLoadMoreFailed() {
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

    @Override
    public void showEmpty() {
        // Passing null replaces the data with an empty list, so the empty view appears.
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

        // The new data replaces everything loaded before, so any pages added earlier are dropped.
        adapter.setNewData(list);

        // With pageSize 10, a first page of 10 items turns load-more on, while 7 items, an empty
        // list or null turn it off because a short page means nothing more to fetch.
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
        // The new items are appended, then loadMoreComplete hides the loading footer so a later
        // scroll to the bottom can request another page.
        adapter.addData(list);
        adapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreEnd(boolean loadMoreEnable) {
        // Shows the end-of-list footer; the loadMoreEnable argument has no effect here.
        adapter.loadMoreEnd(false);
        if(swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onGlobalLayout() {
        // Called through the listener that initViews registers with ViewUtils.observeGlobalLayout;
        // it shows the spinner before starting the first load.
        swipeRefreshLayout.setRefreshing(true);
        Logger.log("TAG", "onGlobalLayout: 刷新数据");
        onRefresh();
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
            // Pull-to-refresh stays off until one of the load-more callbacks turns it back on;
            // loadMoreData is always given 0.
            swipeRefreshLayout.setEnabled(false);
        }
        // 交由子类实现loadMoreListener
        loadMoreData(0);
    }

    @Override
    public void onRefresh() {
        // 刷新关闭加载更多事件
        adapter.setEnableLoadMore(false);
        // Load-more is switched off first so reaching the bottom cannot start a page load during
        // the refresh; onDataLoaded switches it back on when a full page arrives.
        loadData();
    }


    @Override
    public int getLayoutId() {
        // This layout has to provide both views bound by the binding class.
        return R.layout.fragment_loadmore_view;
    }
}
