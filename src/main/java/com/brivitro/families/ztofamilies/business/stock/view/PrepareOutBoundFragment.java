/*
 * Shows the waiting-for-outbound stock list of one stock type in a refreshable list, with a search
 * bar, a date header, a sort toggle and a filter popup, and sends batch actions on the checked
 * rows to StockNewAllPresenter. A change of keyword, sort direction, date or filter ends in a
 * reload or filter call on the presenter with the same group of fields (sort flag, type, date,
 * sort order, keyword, the four StockFilterParams filters and the selected config names), and then
 * the parent StockFragment is refreshed. Results, config lists and date options come back through
 * onStockLoaded, onConfigsLoaded and showDateOptions. Waybill status events from the event bus
 * either remove rows at once or mark the list for a reload on the next resume. initViews must run
 * before the list methods, because it injects the presenter and creates the adapter they use.
 */
package com.brivitro.families.ztofamilies.business.stock.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.FilterTagAdapter;
import com.brivitro.families.ztofamilies.TabCountListener;
import com.brivitro.families.ztofamilies.business.common.dialog.ChooseDateDialog;
import com.brivitro.families.ztofamilies.business.query.view.QueryExpressActivity;
import com.brivitro.families.ztofamilies.business.scan.ScanActivity;
import com.brivitro.families.ztofamilies.business.stock.adapter.PrepareOutBoundAdapter;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.WaybillStatusEvent;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.ViewAnimUtils;
import com.brivitro.families.ztofamilies.FilterChangeListener;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.StockFilterParams;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.BatchActionListener;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.StockChildListener;
import com.brivitro.families.ztofamilies.EnterStockChecker;
import com.brivitro.families.ztofamilies.FilterSelectionUtils;
import com.brivitro.families.ztofamilies.StockNewAllPresenter;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.popWindow.CustomPopWindow;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.EnterStockResult;
import com.brivitro.marketdomin.entity.result.StockResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 待出库界面
 */

