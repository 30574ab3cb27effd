/*
 * Shows one wallet page in one of four modes picked by mBalanceType: 1 lists every balance, 2 the
 * SUPBALANCE balance, 3 a subsidy account and 4 a shop settlement account. loadBalance asks
 * mViewModel for the data that mode needs, and the WalletView callbacks store the returned amounts
 * in the string balance fields and rebuild walletItems before handing it to handleListData. Row
 * and button clicks then read those same fields and mBalanceType to route through walletRouter or
 * LegoReactRouter, so a withdrawal uses whatever amounts the last callback stored.
 */
package com.brivitro.families.ztofamilies.business.wallet.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ActionTabItem;
import com.brivitro.families.ztofamilies.AmountFormatter;
import com.brivitro.families.ztofamilies.ApproveStatusManager;
import com.brivitro.families.ztofamilies.AnalyticsReporter;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StreetPickerDialog;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.WalletFragmentRouter;
import com.brivitro.families.ztofamilies.WalletItemMapper;
import com.brivitro.families.ztofamilies.WalletView;
import com.brivitro.families.ztofamilies.WalletViewModel;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.base.ZtoBaseListFragment;
import com.brivitro.families.ztofamilies.business.wallet.adapter.WalletActionTabAdapter;
import com.brivitro.families.ztofamilies.databinding.WalletFragMyWalletBinding;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;
import com.brivitro.marketdomin.entity.result.wallet.WalletBalanceBean;
import com.brivitro.marketdomin.entity.result.wallet.WalletBalanceResult;
import com.brivitro.marketdomin.entity.result.wallet.WalletIncomeBalanceResult;

import java.util.ArrayList;
import java.util.List;

public class MyWalletFragment extends ZtoBaseListFragment<ActionTabItem> implements WalletView, OnViewClickListener<Object> {
    /**
     * Amounts are kept as the strings the callbacks deliver; the per-type balances start empty,
     * while the shown total, the shop available amount and the frozen amount start at "0.00".
     */
    public String supBalance = "";
    public String subsidyBalance = "";
    public String shopBalance = "";
    public String totalBalance = "0.00";
    public String shopAvailableBalance = "0.00";
    public String frozenAmount = "0.00";
    /**
     * Page mode 1 to 4 from the "balancePageType" argument; any other value, including the 0 of a
     * missing key, leaves the titles unset and makes the load, withdraw, detail and records
     * switches do nothing.
     */
    @Autowired
    public int mBalanceType;
    /**
     * Account code from the "balanceCode" argument, passed on when loading, listing records,
     * opening details or withdrawing for this page's balance.
     */
    @Autowired
    public String mBalanceCode;
    public WalletFragMyWalletBinding binding;
    public AppCompatTextView amountTextView;
    public AppCompatTextView amountView;
    public AppCompatImageView visibilityToggle;
    /**
     * Rows of the list, given to the adapter in initAdapter and refilled in place by initTitle in
     * mode 2 and by onBalanceLoaded and onBalanceResult.
     */
    public List<ActionTabItem> walletItems = new ArrayList<>();
    /**
     * Names of the balances that can be withdrawn in mode 1, filled only by onBalanceResult and
     * offered as the choices of the withdraw-type dialog.
     */
    public List<String> balanceTypeNames = new ArrayList<>();
    public WalletViewModel mViewModel;
    public WalletFragmentRouter walletRouter = new WalletFragmentRouter();

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection must run before any view-model call, since refreshData and loadBalance use
        // mViewModel without a null check.
        ComponentBuilder.builder()
            .appComponent(((App) mActivity.getApplication()).getAppComponent())
            .fragmentModule(new FragmentModule(this))
            .build()
            .inject(this);
        ServiceLocator.getInstance().inject(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mViewModel) {
            mViewModel.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallet_frag_my_wallet;
    }

