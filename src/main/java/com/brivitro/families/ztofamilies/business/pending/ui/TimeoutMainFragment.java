/*
 * Hosts three TimeoutFragment lists in a ViewPager under a TabLayout whose tabs each show a title
 * and a count. injectComponents injects, registers for events and sets the title bar, then
 * initData builds the fragments and titles before initView wires the pager and tabs. onViewCreated
 * asks mTimeoutMainViewModel for the counts, which return through onCountLoaded into
 * updateTabCounts. A WaybillStatusEvent marks the counts stale, and the next onResume reloads them
 * once.
 */
package com.brivitro.families.ztofamilies.business.pending.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FragmentFactory;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.TimeoutMainView;
import com.brivitro.families.ztofamilies.TimeoutMainViewModel;
import com.brivitro.families.ztofamilies.WaybillStatusEvent;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.mail.adapter.MailFragmentAdapter;
import com.brivitro.families.ztofamilies.databinding.PendingFragTimeOutMainBinding;
import com.brivitro.marketdomin.entity.result.pending.TimeoutCountBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class TimeoutMainFragment extends ZtoBaseFragment implements  TimeoutMainView<Object>{

    public static final String  TAG = TimeoutMainFragment.class.getSimpleName();

    public PendingFragTimeOutMainBinding binding;

    /**
     * Index matches the tab position and the order of the counts in updateTabCounts.
     */
    public List<Fragment> fragments;

    /**
     * Set by the tab listener to the selected position.
     */
    public int currentTab;

    public List<String> tabTitles;

    public TimeoutMainViewModel mTimeoutMainViewModel;

    /**
     * Set by a WaybillStatusEvent; onResume reloads the counts once and clears it.
     */
    public boolean needRefresh;

    @Override
    public void injectComponents(@Nullable Bundle savedInstanceState) {
        ComponentBuilder.builder()
                .appComponent(((App) activity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .injectTimeoutMainFragment(this);
        setStatusBarColor(R.color.basic_ff8924);
        ServiceLocator.getInstance().inject(this);
        EventBusHelper.getDefault().register(this);
        dispatchEventSimple(StatusBarStyle.light, R.string.pending_timeout_express_title, -1, -1);
        // initData must come before initView, because the pager adapter and the tab loop read
        // fragments and tabTitles.
        initData();
        initView();
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        mTimeoutMainViewModel.loadTimeoutCount();
    }

    public final void initData() {
        fragments = new ArrayList<>();

        FragmentFactory fragmentFactory = new FragmentFactory();
        // Arguments 1, 2 and 3 in tab order, matching the three counts shown.
        fragments.add(fragmentFactory.createTimeoutFragment(1));
        fragments.add(fragmentFactory.createTimeoutFragment(2));
        fragments.add(fragmentFactory.createTimeoutFragment(3));

        // The tab loop in initView iterates over this array, so it must have no more entries than
        // the three fragments, or getTabAt returns null.
        tabTitles = Arrays.asList(ResourceUtils.getStringArray(R.array.time_out_wb_duration));
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        MailFragmentAdapter adapter = new MailFragmentAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps both other pages alive from any tab, so switching
        // tabs does not destroy a list's view or its selection.
        binding.viewPager.setOffscreenPageLimit(2);
        // The tabs are created from the pager adapter here, so custom views can only be set after
        // this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        for (int i= 0;i<tabTitles.size();i++){
            TabLayout.Tab item = binding.tabLayout.getTabAt(i);
            // Each tab gets a custom view holding a title and a count that starts at 0.
            item.setCustomView(R.layout.pending_tab_top_count);
            ((AppCompatTextView)item.getCustomView().findViewById(R.id.txt_tab_item_main)).setText(tabTitles.get(i));
            ((AppCompatTextView)item.getCustomView().findViewById(R.id.txt_tab_item_count)).setText("0");
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // This must run after the loop, because it writes into the custom views set there.
        updateTabCounts(0,0,0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pending_frag_time_out_main;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.getDefault().unregister(this);
        // Paired with the setup in injectComponents: the subscriber is removed and the view model
        // is released with the view.
        mTimeoutMainViewModel.release();
    }

    @Override
    public void onCountLoaded(TimeoutCountBean timeouCountBean) {
        // Counts map by position: the first goes to tab 0, the second to tab 1 and the third to
        // tab 2.
        updateTabCounts(timeouCountBean.getTimeOutCountForOne(),timeouCountBean.getTimeOutCountForTwo(),timeouCountBean.getTimeOutCountForTrd());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void problemRegComplete(WaybillStatusEvent waybillStatusEvent) {
        if (waybillStatusEvent == null) {
            return;
        }
        // The same event also reaches each child list; here it only schedules a count reload.
        needRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh){
            mTimeoutMainViewModel.loadTimeoutCount();
            needRefresh = false;
        }
    }

    public void updateTabCounts(int timeOutCountForOne, int timeOutCountForTwo, int timeOutCountForTrd) {
        // The null checks cover a custom view that lacks the count id; each of the three tabs is
        // expected to exist.
        TextView count1 = ((AppCompatTextView)(binding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.txt_tab_item_count)));
        if (count1 != null){
            count1.setText(String.valueOf(timeOutCountForOne));
        }

        TextView count2 = ((AppCompatTextView)(binding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.txt_tab_item_count)));
        if (count2 != null){
            count2.setText(String.valueOf(timeOutCountForTwo));
        }
        TextView count3 = ((AppCompatTextView)(binding.tabLayout.getTabAt(2).getCustomView().findViewById(R.id.txt_tab_item_count)));
        if (count3 != null){
            count3.setText(String.valueOf(timeOutCountForTrd));
        }
    }
}
