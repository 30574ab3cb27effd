/*
 * Shows a paged, pull-to-refresh list of SMS bills, filtered by a category chosen from a spinner
 * and by an optional date chosen in a dialog. initialize injects the view model and DAO, then
 * initData creates the category lists before initView builds the spinner and the list that use
 * them. Every new query goes through requestFirstPage, which resets pageNo to 1 and stamps
 * requestTime; load-more reuses the same filters and requestTime with the current pageNo. Results
 * come back in onBillsLoaded, which replaces or appends rows depending on pageNo, and in
 * onRequestError, which splits its handling on the same page check.
 */
package com.brivitro.families.ztofamilies.business.smsmanagement.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.SmsBill;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.BillCategory;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.common.dialog.ChooseDateDialog;
import com.brivitro.families.ztofamilies.business.smsmanagement.adapter.SmsBillAdapter;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.BillResultView;
import com.brivitro.families.ztofamilies.AppLoadMoreView;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.BillViewModel;
import com.brivitro.marketdomin.entity.result.SmsBillBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 短信账单界面
 */
public class SmsBillFragment extends ZtoBaseFragment implements BillResultView<SmsBillBean>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, OnViewClickListener {

    /**
     * The next page to request; while it is 1, the next result replaces the list. onBillsLoaded
     * advances it and requestFirstPage resets it.
     */
    public int pageNo = 1;
    /**
     * Changed only by selectCategory; selecting a name that matches no category leaves the
     * previous value in place.
     */
    public int categoryId = 0;
    /**
     * Null means no date filter. The date dialog sets it, and a full selection clears it back to
     * null.
     */
    public String selectedDate = null;

    public SmsBill binding;
    public Spinner dateSpinner;
    public RecyclerView recyclerView;

    public BillViewModel mViewModel;

    public SmsBillAdapter billAdapter;

    public BaseInfoConfigDao mBaseInfoConfigDao;

    /**
     * Stamped once per first-page query, so every later page of that query is requested with the
     * same time.
     */
    public String requestTime;

    public List<BillCategory> categories;
    /**
     * Items of the spinner. initData gives it one fixed entry, and loadCategories clears it and
     * refills it with the names of the non-null categories.
     */
    public List<String> categoryNames;

    public ArrayAdapter spinnerAdapter;

    public SwipeRefreshLayout refreshLayout;

    /**
     * Stays null until showDatePicker runs; until then the right title button does nothing.
     */
    public ChooseDateDialog dateDialog;

    @Override
    public int getLayoutId() {
        return R.layout.sms_management_frag_sms_bill;
    }

    @Override
    public void onBillsLoaded(List<SmsBillBean> bills) {
        // With pageNo 1 the bills replace the list, otherwise they are appended. For example, a
        // first query returning 10 rows goes to setBills and moves pageNo to 2; a load-more
        // returning 4 rows is appended, moves pageNo to 3, and appendBills ends paging.
        if (1 == pageNo) {
            setBills(bills);
        } else {
            appendBills(bills);
        }
        if (bills != null && bills.size() > 0) {
            // 加载成功并且有数据返回才让页码进行+1操作
            pageNo += 1;
        }
    }

