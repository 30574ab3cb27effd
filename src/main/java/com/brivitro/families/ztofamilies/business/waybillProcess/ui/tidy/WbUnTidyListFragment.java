/*
 * Lists the waybills for one shelf and stock-taking mode, lets the user select several and sends
 * them out in one outbound request. Injection runs first, then initView binds the layout and wires
 * the adapter and the bottom bar. The first page is requested on lazy load through mVm, which
 * answers through onListLoaded, onRequestError, onOutboundSuccess and onMessage. The
 * WbStockAdapter holds the selection, and the bottom bar mirrors it both ways: adapter count
 * changes update the bar, and the bar's select-all toggle updates the adapter. A successful
 * outbound sets updateListFlag and reloads the list, and the flag goes back to the caller on back.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.tidy;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.families.ztofamilies.FilterChangeListener;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.TidyListView;
import com.brivitro.families.ztofamilies.WbUnTidyListViewModel;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.base.ZtoBaseListFragment;
import com.brivitro.families.ztofamilies.business.stock.adapter.WbStockAdapter;
import com.brivitro.families.ztofamilies.databinding.WbprocressFragUnTidyListBinding;
import com.brivitro.families.ztofamilies.view.BottomOpView;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundResult;
import com.brivitro.marketdomin.entity.result.wb.tidy.TidyWbResultBean;

import java.util.List;
import java.util.Map;

public class WbUnTidyListFragment extends ZtoBaseListFragment<TidyWbResultBean> implements TidyListView, FilterChangeListener {

    @Autowired(name = "shelfCode")
    public String shelfCode;
    @Autowired(name = "expCompanyMap")
    public Map<String, String> expCompanyMap;
    /**
     * Passed with the page number and shelfCode to loadWbList.
     */
    @Autowired(name = "stockTakingMode")
    public int stockTakingMode;
    public WbprocressFragUnTidyListBinding binding;
    public BottomOpView bottomOpView;
    /**
     * Becomes true after an outbound succeeds and is sent back under "updateListFlag" when the
     * user leaves with back.
     */
    public boolean updateListFlag = false;

    public WbUnTidyListViewModel mVm;

    @Override
    public int getLayoutId() {
        return R.layout.wbprocress_frag_un_tidy_list;
    }

    @Override
    public void initInjection(Bundle savedInstanceState) {
        App app = (App) activity.getApplication();
        ComponentBuilder.builder()
                .appComponent(app.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);

        // Runs before initView so the argument fields are in place, expCompanyMap in particular,
        // which initAdapter hands to the adapter.
        ServiceLocator.getInstance().inject(this);
        initView();
    }

    public final void initView() {
        dispatchEventSimple(StatusBarStyle.light, com.brivitro.componentlib.R.string.wb_process_tidy_un_set_point_list_titile, -1, -1);
        StatusBarUtils.setColor(requireActivity(), ResourceUtils.getColor(R.color.status_bar_light));
        StatusBarUtils.setLightMode(requireActivity());
        binding = DataBindingUtil.bind(rootView);

        // The base list class's refreshLayout and recyclerView fields are pointed at the bound
        // layout, and the adapter is created, before setupRecyclerView runs.
        refreshLayout = binding.listBinding.refreshLayout;
        recyclerView = binding.listBinding.recyclerView;
        bottomOpView = binding.bottomOpView;
        initAdapter();

        setupRecyclerView();
        initBottomOpCallback();
    }

    @Override
    public void loadData() {
        mVm.loadWbList(stockTakingMode, page, shelfCode);
    }

    @Override
    public void onLazyLoad(@Nullable Bundle savedInstanceState) {
        super.onLazyLoad(savedInstanceState);
        // The first page is requested only when the fragment is lazily shown, not during initView.
        loadData();
    }

    public void initAdapter() {
        // The adapter receives the company map from the route argument and reports selection
        // changes to onCheckedCountChanged through selectListener.
        adapter = new WbStockAdapter(R.layout.wb_stock_item, expCompanyMap);
        ((WbStockAdapter) adapter).selectListener = this;
    }

    @Override
    public void onCheckedCountChanged(int selectedCount) {
        // The select-all box is checked only when the selected count equals the number of loaded
        // items. With 5 items, 5 selected checks it and 4 leaves it clear; an empty list with 0
        // selected also counts as all.
        bottomOpView.setCheckState(adapter.getData().size() == selectedCount, selectedCount);
    }

    public final void initBottomOpCallback() {
        BottomOpView.BottomOpListener callback = new BottomOpView.BottomOpListener() {

            @Override
            public void onMainClick() {
                showOutboundConfirmDialog();
            }

            @Override
            public void onCheckedChange(boolean checked) {
                WbStockAdapter adapter = (WbStockAdapter) WbUnTidyListFragment.this.adapter;
                if (checked) {
                    adapter.checkSelectable();
                } else {
                    adapter.uncheckSelectable();
                }
                // The count is read back from the adapter after the change, so the bar shows how
                // many items the adapter holds as checked.
                bottomOpView.setCheckState(checked, adapter.getCheckedItems().size());
            }
        };
        bottomOpView.setCallback(callback);
    }

    @Override
    public void onItemClick(View view, int position) {
        // -1 matches RecyclerView.NO_POSITION, and such a click is ignored.
        if (position == -1) {
            return;
        }

        WbStockAdapter adapter = (WbStockAdapter) this.adapter;
        TidyWbResultBean wb = adapter.getItem(position);
        if (wb == null) {
            return;
        }
        // Opens the detail page through the router, with the waybill's bill code and express
        // company code added as query parameters.
        LegoReactRouter.getInstance().open(
                "https://rn-bundle.example/rn.app.expresmajor/index.html?platform=android&navTitle=快件详情&moduleName=ExpressDetailPage&hideNav=true&billCode=" + wb.getBillCode() + "&expressCompanyCode=" + wb.getExpressCompanyCode()
        );
    }

    public void showOutboundConfirmDialog() {
        WbStockAdapter adapter = (WbStockAdapter) this.adapter;
        int count = adapter.getCheckedItems().size();
        // Counts from 1 to 99 go on to the dialog. Zero asks the user to choose first, and 100 or
        // more shows the count in a warning.
        if (count == 0) {
            showToast(getResources().getString(R.string.wb_process_waiting_inbound_choose_first));
            return;
        }

        // at most 99 waybills per outbound request
        if (count >= 100) {
            showToast(ResourceUtils.getString(R.string.wb_process_waiting_inbound_too_many, count));
            return;
        }

        // The message uses the count as it is now, but onConfirm calls getCheckedItems() again
        // when tapped and sends that list.
        new CommonDialog(getContext(),
                "是否将选中的" + adapter.getCheckedItems().size() + "个运单出库",
                "取消",
                "确定",
                new CommonDialog.ConfirmListener() {

                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        // The dialog is closed before the request starts, and the result comes
                        // back through the view callbacks.
                        mVm.confirmOutbound(adapter.getCheckedItems());
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }
        ).show();
    }

    @Override
    public boolean onBackPressedSupport() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("updateListFlag", updateListFlag);
        // The result is set before the base class handles the back press, so the caller learns
        // whether anything was sent out.
        setResult(Activity.RESULT_OK, bundle);
        return super.onBackPressedSupport();
    }

    @Override
    public void onListLoaded(List<TidyWbResultBean> data) {
        handleListData(data);
    }

    @Override
    public void onRequestError(String code, String msg) {
        updateList(code, msg);
    }

    @Override
    public void onOutboundSuccess(List<OutBoundResult> result) {
        updateListFlag = true;
        showToast("出库成功");
        // onRefresh reloads this list after the outbound, and the flag set above tells the caller
        // to refresh as well.
        onRefresh();
    }

    @Override
    public void onMessage(String code, String msg) {
        showToast(code);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // A transparent divider sized by default_tex_line_space serves only as a gap between rows.
        return new HorizontalDividerItemDecoration.Builder(activity)
                .colorResId(R.color.transparent)
                .sizeResId(com.brivitro.componentlib.R.dimen.default_tex_line_space)
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mVm is released when the fragment itself is destroyed, not when its view is.
        mVm.release();
    }

    public void showToast(String msg) {
        ToastUtils.show(msg, activity);
    }
}
