/*
 * Shows a paged income list for one of two balance kinds, picked by mBalanceType: "SUBSIDY" or
 * "SHOP_APPORTION_BALANCE". onInitView first injects the routed arguments and the dependencies. It
 * then runs initData, which sets the default date range, the spinner labels and the title, and
 * initView, which binds the layout, inflates a stub and builds the spinners and the adapter.
 * Changing the type, site or date updates the shared filter fields (typeCode, siteCode, startDate,
 * endDate), resets page to 1 and calls loadData. loadData picks a view-model request by balance
 * kind, and the results come back through onIncomeDetailsLoaded or onBillDetailsLoaded into
 * handleListData. Only the apportion kind requests and shows the cooperation-site spinner.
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
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.base.ZtoBaseListFragment;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.wallet.adapter.BillDetailsAdapter;
import com.brivitro.families.ztofamilies.business.wallet.adapter.IncomeDetailsAdapter;
import com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding;
import com.brivitro.families.ztofamilies.databinding.WalletFragIncomeDetailsBinding;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.DateRangePicker;
import com.brivitro.families.ztofamilies.IncomeDetailsViewModel;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.IncomeDetailsView;
import com.brivitro.marketdomin.entity.result.wallet.BillDetailsResult;
import com.brivitro.marketdomin.entity.result.wallet.CooperationSiteBean;
import com.brivitro.marketdomin.entity.result.wallet.IncomeDetailsBean;
import com.brivitro.marketdomin.entity.result.wallet.IncomeDetailsResult;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailsFragment extends ZtoBaseListFragment<IncomeDetailsBean> implements IncomeDetailsView {

    public WalletFragIncomeDetailsBinding binding;
    /**
     * Filled by the generated injector from the "balanceAccountType" argument. Every branch in
     * this class compares it only with "SUBSIDY" and "SHOP_APPORTION_BALANCE".
     */
    @Autowired
    public String mBalanceType;

    /**
     * Filled from the "balanceCode" argument and sent only with the subsidy request.
     */
    @Autowired
    public String mBalanceCode;
    /**
     * Null means no type filter, which is what spinner position 0 sets. selectTypeCode fills it
     * from the other positions.
     */
    public String typeCode = null;
    /**
     * Null means all sites. Only the apportion request sends it.
     */
    public String siteCode = null;
    public IncomeDetailsViewModel mIncomeDetailsViewModel;

    /**
     * startDate and endDate hold the query bounds produced by DateUtil. selectedDate is today's
     * date and is shown as the first date text.
     */
    public String startDate, endDate, selectedDate;

    public AppCompatTextView dateText;
    public AppCompatSpinner typeSpinner, siteSpinner;
    public String[] typeNames, siteNames;
    public int titleRes;
    /**
     * Site at index i matches site spinner position i + 1, because updateSiteSpinner puts a fixed
     * label at position 0.
     */
    public List<CooperationSiteBean> cooperationSites;
    public ArrayAdapter siteAdapter;

    public View rootView;

    @Override
    public int getLayoutId() {
        return R.layout.wallet_frag_income_details;
    }


    private void onDateClick(View view) {
        showDatePicker();
    }


    /**
     * Each request reads the current filter fields and the base-class page. The subsidy request
     * adds mBalanceCode, the apportion request adds siteCode.
     */
    @Override
    public void loadData() {
        if (mBalanceType.equals("SUBSIDY")) {
            mIncomeDetailsViewModel.loadSubsidyDetails(startDate, endDate, page, typeCode, mBalanceCode);
        } else if (mBalanceType.equals("SHOP_APPORTION_BALANCE")) {
            mIncomeDetailsViewModel.loadApportionDetails(startDate, endDate, page, typeCode, siteCode);
        }
    }

    /**
     * Loads the first page. For the apportion kind it also requests the site list, which arrives
     * later in onCooperationSitesLoaded.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadData();
        if (mBalanceType.equals("SHOP_APPORTION_BALANCE")) {
            loadCooperationSites();
        }
    }

    @Override
    public void onIncomeDetailsLoaded(IncomeDetailsResult incomeDetailsResult) {
        // A null result is ignored, so the list keeps what it showed before.
        if (incomeDetailsResult != null) {
            handleListData(incomeDetailsResult.getPageResult().getData());
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Subsidy rows use IncomeDetailsAdapter and apportion rows use BillDetailsAdapter. It runs
     * before setupRecyclerView, so the adapter field is set when that is called.
     */
    public void initAdapter() {
        if (mBalanceType.equals("SHOP_APPORTION_BALANCE")) {
            adapter = new BillDetailsAdapter();
        } else if (mBalanceType.equals("SUBSIDY")) {
            adapter = new IncomeDetailsAdapter();
        }
    }


    /**
     * Needs rootView from inflateContentView and typeNames from initData, which is why initView
     * calls it after both.
     */
    public final void initTypeSpinner() {
        dateText = rootView.findViewById(R.id.date_text);
        dateText.setText(selectedDate);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getLifecycleActivity(),
                R.layout.simple_spinner_item2, typeNames);

        // Subsidy puts the type filter in balance_category. Apportion uses waybill_category and
        // makes it visible, which leaves balance_category for the site spinner.
        if (mBalanceType.equals("SUBSIDY")) {
            typeSpinner = rootView.findViewById(R.id.balance_category);
        } else if (mBalanceType.equals("SHOP_APPORTION_BALANCE")) {
            typeSpinner = rootView.findViewById(R.id.waybill_category);
            typeSpinner.setVisibility(View.VISIBLE);
        }
        typeSpinner.setAdapter(adapter);
        typeSpinner.setSelection(0, true);
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                // Sets the type filter first so that the reload from page 1 already uses the new
                // code.
                selectTypeCode(position);
                page = 1;
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView parent) {
            }
        });
        dateText.setOnClickListener(this::onDateClick);

    }

    /**
     * Starts with the single-label siteNames from initData. updateSiteSpinner later swaps in the
     * loaded site names.
     */
    public final void initSiteSpinner() {
        siteAdapter = new ArrayAdapter<String>(getLifecycleActivity(),
                R.layout.simple_spinner_item2, siteNames);
        siteSpinner = rootView.findViewById(R.id.balance_category);
        siteSpinner.setAdapter(siteAdapter);
        siteSpinner.setSelection(0, true);
        siteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                if (position == 0) {
                    siteCode = null;
                } else {
                    // With no loaded sites, a non-zero position has no matching site, so it
                    // returns without changing siteCode or reloading.
                    if (cooperationSites == null || cooperationSites.size() <= 0) {
                        return;
                    }
                    // position 0 is the "all sites" entry
                    siteCode = cooperationSites.get(position - 1).siteCode;
                }
                page = 1;
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView parent) {
            }
        });
    }

    /**
     * The inflated stub root becomes rootView, which initTypeSpinner and initSiteSpinner search
     * for their views. binding must already be bound here.
     */
    public final void inflateContentView() {
        if (mBalanceType.equals("SHOP_APPORTION_BALANCE")) {
            binding.loadingStub.getViewStub().inflate();
            rootView = binding.loadingStub.getRoot();
        } else if (mBalanceType.equals("SUBSIDY")) {
            binding.emptyStub.getViewStub().inflate();
            rootView = binding.emptyStub.getRoot();
        }
    }

    public void initToolbar() {
        // titleRes comes from initData. In onInitView, initData runs before initView calls this
        // method.
        dispatchEventSimple(StatusBarStyle.light, titleRes, -1, -1);
        setStatusBarColor(R.color.app_color_white);
    }

    public final void loadCooperationSites() {
        mIncomeDetailsViewModel.requestCooperationSites();
    }

    @Override
    public void onCooperationSitesLoaded(List<CooperationSiteBean> cooperationSites) {
        // A null or empty list is ignored, so the spinner keeps its single label.
        if (cooperationSites != null && cooperationSites.size() > 0) {
            this.cooperationSites = cooperationSites;
            updateSiteSpinner();
        }
    }

    // Maps the selected spinner position to the type code sent with the query
    public final void selectTypeCode(int position) {
        // Positions outside the handled range leave typeCode unchanged. Example: apportion
        // position 2 sends "10", subsidy position 3 sends "SHOP_INDEX_SUBSIDY_IN".
        if (mBalanceType.equals("SHOP_APPORTION_BALANCE")) {
            if (position == 0) {
                typeCode = null;
            } else if (position == 1) {
                typeCode = "0";
            } else if (position == 2) {
                typeCode = "10";
            } else if (position == 3) {
                typeCode = "20";
            }
        } else if (mBalanceType.equals("SUBSIDY")) {
            if (position == 0) {
                typeCode = null;
            } else if (position == 1) {
                typeCode = "SHOP_SUBSIDY_IN";
            } else if (position == 2) {
                typeCode = "SHOP_DEVICE_SUBSIDY_IN";
            } else if (position == 3) {
                typeCode = "SHOP_INDEX_SUBSIDY_IN";
            } else if (position == 4) {
                typeCode = "SHOP_DELIVER_SUBSIDY_IN";
            } else if (position == 5) {
                typeCode = "SHOP_UPGRADE_SUBSIDY_IN";
            } else if (position == 6) {
                typeCode = "SAMPLE_SUBSIDY_IN";
            }
        }
    }

    public final void showDatePicker() {
        // The picked range is passed straight to onDateRangeConfirmed.
        DateRangePicker dateRangePicker = new DateRangePicker(context, (startDate, endDate) -> {
            onDateRangeConfirmed(startDate, endDate);
        }, true);
        dateRangePicker.show();
    }

    public final void updateSiteSpinner() {
        // Does nothing until initSiteSpinner has created siteAdapter and sites are loaded.
        // Example: two sites give three entries, the label plus two names, so position 2 maps to
        // cooperationSites index 1.
        if (siteAdapter != null && cooperationSites != null && cooperationSites.size() > 0) {
            List<String> siteNameList = new ArrayList<>();
            siteNameList.add("合作网点");

            for (CooperationSiteBean siteBean : cooperationSites) {
                siteNameList.add(siteBean.siteName);
            }

            siteNames = siteNameList.toArray(new String[siteNameList.size()]);

            siteAdapter = new ArrayAdapter<String>(getLifecycleActivity(), R.layout.simple_spinner_item2, siteNames);
            // A new adapter replaces the old one, so siteAdapter and siteNames always reflect the
            // latest list.
            siteSpinner.setAdapter(siteAdapter);
        }
    }

    public final void onDateRangeConfirmed(String startDate, String endDate) {
        // An empty start date is ignored, and the current range and text stay as they are.
        if (StringUtils.isEmpty(startDate)) {
            return;
        }
        // Example: start a and end b display as "a~b". Without an end, only a is shown.
        String showText = !StringUtils.isEmpty(endDate) ? (startDate + "~" + endDate) : startDate;
        dateText.setText(showText);

        // The query runs from the start of the first day to the end of the last day.
        this.startDate = DateUtil.getStartOfDay(startDate);
        // With no end date, the query ends at the end of the start day.
        if (StringUtils.isBlank(endDate)) {
            this.endDate = DateUtil.getEndOfDay(startDate);
        } else {
            this.endDate = DateUtil.getEndOfDay(endDate);
        }
        page = 1;
        loadData();
    }

    public final void initData() {
        // The default range is today, from start of day to end of day.
        selectedDate = DateUtil.today();
        startDate = DateUtil.getStartOfDay(selectedDate);
        endDate = DateUtil.getEndOfDay(selectedDate);
        if (mBalanceType.equals("SHOP_APPORTION_BALANCE")) {
            typeNames = context.getResources()
                    .getStringArray(R.array.settlement_status);
            titleRes = R.string.wallet_daily_settlement_bill;
            // Gives the site spinner one initial entry before the sites load. The subsidy branch
            // leaves siteNames null because it never builds a site spinner.
            siteNames = new String[]{"合作网点"};

        } else if (mBalanceType.equals("SUBSIDY")) {
            typeNames = context.getResources()
                    .getStringArray(R.array.income_types);
            titleRes = R.string.wallet_income_breakdown;
        }

    }

    /**
     * The order matters here. binding must exist before inflateContentView reads its stubs, and
     * rootView must exist before the spinners are looked up. The site spinner is built only for
     * the apportion kind.
     */
    public final void initView() {
        initToolbar();
        binding = DataBindingUtil.bind(contentView);
        IncludeBaseRlvBinding rlvBinding = binding.includeBaseRlv;
        refreshLayout = rlvBinding.refreshLayout;
        recyclerView = rlvBinding.recyclerView;
        inflateContentView();
        initTypeSpinner();
        if (mBalanceType.equals("SHOP_APPORTION_BALANCE")) {
            initSiteSpinner();
        }
        initAdapter();
        setupRecyclerView();
    }

    @Override
    public void onBillDetailsLoaded(BillDetailsResult billDetailsResult) {
        // A null result is ignored. Otherwise its data list goes to the shared handleListData.
        if (billDetailsResult != null) {
            handleListData(billDetailsResult.getData());
        }
    }

    @Override
    public void onListRangeChanged(String left, String right) {
        // Passes the range straight to the base-class updateList.
        updateList(left, right);
    }


    @Override
    public void onInitView(Bundle savedInstanceState) {
        // The routed arguments must be injected before initData, because initData and the later
        // steps branch on mBalanceType.
        ServiceLocator.getInstance().inject(this);
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) context.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        // Dependency injection supplies mIncomeDetailsViewModel before initData and initView run.
        builder.build().inject(this);

        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view model's work together with the fragment.
        mIncomeDetailsViewModel.clear();
    }
}
