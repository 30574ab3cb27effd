/*
 * Shows two tabs of waybills in a ViewPager, one MoreWaybillsSubFragment per tab, with each tab's
 * custom view showing a title and a count. initComponents injects dependencies, sets the status
 * bar and title, then runs initData, which creates both sub fragments and registers this fragment
 * as their count listener, and then initView, which binds the layout and connects the pager to the
 * tabs. Lazy init asks the view model to load waybills for billCode. The results arrive in
 * onWaybillCountsLoaded, which stores both counts and hands each order list to its sub fragment.
 * Sub fragments later report removed orders through onCountChanged, which lowers the matching tab
 * count.
 */
package com.brivitro.families.ztofamilies.business.outbound.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.android.material.tabs.TabLayout;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.BaseView;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator2;
import com.brivitro.families.ztofamilies.OutboundViewModel;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.mail.adapter.MailFragmentAdapter;
import com.brivitro.families.ztofamilies.databinding.OutboundFragMoreWaybillsBinding;
import com.brivitro.marketdomin.entity.request.BatchOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class MoreWaybillsFragment extends ZtoBaseFragment implements BaseView<Object>, MoreWaybillsSubFragment.CountChangeListener {
    public static final String TAG = MoreWaybillsFragment.class.getSimpleName();

    @Autowired(name = "wbCode")
    String billCode;

    //需要TabView使用
    private List<String> tabTitles;
    private List<Fragment> fragments;
    private OutboundFragMoreWaybillsBinding binding;
    @Inject
    public OutboundViewModel mViewModel;
    private MoreWaybillsSubFragment firstSubFragment;
    private MoreWaybillsSubFragment secondSubFragment;
    /**
     * Tab counts kept so onCountChanged can subtract from them; firstCount belongs to tab 0 and
     * secondCount to tab 1.
     */
    private int firstCount = 0;
    private int secondCount = 0;

    /**
     * Each call inflates a fresh custom view for every tab and sets both title and count again.
     * Index 0 gets firstCount and every other index gets secondCount. The binding must exist, and
     * the TabLayout needs at least as many tabs as there are titles.
     */
    private void updateTabCounts(final int firstCount, final int secondCount) {
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
            tabAt.setCustomView(com.brivitro.families.ztofamilies.R.layout.outbound_tab_layout);
            AppCompatTextView tvTitle = (AppCompatTextView) tabAt.getCustomView()
                    .findViewById(com.brivitro.families.ztofamilies.R.id.tv_title);
            tvTitle.setText(tabTitles.get(i));
            AppCompatTextView tvCount = (AppCompatTextView) tabAt.getCustomView()
                    .findViewById(com.brivitro.families.ztofamilies.R.id.tv_count);
            if (i == 0) {
                tvCount.setText(String.valueOf(firstCount));
            } else {
                tvCount.setText(String.valueOf(secondCount));
            }
        }
    }

    @Override
    public void onWaybillCountsLoaded(final int firstCount, final int secondCount, List<BatchOrder> firstOrders, List<BatchOrder> secondOrders) {
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        updateTabCounts(firstCount, secondCount);
        // A sub fragment stays null if the navigator returned a fragment of another type, so its
        // orders are dropped.
        if (firstSubFragment != null) {
            firstSubFragment.setOrders(firstOrders);
        }

        if (secondSubFragment != null) {
            secondSubFragment.setOrders(secondOrders);
        }
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // A null billCode is sent as an empty string.
        mViewModel.loadMoreWaybills(billCode == null ? "" : billCode);
    }

    @Override
    public void onSelectModeChanged(boolean changed) {
    }

    /**
     * Non-positive counts and types other than 0 or 1 are ignored. For example, firstCount 5 with
     * count 2 shows 3 on tab 0. The stored count changes only when the tab's tv_count view is
     * found. Nothing stops it from going below zero.
     */
    @Override
    public void onCountChanged(int type, int count) {
        if (count <= 0) {
            return;
        }

        if (type == 0) {
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(0);
            if (tabAt != null) {
                AppCompatTextView tvCount = (AppCompatTextView) tabAt.getCustomView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_count);
                if (tvCount != null) {
                    firstCount -= count;
                    tvCount.setText(String.valueOf(firstCount));
                }
            }
        } else if (type == 1) {
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(1);
            if (tabAt != null) {
                AppCompatTextView tvCount = (AppCompatTextView) tabAt.getCustomView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_count);
                if (tvCount != null) {
                    secondCount -= count;
                    tvCount.setText(String.valueOf(secondCount));
                }
            }
        }
    }

    /**
     * The fragment list always holds two entries in tab order, first then second, even when one of
     * them is null.
     */
    private void initData() {
        fragments = new ArrayList<>();
        FragmentNavigator2 fragmentNavigator = new FragmentNavigator2();

        Fragment fragment = fragmentNavigator.newFragment(0);
        if (fragment instanceof MoreWaybillsSubFragment) {
            firstSubFragment = (MoreWaybillsSubFragment) fragment;
            firstSubFragment.setCountListener(this);
        }

        fragment = fragmentNavigator.newFragment(1);
        if (fragment instanceof MoreWaybillsSubFragment) {
            secondSubFragment = (MoreWaybillsSubFragment) fragment;
            secondSubFragment.setCountListener(this);
        }

        fragments.add(firstSubFragment);
        fragments.add(secondSubFragment);
        // The titles come from the componentlib resources, the imported R, while the layouts and
        // ids use the ztofamilies R written out in full.
        tabTitles = Arrays.asList(ResourceUtils.getStringArray(R.array.more_waybills_type));
    }

    /**
     * Must run after initData, because the adapter is built from the fragments list.
     */
    private void initView() {
        binding = DataBindingUtil.bind(rootView);

        MailFragmentAdapter vpAdapter = new MailFragmentAdapter(
                getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(vpAdapter);
        // With only two pages, a limit of 1 keeps both sub fragments alive while either tab is
        // shown.
        binding.viewPager.setOffscreenPageLimit(1);
        // Tabs are created from the adapter's pages, and updateTabCounts later replaces their
        // views with the title-and-count layout.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public int getLayoutId() {
        return com.brivitro.families.ztofamilies.R.layout.outbound_frag_more_waybills;
    }

    @Override
    public void initComponents(Bundle savedInstanceState) {
        // ServiceLocator injection runs first, then the Dagger component below fills mViewModel,
        // which onLazyInitView and onDestroyView need.
        ServiceLocator.getInstance().inject(this);

        //Dagger注入
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) mActivity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().injectMoreWaybillsFragment(this);
        setStatusBarColor(com.brivitro.families.ztofamilies.R.color.primary_app);
        dispatchEventSimple(
                StatusBarStyle.light,
                R.string.outbound_recommend_outbound_title_txt,
                -1,
                -1);
        // initData must come before initView.
        initData();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model is cleared each time the view is destroyed.
        mViewModel.clear();
    }

    @Override
    public void showToast(final String message) {
        ToastUtils.show(message);
    }
}
