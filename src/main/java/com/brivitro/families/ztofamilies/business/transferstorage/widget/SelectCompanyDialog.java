/*
 * Shows a list of waybill entries in a vertical RecyclerView inside a dialog and reports which row
 * the user taps. The caller creates the dialog with newInstance and must call setData before the
 * view is set up, because setupRecyclerView builds the adapter from the waybills and provider
 * fields as they stand at that moment. The framework calls initData(Bundle), which runs initData()
 * and then initView(); initView binds the layout and calls setupRecyclerView. A row tap goes
 * through onItemClick to the caller's listener and then dismisses the dialog, while the close icon
 * dismisses it directly through onViewClick.
 */
package com.brivitro.families.ztofamilies.business.transferstorage.widget;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.FlexibleDividerDecoration;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.SelectExpCompany;
import com.brivitro.families.ztofamilies.business.transferstorage.adapter.SelectCompanyAdapter;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;

import java.util.List;

public class SelectCompanyDialog extends BaseDialog implements OnViewClickListener {

    public SelectExpCompany binding;
    public SelectCompanyAdapter adapter;
    public RecyclerView recyclerView;
    public List<WaybillInfoBean> waybills;
    public BaseQuickAdapter.OnItemClickListener itemClickListener;
    public BaseInfoConfigDao provider;

    /**
     * The config is stored in the arguments as a Parcelable under the key "dialog_key".
     */
    public static SelectCompanyDialog newInstance(DialogConfig config) {
        SelectCompanyDialog dialog = new SelectCompanyDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialog_key", config);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The listener is optional, but the dialog is dismissed after every tap whether or not a
     * listener was set, so the caller receives the tap before the dialog closes.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(adapter, view, position);
        }
        dismiss();
    }

    @Override
    public void onDataBound(View view, Object event) {
        
    }

    /**
     * The order matters: initView reads the fields that setData filled, and it must run after the
     * root view exists.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initData();
        initView();
    }

    /**
     * A null config makes the method return early, but no work follows the check, so both paths
     * end the same way.
     */
    public final void initData() {
        if (config == null) {
            return;
        }
    }

    /**
     * The adapter is created here from the current waybills and provider, so a later setData call
     * does not reach a list that is already built. setHasFixedSize tells the RecyclerView that
     * changes in its content will not change its own size.
     */
    public final void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        FlexibleDividerDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.color_div)
                .sizeResId(R.dimen.default_divider_line_size).build();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(decoration);
        adapter = new SelectCompanyAdapter(waybills, provider);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * rootView must come from a data-binding layout, because binding.companyList is read right
     * away. A DialogBinder wrapping this dialog is set as the presenter.
     */
    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setPresenter(new DialogBinder<>(this));
        recyclerView = binding.companyList;
        setupRecyclerView();
    }

    @Override
    public void onViewClick(View view) {
        // Only the close icon is handled here, and clicks on any other view id are ignored.
        switch (view.getId()) {
            case R.id.iv_bill_select_close:
                dismiss();
                break;
        }

    }

    /**
     * This only stores the references, and it has no effect once setupRecyclerView has already
     * built the adapter.
     */
    public void setData(BaseInfoConfigDao provider, List<WaybillInfoBean> waybills, BaseQuickAdapter.OnItemClickListener itemClickListener) {
        this.provider = provider;
        this.itemClickListener = itemClickListener;
        this.waybills = waybills;
    }
}
