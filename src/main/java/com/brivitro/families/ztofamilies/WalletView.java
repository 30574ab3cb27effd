package com.brivitro.families.ztofamilies;

import android.view.View;

import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;
import com.brivitro.marketdomin.entity.result.wallet.WalletBalanceBean;
import com.brivitro.marketdomin.entity.result.wallet.WalletBalanceResult;
import com.brivitro.marketdomin.entity.result.wallet.WalletIncomeBalanceResult;

/** The wallet page: the balances that it asked the backend for, and the store's approve status. */
public interface WalletView {

    /** One balance account (the subsidy or the settlement page). */
    void onBalanceLoaded(WalletBalanceBean balance);

    /** The income balance's funds (the income page). */
    void onIncomeBalanceLoaded(WalletIncomeBalanceResult incomeBalance);

    /** Every balance account of the station and their total (the overview). */
    void onBalanceResult(WalletBalanceResult balanceResult);

    void onApproveStatus(NewApproveStatusResult statusResult);

    void onShowError(String message, String code);

    /** A click on a row's view, with the row. */
    void onViewItemClick(View view, Object item);
}
