/*
 * Hosts the outbound screen, which has three tabbed child lists for categories 1, 2 and 3, each
 * scoped to the secretMobile argument and each with a count badge on its tab. initComponents runs
 * injection first, then initData builds the fragment and title lists that initView and initTabs
 * need, so that order must be kept. Counts are requested through mVm on lazy load and whenever a
 * child list calls loadCounts, and updateTabCounts writes them into the tab badges. The time
 * between onResume and onPause is reported as a tracking event in whole seconds.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.wxremind;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.android.material.tabs.TabLayout;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.Navigator;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.TakeOutBoundViewModel;
import com.brivitro.families.ztofamilies.TakeOutCountCallback;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.databinding.BasicFragTabsBinding;
import com.brivitro.families.ztofamilies.res.widget.adapter.BaseTabVpFragAdapter;
import com.brivitro.marketdomin.entity.result.wb.wxremind.TakeOutCountResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * @ClassName: WbTakeOutBoundFragment
 * @Description: 待出库
 */
public class WbTakeOutBoundFragment extends ZtoBaseFragment implements TakeOutCountCallback<TakeOutCountResult> {

        /**
         * Filled from the par_secret_mobile argument. It must be set before initData, which hands
         * it to every tab, and loadCounts also sends it with the count request.
         */
        @Autowired
        public String secretMobile;

        /**
         * Not assigned in this class, so the injection in initComponents must set it before
         * loadCounts or onDestroy uses it.
         */
        public TakeOutBoundViewModel mVm;

        /**
         * Elapsed-realtime stamp taken in onResume, which onPause measures from.
         */
        public long resumeTime;
        public BasicFragTabsBinding binding;

        public List<Fragment> fragments;
        public List<String> titles;
        public BaseTabVpFragAdapter adapter;

        @Override
        public int getLayoutId() {
                return R.layout.basic_frag_tabs;
        }

        /**
         * Builds the three child lists for categories 1, 2 and 3, with their titles in the same
         * order. Index i of fragments pairs with index i of titles, so tab i holds the list for
         * category i+1.
         */
        public final void initData() {
                fragments = new ArrayList<>();
                SupportFragment fragment01 = new Navigator().createTabFragment(1, secretMobile);
                SupportFragment fragment02 = new Navigator().createTabFragment(2, secretMobile);
                SupportFragment fragment03 = new Navigator().createTabFragment(3, secretMobile);

                fragments.add(fragment01);
                fragments.add(fragment02);
                fragments.add(fragment03);

                titles = new ArrayList<>();
                titles.add(getResources().getString(R.string.wb_process_take_outbound_tab01_title));
                titles.add(getResources().getString(R.string.wb_process_take_outbound_tab02_title));
                titles.add(getResources().getString(R.string.wb_process_take_outbound_tab03_title));
        }

        public final void initView() {
                // Applies a light status bar and this screen's title before the layout is bound.
                dispatchEvent(StatusBarStyle.light, R.string.wb_process_take_outbound_title, -1, -1, true);
                StatusBarUtils.setStatusBarColor(requireActivity(), ResourceUtils.getColor(R.color.status_bar_light));
                StatusBarUtils.setLightMode(requireActivity());
                // rootView must already be inflated from basic_frag_tabs, because initTabs reads
                // viewPager and tabLayout from this binding.
                binding = DataBindingUtil.bind(rootView);
                initTabs();
        }

