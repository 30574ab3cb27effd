/*
 * Shows the couriers already added as a pull-to-refresh list and opens a courier's detail page
 * when a row or a bound view is tapped. onInitialize injects mViewModel, registers with the event
 * bus and binds the layout. onViewCreated starts the first load, and the view model answers
 * through onListLoaded or onLoadError. Pull-to-refresh reloads the whole list, and each successful
 * load switches load-more off, so the list is shown as a single page. An ApplySuccessEvent only
 * sets needsRefresh, which puts off the reload until the next onFragmentResume. Details open on
 * the parent fragment's stack through MailDetailLauncher, either by page index or by express code.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.AppLoadMoreView;
import com.brivitro.families.ztofamilies.ApplySuccessEvent;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.MailCourierView;
import com.brivitro.families.ztofamilies.MailCourierViewModel;
import com.brivitro.families.ztofamilies.MailDetailLauncher;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.setting.adapter.MailCourierAdapter;
import com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding;
import com.brivitro.families.ztofamilies.databinding.SettingsFragMailManagerSubAddCourierBinding;
import com.brivitro.marketdomin.entity.result.mail.MailCourierBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 管理快递list，快递详情在 {@link MailDetailLauncher} 中通过不同的打开方法
 */
public class MailManagerSubAddCourierFragment extends ZtoBaseFragment implements MailCourierView<MailCourierBean>, OnViewClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bound from the existing rootView in initView; the refresh layout and recycler view are taken
     * from its includedList rather than found by id.
     */
    public SettingsFragMailManagerSubAddCourierBinding binding;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Filled by injection in onInitialize and needed by loadCourierList; its results come back
     * through the MailCourierView callbacks implemented here.
     */
    public MailCourierViewModel mViewModel;
    public MailCourierAdapter adapter;
    //是否需要在onFragmentResume中进行刷新
    public boolean needsRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.settings_frag_mail_manager_sub_add_courier;
    }

    @Override
    public void onClickAction(View view, Object action) {
    }

    @Override
    public void onInitialize(Bundle bundle) {
        // Injection runs first so mViewModel is set before any load is started.
        ComponentBuilder.builder().setAppComponent(((App) mActivity.getApplication()).getAppComponent()).setFragmentModule(new FragmentModule(this)).build().inject(this);
        // Registered here and unregistered in onDestroyView, so ApplySuccessEvent is only received
        // while the view exists.
        EventBusHelper.getInstance().register(this);
        initData();
        initView();
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // The first load always happens here, whatever needsRefresh holds.
        loadCourierList();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // The flag is a plain boolean, so several ApplySuccessEvents received before one resume
        // still cause just one reload.
        if (needsRefresh) {
            loadCourierList();
            // Cleared as soon as the request is started, not when its result arrives.
            needsRefresh = false;
        }
    }

    public final void initData() {
        List<MailCourierBean> mRecyclerData = new ArrayList<>();
    }

    public final void initView() {
        // Binds the already created rootView instead of inflating a new one, so the base class's
        // view and this binding stay the same tree.
        binding = DataBindingUtil.bind(rootView);
        binding.setViewModel(new DialogBinder<>(this));
        IncludeBaseRlvBinding binding1 = binding.includedList;
        this.refreshLayout=binding1.refreshLayout;
        this.recyclerView = binding1.recyclerView;

        initCourierList();
    }

    public final void initCourierList() {
        // Inflated with no parent because the adapter attaches it itself as the empty view shown
        // when the data list is empty.
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.handover_search_empty, null);
        ImageView emptyIv = emptyView.findViewById(R.id.iv_empty_hint);
        TextView emptyTv = emptyView.findViewById(R.id.tv_empty_hint);
        emptyTv.setText(R.string.maili_setting_empty_courier_des);
        emptyIv.setImageResource(R.mipmap.mail_ic_setting_empty_courier);
        // The refresh spinner cycles through these three colours.
        refreshLayout.setColorSchemeColors(
                Color.parseColor("#35B8FB"),
                Color.parseColor("#D7FB35"),
                Color.parseColor("#1B1D94"));
        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(mActivity)
                .colorResId(R.color.color_div)
                .sizeResId(R.dimen.default_line_size)
                .build();
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(decoration);
        adapter = new MailCourierAdapter();
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(emptyView);
        adapter.setLoadMoreView(new AppLoadMoreView());
        adapter.openLoadAnimation(2);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.log("MailManagerSubAddCourie", "onItemClick: " + position);
                // The adapter parameter shadows the field; getData is the list currently shown, so
                // position indexes the visible rows, and a null bean is skipped.
                MailCourierBean bean = (MailCourierBean) adapter.getData().get(position);
                if (bean != null) {
                    selectCourier(bean.getExpressCode());
                }
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 加载已添加的快递列表
     */
    public final void loadCourierList() {
        mViewModel.load();
    }

    /**
     * Stops the spinner and turns pull-to-refresh back on, which onLoadMoreRequested may have
     * turned off. It then replaces all rows with the new list and keeps load-more off.
     */
    public void showCourierList(List<MailCourierBean> mailCourierBeans) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        adapter.setNewData(mailCourierBeans);
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void onListLoaded(List<MailCourierBean> list) {
        showCourierList(list);
    }

    @Override
    public void onLoadError(String message, String code) {
        refreshLayout.setRefreshing(false);
        // A "404" code is handled as an empty result: the rows are cleared so the empty view
        // appears and no toast is shown. Any other code toasts the message and keeps the current
        // rows.
        if ("404".equals(code)) {
            showEmptyList();
        } else {
            ToastUtils.show(message);
            hideRefreshing();
        }
    }

    public void showEmptyList() {
        // Passing null to setNewData leaves the adapter with an empty list, so the empty view
        // built in initCourierList is displayed.
        adapter.setNewData(null);
        refreshLayout.setRefreshing(false);
    }

    public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is cleared in onDestroy, after the event bus registration has already
        // been dropped in onDestroyView.
        mViewModel.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // While a load-more is pending, pull-to-refresh is disabled until showCourierList enables
        // it again.
        refreshLayout.setEnabled(false);
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off before reloading so it cannot run at the same time as the
        // refresh.
        adapter.setEnableLoadMore(false);
        loadCourierList();
    }

    @Override
    public void onViewClick(View v) {
        // Every bound view click opens the detail at page index 0 with an empty code.
        showCourierPageByIndex(0);
    }

    /**
     * 按页面序号打开快递详情
     */
    public final void showCourierPageByIndex(int pageIndex) {
        MailDetailLauncher launcher = new MailDetailLauncher();
        // getParentFragment is cast to SupportFragment, so this fragment must be hosted inside one
        // or the cast throws ClassCastException.
        launcher.startFragment((SupportFragment) getParentFragment(), launcher.buildByIndex(pageIndex, ""));
    }

    /**
     * 通过code 从列表跳转至详情
     */
    private void selectCourier(String expressCode) {
        showCourierPageByCode(expressCode);
    }

    public final void showCourierPageByCode(String expressCode) {
        MailDetailLauncher launcher = new MailDetailLauncher();
        // Same parent cast as above; here the detail page is picked by the courier's express code
        // instead of a page index.
        launcher.startFragment((SupportFragment) getParentFragment(), launcher.buildByCode(expressCode));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAddCourier(ApplySuccessEvent event) {
        if (event == null) return;
        needsRefresh = true;
    }
}
