/*
 * Shows two tabs, each backed by its own child fragment, with titles that carry counts read from
 * the injected DAO (pending and negative). onPrepare binds the layout, injects the DAO and then
 * builds the tabs. A tab click calls selectTab, which restyles both headers and swaps the matching
 * child into the view_pager container. A CountEvent on the EventBus re-reads both counts and
 * rewrites the titles without changing the selected tab.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.outbound;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.databinding.FragmentBaseTabViewBinding;
import com.brivitro.families.ztofamilies.CountEvent;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.ExpressWaybillRecordDao;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.framework.zrn.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class UnLoadWbNegativeFragment extends ZtoBaseFragment {

    public static final String TAG = UnLoadWbNegativeFragment.class.getSimpleName();

    public FragmentBaseTabViewBinding binding;
    public ExpressWaybillRecordDao mDao;

    /**
     * Starts at -1 so that the first selectTab(0) from initTabs gets past the same-index check;
     * after that it holds 0 or 1.
     */
    public int currentTab = -1;

    /**
     * Holds the titles in tab order and is filled once in initTabs; receiveCount does not update
     * it and writes to the text views directly.
     */
    public List<String> tabTitles;
    public UnLoadWbChildFragment firstFragment;
    /**
     * Holds the child fragments by tab position; selectTab reads fragments.get(index), so the list
     * needs one entry per header.
     */
    public List<Fragment> fragments;

    /**
     * Queries the DAO on every call, so mDao must already be injected whenever titles are built or
     * refreshed.
     */
    public final long getFirstTabCount(){
        return mDao.countPending();
    }

    public final long getSecondTabCount(){
        return mDao.countNegative();
    }

    public final void bindTabClicks() {
        binding.layoutFirstTab.setOnClickListener(this::onFirstTabClick);
        binding.layoutSecondTab.setOnClickListener(this::onSecondTabClick);
    }

    private void onSecondTabClick(View view) {
        selectTab(1);
    }

    private void onFirstTabClick(View view) {
        selectTab(0);
    }

    /**
     * Needs binding and mDao to be set, which onPrepare does just before calling this. The list
     * has to be filled before selectTab(0), because selectTab looks up the child by index.
     */
    public final void initTabs(){
        fragments = new ArrayList<>();
        firstFragment = UnLoadWbChildFragment.newInstance(1);
        fragments.add(firstFragment);
        fragments.add(UnLoadWbChildFragment.newInstance(2));

        tabTitles = new ArrayList<>();
        String title1 = ResourceUtils.format(R.string.wb_process_unload_pending_tab,
                getFirstTabCount());
        String title2 = ResourceUtils.format(R.string.wb_process_unload_failed_tab,
                getSecondTabCount());
        tabTitles.add(title1);
        tabTitles.add(title2);
        binding.tvFirstTabTitle.setText(title1);
        binding.tvSecondTabTitle.setText(title2);
        selectTab(0);
        // Maps the first header to selectTab(0) and the second to selectTab(1), matching the
        // positions in fragments.
        bindTabClicks();
    }

    /**
     * Returns at once if index is already current, so clicking the selected tab does not replace
     * its child again. For index 0 the first header becomes 18sp bold with its underline shown and
     * the second 14sp normal with its underline gone; index 1 is the mirror image.
     */
    public final void selectTab(int index){
        if(currentTab == index){
            return;
        }
        currentTab = index;
        boolean firstTabSelected = index == 0;
        binding.layoutFirstTab.setSelected(firstTabSelected);
        binding.tvFirstTabTitle.setSelected(firstTabSelected);
        binding.tvFirstTabTitle.setTextSize(firstTabSelected?18f:14f);
        binding.tvFirstTabTitle.setTypeface(Typeface.defaultFromStyle(firstTabSelected?Typeface.BOLD:Typeface.NORMAL));
        binding.layoutFirstTabUnderline.setVisibility(firstTabSelected?View.VISIBLE:View.GONE);

        binding.layoutSecondTab.setSelected(!firstTabSelected);
        binding.tvSecondTabTitle.setSelected(!firstTabSelected);
        binding.tvSecondTabTitle.setTextSize(firstTabSelected?14f:18f);
        binding.tvSecondTabTitle.setTypeface(Typeface.defaultFromStyle(firstTabSelected?Typeface.NORMAL:Typeface.BOLD));
        binding.layoutSecondTabUnderline.setVisibility(firstTabSelected?View.GONE:View.VISIBLE);
        // commitNow applies the replace synchronously, so the chosen child is attached by the time
        // selectTab returns.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.view_pager, fragments.get(index)).commitNow();
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        dispatchEventSimple(StatusBarStyle.light, R.string.wb_process_unload_title, -1, -1);
        // 顶部状态栏
        StatusBarUtils.setColor(requireActivity(), ResourceUtils.getColor(R.color.status_bar_light));
        StatusBarUtils.setTranslucent(requireActivity());

        // 注册Eventbus
        EventBusHelper.getInstance().register(this);

        // 初始化Component
        ComponentBuilder.builder()
                .appComponent(((App) mActivity.getApplication()).getAppComponent())
                .build().inject(this);

        // databinding
        binding = DataBindingUtil.bind(rootView);
        // Runs last because it needs both the injected mDao and the views bound from rootView.
        initTabs();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Delivered on the main thread because it writes to TextViews. Beyond the null check the
     * event's content is not read; both counts are queried again from the DAO.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveCount(CountEvent event){
        if (event != null) {
            String title1 = ResourceUtils.format(R.string.wb_process_unload_pending_tab,
                    getFirstTabCount());
            String title2 = ResourceUtils.format(R.string.wb_process_unload_failed_tab,
                    getSecondTabCount());
            binding.tvFirstTabTitle.setText(title1);
            binding.tvSecondTabTitle.setText(title2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_tab_view;
    }
}
