/*
 * Shows a user's red packets as three tabs on a view pager. initFragments asks the factory for
 * pages 0, 1 and 2 and loads tab titles from a string array; initView then binds the layout,
 * styles the tab strip and calls setupViewPager. The first two pages get this fragment as their
 * parent listener, so a redeem in one page can call refreshSubTabs and refresh the pages together.
 */
package com.brivitro.families.ztofamilies.business.activity.ui;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ActivityFragmentFactory;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil;
import com.brivitro.families.ztofamilies.RedPacketTabListener;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.base.ZtoTabBaseFragment;
import com.brivitro.families.ztofamilies.databinding.BasicFragTabsBinding;

import java.util.ArrayList;
import java.util.Arrays;

import me.yokeyword.fragmentation.SupportFragment;

public class MyRedPacketsFragment extends ZtoTabBaseFragment implements RedPacketTabListener {

    public static final String TAG = MyRedPacketsFragment.class.getSimpleName();

    public BasicFragTabsBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.basic_frag_tabs;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        initData();
        initView();
    }

    public final void initData() {
        initFragments();
    }

    public void initFragments() {
        fragments = new ArrayList<>();
        ActivityFragmentFactory factory = new ActivityFragmentFactory();
        // Pages 0 and 1 are cast to MyRedPacketsSubFragment to receive the parent listener; page 2
        // is stored as a plain SupportFragment without one.
        MyRedPacketsSubFragment conversionFrag = (MyRedPacketsSubFragment) factory.create(0);
        conversionFrag.setParentListener(this);
        MyRedPacketsSubFragment conversionedFrag = (MyRedPacketsSubFragment) factory.create(1);
        conversionedFrag.setParentListener(this);
        SupportFragment inavailableFrag = factory.create(2);
        fragments.add(conversionFrag);
        fragments.add(conversionedFrag);
        fragments.add(inavailableFrag);

        // Titles pair with pages by position, so the string array's order must match the order of
        // the fragments list.
        titles = Arrays.asList(getResources().getStringArray(R.array.red_packets_status_arr));
    }

    @Override
    public void refreshSubTabs(int ignoreIndex) {
        // Every entry, the third included, is cast to MyRedPacketsSubFragment, and ignoreIndex is
        // passed on unchanged.
        for (int i = 0, len = fragments.size(); i < len; i++) {
            ((MyRedPacketsSubFragment)fragments.get(i)).onParentRefresh(ignoreIndex);
        }
    }

    public final void initView() {
        dispatchEventSimple(StatusBarStyle.light, R.string.activity_my_red_packets_title, -1, -1);
        setStatusBarColor(R.color.status_bar_dark);
        binding = DataBindingUtil.bind(rootView);
        viewPager = binding.viewPager;
        tabLayout = binding.tabLayout;
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity, R.color.color_send_code));
        tabLayout.setTabGravity(0);
        tabLayout.setTabMode(1);
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.color_call_mobile), ContextCompat.getColor(activity, R.color.color_send_code));
        tabLayout.setSelectedTabIndicatorHeight(DensityUtil.dp2px(2.0F));
        // Any exception from setupViewPager is printed and swallowed, so initView still returns
        // normally.
        try {
            setupViewPager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
