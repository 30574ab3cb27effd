/*
 * Shows one category of the outbound list for the secret mobile passed in, ten rows per page, and
 * lets the user select rows and submit them together. initComponents injects, builds the request,
 * wires the views and adapter, then registers for events, and onDestroy releases the view model
 * and unregisters. The bottom bar's select-all box checks or clears every row, and the selection
 * counts the adapter reports to onCheckedCountChanged update the box and its number. After a
 * successful action or a WaybillStatusEvent, the list reloads and the parent
 * WbTakeOutBoundFragment reloads its tab counts.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.wxremind;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FilterChangeListener;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.RemindRefreshEvent;
import com.brivitro.families.ztofamilies.ServiceLocator;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.TakeOutBoundSubViewModel;
import com.brivitro.families.ztofamilies.TakeOutListView;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.WaybillStatusEvent;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.base.ZtoBaseListFragment;
import com.brivitro.families.ztofamilies.business.query.view.QueryExpressActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.adapter.WbTakeOutboundSubListAdapter;
import com.brivitro.families.ztofamilies.databinding.BasicFragSubListOpBinding;
import com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding;
import com.brivitro.families.ztofamilies.view.BottomOpView;
import com.brivitro.marketdomin.entity.request.pending.TakeOutListRequ;
import com.brivitro.marketdomin.entity.result.wb.wxremind.TakeOutBean;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: WbTakeOutBoundSubListFragment
 * @Description: 待出库 列表界面
 */
public class WbTakeOutBoundSubListFragment extends ZtoBaseListFragment<TakeOutBean> implements TakeOutListView<TakeOutBean>, FilterChangeListener {

        /**
         * category sets both the request type and the empty text: 1, 2 and 3 each have their own
         * text, and any other value gives -1.
         */
        @Autowired public int category;
        @Autowired public String mSecretMobile;

        /**
         * Not assigned in this class, so the injection in initComponents must set it before
         * loadData, submit or onDestroy uses it.
         */
        public TakeOutBoundSubViewModel mVm;
        /**
         * Handed to the adapter in initAdapter, so it must be set before initView runs.
         */
        public BaseInfoConfigDao mBaseInfoConfigDaoImpl;

        public BasicFragSubListOpBinding binding;
        /**
         * Created once in initData and reused for every page; only the page index changes between
         * loads.
         */
        public TakeOutListRequ request;

        @Override
        public int getLayoutId() {
                return R.layout.basic_frag_sub_list_op;
        }

        public final void initData() {
                request = new TakeOutListRequ();
                // Loads ten rows per page, and loadData sets the page index from the base class's
                // page counter.
                request.setPageSize(10);
                request.setSecretMobile(mSecretMobile);
                request.setType(category);
        }

        public final void initView() {
                binding = DataBindingUtil.bind(rootView);
                // The base list class uses refreshLayout and recyclerView, so both are taken from
                // the included layout before setupRecyclerView runs.
                IncludeBaseRlvBinding commonRlvBinding = binding.includeBaseRlv;
                refreshLayout = commonRlvBinding.refreshLayout;
                recyclerView = commonRlvBinding.recyclerView;
                binding.bottomOpView.setCallback(new BottomOpView.BottomOpListener() {
                        @Override
                        public void onMainClick() {
                                @SuppressWarnings("unchecked")
                                List<TakeOutBean> items = ((WbTakeOutboundSubListAdapter) adapter).getCheckedItems();
                                // A null or empty selection shows a hint and sends nothing.
                                // Otherwise the checked rows go to the view model in a single
                                // submit.
                                if (items == null || items.isEmpty()) {
                                        ToastUtils.showResource(R.string.wb_process_take_outbound_please_select_item);
                                } else {
                                        mVm.submit(items);
                                }
                        }

                        @Override
                        public void onCheckedChange(boolean checked) {
                                // Checking the box shows every row as selected, for example 10 of
                                // 10, while clearing it shows 0.
                                binding.bottomOpView.setCheckState(checked, checked ? adapter.getData().size() : 0);
                                if (checked) {
                                        ((WbTakeOutboundSubListAdapter) adapter).selectAll();
                                } else {
                                        ((WbTakeOutboundSubListAdapter) adapter).uncheckAll();
                                }
                        }
                });
                // initAdapter runs before setupRecyclerView so that the adapter field is already
                // set when the base setup runs.
                initAdapter();
                setupRecyclerView();
        }

