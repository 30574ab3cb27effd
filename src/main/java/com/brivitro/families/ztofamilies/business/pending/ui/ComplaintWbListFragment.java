/*
 * Shows one status tab of complaint work orders as a paged list with pull-to-refresh, load-more
 * and keyword search, and opens an order's detail on tap. onFragmentInit registers with the event
 * bus, builds the binding and RecyclerView, and requests the count; onLazyLoad then loads the
 * first page. The page field is shared state: refresh, search and each ComplaintStatusEvent reset
 * it to 1, and onResultLoaded advances it only when a response has items, choosing setData or
 * appendData by its value. Company config from onConfigLoaded feeds both the adapter's names and
 * the URL passed to the detail screen.
 */
package com.brivitro.families.ztofamilies.business.pending.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.business.pending.adapter.ComplaintWbListAdapter;
import com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding;
import com.brivitro.families.ztofamilies.databinding.PendingFragComplaintWbSubListBinding;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ComplaintStatusEvent;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.ComplaintWbViewModel;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.FragmentFactory;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.AppLoadMoreView;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.ComplaintWbCountView;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.pending.ComplaintWbItemBean;
import com.brivitro.marketdomin.entity.result.pending.WrappComplaintWbCount;
import com.brivitro.marketdomin.entity.result.pending.WrappComplaintWbResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.ThreadMode;

