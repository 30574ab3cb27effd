/*
 * Base for paged list screens built on a BaseQuickAdapter inside an optional SwipeRefreshLayout.
 * setupRecyclerView wires the adapter, layout, empty view and click callbacks. Pull-to-refresh
 * resets page to 1 and load-more raises it, and both then call the subclass's loadData. Results
 * come back through handleListData, which replaces the list on page 1 and appends otherwise, and
 * failures come back through updateList. A batch of fewer than 10 items ends paging, and the
 * refresh layout is disabled while a load-more runs and re-enabled when it completes, fails or
 * ends.
 */
package com.brivitro.families.ztofamilies.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.AppLoadMoreView;
import com.brivitro.families.ztofamilies.ToastUtils;

import java.util.List;

/**
 *   列表 基类
 */
public abstract class ZtoBaseListFragment<T> extends ZtoBaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener
        , SwipeRefreshLayout.OnRefreshListener  {


    /**
     * 数据适配器
     */
    public BaseQuickAdapter adapter;
    /**
     * Page number starting at 1; page 1 is treated as a full reload by handleListData and
     * updateList.
     */
    public int page = 1;
    /**
     * 刷新
     */
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * Receives both whole-item clicks and child-view clicks, with the clicked view and the adapter
     * position.
     */
    public abstract void onItemClick(View view, int position);

    /** The list page's set-up, under the name that the list pages override (onInitialize). */
    @Override
    public void onInit(Bundle savedInstanceState) {
        onInitialize(savedInstanceState);
    }

    public void onInitialize(Bundle savedInstanceState) {
        // Set before onInitView so subclasses can use either contentView or rootView.
        contentView = rootView;
        onInitView(savedInstanceState);
    }

    /** The list page's set-up, under the other name that list pages override, with its view as contentView. */
    public void onInitView(Bundle savedInstanceState) {
    }

    /**
     * Holds the same view as rootView once onInitialize has run, and is null before that.
     */
    public View contentView;

    /** The list page's set-up, under the name that the routed list pages override (initInjection). */
    @Override
    public void injectDependencies(Bundle savedInstanceState) {
        initInjection(savedInstanceState);
    }

    public void initInjection(Bundle savedInstanceState) {
    }

    /** The result that the page which opened this one hears when it closes. */
    public void setResult(int resultCode, Bundle data) {
        setFragmentResult(resultCode, data);
    }

    public void finish() {
        pop();
    }

    private void onItemChildClickInternal(BaseQuickAdapter adapter, View view, int position) {
        onItemClick(view, position);
    }

    private void onItemClickInternal(BaseQuickAdapter adapter, View adapterView, int position) {
        onItemClick(adapterView, position);
    }

    public View createEmptyView() {
        // Inflated with no parent, so the layout parameters on the XML root are not applied.
        View emptyLayout = LayoutInflater.from(context).inflate(R.layout.components_empty_layout, null);
        int emptyResId = getEmptyTextResId();
        // -1 keeps the layout's own text; a subclass returns a string resource from
        // getEmptyTextResId to replace it.
        if (-1 != emptyResId) {
            ((TextView) emptyLayout.findViewById(R.id.bottom_detail_tv)).setText(emptyResId);
        }
        return emptyLayout;
    }

    public RecyclerView.ItemDecoration createItemDecoration() {

        // Transparent dividers after every item, the last one included, so they act only as
        // spacing.
        return new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.transparent)
                .showLastDivider()
                .sizeResId(R.dimen.default_h_dec_space)
                .build();
    }

    public void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager;
        // Nothing is wired unless the subclass has already assigned the adapter, and recyclerView
        // must be set as well.
        if (adapter == null) {
            return;
        }
        View emptyView = createEmptyView();
        if (null != refreshLayout){
            refreshLayout.setColorSchemeColors(Color.parseColor("#363BFb"));
            refreshLayout.setOnRefreshListener(this);
        }
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.addItemDecoration(createItemDecoration());
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Ties load-more to this recycler view, with this fragment receiving onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        if (emptyView != null) {
            adapter.setEmptyView(emptyView);
        }
        adapter.setLoadMoreView(new AppLoadMoreView());
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            onItemChildClickInternal(baseQuickAdapter, view, i);
        });
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            onItemClickInternal(baseQuickAdapter, view, i);
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 加载完全部就调用这个方法
     */
    public void onLoadMoreEnd() {
        // false keeps the adapter's end-of-list footer visible instead of hiding it.
        adapter.loadMoreEnd(false);
        if (null != refreshLayout)
            refreshLayout.setEnabled(true);
    }

    /**
     * 添加数据 只在上拉加载调用
     */
    public final void appendData(List<T> newData) {
        if (null != refreshLayout) {
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(false);
        }
        // Example: 7 items are added and paging ends; null or empty adds nothing and ends; 10 or
        // more are added and the load completes so more can follow.
        if (newData == null || newData.isEmpty() || newData.size() < 10) {
            if (newData != null && newData.size() > 0) {
                adapter.addData(newData);
            }
            adapter.loadMoreEnd();
        } else {
            adapter.addData(newData);
            adapter.loadMoreComplete();
        }
    }

    /**
     * 显示数据，只在下拉刷新和首次加载时候调用
     */
    public void setData(List<T> data) {
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
        }
        adapter.setNewData(data);
        // Example: 10 items turn load-more on, while 9 items or a null list turn it off.
        if (data != null && data.size() >= 10) {
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }

    }

    /**
     * 列表显示
     */
    public void handleListData(List<T> data) {
        // Page 1 means the data replaces the list; any later page is appended.
        if (1 == page) {
            setData(data);
        } else {
            appendData(data);
        }
    }

    /**
     * 加载失败
     */
    public final void onLoadMoreFailed() {
        adapter.loadMoreFail();
        if (null != refreshLayout) {
            refreshLayout.setEnabled(true);
        }
    }

    /**
     * 显示错误信息
     */
    public void showError(String msg) {
        ToastUtils.showToast(msg, getContext());
    }

    /**
     * 列表刷新处理动画
     *
     * @param msg 失败消息
     */
    public void updateList(String msg,String errorCode) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        System.out.println("----------updateList--------"+errorCode+"----page----------"+page);
        if (1 == page) {
            // An error code of "404" is taken to mean no data: on page 1 the list is cleared to
            // show the empty view, and on later pages paging ends.
            if ("404".equals(errorCode)) {
                showEmptyState();
            } else {
                showError(msg);
                hideRefreshing();
            }
        } else {
            if ("404".equals(errorCode)) { //没有更多
                onLoadMoreEnd();
            } else {
                showError(msg);
                // The page was raised in onLoadMoreRequested before the request, so it is stepped
                // back; for example, page 3 fails and drops to 2, and the next load-more asks for
                // 3 again.
                page--;
                onLoadMoreFailed();
            }
        }
    }

    /**
     * 展示空状态
     */
    public final void showEmptyState() {
        // A null list leaves the adapter empty, so the empty view set in setupRecyclerView shows.
        adapter.setNewData(null);
        if (refreshLayout != null )
            refreshLayout.setRefreshing(false);
    }



    @Override
    public void onLoadMoreRequested() {
        //防止两个一起执行
        if (refreshLayout != null ) {
            // Re-enabled by appendData, onLoadMoreEnd or onLoadMoreFailed once the load-more
            // finishes.
            refreshLayout.setEnabled(false);
        }
        page++;
        loadData();
    }



    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the result replace the list through setData.
        page = 1;
        loadData();
    }

    /**
     * 加载数据，新增、下拉刷新等操作调用
     */
    public abstract void loadData();

    /**
     * 隐藏刷新
     */
    public final void hideRefreshing() {
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(false);
        }
    }


    public int getEmptyTextResId() {
        // -1 keeps the empty layout's default text.
        return -1;
    }


}