    public final void initView() {
        setStatusBarColor(R.color.heard_background);
        binding = DataBindingUtil.bind(rootView);
        binding.setViewModel(new DialogBinder<>(this));
        // initTitle runs after the binding is set because mode 4 uses binding.titleText there, and
        // it reads mBalanceType, so the arguments must already be injected.
        initTitle();
        recyclerView = binding.walletList;
        amountView = binding.amountText;
        amountTextView = binding.bizTypeText;
        visibilityToggle = binding.backImage;
        initAdapter();
        setupRecyclerView();
        // The rows are a fixed set per mode, so no load-more paging is used.
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void loadData() {
        loadBalance();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so data is requested again after returning
        // from any page opened here.
        onRefresh();
        refreshData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Matching on the row's balanceType comes first; rows whose type is none of the four codes
        // fall to the position checks. In mode 2, position 0 opens the statistics fragment through
        // openBalanceDetail, 1 the SUPBALANCE records and 2 the billing statistics page.
        ActionTabItem item = walletItems.get(position);
        if ("SUPBALANCE".equals(item.balanceType)) {
            // The number passed is the page mode that goes with the balance code (2 SUPBALANCE, 3
            // SUBSIDY, 4 shop), the same mapping onWithdrawClick uses.
            walletRouter.openItem(this, 2,"");
        } else if ("SUBSIDY".equals(item.balanceType)) {
            walletRouter.openItem(this, 3,item.accountCode);
        } else if ("SHOP_APPORTION_BALANCE".equals(item.balanceType)) {
            walletRouter.openItem(this, 4,item.accountCode);
        } else if ("MARGINBALANCE".equals(item.balanceType)) {
            // A first-recharge flag of 1 opens the first-recharge page; any other value opens the
            // deposit balance page.
            if (ApproveStatusManager.getInstance().getApproveStatus().isFirstRecharge == 1) {
                LegoReactRouter.getInstance().open("https://rn.example/rn.tuxi.kdcs.lifecycle/index.html?platform=android&navTitle=首次充值&moduleName=SecurityDepositRechargePage&hideNav=true&isFirstRecharge=true");
            } else {
                LegoReactRouter.getInstance().open("https://rn.example/rn.tuxi.kdcs.lifecycle/index.html?platform=android&navTitle=保证金余额&moduleName=SecurityDepositPage&hideNav=true");
            }
        } else if (position == 0) {
            openBalanceDetail();
        } else if (1 == position) {
            openBalanceRecords();
        } else if (2 == position && mBalanceType == 2) {
            LegoReactRouter.getInstance().open("https://rn.example/rn.tuxi.kdcs.wallet/index.html?platform=android&navTitle=账单统计&moduleName=BillStatisticsPage&hideNav=true");
            AnalyticsReporter.report(2);
        }
    }

    public final void openBalanceRecords() {
        // Modes 2 to 4 pass the balance code string that goes with the mode plus mBalanceCode;
        // mode 1 and unknown values open nothing.
        switch (mBalanceType) {
        case 4:
            walletRouter.openRecords(this, "SHOP_APPORTION_BALANCE", mBalanceCode);
            break;
        case 3:
            walletRouter.openRecords(this, "SUBSIDY", mBalanceCode);
            break;
        case 2:
            walletRouter.openRecords(this, "SUPBALANCE", mBalanceCode);
            break;
        default:
            break;
        }
    }

    public final void openBalanceDetail() {
        // Mode 2 opens the statistics fragment and reports event 1 instead of a detail page; modes
        // 3 and 4 open the detail for mBalanceCode.
        switch (mBalanceType) {
        case 4:
            walletRouter.openDetail(this, "SHOP_APPORTION_BALANCE", mBalanceCode);
            break;
        case 3:
            walletRouter.openDetail(this, "SUBSIDY", mBalanceCode);
            break;
        case 2:
            walletRouter.openPage(this, "/wallet/statistics/fragment");
            AnalyticsReporter.report(1);
            break;
        default:
            break;
        }
    }

    @Override
    public void onViewItemClick(View view, Object item) {

    }

    public void initAdapter() {
        adapter = new WalletActionTabAdapter(walletItems);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(getContext())
            .colorResId(R.color.color_light_grep)
            .sizeResId(R.dimen.default_divider_line_size)
            .build();
    }

    public void initTitle() {
        // -1 stays for every id a mode does not set, so mode 1 is the only one with a subtitle and
        // no mode sets an action.
        int titleStringId = -1;
        int subtitleStringId = -1;
        int actionId = -1;
        if (1 == mBalanceType) {
            titleStringId = R.string.wallet_title_my_wallet;
            subtitleStringId = R.string.wallet_apply_subsidy;
        } else if (2 == mBalanceType) {
            titleStringId = R.string.wallet_title_inbound_balance;
            // Mode 2's three rows are fixed here, since its result in onIncomeBalanceLoaded only
            // sets amounts and never rebuilds the list.
            walletItems.clear();
            walletItems.add(new ActionTabItem(ResourceUtils.getString(R.string.wallet_incoming_expenditure_statistics)));
            walletItems.add(new ActionTabItem(ResourceUtils.getString(R.string.wallet_withdrawals_record)));
            walletItems.add(new ActionTabItem(ResourceUtils.getString(R.string.wallet_billing_statistics)));
        } else if (3 == mBalanceType) {
            titleStringId = R.string.wallet_title_subsidy_balance;
        } else if (4 == mBalanceType) {
            titleStringId = R.string.wallet_account_settlement;
            // Only mode 4 shows the title text, which opens the frozen-amount explanation page.
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setOnClickListener(v ->
                LegoReactRouter.getInstance().open("https://rn.example/com.tx.supermarket/index.html?platform=android&navTitle=冻结金额&moduleName=SettlementFrozenExplainPage&hideNav=true")
            );
        }
        dispatchEventSimple(StatusBarStyle.color_3951C4, titleStringId, subtitleStringId, actionId);
    }

    @Override
    public void onBalanceLoaded(WalletBalanceBean walletBalanceBean) {
        // A null result leaves the previous amounts and rows unchanged.
        if (null == walletBalanceBean) {
            return;
        }

        // The list is cleared before the mode check, so in any mode other than 3 or 4 this
        // callback empties the list.
        walletItems.clear();
        if (mBalanceType == 3) {
            // In mode 3 the available balance is both the shown total and the withdrawable subsidy
            // amount; each row carries the account code from the result.
            subsidyBalance = walletBalanceBean.getAvailableBalance();
            totalBalance = subsidyBalance;
            walletItems.add(new ActionTabItem(ResourceUtils.getString(R.string.wallet_income_breakdown), walletBalanceBean.getTotalIncomeBalance(), walletBalanceBean.getBalanceAccountCode()));
            walletItems.add(new ActionTabItem(ResourceUtils.getString(R.string.wallet_withdrawals_record), walletBalanceBean.getTotalWithdrawalBalance(), walletBalanceBean.getBalanceAccountCode()));

        } else if (mBalanceType == 4) {
            // Mode 4 shows the full balance but keeps the available and frozen amounts separately,
            // for startWithdraw and the frozen-amount line.
            shopBalance = walletBalanceBean.getBalance();
            totalBalance = shopBalance;
            frozenAmount = walletBalanceBean.getWithdrawalFrozenAmount();
            shopAvailableBalance = walletBalanceBean.getAvailableBalance();
            walletItems.add(new ActionTabItem(ResourceUtils.getString(R.string.wallet_daily_settlement_bill), walletBalanceBean.getTotalIncomeBalance(), walletBalanceBean.getBalanceAccountCode()));
            walletItems.add(new ActionTabItem(ResourceUtils.getString(R.string.wallet_withdrawals_record), walletBalanceBean.getTotalWithdrawalBalance(), walletBalanceBean.getBalanceAccountCode()));
        }

        handleListData(walletItems);
    }

    @Override
    public void onIncomeBalanceLoaded(WalletIncomeBalanceResult incomeBalanceResult) {
        if (null == incomeBalanceResult) {
            return;
        }
        // The same surplus string becomes both the shown total and the SUPBALANCE amount withdrawn
        // in mode 2.
        totalBalance = String.valueOf(incomeBalanceResult.getSurplusFund());
        supBalance = totalBalance;
    }

    @Override
    public void onBalanceResult(WalletBalanceResult balanceResult) {
        if (null == balanceResult) {
            return;
        }
        // The total is taken before the list check, so it updates even when the result carries no
        // balances.
        totalBalance = balanceResult.getTotalBalance();
        List<WalletBalanceBean> walletBalanceBeans = balanceResult.getBalanceResponseDtos();
        balanceTypeNames.clear();

        walletItems.clear();
        // An empty or missing list still goes to handleListData so the rows from the previous load
        // disappear.
        if (null == walletBalanceBeans || walletBalanceBeans.isEmpty()) {
            handleListData(walletItems);
            return;
        }
        // Every bean becomes a row, but only the three withdrawable types set a balance field and
        // a dialog name; a MARGINBALANCE bean, for example, is listed yet never offered in the
        // withdraw dialog. A later bean of the same type overwrites the amount and adds a second
        // name.
        for (WalletBalanceBean item : walletBalanceBeans) {
            if ("SUPBALANCE".equals(item.getBalanceType())) {
                supBalance = item.getAvailableBalance();
                balanceTypeNames.add(item.getBalanceTypeCnName());
            } else if ("SUBSIDY".equals(item.getBalanceType())) {
                subsidyBalance = item.getAvailableBalance();
                balanceTypeNames.add(item.getBalanceTypeCnName());
            } else if ("SHOP_APPORTION_BALANCE".equals(item.getBalanceType())) {
                shopBalance = item.getBalance();
                shopAvailableBalance = item.getAvailableBalance();
                balanceTypeNames.add(item.getBalanceTypeCnName());
            }
            ActionTabItem actionTabItem = WalletItemMapper.map(item);
            walletItems.add(actionTabItem);
        }

        handleListData(walletItems);
    }

    @Override
    public void onApproveStatus(NewApproveStatusResult statusResult) {
        ApproveStatusManager.getInstance().updateStatus(statusResult);
    }

    @Override
    public void onShowError(String tName, String tm) {
        // Only the first argument is shown as a toast; the second is not used.
        ToastUtils.show(tName);
    }

    public final void refreshData() {
        mViewModel.refresh();
    }

    public final void loadBalance() {
        // Modes 3 and 4 share loadBalance with the account code, differing only in the flag, 0 for
        // 3 and 1 for 4; results come back through the callbacks above.
        switch (mBalanceType) {
        case 4:
            mViewModel.loadBalance(mBalanceCode, 1);
            break;
        case 3:
            mViewModel.loadBalance(mBalanceCode, 0);
            break;
        case 2:
            mViewModel.loadStatistics();
            break;
        case 1:
            mViewModel.loadMyWallet();
            break;
        default:
            break;
        }
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.btn_withdraw) {//提现
            onWithdrawClick();
        } else if (view.getId() == R.id.v_amount_visibility_toggle) {//余额眼睛
            toggleAmountVisibility();
        }
    }

