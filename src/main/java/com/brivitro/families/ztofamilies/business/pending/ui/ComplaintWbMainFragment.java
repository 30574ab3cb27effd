/*
 * Shows complaint work orders in two tabs, untreated and treated, each backed by a list fragment
 * in a ViewPager whose tab labels carry a count. onFragmentInit injects dependencies, registers
 * for EventBus events and builds the data and tabs; onLazyLoad then asks the view model for counts
 * and the list. Results come back through the ComplaintWbCountView callbacks: onCountLoaded
 * rewrites the tab labels, and onIdsLoaded stores the date options and builds the date dialog that
 * the menu button opens. Picking a date pushes it to both child lists, sets pendingRefresh and
 * reloads, and pendingRefresh then limits the next count update to the selected tab's label.
 */
package com.brivitro.families.ztofamilies.business.pending.ui;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FragmentFactory;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ComplaintStatusEvent;
import com.brivitro.families.ztofamilies.ComplaintWbCountView;
import com.brivitro.families.ztofamilies.ComplaintWbViewModel;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.common.dialog.ChooseDateDialog;
import com.brivitro.families.ztofamilies.business.mail.adapter.MailFragmentAdapter;
import com.brivitro.families.ztofamilies.databinding.PendingFragCompalintWbMainBinding;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.pending.WrappComplaintWbCount;
import com.brivitro.marketdomin.entity.result.pending.WrappComplaintWbResult;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.ThreadMode;

public class ComplaintWbMainFragment extends ZtoBaseFragment implements ComplaintWbCountView<Object>, OnViewClickListener {
    /**
     * PendingMainActivity compares its fragName extra against this simple class name to choose
     * this screen.
     */
    public static final String TAG = ComplaintWbMainFragment.class.getSimpleName();
    public PendingFragCompalintWbMainBinding binding;
    public ComplaintWbViewModel mVm;
    public ChooseDateDialog dateDialog;

    public List<String> dateOptions;
    // date filter of the list query, empty for all dates
    public String selectedDate = "";
    // refresh flag
    public boolean pendingRefresh = false;
    // tab titles
    public List<String> tabTitles;
    // fragments
    public List<Fragment> fragments;
    // selected tab
    public int selectedTab = 0;
    // selected index of date dialog for each tab
    public SparseArray<Integer> selectedDateIndexes;

