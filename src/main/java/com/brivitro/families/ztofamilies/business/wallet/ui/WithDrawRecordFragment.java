/*
 * Lists withdrawal records page by page, filtered by status and date range. initData injects
 * dependencies, sets the status names and a range of today to today, then initView binds the
 * layout, wires the filters and creates the adapter. The spinner, the date picker and
 * onDateRangeChanged all write the shared fields statusCode, statusValue, startDate and endDate,
 * then call loadFirstPage. That method resets page and calls loadData, which chooses a view-model
 * loader by mWithdrawType. Results reach handleListData through onRecordsLoaded or
 * onSubsidyRecordsLoaded, and tapping a row opens its detail screen.
 */
package com.brivitro.families.ztofamilies.business.wallet.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ActivityRouter;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DateRangePicker;
import com.brivitro.families.ztofamilies.DateUtils;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ListUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.WithDrawRecordView;
import com.brivitro.families.ztofamilies.WithDrawRecordViewModel;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.base.ZtoBaseListFragment;
import com.brivitro.families.ztofamilies.business.wallet.adapter.RecordsAdapter;
import com.brivitro.families.ztofamilies.databinding.WalletFragWithdrawRecordBinding;
import com.brivitro.marketdomin.entity.result.wallet.SubsidyWithdrawRecordResult;
import com.brivitro.marketdomin.entity.result.wallet.WalletWithdrawRecordResult;

import java.util.List;

public class WithDrawRecordFragment extends ZtoBaseListFragment implements WithDrawRecordView {

    /**
     * Labels for spinner positions 0 to 3, which onItemSelected maps to status filters.
     */
    public String[] statusNames;
    public AppCompatTextView dateView;
    /**
     * Both start as DateUtils.today(); once a range is picked, they hold values from
     * normalizeDate.
     */
    public String startDate;
    public String endDate;
    public AppCompatSpinner statusSpinner;
    //余额code
    @Autowired
    public String mBalanceCode;
    //提现类型
    @Autowired
    public String mWithdrawType;

    public WithDrawRecordViewModel mViewModel;
    /**
     * -2 means every status and is sent by the SUPBALANCE loader; statusValue "" is the same
     * filter for the subsidy loaders. The spinner listener keeps both in step.
     */
    public int statusCode = -2;
    public String statusValue = "";
    public WalletFragWithdrawRecordBinding binding;

    @Override
    public void onLazyLoad(@Nullable Bundle savedInstanceState) {
        super.onLazyLoad(savedInstanceState);
        loadFirstPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallet_frag_withdraw_record;
    }

    public void initAdapter() {
        // mWithdrawType must already be set, as the adapter takes it at construction.
        adapter = new RecordsAdapter(mActivity, mWithdrawType);
    }

    @Override
    public void onRecordsLoaded(WalletWithdrawRecordResult data) {
        if (data == null) return;
        // A null result is ignored; otherwise its items go to the base list handling.
        handleListData(data.getItems());
    }

    /**
     * 初始化下拉状态和时间
     */
    public final void initStatusData() {
        // Must run before initFilterViews, which reads statusNames and startDate.
        statusNames = mActivity.getResources().getStringArray(R.array.wallet_withdraw_status);
        startDate = DateUtils.today();
        endDate = startDate;
    }

    public final void initFilterViews() {
        dateView = binding.topFilterView.hintText;
        dateView.setText(startDate);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getLifecycleActivity(),
                R.layout.item_wallet_filter, statusNames);
        statusSpinner = binding.topFilterView.firstSpinner;
        statusSpinner.setAdapter(adapter);
        statusSpinner.setSelection(0, true);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 gives all (-2, ""), 1 gives success (1, "WITHDRAW_SUCCESS"), 2 gives
                // in progress (0, "WITHDRAWING") and 3 gives failed (-1, "WITHDRAW_FAIL"). Every
                // case reloads from page 1, and any higher position changes nothing.
                switch (position) {
                    case 0:
                        statusCode = -2;
                        statusValue = "";
                        loadFirstPage();
                        break;
                    case 1:
                        statusCode = 1;
                        statusValue = "WITHDRAW_SUCCESS";
                        loadFirstPage();
                        break;
                    case 2:
                        statusCode = 0;
                        statusValue = "WITHDRAWING";
                        loadFirstPage();
                        break;
                    case 3:
                        //失败
                        statusCode = -1;
                        statusValue = "WITHDRAW_FAIL";
                        loadFirstPage();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        dateView.setOnClickListener(v -> {
            onDateClick();
        });
    }

    @Override
    public void onDateRangeChanged(String startDate, String endDate) {
        // External range changes take the same path as a pick in the dialog.
        onDateRangeSelected(startDate, endDate);
    }

    public final void onDateClick() {
        new DateRangePicker(mActivity, (startDate, endDate) -> onDateRangeSelected(startDate, endDate), true).show();
    }