    @Override
    public void onSupplementClick(View view) {
        // The page opens only when checkApprove allows it; the user's depot code is appended as
        // the URL's last query parameter.
        if (ApproveStatusManager.getInstance().checkApprove(getContext(), getChildFragmentManager())) {
            LegoReactRouter.getInstance().open("https://rn.example/rn.tuxi.kdcs.lifecycle/index.html?platform=android&navTitle=申请激励补贴说明&moduleName=AllowanceApplyPage&hideNav=true&depotCode=" + UserManager.getInstance().getUserInfo().getDepotCode());
        }
    }

    public final void showWithdrawTypeDialog() {
        // Choices come from balanceTypeNames, so before onBalanceResult has run the dialog has no
        // entries.
        StreetPickerDialog streetPickerDialog = new StreetPickerDialog(mActivity, balanceTypeNames, "", "选择提现类型", value -> onWithdrawTypeSelected(value));
        streetPickerDialog.show();
    }

    private void onWithdrawTypeSelected(String direction) {
        // The chosen name is matched by substring in this order, first match winning; a name
        // containing none of the phrases does nothing.
        if (direction.contains("快递员结算") || direction.contains("收入")) {
            if (StringUtils.isEmptyOrZero(supBalance)) {
                ToastUtils.showRes(R.string.wallet_hint_can_be_withdraw_money_zero);
            } else {
                startWithdraw("SUPBALANCE", supBalance);
            }
            return;
        }
        if (direction.contains("补贴")) {
            if (StringUtils.isEmptyOrZero(subsidyBalance)) {
                ToastUtils.showRes(R.string.wallet_hint_can_be_withdraw_money_zero);
            } else {
                startWithdraw("SUBSIDY", subsidyBalance);
            }
            return;
        }
        if (direction.contains("网点结算")) {
            if (StringUtils.isEmptyOrZero(shopBalance)) {
                ToastUtils.showRes(R.string.wallet_hint_can_be_withdraw_money_zero);
            } else {
                startWithdraw("SHOP_APPORTION_BALANCE", shopBalance);
            }
        }
    }