    @Override
    public void onFragmentInit(Bundle savedInstanceState) {
        // Injection runs before initData and initView, so later calls such as loadCounts find
        // their dependencies set.
        ComponentBuilder.builder()
                .appComponent(((App) mActivity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        dispatchEventSimple(StatusBarStyle.light, R.string.pending_complaint_wb_title, -1, R.mipmap.stock_ic_date);
        // Paired with the unregister in onDestroy; events arrive in updateComplaintStatus.
        EventBusHelper.getInstance().register(this);
        setStatusBarColor(R.color.status_bar_dark);
        // initData must run first, because initTabs reads fragments and tabTitles.
        initData();
        initView();
    }

    public final void initData() {
        // init fragment
        fragments = new ArrayList<>();
        // Position 0 is the untreated list and position 1 the treated one, in the same order as
        // tabTitles; showDateDialog casts each entry to ComplaintWbListFragment.
        SupportFragment notHandleFragment = new FragmentFactory().createTab(0);
        SupportFragment handleFragment = new FragmentFactory().createTab(1);
        fragments.add(notHandleFragment);
        fragments.add(handleFragment);
        // init tab titles
        tabTitles = new ArrayList<>();
        tabTitles.add(getContext().getResources().getString(R.string.pending_complaint_wb_tab_title_untreated));
        tabTitles.add(getContext().getResources().getString(R.string.pending_complaint_wb_tab_title_treated));
        // selected indexes of date dialog for each tab
        selectedDateIndexes = new SparseArray<>();
        // Both tabs start on dialog row 0 until a date is picked.
        selectedDateIndexes.put(0, 0);
        selectedDateIndexes.put(1, 0);
    }

    public final void initView() {
        // The binding has to exist before initTabs reaches viewPager and tabLayout.
        binding = DataBindingUtil.bind(rootView);
        binding.setPresenter(new DialogBinder<>(this));
        // init tabs
        initTabs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pending_frag_compalint_wb_main;
    }

    @Override
    public void onLazyLoad(@Nullable Bundle savedInstanceState) {
        super.onLazyLoad(savedInstanceState);
        // Counts and list are requested separately; each answer returns later through its own
        // callback.
        loadCounts();
        loadList();
    }

    public final void loadCounts() {
        mVm.queryCounts();
    }

    public final void loadList() {
        // An empty selectedDate sends no date filter; today's date is passed as the second bound.
        String toDay = DateUtil.getToDay();
        mVm.queryList(selectedDate, toDay);
    }

    // init titles and view pager adapter
    public final void initTabs() {
        MailFragmentAdapter adapter = new MailFragmentAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        // With two pages, a limit of 1 keeps the other page alive while either is shown.
        binding.viewPager.setOffscreenPageLimit(1);
        // bind tabs to view pager
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.pending_tab_complaint_wb);
            ((AppCompatTextView) tab.getCustomView().findViewById(R.id.txt_tab_complaint_wb)).setText(tabTitles.get(i) + " 0");
            View view = tab.getCustomView().findViewById(R.id.indicator);
            // The pager opens on page 0, so only the first tab shows its indicator at the start.
            if (i == 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // selectedTab decides which label updateTabCounts may change and which slot a date
                // pick is stored under.
                selectedTab = tab.getPosition();
                View view = tab.getCustomView().findViewById(R.id.indicator);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView().findViewById(R.id.indicator);
                view.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Labels are the title, a space and the count. With pendingRefresh false both labels change.
     * With it true only the selected tab's label changes: counts (5, 3) with tab 1 selected leave
     * tab 0 as it was and set tab 1 to "title 3".
     */
    public void updateTabCounts(int untreatedCount, int treatedCount) {
        // Assumes the two tabs made in initTabs, each with the custom view that holds
        // txt_tab_complaint_wb.
        TextView tabNotHandle = (AppCompatTextView) binding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.txt_tab_complaint_wb);
        if (tabNotHandle != null) {
            if (!pendingRefresh || (pendingRefresh && selectedTab == 0)) {
                tabNotHandle.setText(tabTitles.get(0) + " " + untreatedCount);
            }
        }
        TextView tabHandle = (AppCompatTextView) binding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.txt_tab_complaint_wb);
        if (tabHandle != null) {
            if (!pendingRefresh || (pendingRefresh && selectedTab == 1)) {
                tabHandle.setText(tabTitles.get(1) + " " + treatedCount);
            }
        }
    }

    @Override
    public void onLoadError(String url, String message) {

    }

    @Override
    public void onRequestFailed(String failReason, String errorCode) {

    }

    @Override
    public void onCancelled(String failReason, String errorCode) {
        ToastUtils.show(failReason);
    }

    @Override
    public void onWarning(String exceptionCode, String message) {
        ToastUtils.show(message);
        // Clearing the flag lets the next count result update both labels.
        pendingRefresh = false;
    }

    @Override
    public void onConfigLoaded(List<BaseInfoConfigEntity> baseInfoConfigList) {

    }

    @Override
    public void onIdsLoaded(List<String> dateStrings) {
        // A null or empty list stores the value but builds no dialog, so any earlier dialog stays
        // in place.
        this.dateOptions = dateStrings;
        showDateDialog();
    }

    @Override
    public void onResultLoaded(WrappComplaintWbResult result) {

    }

    @Override
    public void onCountLoaded(WrappComplaintWbCount res) {
        // A null result leaves the labels unchanged but still clears the flag.
        if (res != null) {
            updateTabCounts(res.getUnDisposedCount(), res.getProcessedCount());
        }
        pendingRefresh = false;
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void onDataBound(View source, Object viewEventData) {

    }

    public final void showDateDialog() {
        // With no dates, dateDialog stays null and the menu button does nothing.
        if (dateOptions == null || dateOptions.size() == 0) {
            return;
        }
        // A new dialog replaces the old one each time options arrive.
        dateDialog = new ChooseDateDialog(mActivity);
        dateDialog.setDateSelectListener(new ChooseDateDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String date, boolean clear, boolean changed) {
                // apply the chosen date to every tab's list
                for (Fragment fragment : fragments) {
                    ((ComplaintWbListFragment) fragment).setQueryDate(clear ? "" : date);
                }
                // A cleared pick becomes an empty string, meaning no date filter for this
                // fragment's own list query.
                selectedDate = clear ? "" : date;
                pendingRefresh = true;
                // The row is stored only under the current tab, so the other tab reopens on its
                // own row, while selectedDate is shared by both.
                int selectedIndex = dateDialog.getCurrentIndex();
                selectedDateIndexes.put(selectedTab, selectedIndex);
                loadList();
            }
        });
        // The listener is attached before the dates are set.
        dateDialog.setDates(dateOptions);
    }

    @Override
    public void onClickMenu(View v) {
        super.onClickMenu(v);
        if (dateDialog != null) {
            // Falls back to row 0 for a tab that has no stored pick.
            int selectedIndex = selectedDateIndexes.get(selectedTab, 0);
            // The stored row is applied before show, so the dialog opens on it.
            dateDialog.setSelectedIndex(selectedIndex);
            dateDialog.show();
            dateDialog.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view model and drops the EventBus registration made in onFragmentInit.
        mVm.release();
        EventBusHelper.getInstance()
                .unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateComplaintStatus(ComplaintStatusEvent event) {
        // A null event is ignored. Otherwise only selectedDate is reset and the list reloaded; the
        // dialog rows and the child fragments' query dates keep their values.
        if (event == null) {
            return;
        }
        selectedDate = "";
        loadList();
    }
}
