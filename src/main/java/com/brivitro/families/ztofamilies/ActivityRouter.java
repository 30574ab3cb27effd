package com.brivitro.families.ztofamilies;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Opens the wallet's pages by their routes: the wallet's screen, and the pages of the withdrawal
 * records (the list, one record's detail) that a wallet page starts on its stack, with their
 * arguments under the names the pages read.
 */
public class ActivityRouter {

    private static final String TAG = "ActivityRouter";
    private static final String WALLET = "com.brivitro.families.ztofamilies.business.wallet.ui.";
    static final String WITHDRAW_DETAIL = "/wallet/withdraw_detail/fragment";

    private static final Map<String, String> ACTIVITIES = new HashMap<>();
    private static final Map<String, String> FRAGMENTS = new HashMap<>();

    static {
        ACTIVITIES.put("/wallet/main/activity", WALLET + "WalletMainActivity");
        FRAGMENTS.put("/wallet/withdraw_list/fragment", WALLET + "WithDrawRecordFragment");
        FRAGMENTS.put(WITHDRAW_DETAIL, WALLET + "WithDrawDetailFragment");
    }

    /** Starts the screen of the route. */
    public void navigate(String path) {
        String activity = ACTIVITIES.get(path);
        if (activity == null) {
            Log.w(TAG, "no screen for " + path);
            return;
        }
        FragmentFactory.openHost(activity, null, null);
    }

    /** The page of the route, given the arguments; null when the build holds no such page. */
    public SupportFragment build(String path, Bundle args) {
        String name = FRAGMENTS.get(path);
        if (name == null) {
            Log.w(TAG, "no page for " + path);
            return null;
        }
        try {
            return FragmentFactory.newFragment(name, args != null ? args : new Bundle());
        } catch (IllegalStateException e) {
            Log.w(TAG, "no page for " + path, e);
            return null;
        }
    }

    /** The detail of one withdrawal record. */
    public SupportFragment buildPostcard(String recordCode, Long tradeId, String withdrawType) {
        Bundle args = new Bundle();
        args.putString("id", recordCode);
        args.putLong("tradeId", tradeId != null ? tradeId : 0L);
        args.putString("withdrawType", withdrawType);
        return build(WITHDRAW_DETAIL, args);
    }

    /** Starts the page on the stack of the page that asks. */
    public void navigate(SupportFragment from, SupportFragment page) {
        if (page != null) {
            from.start(page);
        }
    }
}