    public final void startWithdraw(String balanceType, String balanceCode) {
        // The second argument is the amount; when StringUtils.isEmptyOrZero accepts it, the
        // zero-amount hint is shown and nothing opens.
        if (StringUtils.isEmptyOrZero(balanceCode)) {
            ToastUtils.showRes(R.string.wallet_hint_can_be_withdraw_money_zero);
            return;
        }
        // With no rows the call returns without any message.
        if (null == walletItems || walletItems.isEmpty()) {
            return;
        }

        String code = "";
        if (3 == mBalanceType || 4 == mBalanceType) {
            code = mBalanceCode;
        } else if (2 == mBalanceType) {
            code = "9999999999999999999";
        } else if (StringUtils.isEmptyOrZero("")) {
            // Takes the account code from the first row whose balanceType equals the requested
            // type; with no match the code stays empty.
            for (ActionTabItem item : walletItems) {
                if (balanceType.equals(item.balanceType)) {
                    code = item.accountCode;
                    break;
                }
            }
        }

        // Shop withdrawals send the available amount rather than the checked one: with shopBalance
        // "100.00" and shopAvailableBalance "80.00", the check above passes on 100.00 and the
        // router receives 80.00, which is not checked again.
        if ("SHOP_APPORTION_BALANCE".equals(balanceType) || mBalanceType == 4) {
            balanceCode = shopAvailableBalance;
        }

        // Only mode 1 passes false here; every other mode passes true.
        boolean supBalance = true;
        if (mBalanceType == 1) {
            supBalance = false;
        }
        walletRouter.startWithdraw(this, balanceType, code, balanceCode, supBalance);
    }

