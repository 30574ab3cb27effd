package com.brivitro.families.ztofamilies;

import android.os.Bundle;
import android.util.Log;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Makes the pages of the SMS management screen with the arguments they read, and opens them: the
 * screen itself (SmsManagementActivity, on the page that a name picks, the balance by default),
 * or a page on the stack of the page that asks.
 */
public class FragmentRouter {

    private static final String TAG = "FragmentRouter";
    private static final String SMS = "com.brivitro.families.ztofamilies.business.smsmanagement.ui.";
    private static final String SMS_HOST = SMS + "SmsManagementActivity";
    private static final String SMS_HOST_PATH = "/sms/management/main/activity";

    /** Opens the screen of the route. */
    public void open(String path) {
        if (SMS_HOST_PATH.equals(path)) {
            FragmentFactory.openHost(SMS_HOST, null, null);
        } else {
            Log.w(TAG, "no screen for " + path);
        }
    }

    /** Opens the SMS management screen on the page of this name. */
    public void start(String fragName) {
        FragmentFactory.openHost(SMS_HOST, fragName, null);
    }

    /** The SMS management screen's first page: the one of this name, or the balance. */
    public SupportFragment createFragment(String fragName) {
        return FragmentFactory.newFragment(SMS + (fragName == null ? "SmsBalanceFragment" : fragName), null);
    }

    /** The SMS bill. */
    public SupportFragment buildDefaultRoute() {
        return FragmentFactory.newFragment(SMS + "SmsBillFragment", null);
    }

    /** The recharge records. */
    public SupportFragment buildHistoryRoute() {
        return FragmentFactory.newFragment(SMS + "RechargeRecordsFragment", null);
    }

    /** The recharge page of this type (1 SMS, 2 calls). */
    public SupportFragment buildRoute(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("recharge_type", type);
        return FragmentFactory.newFragment(SMS + "ReChargeFragment", arguments);
    }

    /** The payment of a recharge from the wallet: its amount, the manager's phone, type and count. */
    public SupportFragment buildNavigation(double money, String adminPhone, int type, int num) {
        Bundle arguments = new Bundle();
        arguments.putDouble("money", money);
        arguments.putString("adminPhone", adminPhone);
        arguments.putInt("recharge_type", type);
        arguments.putInt("num", num);
        return FragmentFactory.newFragment(SMS + "BalanceUseWalletFragment", arguments);
    }

    /** Starts the page on the stack of the page that asks. */
    public void navigate(SupportFragment from, SupportFragment page) {
        from.start(page);
    }
}
