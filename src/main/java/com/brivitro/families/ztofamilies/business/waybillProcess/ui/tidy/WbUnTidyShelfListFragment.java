/*
 * Lists shelves for a shelf code and lets the user either pick one or remove one. mViewModel loads
 * the pages and answers through onListLoaded, onRequestError and onItemRemoved. Tapping a row
 * returns the chosen shelf code to the caller and closes the screen. The row's arrange button
 * instead asks for confirmation through dialogManager before the view model removes that shelf.
 * Each removal sets updateListFlag, which is reported to the caller when the user leaves with
 * back.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.tidy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.TidyShelfView;
import com.brivitro.families.ztofamilies.WbUnTidyShelfViewModel;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.base.ZtoBaseListFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.adapter.WbUnTidyShelfAdapter;
import com.brivitro.families.ztofamilies.databinding.BasicFragListBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.wb.tidy.TidyShelfResultBean;

import java.util.List;

/**
 * 未整理的货位列表
 */
public class WbUnTidyShelfListFragment extends ZtoBaseListFragment<TidyShelfResultBean> implements TidyShelfView {

    /**
     * Filled from the route argument, null when the caller passes none, and handed as-is to
     * loadShelfList.
     */
    @Autowired(name = "shelfCode")
    public String mShelfCode;
    public WbUnTidyShelfViewModel mViewModel;
    public boolean updateListFlag;
    /**
     * Built in initView; confirmDelete depends on it.
     */
    public DialogManager dialogManager;

    public BasicFragListBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.basic_frag_list;
    }


    @Override
    public void initInjection(Bundle savedInstanceState) {
        // Both injections finish before initView. loadData later reads the view model and the
        // shelf code they supply.
        ServiceLocator.getInstance().inject(this);
        App app = (App) activity.getApplication();
        ComponentBuilder.builder()
                .appComponent(app.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
        initView();
    }

    public final void initView() {
        dispatchEventSimple(StatusBarStyle.color_F4F5F6, com.brivitro.componentlib.R.string.wb_process_tidy_prepare_check_shelf, -1, -1);
        setStatusBarColor(R.color.color_f4f5f6);
        // Using the child fragment manager ties the confirm dialog to this fragment.
        dialogManager = new DialogManager(getChildFragmentManager());
        binding = DataBindingUtil.bind(rootView);

        // Points the base list class at the included list layout's views before setupRecyclerView
        // runs.
        refreshLayout = binding.includeBaseRlv.refreshLayout;
        recyclerView = binding.includeBaseRlv.recyclerView;
        initAdapter();
        setupRecyclerView();
    }

    @Override
    public void loadData() {
        mViewModel.loadShelfList(mShelfCode, page);
    }

    @Override
    public void onLazyLoad(@Nullable Bundle savedInstanceState) {
        super.onLazyLoad(savedInstanceState);
        // The first page is requested when the fragment is lazily shown.
        loadData();
    }


    public void initAdapter() {
        adapter = new WbUnTidyShelfAdapter();
    }

    @Override
    public boolean onBackPressedSupport() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("updateListFlag", updateListFlag);
        setResult(Activity.RESULT_OK, bundle);
        return super.onBackPressedSupport();
    }

    @Override
    public void onItemClick(View view, int position) {
        WbUnTidyShelfAdapter adapter = ((WbUnTidyShelfAdapter) this.adapter);

        TidyShelfResultBean item = adapter.getItem(position);
        // Both actions need the shelf code, so a row without one does nothing.
        if (item == null || StringUtils.isEmpty(item.getShelfCode())) {
            return;
        }

        // One click callback serves both the row and its button. The clicked view's id picks the
        // action, and any other id is ignored.
        if (R.id.btArrange == view.getId()) {
            confirmDelete(position, item.getShelfCode());
        } else if (R.id.layout_my_tidy_shelf_item == view.getId()) {
            openShelfDetail(item.getShelfCode());
        }
    }

    public final void openShelfDetail(String shelfCode) {
        Bundle bundle = new Bundle();
        bundle.putString("shelfCode", shelfCode);
        // This result carries only "shelfCode", so the caller receives the picked shelf.
        setResult(Activity.RESULT_OK, bundle);
        finish();
    }

    public final void confirmDelete(int position, String shelfCode) {
        final String title = ResourceUtils.getString(com.brivitro.componentlib.R.string.wb_process_tidy_confirm_all_pkg_is_right);

        DialogConfig dialogConfig = DialogConfigManager.getInstance().createConfig(title);

        // The shelf is removed only after the user confirms. The position and code are captured
        // now and passed on unchanged.
        dialogManager.showConfirm(dialogConfig, () -> this.removeShelf(position, shelfCode));
    }

    private void removeShelf(int position, String shelfCode) {
        mViewModel.deleteShelf(position, shelfCode);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // A transparent divider of default_margin_12, also drawn after the last row, spaces out
        // the cards.
        return new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.transparent)
                .showLastDivider()
                .sizeResId(com.brivitro.componentlib.R.dimen.default_margin_12)
                .build();
    }


    @Override
    public void onListLoaded(List<TidyShelfResultBean> data) {
        handleListData(data);
    }

    @Override
    public void onRequestError(String code, String msg) {
        updateList(code, msg);
    }

    @Override
    public void onItemRemoved(int position) {
        // The row is dropped from the adapter at the given position rather than by reloading the
        // page. The flag records that the caller's data has changed.
        adapter.remove(position);
        updateListFlag = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model is released together with the view, even though the fragment object may
        // still exist.
        mViewModel.release();
    }
}