    public final void onWithdrawClick() {
        // Mode 1 holds several balances, so it asks which one to withdraw; modes 2 to 4 withdraw
        // their single balance directly.
        switch (mBalanceType) {
        case 4:
            startWithdraw("SHOP_APPORTION_BALANCE", shopBalance);
            break;
        case 3:
            startWithdraw("SUBSIDY", subsidyBalance);
            break;
        case 2:
            startWithdraw("SUPBALANCE", supBalance);
            break;
        case 1:
            showWithdrawTypeDialog();
            break;
        default:
            break;
        }
    }

    public final void toggleAmountVisibility() {
        // The toggle's activated state is the only record of whether amounts are shown; each tap
        // flips it and redraws with the current totalBalance.
        boolean openVisibility = !visibilityToggle.isActivated();
        visibilityToggle.setActivated(openVisibility);
        updateAmountText(openVisibility, totalBalance);
    }

    public final void updateAmountText(boolean visibility, String amount) {
        if (visibility) {
            amountView.setVisibility(View.VISIBLE);
            amountTextView.setText(AmountFormatter.format(amount));
        } else {
            amountView.setVisibility(View.GONE);
            amountTextView.setText("****");
        }

        if (4 == mBalanceType) {
            // The frozen line shows only in mode 4 while amounts are visible and frozenAmount is
            // above zero: "0.00" hides it, "12.50" shows it formatted after the label. The
            // null-or-empty check comes first so Double.valueOf never receives either.
            if (TextUtils.isEmpty(frozenAmount) || !(Double.valueOf(frozenAmount) > 0) || !visibility) {
                binding.balanceText.setVisibility(View.GONE);
            } else {
                binding.balanceText.setVisibility(View.VISIBLE);
                binding.balanceText.setText("冻结金额：" + AmountFormatter.format(frozenAmount));
            }
        }
    }
}
