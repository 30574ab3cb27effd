/*
 * Lists subordinate stores on top of ZtoBaseListFragment, which holds the adapter, refresh layout
 * and RecyclerView used here. onInit injects the view model and builds the view, and onViewReady
 * asks the view model for the list. Results return through LowerStoreCallback and are handed to
 * the base class's handleListData or updateList. The fragment registers with EventBus in initView
 * so a StoreUpdateEvent, posted after a successful add, triggers onRefresh, and unregisters in
 * onDestroy.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.AccountHelper;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.HierarchicalLowerStoreViewModel;
import com.brivitro.families.ztofamilies.LowerStoreCallback;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StoreUpdateEvent;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.base.ZtoBaseListFragment;
import com.brivitro.families.ztofamilies.business.account.adapter.HierarchicalLowerStoreListAdapter;
import com.brivitro.families.ztofamilies.databinding.BasicFragListBinding;
import com.brivitro.marketdomin.entity.result.account.SubordinateStoreBean;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class HierarchicalLowerStoreFragment extends
    ZtoBaseListFragment<SubordinateStoreBean> implements LowerStoreCallback<SubordinateStoreBean> {
    public BasicFragListBinding binding;

    public HierarchicalLowerStoreViewModel mLowerStoreListViewModel;


    @Override
    public int getLayoutId() {
        return R.layout.basic_frag_list;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        ComponentBuilder.builder()
            .setAppComponent(((App) activity.getApplication()).getAppComponent())
            .setFragmentModule(new FragmentModule(this))
            .build()
            .injectLowerStore(this);
        initView();
    }

    @Override
    public void onViewReady(@Nullable Bundle savedInstanceState) {
        super.onViewReady(savedInstanceState);

        loadData();
    }

    public void initAdapter() {
        adapter = new HierarchicalLowerStoreListAdapter();
    }

    /**
     * Recolors the title view inside rootView that the title set in initView is shown in.
     */
    public final void tintTitle() {
        TextView tv = rootView.findViewById(R.id.txt_title);
        tv.setTextColor(ContextCompat.getColor(activity, R.color.color_title));

    }

    public final void initView() {
        // The second string is the add-store menu text, and onClickMenu handles a tap on it.
        dispatchEventSimple(StatusBarStyle.light, R.string.account_hierarchical_down_store_list_title, R.string.account_hierarchical_down_store_add, -1);
        tintTitle();
        setStatusBarColor(R.color.status_bar_dark);
        // Registration here pairs with unregister in onDestroy; without that, events would still
        // reach the destroyed fragment.
        EventBusHelper.getInstance().register(this);

        binding = DataBindingUtil.bind(rootView);
        refreshLayout = binding.includeBaseRlv.refreshLayout;
        recyclerView = binding.includeBaseRlv.recyclerView;
        // The adapter is created before setupRecyclerView runs.
        initAdapter();
        setupRecyclerView();
    }

    /**
     * Delivered on the main thread because onRefresh drives list and refresh views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateStoreList(StoreUpdateEvent event) {
        onRefresh();
    }

    @Override
    public void loadData() {
        mLowerStoreListViewModel.requestList();
    }

    @Override
    public void onStoreListLoaded(List<SubordinateStoreBean> lowerStoreList) {
        handleListData(lowerStoreList);
    }

    @Override
    public void onStoreListFail(String code, String msg) {
        updateList(code, msg);
    }

    @Override
    public void onItemClick(View view, int pos) {
        SubordinateStoreBean data = (SubordinateStoreBean) adapter.getItem(pos);
        AccountHelper helper = new AccountHelper();
        // Opens the detail page with the tapped store's depot code and type 1, the same type value
        // passed to addStore in onClickMenu.
        helper.navigate(this, helper.storeDetail(1, data.getDepotCode()));
    }

    @Override
    public void onClickMenu(View view) {
        AccountHelper helper = new AccountHelper();
        helper.navigate(this, helper.addStore(1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is cleared and the event registration from initView is released together
        // when the fragment is destroyed.
        mLowerStoreListViewModel.clear();
        EventBusHelper.getInstance().unregister(this);
    }
}
