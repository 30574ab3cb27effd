/*
 * Shows income and expense statistics for a date range and a deal-type filter, with a totals
 * header above a paged item list. onInitView injects the view model, then initData loads the
 * deal-type labels and sets both dates to the month start, and initView binds the layout, the
 * spinner and the adapter. The type spinner and the date picker update dealType, startDate and
 * endDate, reset page to 1 and call loadData. onStatisticsLoaded fills the header through
 * bindStatistics and passes the items to handleListData.
 */
package com.brivitro.families.ztofamilies.business.wallet.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.base.ZtoBaseListFragment;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.wallet.adapter.StatisticsItemAdapter;
import com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding;
import com.brivitro.families.ztofamilies.databinding.WalletFragStatisticsBinding;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.DateRangePicker;
import com.brivitro.families.ztofamilies.IncomingExpenditureViewModel;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.IncomingExpenditureView;
import com.brivitro.marketdomin.entity.result.wallet.WalletIncomingExpenditureStatisticsResult;

public class IncomingExpenditureStatisticsFragment extends ZtoBaseListFragment implements IncomingExpenditureView {

    public WalletFragStatisticsBinding binding;
    public IncomingExpenditureViewModel mViewModel;

    public String startDate, endDate;
    public AppCompatSpinner typeSpinner;
    public AppCompatTextView dateText;
    /**
     * -1 is the no-filter value that spinner position 0 selects.
     */
    public int dealType = -1;
    public String[] dealTypeNames;


    @Override
    public int getLayoutId() {
        return R.layout.wallet_frag_statistics;
    }

    @Override
    public View createEmptyView() {
        // Supplies a custom empty layout in place of the base class's default.
        return LayoutInflater.from(context)
                .inflate(R.layout.empty_statistics_categorize, null);
    }

    private void onDateClick(View view) {
        showDatePicker();
    }


    @Override
    public void loadData() {
        // Sends the current range, deal type and base-class page in one request.
        mViewModel.loadStatistics(startDate, endDate, dealType, page);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Resets to the first page before the initial load.
        page = 1;
        loadData();
    }


