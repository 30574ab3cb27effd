/*
 * Shows the dispatch locus push settings as a list and lets the user change each entry. A lazy
 * load calls loadData, and the view model answers through the ListViewCallback methods:
 * onDataLoaded fills the adapter, refreshCurrentItem redraws the row recorded in clickedPosition,
 * and showToast shows messages. A row click either toggles expansion, opens a status picker or
 * opens a delete confirmation, and the last two send the bean to mViewModel.update. Injection in
 * onInit runs before initView, and onDestroyView clears the view model and drops the binding.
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
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.DispatchLocusViewModel;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ListViewCallback;
import com.brivitro.families.ztofamilies.OptionPickerDialog;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.base.ZtoBaseListFragment;
import com.brivitro.families.ztofamilies.business.setting.adapter.DispatchLocusListAdapter;
import com.brivitro.families.ztofamilies.databinding.SettingsFragDispatchLocusPushManagerBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.marketdomin.entity.result.setting.DispatchLocusBean;

import java.util.Arrays;
import java.util.List;

//派件轨迹消息模式
public class DispatchLocusManagerFragment extends ZtoBaseListFragment<DispatchLocusBean> implements ListViewCallback<DispatchLocusBean> {

    public SettingsFragDispatchLocusPushManagerBinding binding;

    public DispatchLocusViewModel mViewModel;

    public DialogManager dialogManager;

    public OptionPickerDialog statusPicker;

    /**
     * Index of the last clicked row, kept so refreshCurrentItem can redraw just that row; it stays
     * 0 until a row is clicked.
     */
    public int clickedPosition;

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getContext());
        builder.colorResId(com.brivitro.componentlib.R.color.color_div);
        builder.sizeResId(R.dimen.default_line_size);
        return builder.build();
    }

    @Override
    public int getLayoutId() {
        return R.layout.settings_frag_dispatch_locus_push_manager;
    }

    @Override
    public void onLazyLoad(@Nullable Bundle savedInstanceState) {
        super.onLazyLoad(savedInstanceState);
        loadData();
    }

    @Override
    public void loadData() {
        mViewModel.load();
    }

    /**
     * onDataLoaded only ever replaces the whole list and never appends, so paging is switched off
     * on the adapter.
     */
    public void initAdapter() {
        adapter = new DispatchLocusListAdapter();
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        clickedPosition = position;

        DispatchLocusBean bean = (DispatchLocusBean) adapter.getItem(position);

        int viewId = view.getId();
        // A header tap only flips the expand flag and redraws that row locally; no request is
        // sent.
        if (R.id.item_header == viewId) {
            bean.setExpand(!bean.isExpand());
            adapter.notifyItemChanged(position);
        } else if (R.id.tv_value == viewId) {
            // The status may be changed only when the bean reports a binding; otherwise only a
            // toast is shown and nothing is updated.
            if (bean.binding()) {
                showStatusPicker(bean);
            } else {
                ToastUtils.show(R.string.settings_ex_company_dispatch_locus_please_binding_salesman);
            }
        } else if (R.id.tv_delete == viewId) {
            showConfirmDialog(bean);
        }
    }

    public final void showConfirmDialog(DispatchLocusBean dispatchLocus) {
        DialogConfig config = DialogConfigManager.getInstance().build();
        // The confirmation callback hands the same bean to updateBean, which forwards it to
        // mViewModel.update.
        dialogManager.confirm(config, dispatchLocus, this::updateBean);
    }

    private void updateBean(DispatchLocusBean bean) {
        mViewModel.update(bean);
    }

    public final void showStatusPicker(DispatchLocusBean bean) {
        // The picker is built once with three fixed options and reused on later calls.
        if (statusPicker == null) {
            final String[] statusString = new String[]{"不开通", "派件+入库", "到件+派件+入库"};
            List<String> statusList = Arrays.asList(statusString);
            statusPicker = new OptionPickerDialog(requireContext(), statusList);
        }
        // The listener is replaced on every call, so a choice applies to the bean just clicked and
        // not to the bean from an earlier call; the picked index (0, 1 or 2) becomes the bean's
        // status.
        statusPicker.setOnSelectListener((pos) -> setBeanStatus(bean, pos));
        statusPicker.show();
    }

    private void setBeanStatus(DispatchLocusBean bean, int status) {
        bean.setStatus(status);
        mViewModel.update(bean);
    }


    @Override
    public void refreshCurrentItem() {
        adapter.notifyItemChanged(clickedPosition);
    }

    @Override
    public void onDataLoaded(List<DispatchLocusBean> beans) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        // The first entry is expanded by default; a null or empty list skips this and is handed to
        // the adapter as it is.
        if (beans != null && !beans.isEmpty()) {
            beans.get(0).setExpand(true);
        }
        adapter.setNewData(beans);
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public final void initView() {
        dialogManager = new DialogManager(getChildFragmentManager());
        // The existing rootView is bound first, because refreshLayout and recyclerView are read
        // from its included list layout.
        binding = DataBindingUtil.bind(rootView);
        refreshLayout = binding.includedList.refreshLayout;
        recyclerView = binding.includedList.recyclerView;

        recyclerView.setBackgroundColor(ResourceUtils.getColor(R.color.white));

        initAdapter();
        setupRecyclerView();
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        ComponentBuilder.Builder autoBuilder = ComponentBuilder.builder();
        autoBuilder.appComponent(((App) activity.getApplication()).getAppComponent());
        autoBuilder.fragmentModule(new FragmentModule(this));
        // The component combines the application's app component with a FragmentModule for this
        // fragment and injects into it before initView runs.
        autoBuilder.build().inject(this);
        initView();
    }


    @Override
    public void onDestroyView() {
        // The view model is cleared and the binding is unbound and nulled along with the view.
        super.onDestroyView();
        mViewModel.clear();
        binding.unbind();
        binding = null;
    }
}
