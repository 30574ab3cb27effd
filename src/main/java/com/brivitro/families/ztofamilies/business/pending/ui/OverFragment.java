/*
 * Lists hand-over collection items for one status chosen by the boolean argument
 * "collectionStatus": true lists collected items and hides the bottom action bar, false lists
 * pending items that can be checked and confirmed. onPrepare injects, registers for EventBus, then
 * runs initData (observes a refresh flag shared across the activity and sends the first page
 * request) and initView (binding, bottom bar callbacks, adapter, recycler). Paging goes through
 * loadData, and onListLoaded feeds the items to the base list and reports the total to
 * tabCountListener. Confirming checks the selection and sends a check request; a complete result
 * posts the shared flag, so every fragment of the activity observing it reloads.
 */
package com.brivitro.families.ztofamilies.business.pending.ui;

import com.brivitro.families.ztofamilies.R;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.HandOverView;
import com.brivitro.families.ztofamilies.HandOverRequestViewModel;
import com.brivitro.families.ztofamilies.Navigator;
import com.brivitro.families.ztofamilies.OverViewModel;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.TabCountListener;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.WaybillStatusEvent;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.base.ZtoBaseListFragment;
import com.brivitro.families.ztofamilies.business.pending.adapter.OverBaseQuickAdapter;
import com.brivitro.families.ztofamilies.business.pending.adapter.StockAdapter;
import com.brivitro.families.ztofamilies.business.waybillProcess.mvvm.vm.HandOverRefreshViewmodel;
import com.brivitro.families.ztofamilies.databinding.BasicFragSubListOpBinding;
import com.brivitro.families.ztofamilies.view.BottomOpView;
import com.brivitro.marketdomin.entity.request.handover.CheckCollectionInfoRequ;
import com.brivitro.marketdomin.entity.request.handover.GetCollectionListRequ;
import com.brivitro.marketdomin.entity.result.handover.GetCollectionListResult;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class OverFragment extends ZtoBaseListFragment<GetCollectionListResult.ItemsBean> implements HandOverView, StockAdapter.SelectionListener {
    /**
     * Filled from the "overTimeType" argument by OverFragment$$ARouter$$Autowired.
     */
    @Autowired
    public int mOverTimeType;
    public OverViewModel mViewModel;
    public BaseInfoConfigDao mBaseInfoConfigDaoImpl;

    public BasicFragSubListOpBinding binding;
    public HandOverRequestViewModel mHandOverViewModel;
    /**
     * A single request object is reused for every page; loadData and initData rewrite its fields
     * before each send.
     */
    public GetCollectionListRequ request = new GetCollectionListRequ();
    public HandOverRefreshViewmodel refreshViewModel;
    /**
     * Set by problemRegComplete and used up in onResume.
     */
    public boolean needsRefresh = false;

    public TabCountListener tabCountListener;

    @Override
    public void loadData() {
        // Ten rows per page. The status is 1 when "collectionStatus" is true and 0 otherwise, and
        // page comes from the base list class.
        request.setPageSize(10);
        request.setCollectionStatus(getArguments().getBoolean("collectionStatus") ? 1 : 0 );//是否揽收，默认待揽收
        request.setPageIndex(page);
        request.setOrder(0);
        // The depot code comes from the current user, so a user must be logged in.
        request.setDepotCode(UserManager.getInstance().getUser().getDepotCode());
        mHandOverViewModel.requestList(request);
    }

    @Override
    public void onLazyLoad(@Nullable Bundle savedInstanceState) {
        super.onLazyLoad(savedInstanceState);
    }

    public final void checkCollection() {
        CheckCollectionInfoRequ requ = new CheckCollectionInfoRequ();
        requ.setDepotCode(UserManager.getInstance().getUser().getDepotCode());
        // Sends the codes of the items checked in the adapter.
        requ.setCollectionCodes(((OverBaseQuickAdapter) adapter).getCheckedCodes());
        mHandOverViewModel.checkCollection(requ);
    }

    public void initAdapter() {
        // Starts with no data; the adapter is told which status it shows.
        adapter = new OverBaseQuickAdapter(null, getArguments().getBoolean("collectionStatus") );
        ((OverBaseQuickAdapter)adapter).setListener(this);
    }
    /**
     * Returns true only for 1 to 100 checked items. With 0 it shows the "choose first" toast, and
     * with 101 it shows the "too many" toast filled with 101; both return false. With 40 it
     * returns true and shows nothing.
     */
    public boolean validateSelection() {
        List<GetCollectionListResult.ItemsBean> selectedList = ((OverBaseQuickAdapter)adapter).getCheckedItems();
        boolean isValid = false;
        if (selectedList.size() > 100) {
            isValid = false;
        } else {
            isValid = true;
        } if (selectedList.isEmpty()) {
            ToastUtils.show(R.string.wb_process_waiting_inbound_choose_first);
        } else if (!isValid) {
            ToastUtils.show(ResourceUtils.getString(R.string.wb_process_waiting_inbound_too_many, selectedList.size()));
        }
        return isValid && !selectedList.isEmpty();
    }

    public void setTabCountListener(TabCountListener listener) {
        this.tabCountListener = listener;
    }
    @Override
    public void checkCollectionResult(Boolean complete) {
        // Refreshes the bottom bar first; a complete result then posts true to the activity-wide
        // flag, which runs onRefresh in each fragment observing it.
        onCheckedCountChanged(true);
        if (complete) {
            refreshViewModel.mRefreshFlag.postValue(true);
        }
    }
    
    @Override
    public void onCheckedCountChanged(boolean isAdd) {
        List<GetCollectionListResult.ItemsBean> selectedItems = ((OverBaseQuickAdapter)adapter).getCheckedItems();
        // All-selected means the checked count equals the loaded count, so an empty list with
        // nothing checked also counts as all selected (0 == 0).
        boolean isAllSelected = adapter.getData().size() == selectedItems.size();
        binding.bottomOpView.setCheckState(isAllSelected, selectedItems.size());
        // 当没有选择时只显示按钮文字，当有选择时显示选择的数量
        if (selectedItems.isEmpty()) {
            binding.bottomOpView.setBtnHint(getResources().getString(R.string.over_confirm_handover));
        } else {
            // With 3 items checked the hint reads the button text followed by " (3)".
            binding.bottomOpView.setBtnHint(getResources().getString(R.string.over_confirm_handover) + " ("+ selectedItems.size() +")");
        }
    }
    
    @Override
    public void onListLoaded(GetCollectionListResult result) {
        handleListData(result.getItems());
        if (tabCountListener != null) {
            // Reports the server's total record count, not the page size, tagged 1 for the
            // collected list and 0 for the pending one.
            tabCountListener.onTabCountChanged(result.getRecordCount(), getArguments().getBoolean("collectionStatus") ? 1 : 0);
        }
    }

    @Override
    public void onRequestFailed(String exceptionCode, String failReason) {
        // Failure handling is left to updateList in the base list class.
        updateList(exceptionCode, failReason);
    }

    public final void initData() {
        refreshViewModel = ViewModelProviders.of(getLifecycleActivity()).get(HandOverRefreshViewmodel.class);
        // The flag belongs to an activity-scoped view model, and the observer is bound to this
        // fragment's lifecycle. Any posted value, true or false, triggers a full refresh.
        refreshViewModel.mRefreshFlag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                onRefresh();
            }
        });
        // Same request fields as loadData; this sends the first page while the fragment is set up.
        request.setCollectionStatus(getArguments().getBoolean("collectionStatus") ? 1 : 0 );//是否揽收，默认待揽收
        request.setPageSize(10);
        request.setPageIndex(page);
        request.setOrder(0);
        request.setDepotCode(UserManager.getInstance().getUser().getDepotCode());
        mHandOverViewModel.requestList(request);
    }
    
    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.titleText.setVisibility(View.VISIBLE);
        // The bottom bar is shown only for the pending list, where items can be selected.
        binding.bottomOpView.setVisibility(getArguments().getBoolean("collectionStatus") ? View.GONE : View.VISIBLE);
        // 设置刷新组件
        refreshLayout = binding.includeBaseRlv.refreshLayout;
        recyclerView = binding.includeBaseRlv.recyclerView;
        // 底部悬浮按钮设置显示
        binding.bottomOpView.setTextWithIcon(R.string.over_confirm_handover, -1);
        binding.bottomOpView.setCallback(new BottomOpView.BottomOpListener() {
            @Override
            public void onCheckedChange(boolean isSelectAll) {
                // Updates the bar with the full item count, then checks or unchecks every item in
                // the adapter.
                binding.bottomOpView.setCheckState(isSelectAll, adapter.getData().size());
                // 处理选择逻辑
                ((OverBaseQuickAdapter) adapter).checkAll(isSelectAll);
            }
            
            @Override
            public void onMainClick() {
                // An invalid selection stops here, so no check request is sent.
                if (!validateSelection()) {
                    return;
                }
                checkCollection();
            }
        });
        // The adapter has to exist before setupRecyclerView attaches it.
        initAdapter();
        setupRecyclerView();
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        // Both injections run before initData, which already sends a request through
        // mHandOverViewModel.
        ServiceLocator.getInstance().inject(this);
        ComponentBuilder.builder()
                .appComponent(((App) activity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        // Paired with the unregister in onDestroyView; events arrive in problemRegComplete.
        EventBusHelper.getInstance().register(this);
        initData();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.getInstance().unregister(this);
        mViewModel.release();
    }

    @Override
    public int getLayoutId() {
        return R.layout.basic_frag_sub_list_op;
    }
    /**
     * 点击事件
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        // Opens the clicked item through Navigator; position indexes the adapter's current data.
        new Navigator().open(((OverBaseQuickAdapter) adapter).getData().get(position));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after the refresh, so several events received while away cause a
        // single reload on return.
        if (needsRefresh) {
            onRefresh();
            needsRefresh = false;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void problemRegComplete(WaybillStatusEvent ec) {
        if (ec == null) {
            return;
        }
        // The list is not reloaded here; the reload waits for the next onResume.
        needsRefresh = true;
    }

}