        public final void initTabs() {
                // Uses the fragments and titles from initData, so initData must have run first.
                adapter = new BaseTabVpFragAdapter(getChildFragmentManager(), fragments, titles);
                binding.viewPager.setAdapter(adapter);
                // With three pages, a limit of 3 keeps every tab's fragment alive while the user
                // swipes, so none is rebuilt when its tab is shown again.
                binding.viewPager.setOffscreenPageLimit(3);
                // This call creates the tabs from the adapter, so the custom views below can only
                // be set after it.
                binding.tabLayout.setupWithViewPager(binding.viewPager);
                for (int i = 0; i < titles.size(); i++) {
                        TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
                        // Gives each tab a title-plus-number view whose number starts at 0 until
                        // updateTabCounts fills it.
                        View view = LayoutInflater.from(activity).inflate(R.layout.basic_tabs_num_item, null);
                        AppCompatTextView tv = view.findViewById(R.id.tv_tabs_title);
                        tv.setText(titles.get(i));
                        TextView tvNum = view.findViewById(R.id.tv_tabs_num);
                        tvNum.setText("0");
                        tabAt.setCustomView(view);
                }
        }

        @Override
        public void initComponents(Bundle savedInstanceState) {
                ComponentBuilder.Builder builder = ComponentBuilder.builder();
                builder.appComponent(((App) activity.getApplication()).getAppComponent());
                builder.fragmentModule(new FragmentModule(this));
                // Both injection calls run before initData reads secretMobile and before initView
                // builds the tabs, so this order must be kept.
                builder.build().inject(this);
                ServiceLocator.getInstance().inject(this);
                initData();
                initView();
        }

        @Override
        public void onDestroy() {
                super.onDestroy();
                // Releases the view model after the base teardown has run.
                mVm.release();
        }

        @Override
        public void updateTabCounts(TakeOutCountResult result) {
                // Tab 0 holds the category 1 list, tab 1 category 2 and tab 2 category 3, which
                // matches the order in initData.
                setTabCount(0, result.getNoticeCount());
                setTabCount(1, result.getUnNoticeCount());
                setTabCount(2, result.getSusNeedCount());
        }

        @Override
        public void onLazyLoad(@Nullable Bundle savedInstanceState) {
                super.onLazyLoad(savedInstanceState);
                // Fetches counts when the base class triggers lazy loading, not when the fragment
                // is created.
                loadCounts();
        }

        /**
         * Public so that WbTakeOutBoundSubListFragment.refreshAfterUpdate can refresh the badges
         * after a child list changes its data.
         */
        public void loadCounts() {
                mVm.fetchCounts(secretMobile);
        }

        @Override
        public void onError(String msg, String code) {
                ToastUtils.show(msg);
        }

        @Override
        public void onPause() {
                super.onPause();
                // Gives whole seconds since onResume through integer division. For example,
                // resuming at 10,000 ms and pausing at 73,500 ms gives 63,500 / 1000 = 63.
                long millis = (SystemClock.elapsedRealtime() - resumeTime) / 1000;
                HashMap<String, Object> param = new HashMap<>();
                param.put("duration_warehouse_out", millis);
                // The event name and its only parameter key are the same string.
                EventTracker.getInstance().trackEvent("duration_warehouse_out", param);
        }

        @Override
        public void onResume() {
                super.onResume();
                resumeTime = SystemClock.elapsedRealtime();
        }

        /**
         * For a position with no tab, getTabAt returns null and nothing happens. Any exception
         * while finding the number view is printed, and the badge keeps its old text.
         */
        public final void setTabCount(int position, int num) {
                TabLayout.Tab tabAt = binding.tabLayout.getTabAt(position);
                if (tabAt != null) {
                        try {
                                View view = tabAt.getCustomView();
                                AppCompatTextView tvNum = view.findViewById(R.id.tv_tabs_num);
                                if (null != tvNum) {
                                        Logger.debug("WbTakeOutBoundFragment", tvNum + "num = " + num);
                                        // Shows the count as decimal text, so 12 becomes "12".
                                        tvNum.setText(String.format("%s", num));
                                }
                        } catch (Exception e) {
                                e.printStackTrace();
                        }
                }
        }

        @Override
        public void openPage() {
                FragmentNavigator navigator = new FragmentNavigator();
                // Opens a page through FragmentNavigator with the host activity and the fixed code
                // 7.
                navigator.navigate(activity, 7);
        }
}
