/*
 * Lists WeChat pickup reminders ten per page and, when a row is tapped, starts a fragment built
 * from that row's secret mobile. Setup happens in onPrepare in this order: injection, request
 * creation, view binding and adapter, then event registration, which onDestroy undoes. A
 * RemindRefreshEvent does not reload the list at once; it sets needRefresh, and onSupportVisible
 * reloads a single time and clears the flag.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.wxremind;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.Navigator;
import com.brivitro.families.ztofamilies.RemindRefreshEvent;
import com.brivitro.families.ztofamilies.RemindListView;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.WbTakeRemindViewModel;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.base.ZtoBaseListFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.adapter.WbWxRemindListAdapter;
import com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding;
import com.brivitro.families.ztofamilies.databinding.WbprocressFragRemindBinding;
import com.brivitro.marketdomin.entity.request.pending.WbTakeRemindListRequ;
import com.brivitro.marketdomin.entity.result.wb.wxremind.WxRemindResult;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: WbTakeRemindFragment
 * @Description: 微信取件提醒列表
 */
public class WbTakeRemindFragment extends ZtoBaseListFragment implements RemindListView<WxRemindResult> {
        public static final String TAG = WbTakeRemindFragment.class.getSimpleName();

        public WbprocressFragRemindBinding binding;
        public WbTakeRemindListRequ request;

        /**
         * Not assigned in this class, so the injection in onPrepare must set it before loadData or
         * onDestroy uses it.
         */
        public WbTakeRemindViewModel mWbTakeRemindViewModel;
        /**
         * This is set by RemindRefreshEvent so that a reload waits until the list is visible again,
         * instead of running while it is hidden.
         */
        public boolean needRefresh;

        @Override
        public int getLayoutId() {
                return R.layout.wbprocress_frag_remind;
        }

        public final void initData() {
                // Created once and reused; loadData sets the page index before each fetch.
                request = new WbTakeRemindListRequ();
                request.setPageSize(10);
        }

        public final void initView() {
                dispatchEventSimple(StatusBarStyle.light, R.string.wb_process_take_remind_title, -1, -1);
                StatusBarUtils.setStatusBarColor(requireActivity(), ResourceUtils.getColor(R.color.status_bar_light));
                StatusBarUtils.setLightMode(requireActivity());
                // refreshLayout and recyclerView are taken from the included list layout so the
                // base list class can drive them.
                binding = DataBindingUtil.bind(rootView);
                IncludeBaseRlvBinding commonRlvBinding = binding.listBinding;
                refreshLayout = commonRlvBinding.refreshLayout;
                recyclerView = commonRlvBinding.recyclerView;
                initAdapter();
                setupRecyclerView();
        }

        @Override
        public int getEmptyTextResId() {
                return R.string.wb_process_take_remind_empty_view_text;
        }

        @Override
        public void onPrepare(Bundle savedInstanceState) {
                ComponentBuilder.Builder builder = ComponentBuilder.builder();
                builder.appComponent(((App) activity.getApplication()).getAppComponent());
                builder.fragmentModule(new FragmentModule(this));
                builder.build().inject(this);
                initData();
                initView();
                // Registered after the views exist; updateCount only sets a flag, and the reload
                // waits for onSupportVisible.
                EventBusHelper.getInstance().register(this);
        }

        @Override
        public void onDestroy() {
                super.onDestroy();
                mWbTakeRemindViewModel.release();
                EventBusHelper.getInstance().unregister(this);
        }

        @Override
        public void onItemClick(View view, int position) {
                // Starts the fragment that Navigator creates from the tapped row's secret mobile.
                WxRemindResult item = (WxRemindResult) adapter.getItem(position);
                Navigator navigator = new Navigator();
                navigator.startFragment(this, navigator.createFragment(item.getSecretMobile()));
        }

        public void initAdapter() {
                adapter = new WbWxRemindListAdapter();
        }

        @Override
        public void loadData() {
                // page comes from the base list class, so each call fetches the page it currently
                // points to.
                request.setPageIndex(page);
                mWbTakeRemindViewModel.fetchList(request);
        }

        @Override
        public void onLazyLoad(@Nullable Bundle savedInstanceState) {
                super.onLazyLoad(savedInstanceState);
                loadData();
        }

        @Override
        public void onDataLoaded(List<WxRemindResult> data) {
                handleListData(data);
        }

        @Override
        public void updateList(String command, String msg) {
                super.updateList(command, msg);
        }

        @Override
        public void onSupportVisible() {
                super.onSupportVisible();
                if (needRefresh) {
                        // Reloads once and clears the flag, so later visibility changes do not
                        // reload again until another event arrives.
                        onRefresh();
                        needRefresh = false;
                }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void updateCount(RemindRefreshEvent event) {
                // A non-null event sets the flag, and a null event clears a pending one.
                needRefresh = event != null;
        }
}