public class ComplaintWbListFragment extends ZtoBaseFragment implements ComplaintWbCountView<Object>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public PendingFragComplaintWbSubListBinding binding;

    public ComplaintWbViewModel mVm;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ComplaintWbListAdapter adapter;

    /**
     * Route argument sent with every page request and given to the adapter and the detail screen.
     * It must be set before initView, because the adapter is built with it there.
     */
    @Autowired
    public int status;
    /**
     * Next page to request, starting at 1; page 1 replaces the list and later pages append to it.
     */
    public int page = 1;
    /**
     * Search text, where "" means no filter. A ComplaintStatusEvent clears it, but pull-to-refresh
     * keeps it.
     */
    public String keyword = "";
    public String queryTime = "";
    /**
     * Company code to resource map. It is read when opening a detail, so before the config arrives
     * the detail gets a null URL.
     */
    public Map<String, String> companyResources;

    @Override
    public int getLayoutId() {
        return R.layout.pending_frag_complaint_wb_sub_list;
    }

    @Override
    public void onFragmentInit(Bundle state) {
        ServiceLocator.getInstance().inject(this);

        ComponentBuilder.builder()
                .appComponent(((App) mActivity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);

        // Registering here lets status changes made on the detail screen reload this list;
        // onDestroy unregisters.
        EventBusHelper.getInstance().register(this);

        initData();
        initView();
        // The count result goes to onCountLoaded, which does nothing in this class.
        loadCount();
    }

    public final void initData() {
        companyResources = new HashMap<String,String>();
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        IncludeBaseRlvBinding baseBinding = binding.includeRlv;
        refreshLayout = baseBinding.refreshLayout;
        recyclerView = baseBinding.recyclerView;
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
        mVm.release();
        adapter.cancelTimers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateComplaintStatus(ComplaintStatusEvent event) {
        if (event == null)
            return;
        page = 1;
        keyword = "";
        refreshLayout.setRefreshing(true);
        loadPage();
    }

    @Override
    public void onLazyLoad(@Nullable Bundle savedInstanceState) {
        refreshLayout.setRefreshing(true);
        loadPage();
    }

    public void showEmpty() {
        // Null data empties the list, so the adapter shows the empty view set in initRecyclerView.
        adapter.setNewData(null);
        refreshLayout.setRefreshing(false);
    }

    public void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    public void showError(String errorMessage) {
        ToastUtils.show(errorMessage, mActivity);
    }

    @Override
    public void onResultLoaded(WrappComplaintWbResult result) {
        // A null result is ignored. Example: page 1 with 10 items calls setData and page becomes
        // 2; a later empty page calls appendData, which ends loading, and page stays 2.
        if (result == null)
            return;
        List<ComplaintWbItemBean> items = result.getItems();
        if (1 == page) {
            setData(items);
        } else {
            appendData(items);
        }
        if (items != null && items.size() > 0)
            ++page;
    }

    public void setData(List<ComplaintWbItemBean> data) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        adapter.setNewData(data);
        if (data == null || data.isEmpty()) {
            adapter.setEnableLoadMore(false);
            return;
        }
        // Load-more is enabled only when a full page of 10 came back; 7 items means nothing more
        // will be requested.
        int pageSize = 10;
        adapter.setEnableLoadMore(data.size() >= pageSize);
    }

    public void appendData(List<ComplaintWbItemBean> data) {
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(false);
        if (data == null || data.size() == 0) {
            adapter.loadMoreEnd();
            return;
        }
        // A full page of 10 or more keeps load-more open, while 1 to 9 items are added and then
        // mark the end.
        int pageSize = 10;
        if (data.size() >= pageSize) {
            adapter.addData(data);
            adapter.loadMoreComplete();
        } else {
            if (data.size() > 0) {
                adapter.addData(data);
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadError(String errorMessage, String errorCode) {
        refreshLayout.setRefreshing(false);
        if (1 == page) {
            if ("404".equals(errorCode)) {
                showEmpty();
            } else {
                showError(errorMessage);
                stopRefresh();
            }
        } else {
            if ("404".equals(errorCode)) {
                onLoadMoreEnd(true);
            } else {
                showError(errorMessage);
                onLoadMoreError();
            }
        }
    }

    public void onLoadMoreError() {
        adapter.loadMoreFail();
        // Turns pull-to-refresh back on, because onLoadMoreRequested turned it off.
        refreshLayout.setEnabled(true);
    }

    public void onLoadMoreEnd(boolean gone) {
        adapter.loadMoreEnd(gone);
        refreshLayout.setEnabled(true);
    }

    @Override
    public void onWarning(String warningCode, String warningMessage) {

    }

    @Override
    public void onCancelled(String canceledCode, String canceledMessage) {

    }

    @Override
    public void onError(String errorCode, String errorMessage) {

    }

    public final void initRecyclerView() {
        refreshLayout.setColorSchemeColors(Color.parseColor("#35B8FB"),
                Color.parseColor("#D7FB35"), Color.parseColor("#1B1D94"));
        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(mActivity).
                colorResId(R.color.transparent).sizeResId(com.brivitro.componentlib.R.dimen.default_tex_line_space).build();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(decoration);

        // The adapter receives the status so items can be shown for this tab.
        adapter = new ComplaintWbListAdapter(status, this.getContext());
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(R.layout.basic_empty_view);
        adapter.setLoadMoreView(new AppLoadMoreView());
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position -1 means no valid adapter position, so the tap is ignored.
                if (position == -1)
                    return;
                ComplaintWbItemBean item = getAdapter(ComplaintWbListFragment.this).getItem(position);
                openDetail(ComplaintWbListFragment.this, item, status);
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        adapter.setEnableLoadMore(false);
        loadPage();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled during a load-more so the two requests do not race on page.
        // appendData, the load-more error paths and setData enable it again.
        refreshLayout.setEnabled(false);
        loadPage();
    }

    /**
     * Static helpers let the anonymous item listener reach the fragment's members.
     */
    public static void openDetail(ComplaintWbListFragment listFragment, ComplaintWbItemBean info, int status) {
        listFragment.openComplaintDetail(info, status);
    }

    public static ComplaintWbListAdapter getAdapter(ComplaintWbListFragment historyFragment) {
        return historyFragment.adapter;
    }

    public final void openComplaintDetail(ComplaintWbItemBean info, int status) {
        // A null item is ignored. The detail gets the order's tid, its company's resource and this
        // tab's status, and it is started from the parent fragment, which must be a
        // SupportFragment.
        if (info == null)
            return;
        FragmentFactory fragmentFactory = new FragmentFactory();
        String _id = info.getTid();
        String companyCode = info.getCompanyCode();
        String _logurl = companyResources.get(companyCode);
        fragmentFactory.start((SupportFragment) getParentFragment(), fragmentFactory.create(_id, _logurl, status));
    }

    /** The day chosen on the screen's date filter; loadPage sends the current time instead. */
    public void setQueryDate(String date) {
        queryTime = date;
    }

    public final void loadPage() {
        // Every request overwrites queryTime with the current date.
        queryTime = DateUtil.currentDate();
        mVm.fetchPage(status, page, keyword, queryTime);
    }

    public final void loadCount() {
        mVm.fetchCount();
    }

    @Override
    public void onCountLoaded(WrappComplaintWbCount count) {

    }

    public void search(String newText) {
        // Ignored while the fragment is not attached. A new keyword always restarts from page 1.
        if (this.isAdded()) {
            this.keyword = newText;
            page = 1;
            refreshLayout.setRefreshing(true);
            loadPage();
        }
    }

    @Override
    public void onIdsLoaded(List<String> ids) {

    }

    @Override
    public void onConfigLoaded(List<BaseInfoConfigEntity> configEntities) {
        String code;
        String resource;
        for (BaseInfoConfigEntity baseInfoConfigEntity : configEntities) {
            code = baseInfoConfigEntity.getCode();
            resource = baseInfoConfigEntity.getResource();
            companyResources.put(code, resource);
        }
        if (adapter != null){
            adapter.setCompanyNames(companyResources);
        }
    }
}