    public final void setupRecyclerView() {
        refreshLayout.setColorSchemeColors(Color.parseColor("#35B8FB"),Color.parseColor("#D7FB35"),Color.parseColor("#1B1D94"));
        refreshLayout.setOnRefreshListener(this);
        RecyclerView.ItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.color_div)
                .sizeResId(R.dimen.default_divider_line_size)
                .build();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(divider);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the list held at this moment; loadCategories later assigns a new list
        // and passes it on through setItems.
        billAdapter = new SmsBillAdapter(categories);
        billAdapter.setOnLoadMoreListener(this, recyclerView);
        billAdapter.setEmptyView(R.layout.list_empty_view);
        billAdapter.setLoadMoreView(new AppLoadMoreView());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(billAdapter);
    }

    public final void setupSpinner() {
        // The ArrayAdapter keeps this categoryNames list, which is why loadCategories changes that
        // same list in place and then calls notifyDataSetChanged.
        spinnerAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.spinner_item_layout, categoryNames);
        dateSpinner.setAdapter(spinnerAdapter);
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each valid selection sets categoryId from the chosen name and starts a new
                // first-page query with it.
                if (spinnerAdapter.getCount() > position) {
                    String category = (String) parent.getItemAtPosition(position);
                    selectCategory(category);
                    requestFirstPage();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public final void loadFirstPage() {
        mViewModel.loadData(true);
    }

    public final void showError(String msg) {
        ToastUtils.show(msg, getContext());
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starts the view model's first load, then reads the categories from the local config DAO
        // and refreshes the spinner and the adapter in place.
        loadFirstPage();
        loadCategories();
    }

    public final void loadCategories() {
        // A null result leaves the previous categories and spinner names as they are.
        categories = mBaseInfoConfigDao.queryCategories();
        if (categories != null) {
            // Clearing removes every entry, including the one added in initData, so afterwards the
            // spinner lists only category names.
            categoryNames.clear();
            collectCategoryNames();
            if (spinnerAdapter != null) {
                spinnerAdapter.notifyDataSetChanged();
            }
            if (billAdapter != null) {
                billAdapter.setItems(categories);
            }
        }
    }

    public final void selectCategory(String category) {
        // An empty name or missing categories leaves categoryId unchanged.
        if (StringUtils.isEmpty(category) || categories == null) {
            return;
        }
        for (BillCategory entity : categories) {
            if (entity == null) {
                continue;
            }
            if (category.equals(entity.getName())) {
                // The first match wins. The id is kept as a string, so an id that is not a number
                // throws NumberFormatException here.
                categoryId = Integer.parseInt(entity.getId());
                break;
            }
        }
    }

    public final void appendBills(List<SmsBillBean> bills) {
        // Turns pull-to-refresh back on; onLoadMoreRequested turned it off.
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(false);
        // Fewer than 10 rows marks the last page. For example, 6 rows are added and loadMoreEnd
        // stops further requests, while exactly 10 are added and loadMoreComplete lets the next
        // scroll request the following page.
        if (bills == null || bills.size() == 0 || bills.size() < 10) {
            if (bills != null && bills.size() > 0) {
                billAdapter.addData(bills);
            }
            billAdapter.loadMoreEnd();
        } else {
            billAdapter.addData(bills);
            billAdapter.loadMoreComplete();
        }
    }

    public final void setBills(List<SmsBillBean> bills) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        billAdapter.setNewData(bills);
        // The first page uses the same 10-row threshold to decide whether load-more is on at all.
        if (bills == null || bills.isEmpty() || bills.size() < 10) {
            billAdapter.setEnableLoadMore(false);
        } else {
            billAdapter.setEnableLoadMore(true);
        }
    }

    public final void onLoadMoreFailed() {
        billAdapter.loadMoreFail();
        // Turns refresh back on, because it was off while the page was loading.
        refreshLayout.setEnabled(true);
    }

    public void onLoadMoreEnd(boolean gone) {
        billAdapter.loadMoreEnd(false);
        refreshLayout.setEnabled(true);
    }

    @Override
    public void onRequestError(String msg, String code) {
        refreshLayout.setRefreshing(false);
        // A "404" code means no data: the list is emptied for a first page, or the end of the list
        // is marked for a later page. Any other code shows the message and resets the loading
        // state.
        if (1 == pageNo) {
            if ("404".equals(code)) {
                showEmpty();
            } else {
                showError(msg);
                hideLoading();
            }
        } else {
            if ("404".equals(code)) {
                onLoadMoreEnd(true);
            } else {
                showError(msg);
                onLoadMoreFailed();
            }
        }
    }

    @Override
    public void showDatePicker(List<String> dateArrs, boolean versionSupport) {
        // A new dialog is built on each call and replaces the earlier one; onRightClick is what
        // shows it.
        dateDialog = new ChooseDateDialog(mActivity, true);
        dateDialog.setDateSelectListener(new ChooseDateDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String date, boolean isFullSelsct, boolean isCommadSelect) {
                // A full selection clears the date filter. Either way a new first-page query
                // starts with the current category.
                if (isFullSelsct) {
                    selectedDate = null;
                } else {
                    selectedDate = date;
                }
                requestFirstPage();

            }
        });
        dateDialog.setDates(dateArrs);
    }

    public final void showEmpty() {
        // Null data empties the list, so the adapter's empty view is shown.
        billAdapter.setNewData(null);
        refreshLayout.setRefreshing(false);
    }

    public final void initData() {
        categories = new ArrayList<>();
        categoryNames = new ArrayList<>();
        categoryNames.add("全部分类");

    }

    public final void initView() {
        dispatchEventSimple(StatusBarStyle.light,R.string.sms_management_bill_title,
                -1, R.mipmap.account_ic_choose_data);
        StatusBarUtils.setColor(requireActivity(), ResourceUtils.getColor(R.color.sms_title_bg));
        StatusBarUtils.setLightMode(requireActivity());
        binding = DataBindingUtil.bind(rootView);
        dateSpinner = binding.selectTypeSpinner;
        refreshLayout = binding.baseRlv.refreshLayout;
        recyclerView = binding.baseRlv.recyclerView;
        DialogBinder dialogBinder = new DialogBinder(this);
        binding.setViewModel(dialogBinder);
        setupSpinner();
        setupRecyclerView();
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // Injection must come first, since it fills mViewModel and mBaseInfoConfigDao. initData
        // must run before initView, because setupSpinner and setupRecyclerView hand categoryNames
        // and categories to their adapters.
        ComponentBuilder.builder()
                .appComponent(((App) mActivity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build().injectBill(this);
        initData();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewModel.release();
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh stays off while a page is loading; appendBills, onLoadMoreFailed and
        // onLoadMoreEnd turn it back on.
        refreshLayout.setEnabled(false);
        mViewModel.requestBills(categoryId, pageNo, selectedDate, requestTime);
    }

    @Override
    public void onRefresh() {
        // With no categories loaded, a pull only stops the refresh indicator and sends no request.
        if (categories == null || categories.size() == 0) {
            refreshLayout.setRefreshing(false);
        } else {
            requestFirstPage();
        }
    }

    public final void requestFirstPage() {
        refreshLayout.setRefreshing(true);
        pageNo = 1;
        // Load-more is switched off before the request, so no page request using the old pageNo
        // can fire while the new first page loads; setBills switches it back on when 10 or more
        // rows arrive.
        billAdapter.setEnableLoadMore(false);
        requestTime = DateFormatter.format(System.currentTimeMillis());
        mViewModel.requestBills(categoryId, pageNo, selectedDate, requestTime);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bill_date_tv:
                // Tapping the date label opens the category spinner's drop-down.
                dateSpinner.performClick();
                break;
            default:
                break;
        }
    }

    public final void collectCategoryNames() {
        if (categories == null) {
            return;
        }
        for (BillCategory category : categories) {
            if (category == null) {
                continue;
            }
            categoryNames.add(category.getName());
        }
    }

    public final void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // Opens the dialog only after showDatePicker has built it.
        if (dateDialog != null) {
            dateDialog.show();
        }
    }

    @Override
    public void onItemClick(View view, Object bean) {

    }
}