public class PrepareOutBoundFragment extends BaseStockFragment<PrepareOutBoundAdapter>
        implements BatchActionListener, FilterChangeListener, StockChildListener {
    /**
     * Argument key written by newInstance and read back by initData, so both must use this one
     * constant.
     */
    private static final String INTENT_STOCK_TYPE = "stockTypeKey";

    @BindView(R.id.imageView_searchIco)
    public ImageView imageViewSearchIco;
    @BindView(R.id.textView_sort)
    public TextView textViewSort;
    @BindView(R.id.textView_cancel)
    public TextView textViewCancel;
    @BindView(R.id.editText_search)
    public EditText editTextSearch;

    @BindView(R.id.relativeLayout_filter)
    public RelativeLayout relativeLayoutFilter;
    @BindView(R.id.relativeLayout_search)
    public RelativeLayout relativeLayoutSearch;

    @BindView(R.id.imageView_sortIco)
    public ImageView imageViewSortIco;
    /**
     * Rebuilt each time the filter popup opens; dismissSortPopWindow closes the latest one.
     */
    public CustomPopWindow sortPopWindow;
    /**
     * Header row above the list that shows the chosen date range; onDateSelected rewrites its
     * text.
     */
    public TextView dateHeader;

    /**
     * Only set when stockType is 1; stays null for other types, which clearFilterSelection checks
     * for.
     */
    public FilterTagAdapter statusTagAdapter;
    public TagFlowLayout tagLayoutStatus;
    public TagFlowLayout tagLayoutConfig;

    /**
     * Read from the fragment arguments; the value 1 turns on the status tags in the filter popup,
     * and it is also passed to the presenter and the tab counter.
     */
    public int stockType;
    /**
     * Tag labels for the config filter; onConfigsLoaded adds names in the same order as
     * configEntities.
     */
    public List<String> configNames;
    public List<String> statusNames;

    public List<BaseInfoConfigEntity> configEntities;
    /**
     * Tag positions picked in the status layout; applyFilter replaces this set with the layout's
     * own selection when the popup closes.
     */
    public Set<Integer> selectedStatuses;
    public Set<Integer> selectedConfigs;
    /**
     * Derived in applyFilter from selectedConfigs and configEntities, and sent with every
     * presenter query.
     */
    public List<String> selectedConfigNames;
    public String keyword;
    /**
     * Null when "all" or "recent month" is picked, otherwise the date string chosen in the date
     * dialog.
     */
    public String selectedDate;
    public boolean sortDescending = false;
    /**
     * 1 while the recent-month range is active and 0 otherwise; the start value 1 matches the
     * header's starting "最近一个月" text.
     */
    public int sortOrder = 1;

    @BindView(R.id.linearLayout_time)
    public View linearLayoutTime;
    public ChooseDateDialog dateDialog;
    public TabCountListener tabCountListener;

    public DialogManager dialogHelper;
    public StockFilterParams filterParams;

    @Inject
    public StockNewAllPresenter stockNewAllPresenter;
    @Inject
    public BaseInfoConfigDao mBaseInfoConfigDao;

    public PrepareOutBoundAdapter adapter;
    public ProgressDialog progressDialog;
    /**
     * Set by waybill status events that carry no bill codes; onResume reloads once and clears it.
     */
    public boolean needRefresh = false;

    @BindView(R.id.image_scan)
    public ImageView imageScan;

    /**
     * Only this factory stores the stock type, and initData reads getArguments() without a null
     * check, so the fragment must be created here.
     */
    public static PrepareOutBoundFragment newInstance(int stockType) {
        PrepareOutBoundFragment fragment = new PrepareOutBoundFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_STOCK_TYPE, stockType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Injection comes first because the adapter built next needs mBaseInfoConfigDao, and later
        // steps call the presenter.
        createFragmentComponent().inject(this);
        EventBusHelper.getDefault().register(this);
        //创建Adapter对象
        adapter = new PrepareOutBoundAdapter(mBaseInfoConfigDao, R.layout.layout_stock_prepare_out_item);
        // The adapter is created before the superclass setup, so createAdapter() already returns
        // it there.
        super.initViews(savedInstanceState);
        initData();
        // Uses the child fragment manager, so the dialogs it shows belong to this fragment.
        dialogHelper = new DialogManager(this.getChildFragmentManager());
        //添加顶部时间选择
        dateHeader = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_query_waybill_item_time, (ViewGroup) getView(), false);
        dateHeader.setText("最近一个月");
        // The header becomes the first row of the list, above the stock rows.
        adapter.addHeaderView(dateHeader);
        //选择监听
        adapter.setSelectListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position of -1 means there is no row to open, so the click is ignored.
                if (position == -1) {
                    return;
                }
                EnterStockResult enterStockResult = PrepareOutBoundFragment.this.adapter.getItem(position);
                if (enterStockResult != null) {
                    QueryExpressActivity.launch(getContext(), enterStockResult.getBillCode(), enterStockResult.getCompany());
                }
            }
        });
        // load() starts the first list request; refresh(false) then asks for date options without
        // opening the dialog, since showDateOptions shows it only when needShow is true.
        loadStockList();
        refreshStockList();

        initSearchListeners();

        textViewSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSortPopWindow();
            }
        });

        linearLayoutTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the icon rotates, so rotateSortIcon reads the new
                // direction.
                setSortDescending(!sortDescending);
                rotateSortIcon();
            }
        });

        //扫码隐藏功能
        this.imageScan.setVisibility(App.isDebugMode() ? View.GONE : View.VISIBLE);
        this.imageScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1000 is the one onActivityResult checks to take the scanned code as
                // the search keyword.
                ScanActivity.startScanForResult(PrepareOutBoundFragment.this.getLifecycleActivity(), 1000, -1);
            }
        });
    }

    /**
     * Fresh empty sets and lists here keep refreshSortTextStyle, applyFilter and
     * clearFilterSelection from meeting null before any filter or config data has arrived.
     */
    public final void initData() {
        stockType = getArguments().getInt(INTENT_STOCK_TYPE);
        configNames = new ArrayList<>();
        configEntities = new ArrayList<>();
        filterParams = new StockFilterParams();
        selectedConfigNames = new ArrayList<>();
        selectedStatuses = new HashSet<>();
        selectedConfigs = new HashSet<>();
    }

    @Override
    public void onStockLoaded(StockResult stockResult) {
        if (stockResult == null) {
            return;
        }
        List<EnterStockResult> enterStockResults = stockResult.getItems();
        onDataLoaded(enterStockResults);
        if (tabCountListener != null) {
            tabCountListener.updateTabCount(stockResult.getRecordCount(), stockType);
        }
    }

    @Override
    public void onDateChanged(String selectedDate, String text) {
        if (tabCountListener != null) {
            tabCountListener.updateTabCount(0, stockType);
        }
    }

    @Override
    public void showDateOptions(List<String> dateOptions, boolean needShow) {
        dateDialog = new ChooseDateDialog(getLifecycleActivity(), true, true);
        dateDialog.setDateSelectListener(this::onDateSelected);
        dateDialog.setDates(dateOptions);
        // 重新请求日期会弹出对话框
        if (needShow) {
            dateDialog.show();
        }
    }

    @Override
    public PrepareOutBoundAdapter createAdapter() {
        return adapter;
    }

    @Override
    public void onNoDataLoaded() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock_prepare_outbound;
    }

    @Override
    public void onConfigsLoaded(List<BaseInfoConfigEntity> baseInfoConfigEntities) {
        // Only non-blank names become tags, and configEntities keeps the same entries in the same order.
        if (baseInfoConfigEntities != null) {
            this.configEntities = new ArrayList<>();
            for (BaseInfoConfigEntity entity : baseInfoConfigEntities) {
                String name = entity.getName();
                if (!StringUtils.isBlank(name)) {
                    this.configEntities.add(entity);
                    this.configNames.add(name);
                }
            }
        }
    }

    public void setSearchKeyword(String keyword) {
        // Any keyword, the empty string included, starts a full reload with the current sort, date
        // and filters.
        this.keyword = keyword;
        loadData();
    }

    @Override
    public void loadMoreData(int pageNumber) {
        stockNewAllPresenter.loadMore(sortDescending, stockType, selectedDate, sortOrder, keyword, filterParams.getStatusFilter(), filterParams.getDateFilter(), filterParams.getCompanyFilter(), filterParams.getChannelFilter(), this.selectedConfigNames);
    }

    @Override
    public void showDateDialog() {
        if (dateDialog == null) {
            stockNewAllPresenter.refresh(true);
        } else {
            dateDialog.show();
        }
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = ((FBaseActivity) getLifecycleActivity()).createProgressDialog(getLifecycleActivity(), "请稍后");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
    }

    @Override
    public void searchByKeyword(String keyword) {
        setSearchKeyword(keyword);
        editTextSearch.setText(keyword);
        if (relativeLayoutFilter.getVisibility() == View.VISIBLE) {
            showSearchBar();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful scan started from this fragment's scan button, request code 1000, is
        // handled; the code_value extra becomes the keyword and the text in the box.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            String code_value = data.getStringExtra("code_value");
            setSearchKeyword(code_value);
            editTextSearch.setText(code_value);
        }
    }

    @Override
    public void onFilterChanged(String queryType, String selectedDate) {
        if (tabCountListener != null) {
            tabCountListener.updateTabCount(0, stockType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending reload from a status event is done once here. Without one, the rows are only
        // redrawn, so changes made in place while the fragment was hidden show up.
        if (needRefresh) {
            stockNewAllPresenter.reload(sortDescending, stockType, selectedDate, sortOrder, keyword, filterParams.getStatusFilter(), filterParams.getDateFilter(), filterParams.getCompanyFilter(), filterParams.getChannelFilter(), selectedConfigNames);
            needRefresh = false;
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter, tab listener and event bus registration go with the view, since
        // initViews registers again when the view is recreated.
        EventBusHelper.getDefault().unregister(this);
        stockNewAllPresenter.destroy();
        tabCountListener = null;
    }

    /************************************ 按钮回调 ***************************************/
    //提交
    @Override
    public void resetCurrentPage() {
        if (adapter.getCheckedItems().size() == 0) {
            showToast("请点击左侧按钮选择");
            return;
        }
        stockNewAllPresenter.submitBills(adapter.getCheckedItems());
    }

    // 确认后将选中的运单出库
    @Override
    public void showBatchOutboundDialog() {
        // canSubmitSelection returns true when the action must stop, that is, when nothing is
        // checked or 100 or more rows are checked.
        if (canSubmitSelection()) {
            return;
        }
        new CommonDialog(getContext(), "是否将选中的" + adapter.getCheckedItems().size() + "个运单出库", "取消", "确定",
                new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        // The checked rows are read again at confirm time, so changes to the
                        // selection made while the dialog was open are used.
                        stockNewAllPresenter.outBound(adapter.getCheckedItems());
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    // 底部点击
    @Override
    public void setCurrentChildIndex(int menuID) {
        // Same guard as the outbound dialog. Menu id 1 signs the bills out, 2 and 3 check them and
        // send outStock with type 1 or 2, and any other id does nothing.
        if (canSubmitSelection()) {
            return;
        }
        List<EnterStockResult> selected = adapter.getCheckedItems();
        if (1 == menuID) {
            stockNewAllPresenter.signOut(selected);
        } else if (2 == menuID) {
            checkAndOutStock(selected, 1);
        } else if (3 == menuID) {
            checkAndOutStock(selected, 2);
        }
    }

    @Override
    public void onCheckedCountChanged(int count) {
        ((StockFragment) getParentFragment()).onBottomDataChanged(count + "", adapter.getData().size() == count);
    }

    @Override
    public void refreshList() {
        // The adapter is null until initViews has run, so early calls do nothing.
        if (adapter == null) {
            return;
        }
        adapter.uncheckAll();
    }

    @Override
    public void clearSelection() {
        if (adapter == null) {
            return;
        }
        adapter.checkAll();
    }

    /**
     * When every bill passes the check, they are sent at once with no dialog.
     */
    public final void checkAndOutStock(List<EnterStockResult> values, int type) {
        // Bills that fail the check are counted and left out. If 10 are chosen and 7 pass, the
        // dialog shows 7 and 3. On confirm, the 7 are sent.
        List<EnterStockResult> filterList = EnterStockChecker.checkStock(values, false);
        if (filterList.size() < values.size()) {
            DialogConfig dialogConfig = DialogConfigManager.getInstance().getConfig();
            dialogHelper.showPartialConfirm(dialogConfig, filterList.size(), values.size() - filterList.size(), () -> outStockAfterConfirm(filterList, type));
        } else if (filterList.size() == values.size()) {
            stockNewAllPresenter.outStock(values, type);
        }
    }

    private void outStockAfterConfirm(List<EnterStockResult> values, int type) {
        stockNewAllPresenter.outStock(values, type);
    }

    @OnEditorAction(R.id.editText_search)
    public boolean onEditorAction(TextView view, int actionId, KeyEvent evnet) {
        //判断是否是“done”键
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                (evnet != null && evnet.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            KeyboardUtils.hideKeyboard(getView());
            if (evnet == null || evnet.getAction() == KeyEvent.ACTION_DOWN) {
                setSearchKeyword(view.getText().toString());
                return true;
            }
        }
        return false;
    }

    public void setTabCountListener(TabCountListener tabCountListener) {
        this.tabCountListener = tabCountListener;
    }

    /**
     * Changing the direction always reloads, even when the value is unchanged.
     */
    public void setSortDescending(boolean sortDescending) {
        this.sortDescending = sortDescending;
        loadData();
    }

    // 运单状态变化：带单号时直接移除对应条目，否则在onResume时重新加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void waybillStatusChange(WaybillStatusEvent waybillStatusEvent) {
        // The old flag is saved because needRefresh is set before the bill codes are checked. With
        // no codes the flag stays true and onResume reloads the whole list.
        if (waybillStatusEvent == null) {
            return;
        }
        boolean refreshPending = needRefresh;
        needRefresh = true;
        if (waybillStatusEvent.getBillCodes() == null) {
            return;
        }
        // When codes are given, rows are removed in place, and any reload still pending from an
        // earlier event is kept.
        needRefresh = refreshPending;
        for (String billCode : waybillStatusEvent.getBillCodes()) {
            adapter.removeByBillCode(billCode);
        }
    }

    @Override
    public void loadData() {
        stockNewAllPresenter.reload(sortDescending, stockType, selectedDate, sortOrder, keyword, filterParams.getStatusFilter(), filterParams.getDateFilter(), filterParams.getCompanyFilter(), filterParams.getChannelFilter(), selectedConfigNames);
        stockFragment.refresh();
    }

    /**
     * Descending turns the icon to 180 degrees from where it is; ascending runs from -180 back to
     * 0, so both directions show a half turn over 400 ms.
     */
    public final void rotateSortIcon() {
        ObjectAnimator animator;
        if (sortDescending) {
            animator = ObjectAnimator.ofFloat(imageViewSortIco, View.ROTATION.getName(), 180F);
        } else {
            animator = ObjectAnimator.ofFloat(imageViewSortIco, View.ROTATION.getName(), -180F, 0F);
        }
        animator.setDuration(400);
        animator.start();

    }

    public final void loadStockList() {
        stockNewAllPresenter.load();
    }

    public final void refreshStockList() {
        stockNewAllPresenter.refresh(false);
    }

    /**
     * Both "all" and "recent month" clear selectedDate and show dateString as given. A specific
     * date keeps it and shows its first 10 characters, so dateString must have at least 10
     * characters then. sortOrder is 1 only for recent month.
     */
    public void onDateSelected(String dateString, boolean showAll, boolean showRecentMonth) {
        if (showAll | showRecentMonth) {
            selectedDate = null;
        } else {
            selectedDate = dateString;
        }
        sortOrder = showRecentMonth ? 1 : 0;
        if (showAll || showRecentMonth) {
            dateHeader.setText(dateString);
        } else {
            dateHeader.setText(dateString.substring(0, 10));
        }
        loadData();
    }

    /**
     * The search icon opens the search bar. Cancel hides it, clears the keyword, which starts a
     * reload, empties the text box and hides the keyboard.
     */
    public final void initSearchListeners() {
        imageViewSearchIco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSearchBar();
            }
        });
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On Lollipop and later, the filter bar comes back only after the hide animation
                // ends, so the two bars never show at the same time.
                AnimatorListenerAdapter hideListener = new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        relativeLayoutSearch.setVisibility(View.GONE);
                        relativeLayoutFilter.setVisibility(View.VISIBLE);
                    }
                };
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ViewAnimUtils.animateOut(relativeLayoutSearch, 600, hideListener);
                } else {
                    relativeLayoutFilter.setVisibility(View.VISIBLE);
                    ViewAnimUtils.hide(relativeLayoutSearch);
                }
                setSearchKeyword("");
                editTextSearch.setText("");
                KeyboardUtils.hideKeyboard(editTextSearch);
            }
        });
    }

    public final void showSearchBar() {
        // The filter bar is hidden before the search bar is shown, so only one of the two bars is
        // visible at a time.
        KeyboardUtils.showKeyboard(editTextSearch);
        relativeLayoutFilter.setVisibility(View.GONE);
        relativeLayoutSearch.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewAnimUtils.animateInCompat(relativeLayoutSearch, 600);
        } else {
            ViewAnimUtils.animateInCompat(relativeLayoutSearch, 600);
        }
    }

    // 筛选下拉
    public final void showSortPopWindow() {
        View contentView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.pop_stock_filter, null);
        initFilterTags(contentView);
        CustomPopWindow.PopupWindowBuilder popupWindowBuilder = new CustomPopWindow.PopupWindowBuilder(getLifecycleActivity());
        popupWindowBuilder.setView(contentView);
        popupWindowBuilder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowBuilder.setFocusable(true);
        // Closing the popup by the confirm button or, since it is focusable, by an outside tap
        // applies the tags selected at that moment and restores the bottom bar. Its cancel button
        // only clears the tags, so clearing also takes effect on close.
        popupWindowBuilder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                stockFragment.setBottomOneVisible(true);
                applyFilter(tagLayoutStatus.getSelectedList(), tagLayoutConfig.getSelectedList());
                refreshSortTextStyle();
            }
        });
        sortPopWindow = popupWindowBuilder.create();
        sortPopWindow.showAsDropDown(textViewSort, 0, 20);
        stockFragment.setBottomOneVisible(false);
    }

    // 设置筛选项显示
    public final void refreshSortTextStyle() {
        int textColor;
        Drawable drawable;
        boolean isFilterSelected = selectedStatuses.size() != 0 || selectedConfigs.size() != 0;
        if (isFilterSelected) {
            textColor = Color.parseColor("#3950C3");
            drawable = ContextCompat.getDrawable(getLifecycleActivity(), com.brivitro.componentlib.R.mipmap.basic_ic_arrow_down);
        } else {
            textColor = ContextCompat.getColor(getLifecycleActivity(), R.color.c_333333);
            drawable = ContextCompat.getDrawable(getLifecycleActivity(), com.brivitro.componentlib.R.mipmap.basic_ic_arrow_down);
        }
        textViewSort.setTextColor(textColor);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textViewSort.setCompoundDrawables(null, null, drawable, null);
    }

    // 初始化筛选项标签
    public final void initFilterTags(View contentView) {
        tagLayoutStatus = contentView.findViewById(R.id.tagLayout_status);
        if (this.stockType == 1) {
            statusNames = Arrays.asList("超时件", "催提件", "需送货", "正常件");
            // 设定后可以初始化点击选中
            statusTagAdapter = new FilterTagAdapter<String>(statusNames) {
                @Override
                public View getView(FlowLayout parent, int position, String statusName) {
                    TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_text, null, false);
                    tv.setText(statusName);
                    return tv;
                }
            };
            statusTagAdapter.setSelectedIds(selectedStatuses);
            tagLayoutStatus.setAdapter(statusTagAdapter);
        } else {
            tagLayoutStatus.setVisibility(View.GONE);
            contentView.findViewById(R.id.tvStatus).setVisibility(View.GONE);
        }

        tagLayoutConfig = contentView.findViewById(R.id.tagLayout_config);
        FilterTagAdapter typeTagAdapter = new FilterTagAdapter<String>(configNames) {
            @Override
            public View getView(FlowLayout parent, int position, String typeName) {
                TextView tv =
                        (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_text, null, false);
                tv.setText(typeName);
                return tv;
            }
        };
        typeTagAdapter.setSelectedIds(selectedConfigs);
        tagLayoutConfig.setAdapter(typeTagAdapter);

        TextView textViewCancel = contentView.findViewById(R.id.textView_cancel);
        TextView textViewSure = contentView.findViewById(R.id.textView_sure);

        textViewCancel.setOnClickListener((View v) -> {
            clearFilterSelection(typeTagAdapter, v);
        });

        textViewSure.setOnClickListener((View v) -> {
            dismissSortPopWindow(v);
        });
    }

    /**
     * Clears both adapters and the saved sets without closing the popup or querying; the empty
     * state is applied by the dismiss listener.
     */
    private void clearFilterSelection(FilterTagAdapter typeTagAdapter, View v) {
        if (this.statusTagAdapter != null) {
            this.statusTagAdapter.setSelectedIds(new HashSet<>());
        }
        typeTagAdapter.setSelectedIds(new HashSet<>());
        this.selectedStatuses.clear();
        this.selectedConfigs.clear();
    }

    private void dismissSortPopWindow(View v) {
        sortPopWindow.dismiss();
    }

    /**
     * The layouts' selected positions become the new state. Status positions are turned into
     * filterParams, and config positions are matched against configEntities to give config names.
     * The presenter's filter call then gets the same fields as a reload, and the parent refreshes.
     */
    public final void applyFilter(Set<Integer> selectedStatuses, Set<Integer> selectedConfigs) {
        this.selectedStatuses = selectedStatuses;
        this.selectedConfigs = selectedConfigs;
        this.filterParams = FilterSelectionUtils.buildStatusFilter(selectedStatuses);
        this.selectedConfigNames = FilterSelectionUtils.buildConfigNames(selectedConfigs, configEntities);
        stockNewAllPresenter.filter(sortDescending, stockType, selectedDate, sortOrder, keyword, filterParams.getStatusFilter(), filterParams.getDateFilter(), filterParams.getCompanyFilter(), filterParams.getChannelFilter(), selectedConfigNames);
        stockFragment.refresh();
    }

    /**
     * True means the action must stop, and a toast explains why. With 0 checked rows it asks the
     * user to pick first; with 100 or more it shows the count, so 99 rows pass and 100 do not.
     */
    public final boolean canSubmitSelection() {
        int selectedSize = adapter.getCheckedItems().size();
        if (selectedSize == 0) {
            showToast(R.string.wb_process_waiting_inbound_choose_first);
            return true;
        } else if (selectedSize >= 100) {
            showToast(ResourceUtils.getString(R.string.wb_process_waiting_inbound_too_many, selectedSize));
            return true;
        }
        return false;
    }
}
