package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.os.Bundle;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Makes the pages of the account screens (AccountMainActivity) with the arguments they read: the
 * login, the fans, the official accounts, the staff, the salesmen, the stores, the store's
 * management or statistics, and the store exponent.
 */
public class PageNavigator {

    private static final String ACCOUNT = "com.brivitro.families.ztofamilies.business.account.ui.";
    private static final String SETTING = "com.brivitro.families.ztofamilies.business.setting.ui.";

    /** The login page, with the phone to fill in (or null). */
    public SupportFragment newLoginFragment(String loginName) {
        Bundle arguments = new Bundle();
        arguments.putString("loginName", loginName);
        return FragmentFactory.newFragment(ACCOUNT + "LoginFragment", arguments);
    }

    public SupportFragment newFansFragment() {
        return FragmentFactory.newFragment(ACCOUNT + "FansFragment", null);
    }

    public SupportFragment newWxOfficialAccountsFragment() {
        return FragmentFactory.newFragment(ACCOUNT + "WxOfficialAccountsFragment", null);
    }

    public SupportFragment newStaffManagerFragment() {
        return FragmentFactory.newFragment(ACCOUNT + "StaffManagerFragment", null);
    }

    public SupportFragment newSalesmanManagerFragment() {
        return FragmentFactory.newFragment(ACCOUNT + "SalesmanManagerFragment", null);
    }

    public SupportFragment newHierarchicalStoreFragment() {
        return FragmentFactory.newFragment(ACCOUNT + "HierarchicalStoreFragment", null);
    }

    /** The store's page: menu type 0 its management, 1 its statistics. */
    public SupportFragment newStoreManageFragment(Context context, int menuType) {
        Bundle arguments = new Bundle();
        arguments.putInt("store_menu_type", menuType);
        return FragmentFactory.newFragment(SETTING + "StoreManageFragment", arguments);
    }

    public SupportFragment newStoreExponentFragment() {
        return FragmentFactory.newFragment(ACCOUNT + "StoreExponentFragment", null);
    }
}
