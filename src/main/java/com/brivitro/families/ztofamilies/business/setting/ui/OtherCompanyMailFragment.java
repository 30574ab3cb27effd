/*
 * Shows another company's mail entries as one page on top of ZtoBaseListFragment's refresh and
 * recycler setup. onInitialize injects the view model, registers for ProblemRegCompleteEvent and
 * binds the list layout. onViewCreated starts the first load, and showList replaces all rows with
 * the result. The event only sets needsRefresh, and the next onResume reloads. Tapping a row opens
 * the company detail with that row's code and name.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.OtherCompanyMailView;
import com.brivitro.families.ztofamilies.OtherCompanyViewModel;
import com.brivitro.families.ztofamilies.ProblemRegCompleteEvent;
import com.brivitro.families.ztofamilies.ResourceUtils;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.base.ZtoBaseListFragment;
import com.brivitro.families.ztofamilies.business.setting.adapter.OtherMailAdapter;
import com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding;
import com.brivitro.marketdomin.entity.result.mail.OtherCompanyMailBean;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class OtherCompanyMailFragment extends ZtoBaseListFragment<OtherCompanyMailBean> implements OtherCompanyMailView<OtherCompanyMailBean> {

    /**
     * Binds rootView directly as the included list layout, so the refresh layout and recycler view
     * are its own fields.
     */
    public IncludeBaseRlvBinding binding;
    public OtherCompanyViewModel mOtherCompanyViewModel;
    /**
     * Starts false; set by problemRegComplete and cleared in onResume.
     */
    public boolean needsRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.settings_frag_other_company_mail;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared right after the request starts, so events received before one resume cause a
        // single reload.
        if (needsRefresh) {
            loadData();
            needsRefresh = false;
        }
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Supplies the thin divider that the base list setup adds between rows.
        return new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.color_div)
                .sizeResId(R.dimen.default_line_size)
                .build();
    }

    @Override
    public void onInitialize(Bundle bundle) {
        ComponentBuilder.builder().setAppComponent(((App) mActivity.getApplication()).getAppComponent()).setFragmentModule(new FragmentModule(this)).build().inject(this);
        EventBusHelper.getInstance().register(this);
        initData();
        initView();
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        loadData();
    }

    @Override
    public void loadData() {
        // Ignores the base class's page counter, because the whole list is loaded in one call.
        mOtherCompanyViewModel.load();
    }

    public final void initData() {
    }

    public void initAdapter() {
        adapter = new OtherMailAdapter();
        // Load-more is off from the start, and showList turns it off again after each result.
        adapter.setEnableLoadMore(false);
    }


    @Override
    public void showList(List<OtherCompanyMailBean> otherCompanyMailBeans) {
        // Stops the spinner, re-enables pull-to-refresh, replaces every row and keeps load-more
        // off.
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        adapter.setNewData(otherCompanyMailBeans);
        adapter.setEnableLoadMore(false);
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        recyclerView.setBackgroundColor(ResourceUtils.getColor(R.color.status_bar_light));
        initAdapter();
        // initAdapter must come before setupRecyclerView so that the adapter exists when the list
        // is configured.
        setupRecyclerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.getInstance().unregister(this);
        // The view model is cleared together with the event bus unregistration when the view goes
        // away.
        mOtherCompanyViewModel.clear();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current data, and the row is used without a null check.
        OtherCompanyMailBean other = (OtherCompanyMailBean) adapter.getData().get(position);
        // A new navigator is created for each tap and opens the detail by company code and name.
        new FragmentNavigator().openCompanyDetail(other.getCompanyCode(), other.getCompanyName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void problemRegComplete(ProblemRegCompleteEvent event) {
        if (event == null) return;
        // Only marks the list as stale; the reload waits for onResume.
        needsRefresh = true;
    }
}