    // 选择日期后更新显示并重新加载第一页
    public final void onDateRangeSelected(String startDate, String endDate) {
        // An empty start ignores the pick. The label shows "start~end", or just start when end is
        // empty. A blank end makes the range the single start day. For example, "3-5" with no end
        // shows "3-5" and sets both fields to the current year followed by "-03-05".
        if (StringUtils.isEmpty(startDate)) return;
        String dateRage = startDate;
        if (!StringUtils.isEmpty(endDate)) {
            dateRage += "~" + endDate;
        }
        dateView.setText(dateRage);
        this.startDate = normalizeDate(startDate);
        if (StringUtils.isBlank(endDate)) {
            this.endDate = this.startDate;
        } else {
            this.endDate = normalizeDate(endDate);
        }
        loadFirstPage();
    }

    @Override
    public void onItemClick(View v, int position) {
        //打开提现记录
        List data = adapter.getData();
        // A position past the end of the data is ignored. The cast assumes every adapter entry is
        // a WalletWithdrawRecordResult.Item.
        if (data.size() <= position) {
            return;
        }
        WalletWithdrawRecordResult.Item item = (WalletWithdrawRecordResult.Item) data.get(position);
        if (item != null) {
            openDetail(item.getId(), item.getTradeId(), mWithdrawType);
        }

    }

    public final void openDetail(String recordCode, Long tradeId, String withdrawType) {
        ActivityRouter activityRouter = new ActivityRouter();
        // The postcard carries the record id, trade id and type that the detail screen reads.
        activityRouter.navigate(this, activityRouter.buildPostcard(recordCode, tradeId, withdrawType));
    }

    public final String normalizeDate(String date) {
        // A blank date gives "". Two parts are month-day with the current year added, and three
        // parts are year-month-day. Month and day are zero-padded, so "3-5" turns into the current
        // year followed by "-03-05". A non-numeric part throws NumberFormatException, and a single
        // part throws on datas[1].
        if (StringUtils.isBlank(date)) return "";
        String[] datas = date.split("-");
        int year = 0;
        int month = 0;
        int day = 0;
        if (datas.length < 3) {
            year = DateUtils.currentYear();
            month = Integer.parseInt(datas[0]);
            day = Integer.parseInt(datas[1]);
        } else {
            year = Integer.parseInt(datas[0]);
            month = Integer.parseInt(datas[1]);
            day = Integer.parseInt(datas[2]);
        }
        return year + "-" + (month < 10 ? ("0" + month) : String.valueOf(month)) + "-" + (day < 10 ? ("0" + day) : String.valueOf(day));
    }

    @Override
    public void onSubsidyRecordsLoaded(SubsidyWithdrawRecordResult data) {
        if (data == null) return;
        // Subsidy records become a list, and each one is converted with toItem, so both record
        // kinds go through handleListData.
        handleListData(ListUtils.map(ListUtils.toList(data.getData()), SubsidyWithdrawRecordResult.SubsidyWithdrawRecord::toItem));
    }

    public final void loadFirstPage() {
        // Any filter change restarts from page 1, so the list is not appended to stale pages.
        page = 1;
        loadData();
    }

    @Override
    public void loadData() {
        // "SUPBALANCE" sends the raw date strings and statusCode. "SUBSIDY" and
        // "SHOP_APPORTION_BALANCE" convert the dates with parseStartTime and parseEndTime, then
        // send statusValue, mBalanceCode and 0 or 1. Any other type loads nothing.
        if ("SUPBALANCE".equals(mWithdrawType)) {
            mViewModel.loadRecords(startDate, endDate, statusCode, page);
        } else if ("SUBSIDY".equals(mWithdrawType)) {
            mViewModel.loadSubsidyRecords(DateUtils.parseStartTime(startDate)
                    , DateUtils.parseEndTime(endDate)
                    , statusValue
                    , page
                    , mBalanceCode, 0);
        } else if ("SHOP_APPORTION_BALANCE".equals(mWithdrawType)) {
            mViewModel.loadSubsidyRecords(DateUtils.parseStartTime(startDate)
                    , DateUtils.parseEndTime(endDate)
                    , statusValue
                    , page
                    , mBalanceCode, 1);
        }
    }

    public final void initView() {
        initToolbar();
        // refreshLayout and recyclerView come from the binding, and the adapter is created before
        // setupRecyclerView runs.
        binding = DataBindingUtil.bind(rootView);
        refreshLayout = binding.baseRlv.refreshLayout;
        recyclerView = binding.baseRlv.recyclerView;
        initFilterViews();
        initAdapter();
        setupRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection comes first, and initStatusData must precede initView, whose filter views read
        // its values.
        ServiceLocator.getInstance().inject(this);
        ComponentBuilder.builder().appComponent(((App) mActivity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this)).build().inject(this);
        initStatusData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This throws if injection never set mViewModel.
        mViewModel.clear();
    }

    public void initToolbar() {
        dispatchEventSimple(StatusBarStyle.light, R.string.wallet_withdraw_recoder_title, -1, -1);
        setStatusBarColor(R.color.colorPrimary);
    }
}
