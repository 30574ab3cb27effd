package com.brivitro.families.ztofamilies;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Makes the wallet's pages from their routes with the arguments they read, and starts them on the
 * stack of the wallet page that asks: a balance page of a type, its income details, its withdrawal
 * records, a withdrawal, the Alipay binding.
 */
public class WalletFragmentRouter implements FragmentRouter2 {

    private static final String TAG = "WalletFragmentRouter";
    private static final String WALLET = "com.brivitro.families.ztofamilies.business.wallet.ui.";
    static final String MAIN = "/wallet/main/fragment";
    static final String INCOME_DETAILS = "/wallet/income_details/fragment";
    static final String WITHDRAW = "/wallet/withdraw/fragment";
    static final String WITHDRAW_LIST = "/wallet/withdraw_list/fragment";

    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put(MAIN, WALLET + "MyWalletFragment");
        PAGES.put(INCOME_DETAILS, WALLET + "IncomeDetailsFragment");
        PAGES.put(WITHDRAW, WALLET + "BalanceWithDrawFragment");
        PAGES.put(WITHDRAW_LIST, WALLET + "WithDrawRecordFragment");
        PAGES.put("/wallet/statistics/fragment", WALLET + "IncomingExpenditureStatisticsFragment");
        PAGES.put("/wallet/withdraw_apply_status/fragment", WALLET + "WithDrawApplySuccessFragment");
    }

    /** The page of the route with these arguments; null when the build holds no such page. */
    @Override
    public SupportFragment route(String path, Bundle arguments) {
        String name = PAGES.get(path);
        if (name == null) {
            Log.w(TAG, "no page for " + path);
            return null;
        }
        try {
            return FragmentFactory.newFragment(name, arguments != null ? arguments : new Bundle());
        } catch (IllegalStateException e) {
            Log.w(TAG, "no page for " + path, e);
            return null;
        }
    }

    /** The balance page of this type (2 income, 3 subsidy, 4 settlement) of this account. */
    public void openItem(SupportFragment from, int balancePageType, String balanceCode) {
        Bundle arguments = new Bundle();
        arguments.putInt("balancePageType", balancePageType);
        arguments.putString("balanceCode", balanceCode);
        start(from, route(MAIN, arguments));
    }

    /** The withdrawal records of a balance type and account. */
    public void openRecords(SupportFragment from, String withdrawType, String balanceCode) {
        Bundle arguments = new Bundle();
        arguments.putString("withdrawType", withdrawType);
        arguments.putString("balanceCode", balanceCode);
        start(from, route(WITHDRAW_LIST, arguments));
    }

    /** The income details of a balance type and account. */
    public void openDetail(SupportFragment from, String balanceAccountType, String balanceCode) {
        Bundle arguments = new Bundle();
        arguments.putString("balanceAccountType", balanceAccountType);
        arguments.putString("balanceCode", balanceCode);
        start(from, route(INCOME_DETAILS, arguments));
    }

    public void openPage(SupportFragment from, String path) {
        start(from, route(path, null));
    }

    /** The withdrawal from a balance type and account of the amount available. */
    public void startWithdraw(SupportFragment from, String withdrawType, String balanceCode, String availableAmount, boolean supBalance) {
        Bundle arguments = new Bundle();
        arguments.putString("withdrawType", withdrawType);
        arguments.putString("balanceCode", balanceCode);
        arguments.putDouble("availableAmount", Double.parseDouble(availableAmount));
        start(from, route(WITHDRAW, arguments));
    }

    /** The Alipay binding page: an auth code and the manager's phone, or the real name and ID number, its type and process. */
    public SupportFragment create(String authCode, String adminPhone, String certName, String certNo, int type, String processId) {
        Bundle arguments = new Bundle();
        arguments.putString("authCode", authCode);
        arguments.putString("adminPhone", adminPhone);
        arguments.putString("certName", certName);
        arguments.putString("certNo", certNo);
        arguments.putInt("type", type);
        arguments.putString("processId", processId);
        return FragmentFactory.newFragment(WALLET + "WalletBindingAlipayFragment", arguments);
    }

    /** Starts the page on the stack of the page that asks. */
    public void start(SupportFragment from, SupportFragment page) {
        if (page != null) {
            from.start(page);
        }
    }
}