        @Override
        public int getEmptyTextResId() {
                if (1 == category) {
                        return R.string.wb_process_take_outbound_empty_view_text;
                } else if (2 == category) {
                        return R.string.wb_process_take_un_remind_empty_view_text;
                } else if (3 == category) {
                        return R.string.wb_process_take_as_remind_empty_view_text;
                } else {
                        return -1;
                }
        }

        @Override
        public void initComponents(Bundle savedInstanceState) {
                // Here ServiceLocator injection runs before the component injection, the reverse
                // of WbTakeOutBoundFragment. Both finish before initData reads category and
                // mSecretMobile.
                ServiceLocator.getInstance().inject(this);
                ComponentBuilder.Builder builder = ComponentBuilder.builder();
                builder.appComponent(((App) activity.getApplication()).getAppComponent());
                builder.fragmentModule(new FragmentModule(this));
                builder.build().inject(this);

                initData();
                initView();
                // Registered last, once the views exist, because waybillStatusChange refreshes the
                // list and the parent's badges.
                EventBusHelper.getInstance().register(this);
        }

        @Override
        public void onDestroy() {
                super.onDestroy();
                mVm.release();
                // Pairs with the register call in initComponents, so no events reach this fragment
                // after it is destroyed.
                EventBusHelper.getInstance().unregister(this);
        }

        @Override
        public void onItemClick(View view, int position) {
                TakeOutBean item = (TakeOutBean) adapter.getItem(position);
                // Opens the express query for the tapped row's bill code and company code.
                QueryExpressActivity.launch(getContext(), item.getBillCode(), item.getExpressCompanyCode());
        }

        public void initAdapter() {
                // Creates the adapter with the config DAO and registers this fragment as its
                // selection listener.
                adapter = new WbTakeOutboundSubListAdapter(mBaseInfoConfigDaoImpl);
                ((WbTakeOutboundSubListAdapter) adapter).setSelectionListener(this);
        }

        @Override
        public void loadData() {
                // page comes from the base list class, so the same request object fetches
                // whichever page is due next.
                request.setPageIndex(page);
                mVm.fetchList(request);
        }

        @Override
        public void onLazyLoad(@Nullable Bundle savedInstanceState) {
                super.onLazyLoad(savedInstanceState);
                loadData();
        }

        @Override
        public void onDataLoaded(List<TakeOutBean> data) {
                handleListData(data);
        }

        @Override
        public void updateList(String command, String msg) {
                super.updateList(command, msg);
        }

        @Override
        public void onError(String msg, String code) {
                ToastUtils.show(msg);
        }

        /**
         * RemindRefreshEvent tells WbTakeRemindFragment to reload when it is next visible. This list
         * and the parent's tab counts reload at once.
         */
        @Override
        public void onActionSuccess(String command) {
                // Shows the returned command string as the toast text.
                ToastUtils.show(command);
                EventBusHelper.getInstance().post(new RemindRefreshEvent());
                refreshAfterUpdate();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void waybillStatusChange(WaybillStatusEvent event) {
                // A null event is ignored, and any other event refreshes the list and the parent's
                // counts.
                if (event == null) {
                        return;
                }
                refreshAfterUpdate();
        }

        /**
         * Reloads this list and then asks the parent for fresh counts. The parent must be a
         * WbTakeOutBoundFragment, or the cast throws.
         */
        public final void refreshAfterUpdate() {
                onRefresh();
                ((WbTakeOutBoundFragment) getParentFragment()).loadCounts();
        }

        @Override
        public void onCheckedCountChanged(int selectedCount) {
                // The box is checked only when every row is selected. With 10 rows, selecting 10
                // checks it and selecting 9 leaves it clear, while the number always shows the
                // selected count.
                binding.bottomOpView.setCheckState(adapter.getData().size() == selectedCount, selectedCount);
        }
}