    // Normalizes "M-d" or "yyyy-M-d" to "yyyy-MM-dd", using the current year when it is missing
    public final String formatDate(String inputDate) {
        // Blank input gives "". Otherwise the input needs at least two dash-separated numeric
        // parts, or the split or parse throws.
        if (StringUtils.isBlank(inputDate)) {
            return "";
        }
        String[] split = inputDate.split("-");
        int year = 0;
        int month = 0;
        int day = 0;
        // Two parts are read as month and day, and the year comes from DateUtil.currentYear().
        if (split.length < 3) {
            year = DateUtil.currentYear();
            month = Integer.valueOf(split[0]);
            day = Integer.valueOf(split[1]);
        } else {
            year = Integer.valueOf(split[0]);
            month = Integer.valueOf(split[1]);
            day = Integer.valueOf(split[2]);
        }
        // Single-digit values get a leading zero. Example: month 7 and day 9 give "07" and "09".
        return year + "-" + ((month < 10) ? ("0" + month) : String.valueOf(month)) + "-" + ((day < 10) ? ("0" + day) : String.valueOf(day));
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    public void initAdapter() {
        adapter = new StatisticsItemAdapter(context);
    }

    public final void initTypeSpinner() {
        dateText = binding.includeTopFilter.hintText;
        // The first text is the month-start date from initData.
        dateText.setText(startDate);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getLifecycleActivity(),
                R.layout.simple_spinner_item2, dealTypeNames);

        typeSpinner = binding.includeTopFilter.firstSpinner;
        typeSpinner.setAdapter(adapter);
        typeSpinner.setSelection(0, true);

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                // Positions 0, 1 and 2 map to -1, 1 and 2. Any other position keeps the previous
                // dealType.
                switch (position) {
                    case 0:
                        dealType = -1;
                        break;
                    case 1:
                        dealType = 1;
                        break;
                    case 2:
                        dealType = 2;
                        break;
                }
                page = 1;
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView parent) {
            }
        });
        dateText.setOnClickListener(this::onDateClick);

    }


    public void initToolbar() {
        dispatchEventSimple(StatusBarStyle.light,
                R.string.wallet_incoming_expenditure_statistics, -1, -1);
        setStatusBarColor(R.color.app_color_white);
    }

    public final void showDatePicker() {
        // The picked range is forwarded to onDateRangeConfirmed.
        DateRangePicker dateRangePicker = new DateRangePicker(context, new DateRangePicker.DateRangeListener() {
            @Override
            public void onRangeSelected(String startDate, String endDate) {
                onDateRangeConfirmed(startDate, endDate);
            }
        }, true);
        dateRangePicker.show();
    }

    public final void onDateRangeConfirmed(String startDate, String endDate) {
        // An empty start is ignored, so the range and text stay unchanged.
        if (StringUtils.isEmpty(startDate)) {
            return;
        }
        String showText = !StringUtils.isEmpty(endDate) ? (startDate + "~" + endDate) : startDate;
        dateText.setText(showText);

        // Dates are stored as plain "yyyy-MM-dd" strings with no time of day. A blank end reuses
        // the formatted start, so the query covers one day.
        this.startDate = formatDate(startDate);
        if (StringUtils.isBlank(endDate)) {
            this.endDate = this.startDate;
        } else {
            this.endDate = formatDate(endDate);
        }
        page = 1;
        loadData();
    }

    public final void bindStatistics(WalletIncomingExpenditureStatisticsResult statisticsResult) {
        // A null result leaves the header unchanged.
        if (statisticsResult == null) {
            return;
        }
        // Income is shown with "+" and expenses with "-". The two balances are put into format
        // strings from resources.
        binding.countText.setText("+" + statisticsResult.getSumIncome()); //总收入
        binding.labelText.setText("-" + statisticsResult.getSumExpenses()); //总支出
        binding.valueText.setText(getResources().getString(R.string.wallet_balance_payment_statistics_start_balance, statisticsResult.getOpeningBalance())); //期初余额
        binding.titleText.setText(getResources().getString(R.string.wallet_balance_payment_statistics_end_balance, statisticsResult.getEndingBalance())); //期末余额
    }

    @Override
    public void onStatisticsLoaded(WalletIncomingExpenditureStatisticsResult incomingExpenditureResult) {
        if (incomingExpenditureResult != null) {
            // The header is filled even when the item list is missing. Items are passed on only if
            // the list object is present.
            bindStatistics(incomingExpenditureResult);

            WalletIncomingExpenditureStatisticsResult.InComingExpenditureBean logForAppList = incomingExpenditureResult.getProfitLogForAppList();
            if (logForAppList != null) {
                handleListData(logForAppList.getItems());
            }
        }
    }

    @Override
    public void onListRangeChanged(String left, String right) {
        // Passes the range straight to the base-class updateList.
        updateList(left, right);
    }

    public final void initData() {
        dealTypeNames = context.getResources().getStringArray(R.array.wallet_deal_type);
        // startDate and endDate both start as the current month's first day from DateUtil.
        startDate = DateUtil.getMonthStart(DateUtil.today());
        endDate = startDate;
    }

    /**
     * binding must be bound before initTypeSpinner reads the top filter views, and the adapter is
     * set before setupRecyclerView.
     */
    public final void initView() {
        initToolbar();
        binding = DataBindingUtil.bind(contentView);
        IncludeBaseRlvBinding rlvBinding = binding.includeBaseRlv;
        refreshLayout = rlvBinding.refreshLayout;
        recyclerView = rlvBinding.recyclerView;
        initTypeSpinner();
        initAdapter();
        setupRecyclerView();
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // Injection supplies mViewModel before initData and initView, which must run after it.
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) context.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().inject(this);
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view model's work together with the fragment.
        mViewModel.clear();
    }

}
