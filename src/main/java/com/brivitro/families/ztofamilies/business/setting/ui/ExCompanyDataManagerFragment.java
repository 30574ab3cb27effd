/*
 * Shows a paged list of express company entries with pull-to-refresh and load more, and lets the
 * user switch push for each entry. The page field drives paging: onRefresh resets it to 1, each
 * load calls mViewModel.loadPage(page), and onDataLoaded either replaces or appends the items,
 * advancing page only when items arrive. A page of fewer than 10 items ends paging, and a 404
 * counts as no more data. Entries with isOpenPush at 0 go through a confirmation dialog first, and
 * updateItem swaps a returned entry in by id.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.AppLoadMoreView;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.ErrorCallback;
import com.brivitro.families.ztofamilies.ExCompanyApply;
import com.brivitro.families.ztofamilies.ExCompanyView;
import com.brivitro.families.ztofamilies.ExCompanyViewModel;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.setting.adapter.ExCompanyListAdapter;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.marketdomin.entity.result.setting.ExCompanyApplyResult;
import com.brivitro.marketdomin.entity.result.setting.ExCompanyBean;

import java.util.List;

//快递公司广播
public class ExCompanyDataManagerFragment extends ZtoBaseFragment implements ExCompanyView,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener,
        ErrorCallback {

    /**
     * Next page to request; while it is 1, the next answer replaces the list instead of being
     * appended.
     */
    public int page = 1;
    public Context mContext;

    public ExCompanyApply binding;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public ExCompanyListAdapter adapter;

    public ExCompanyViewModel mViewModel;

    public DialogManager dialogManager;

    @Override
    public int getLayoutId() {
        return R.layout.settings_frag_ex_company_data_push_manager;
    }

    //将Adapter和ListView绑定
    public final void setupList() {
        refreshLayout.setColorSchemeColors(
                Color.parseColor("#35B8FB"),
                Color.parseColor("#D7FB35"),
                Color.parseColor("#1B1D94"));

        refreshLayout.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(mContext);
        builder.colorResId(R.color.color_div);
        builder.sizeResId(R.dimen.default_divider_line_size);

        HorizontalDividerItemDecoration divider = builder.build();

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(divider);

        adapter = new ExCompanyListAdapter();
        // Load more is tied to recyclerView so the adapter asks for the next page when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(R.layout.layout_no_data);
        adapter.setListener(this);
        adapter.setLoadMoreView(new AppLoadMoreView());
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The spinner is shown by hand, because calling onRefresh directly does not show it the way a
     * pull gesture does.
     */
    public final void startRefresh() {
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    public void showFirstPage(List<ExCompanyBean> items) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        adapter.setNewData(items);

        // Fewer than 10 items marks the last page, so load more stays off; for example, 7 items
        // disable it and 10 enable it.
        if (items == null || items.isEmpty() || items.size() < 10) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    public void onLoadMoreEnded(boolean error) {
        adapter.loadMoreEnd(false);
        refreshLayout.setEnabled(true);
    }

    public void onLoadMoreFailed() {
        adapter.loadMoreFail();
        refreshLayout.setEnabled(true);
    }

    public void appendData(List<ExCompanyBean> beans) {
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(false);
        // A short or empty page appends whatever came and ends paging, while 10 or more items
        // append and leave load more open; for example, 4 items are added and then loadMoreEnd is
        // called.
        if (beans == null || beans.size() == 0 || beans.size() < 10) {
            if (beans != null && beans.size() > 0) {
                adapter.addData(beans);
            }
            adapter.loadMoreEnd();
        } else {
            adapter.addData(beans);
            adapter.loadMoreComplete();
        }
    }

    public void showEmpty() {
        // Clearing the data with null lets the adapter show the no-data empty view set in
        // setupList.
        adapter.setNewData(null);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(String msg, String errorCode) {
        showToast(msg);
    }


    @Override
    public void onLazyLoad(@Nullable Bundle savedInstanceState) {
        super.onLazyLoad(savedInstanceState);
        startRefresh();
    }

    public void showToast(String msg) {
        ToastUtils.show(msg, mContext);
    }

    @Override
    public void onRequestError(String msg, String errorCode) {
        refreshLayout.setRefreshing(false);
        // page equals 1 after a refresh until a page returns items, so this branch handles errors
        // of the first-page load.
        if (1 == page) {
            // A 404 means no data: on page 1 it empties the list, and on later pages it ends load
            // more without a toast.
            if ("404".equals(errorCode)) {
                showEmpty();
            } else {
                showToast(msg);
                stopRefreshing();
            }
        } else {
            if ("404".equals(errorCode)) {
                onLoadMoreEnded(true);
            } else {
                showToast(msg);
                onLoadMoreFailed();
            }
        }
    }

    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Load more is paused while page 1 reloads, so a load-more request cannot run against the
        // list being replaced.
        page = 1;
        adapter.setEnableLoadMore(false);
        mViewModel.loadPage(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled during load more so a refresh cannot reset page mid-request;
        // appendData, onLoadMoreEnded and onLoadMoreFailed turn it back on.
        refreshLayout.setEnabled(false);
        mViewModel.loadPage(page);
    }

    @Override
    public void onSwitchPush(ExCompanyBean exCompanyBean) {
        if (exCompanyBean != null) {
            Logger.debug("TAG", "switchPushData:id " + exCompanyBean.getId());
            // Entries with isOpenPush 0 need confirmation before the switch; any other value is
            // switched straight away.
            if (exCompanyBean.getIsOpenPush() == 0) {
                confirmPushSwitch(exCompanyBean);
            } else {
                mViewModel.switchPush(exCompanyBean);
            }
        }
    }

    public final void confirmPushSwitch(ExCompanyBean exCompanyBean) {
        // The dialog is two thirds of the screen width, for example 720 px on a 1080 px screen.
        int width = 2 * ScreenUtils.getScreenWidth(activity) / 3;
        DialogConfig config = DialogConfigManager.getInstance().create(DeviceUtil.getDeviceId(), width);
        dialogManager.show(config, new DialogCallback() {
            @Override
            public void onConfirm() {
                mViewModel.switchPush(exCompanyBean);
            }

            @Override
            public void onCancel() {
                // Cancel writes isOpenPush back to 0 and redraws the row, so it matches the
                // unchanged value.
                if (exCompanyBean != null) {
                    exCompanyBean.setIsOpenPush(0);
                    updateItem(exCompanyBean);
                }
            }
        }, 1);
    }

    @Override
    public void onDataLoaded(ExCompanyApplyResult result) {
        if (result == null) {
            return;
        }

        List<ExCompanyBean> itemList = result.getItems();
        if (1 == page) {
            showFirstPage(itemList);
        } else {
            appendData(itemList);
        }

        // page moves on only when items arrived, so an empty answer leads to the same page being
        // requested again.
        if (itemList != null && itemList.size() > 0) {
            page++;
        }
    }

    /**
     * Replaces the adapter entry that has the same id with the given bean and redraws that row; a
     * null bean, a missing adapter or an unknown id does nothing.
     */
    @Override
    public void updateItem(ExCompanyBean bean) {
        if (bean == null) {
            return;
        }

        if (adapter == null) {
            return;
        }

        List<ExCompanyBean> items = adapter.getData();
        long targetId = bean.getId();
        int targetIndex = -1;
        ExCompanyBean offlineBean = null;
        for (int i = 0, size = items.size(); i < size; i++) {
            offlineBean = items.get(i);
            if (offlineBean != null && offlineBean.getId() == targetId) {
                targetIndex = i;
                break;
            }
        }

        if (targetIndex >= 0) {
            // The new bean keeps the old entry's expand state, so the row does not collapse after
            // the update.
            bean.setExpand(offlineBean.isExpand());
            adapter.setData(targetIndex, bean);
            // The adapter is told to ignore its next check change before the row is redrawn.
            adapter.ignoreNextCheckChange();
            adapter.notifyItemChanged(targetIndex);
        }
    }


    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        refreshLayout = binding.includeList.refreshLayout;
        recyclerView = binding.includeList.recyclerView;

        setupList();
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // context is copied to mContext first, because setupList builds the divider with it and
        // showToast uses it.
        mContext = context;
        ComponentBuilder.Builder autoBuilder = ComponentBuilder.builder();
        autoBuilder.appComponent(((App) activity.getApplication()).getAppComponent());
        autoBuilder.fragmentModule(new FragmentModule(this));
        autoBuilder.build().inject(this);
        dialogManager = new DialogManager(getChildFragmentManager());
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is released in onDestroy, not onDestroyView, so it lives as long as the
        // fragment does.
        mViewModel.release();
    }
}
