/*
 * Shows one tab's list of pending parcels to be urged, with a sort toggle, a tag filter popup, a
 * select-all checkbox and a batch-operation menu. Each reload goes through mUrgedPresenter with
 * the same argument set: the fixed tab type, search text, sort flag, type code, three filters (the
 * first taken from the "urgedStatus" argument) and the selected tag names. Tag names come from
 * onBaseInfoConfigLoaded and feed the popup's adapter. Tag choices are applied only when the popup
 * is dismissed. Checkbox state and adapter selection are kept in step through onCheckedChanged and
 * onSelectAllChanged.
 */
package com.brivitro.families.ztofamilies.business.pending.view;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannelia.base.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.PendingListView;
import com.brivitro.families.ztofamilies.PendingTagFilter;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.ConfigManager;
import com.brivitro.families.ztofamilies.PendingBeanUtils;
import com.zhy.view.flowlayout.TagAdapter;
import com.brivitro.families.ztofamilies.UrgedPresenter;
import com.brivitro.families.ztofamilies.business.pending.adapter.StockAdapter;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.popWindow.CustomPopWindow;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.pending.PendingBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 催领相关
 */
public class UrgedFragment extends BasePendingFragment implements PendingListView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.checkbox)
    public CheckBox checkBox;
    @BindView(R.id.button_operating)
    public Button buttonOperating;
    @BindView(R.id.image_view_search_ico)
    public ImageView imageViewSearchIco;
    @BindView(R.id.image_view_sort_ico)
    public ImageView imageViewSortIco;
    @BindView(R.id.text_view_sort)
    public TextView textViewSort;
    @BindView(R.id.linear_layout_time)
    public View linearLayoutTime;


    public BaseInfoConfigDao mBaseInfoConfigDao;
    public UrgedPresenter mUrgedPresenter;

    public ProgressDialog loadingDialog;

    public DialogManager confirmDialog;

    public CustomPopWindow popWindow;

    // flow layout tag view
    public TagFlowLayout tagFlowLayout;
    public List<String> tagNames;
    /**
     * Positions in tagNames that are selected in the flow layout; it is passed back to the adapter
     * each time the popup opens, so earlier choices show as selected.
     */
    public Set<Integer> selectedTagIds;
    public List<BaseInfoConfigEntity> baseInfoConfigs;
    public List<String> selectedNames;

    /**
     * When true, list requests send sort flag 1, otherwise 0.
     */
    public boolean sortReversed = false;


    @Override
    public void loadData() {
        // Marks the next result as a fresh first page whose count is reported, unlike
        // loadMoreData, which clears both flags.
        isRefresh = true;
        countEnabled = true;
        mUrgedPresenter.loadList(tabType, searchText, sortReversed ? 1 : 0, typeCode, firstFilter, secondFilter, thirdFilter, selectedNames, null, null);
        // Unchecking fires onCheckedChanged when the box was checked, which clears every row's
        // check before the new list arrives.
        checkBox.setChecked(false);
    }

    @Override
    public StockAdapter createAdapter() {
        return stockAdapter;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Injection has to run first because the DAO and presenter it supplies are used below and
        // by later loads.
        createFragmentComponent().inject(this);
        // Lists are created before any callback can add tag names or read the selection.
        initLists();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The status given to newInstance becomes the first filter of every request; without
            // arguments the field keeps whatever value it already had.
            firstFilter = bundle.getInt("urgedStatus");
        }
        tabType = 4;
        // createAdapter returns this field, so it has to be assigned before any call to
        // createAdapter.
        stockAdapter = new StockAdapter(R.layout.item_menu_make_urged, mBaseInfoConfigDao, true);
        stockAdapter.setSmsMode(true);
        super.initViews(savedInstanceState);
        confirmDialog = new DialogManager(getChildFragmentManager());
        buttonOperating.setOnClickListener(v -> onOperatingClick(v));
        setLoadEnabled(false);
        imageViewSearchIco.setVisibility(View.GONE);
        checkBox.setOnCheckedChangeListener(this);
        textViewSort.setOnClickListener(v -> onSortTextClick(v));
        linearLayoutTime.setOnClickListener(v -> onTimeLayoutClick(v));
    }

    private void onTimeLayoutClick(View v) {
        // The animation reads sortReversed before it is flipped on the next line, so the icon
        // turns according to the state being left.
        animateSortIcon();
        setSortReversed(!sortReversed);
    }

    /**
     * 旋转排序图标
     */
    public final void animateSortIcon() {
        ObjectAnimator animator;
        // Going from reversed to normal rotates the icon to 180 degrees; going from normal to
        // reversed rotates it from -180 back to 0.
        if (sortReversed) {
            animator = ObjectAnimator.ofFloat(imageViewSortIco, View.ROTATION.getName(), 180.0F);
        } else {
            animator = ObjectAnimator.ofFloat(imageViewSortIco, View.ROTATION.getName(), -180.0F, 0.0F);
        }
        animator.setDuration(400L);
        animator.start();
    }

    public void setSortReversed(boolean b) {
        sortReversed = b;
        // Each toggle triggers a full reload with the new sort flag.
        loadData();
    }

    private void onSortTextClick(View v) {
        showTagPopWindow();
    }

    /**
     * 显示标签筛选窗口
     */
    public final void showTagPopWindow() {
        View view = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.tag_flow_layout_view, null);
        // The content view is set up before the builder takes it, so the flow layout and its
        // adapter already exist when the popup is shown.
        setupTagFilter(view);
        CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(getLifecycleActivity());
        builder.setView(view);
        builder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets an outside touch or the back key dismiss the popup, and each
        // dismissal runs the listener below.
        builder.setFocusable(true);
        builder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Each way of closing the popup applies the layout's current selection and reloads
                // the list, including after "clear", which then reloads with no tags.
                applySelectedTags(tagFlowLayout.getSelectedList());
                refreshSortText();
            }
        });
        CustomPopWindow popWindow = builder.create();
        // The popup opens under the sort text, shifted 20 pixels down, and is kept in a field so
        // the dismiss button can close it.
        popWindow.showAsDropDown(textViewSort, 0, 20);
        this.popWindow = popWindow;
    }

    /**
     * 更新排序文字的颜色
     */
    public final void refreshSortText() {
        int color;
        Drawable drawable;
        // Both branches use the same arrow icon; only the text color differs, highlighting the
        // label while any tag is selected.
        boolean hasSelected = selectedTagIds.size() != 0;
        if (hasSelected) {
            color = Color.parseColor("#3950C3");
            drawable = ContextCompat.getDrawable(getLifecycleActivity(), com.brivitro.componentlib.R.mipmap.basic_ic_arrow_down);
        } else {
            color = ContextCompat.getColor(getLifecycleActivity(), R.color.greySecondary);
            drawable = ContextCompat.getDrawable(getLifecycleActivity(), com.brivitro.componentlib.R.mipmap.basic_ic_arrow_down);
        }
        this.textViewSort.setTextColor(color);
        // Bounds have to be set by hand because setCompoundDrawables draws nothing for a drawable
        // with empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.textViewSort.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 初始化分类和筛选的列表类
     */
    public final void initLists() {
        tagNames = new ArrayList<>();
        selectedTagIds = new HashSet<>();
        selectedNames = new ArrayList<>();
    }

    /**
     * 应用选中的标签进行数据的重新请求
     */
    public final void applySelectedTags(Set<Integer> selectedList) {
        // The set given by the flow layout replaces the field, so the next popup starts from this
        // selection.
        this.selectedTagIds = selectedList;
        List<String> names = PendingTagFilter.getInstance(getLifecycleActivity())
                .getSelectedNames(selectedList, this.baseInfoConfigs);
        this.selectedNames = names;
        // Skipped when no presenter was injected, so the selection is still stored but no reload
        // happens.
        if (this.mUrgedPresenter != null) {
            this.mUrgedPresenter.loadList(this.tabType, this.searchText, this.sortReversed ? 1 : 0, this.typeCode, this.firstFilter, this.secondFilter, this.thirdFilter, names, null, null
            );
        }
    }

    /**
     * 初始化标签筛选视图
     */
    public final void setupTagFilter(View view) {
        View tvConfirm = view.findViewById(R.id.text_view_filter_confirm);
        View linearLayout1 = view.findViewById(R.id.linear_layout_category);
        // Hiding the confirm text and the category section leaves only clear and dismiss as
        // controls; selection takes effect on dismissal.
        tvConfirm.setVisibility(View.GONE);
        linearLayout1.setVisibility(View.GONE);
        tagFlowLayout = view.findViewById(R.id.flow_layout_id_filter);
        TagAdapter adapter = new TagAdapter<String>(tagNames) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is a TextView inflated from select_tag_list and showing the tag name.
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.select_tag_list, null, false);
                tv.setText(s);
                return tv;
            }
        };
        adapter.setSelectedList(selectedTagIds);
        tagFlowLayout.setAdapter(adapter);
        TextView textViewClear = view.findViewById(R.id.text_view_clear_filter);
        TextView textViewDismiss = view.findViewById(R.id.text_view_dismiss_filter);
        textViewClear.setOnClickListener(v -> clearTagSelection(adapter, v));
        textViewDismiss.setOnClickListener(v -> dismissPopWindow(v));
    }

    private void dismissPopWindow(View view) {
        popWindow.dismiss();
    }

    /**
     * 清除标签筛选
     */
    private void clearTagSelection(TagAdapter adapter, View v) {
        // Both the adapter's displayed selection and the stored set are emptied; the list reloads
        // only when the popup closes.
        adapter.setSelectedList(new HashSet<>());
        selectedTagIds.clear();
    }

    /**
     * 创建一个带 urgedStatus 参数的 Fragment
     */
    public static UrgedFragment newInstance(int urgedStatus) {
        UrgedFragment fragment = new UrgedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("urgedStatus", urgedStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.box_un_select_sms_frame;
    }

    @Override
    public void bindPresenter() {
        mUrgedPresenter.loadConfig();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking or unchecking the box checks or unchecks every row.
        adapter.setAllChecked(isChecked);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ending the presenter and dropping the count listener stops late results from reaching a
        // destroyed view or updating the activity's tab titles.
        mUrgedPresenter.destroy();
        countListener = null;
    }

    @Override
    public void setLoadEnabled(boolean enabled) {

    }

    @Override
    public void showLoading() {
        // One dialog is created on first use and reused; it cannot be cancelled by back or an
        // outside touch, so it stays until hideLoading.
        if (loadingDialog == null) {
            loadingDialog = showProgressDialog(getLifecycleActivity(), "请稍后");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    @Override
    public void showPageEmpty() {
    }

    @Override
    public void hideLoading() {
        // Guards against a hide before any show, when no dialog exists yet.
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
    }

    @Override
    public void onSelectAllChanged(boolean selectAll) {
        // Example: 3 of 5 rows checked gives the label "全选(3)" and an unchecked box; with an empty
        // list, 0 equals 0 and the box becomes checked.
        checkBox.setText("全选(" + adapter.getCheckedItems().size() + ")");
        // The listener is removed while the box is set from code, otherwise onCheckedChanged would
        // check or uncheck every row and undo the partial selection.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(adapter.getCheckedItems().size() == adapter.getData().size());
        checkBox.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.button_operating)
    public void onClick(View view) {
        openQuestionList();
    }

    /**
     * 点击了批处理
     */
    private void onOperatingClick(View view) {
        // When the selection check fails, the menu is not shown.
        if (!checkSelectionLimit()) {
            return;
        }
        showOperatingMenu();
    }

    /**
     * 显示批处理菜单
     */
    public final void showOperatingMenu() {
        PopupMenu popupMenu = new PopupMenu(getLifecycleActivity(), buttonOperating);
        popupMenu.getMenuInflater().inflate(R.menu.menu_urge_operating, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> onMenuItemClick(item));
        popupMenu.show();
    }

    /**
     * 处理菜单的点击事件
     */
    private boolean onMenuItemClick(MenuItem item) {
        // The checked rows are read when an item is picked, not when the menu was opened.
        List<PendingBean> checkedItems = adapter.getCheckedItems();
        switch (item.getItemId()) {
            case R.id.action_batch_urged:
                // The menu choice picks urge type 1 or 2, which is passed unchanged to the
                // presenter.
                urgeBatch(checkedItems, 1);
                break;
            case R.id.action_batch_fast_urged:
                urgeBatch(checkedItems, 2);
                break;
            case R.id.action_annex:
                mUrgedPresenter.handleAnnex(checkedItems);
                break;
            case R.id.action_submit_problem:
                openQuestionList();
                break;
            case R.id.action_download_list:
                showUrgeConfirm();
                break;
            default:
        }
        // Returning true marks every click, known id or not, as handled.
        return true;
    }

    /**
     * 批量催领
     */
    public final void urgeBatch(List<PendingBean> checkedItems, int type) {
        // Rows that pass PendingBeanUtils.filterBeans with false are the ones that may be urged.
        List<PendingBean> urgedBeans = PendingBeanUtils.filterBeans(checkedItems, false);
        // Example: 5 checked rows with 3 passing shows a confirm with 3 and 2; only those 3 are
        // urged, and only after confirmation.
        if (urgedBeans.size() < checkedItems.size()) {
            DialogConfig dialogConfig = ConfigManager.getInstance().getPartialUrgeConfig();
            confirmDialog.showPartialConfirm(dialogConfig, urgedBeans.size(), checkedItems.size() - urgedBeans.size(), () -> {
                doUrge(urgedBeans, type);
            });
        } else if (urgedBeans.size() == checkedItems.size()) {
            // When every checked row passes, they are urged straight away without a dialog.
            mUrgedPresenter.urge(checkedItems, type);
        }
    }

    /**
     * 去进行催领
     */
    private void doUrge(List<PendingBean> urgedBeans, int type) {
        mUrgedPresenter.urge(urgedBeans, type);
    }

    @Override
    public void onBaseInfoConfigLoaded(List<BaseInfoConfigEntity> entities) {
        super.onBaseInfoConfigLoaded(entities);
        // A null result leaves the config list and tag names unchanged.
        if (entities != null) {
            baseInfoConfigs = entities;
            for (BaseInfoConfigEntity baseInfoConfigEntity : entities) {
                String name = baseInfoConfigEntity.getName();
                // Empty names are left out, so they never appear as tags.
                if (!StringUtils.isEmpty(name)) {
                    tagNames.add(name);
                }
            }
        }
    }

    @Override
    public void loadMoreData(int page) {
        isRefresh = false;
        countEnabled = false;
        mUrgedPresenter.loadMoreList(tabType, searchText, sortReversed ? 1 : 0, typeCode, firstFilter, secondFilter, thirdFilter, selectedNames, null, null);
    }

    /**
     * 显示确认框，确认后处理选中的项目
     */
    public final void showUrgeConfirm() {
        // A new DialogManager is created for this dialog rather than reusing confirmDialog; the
        // config supplies both the dialog setup and its content text.
        DialogConfig config = ConfigManager.getInstance().getSelectedConfirmConfig();
        DialogManager dialogManager = new DialogManager(getChildFragmentManager());
        dialogManager.showConfirm(config, () -> {
            urgeSelected();
        }, config.getContentStr(), null);
    }

    /**
     * 处理选中的项目
     */
    private void urgeSelected() {
        // The checked rows are read when the user confirms, not when the dialog opened.
        List<PendingBean> beans = adapter.getCheckedItems();
        mUrgedPresenter.handleSelected(beans);

    }
}
