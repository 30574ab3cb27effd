package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.account.ui.LoginActivity;
import com.brivitro.families.ztofamilies.business.account.ui.LoginByTwoFactorFragment;
import com.brivitro.marketdomin.entity.result.account.SalesmanResult;
import com.brivitro.marketdomin.entity.result.account.StaffResult;

import me.yokeyword.fragmentation.SupportFragment;

/** The account screens' navigation. */
public class AccountHelper {

    /**
     * Opens the login page that tag names (LoginFragment's, in the account screens) with the phone
     * to log in with, its loginName, in place of the screens open: the RN pages' way back to login.
     */
    public void saveValue(String tag, String loginName) {
        Intent intent = new Intent().setClassName(App.getAppContext(), ACCOUNT_HOST)
                .putExtra("fragName", tag).putExtra("loginName", loginName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        App.getAppContext().startActivity(intent);
    }

    /** Opens the login screen as a new task; tag names the fragment that shows it. */
    public void navigateToLogin(String tag) {
        Intent intent = new Intent(App.getAppContext(), LoginActivity.class);
        intent.putExtra("tag", tag);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getAppContext().startActivity(intent);
    }

    /** The account screens' activity, on the page of this name. */
    static final String ACCOUNT_HOST = "com.brivitro.families.ztofamilies.business.account.ui.AccountMainActivity";

    /** Opens the official accounts' page (tag WxOfficialAccountsFragment) in the account screens. */
    public void openOfficialAccounts(Activity activity, String tag) {
        activity.startActivity(new Intent().setClassName(activity, ACCOUNT_HOST).putExtra("fragName", tag));
    }

    /** Opens the store's page in the account screens: menu type 0 its management, 1 its statistics. */
    public void openStatistics(int menuType, Context context) {
        Intent intent = new Intent().setClassName(context, ACCOUNT_HOST)
                .putExtra("fragName", "StoreManageFragment")
                .putExtra("store_menu_type", menuType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The two-factor check's screen for the phone, with the token that the server asked it for. */
    public LoginByTwoFactorFragment buildSmsRequest(String phone, String snToken) {
        LoginByTwoFactorFragment fragment = new LoginByTwoFactorFragment();
        Bundle args = new Bundle();
        args.putString("loginName", phone);
        args.putString("twoFactorCode", snToken);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ACCOUNT_UI = "com.brivitro.families.ztofamilies.business.account.ui.";

    /** Opens the account screens on the page of this tag. */
    public void openPage(Activity activity, String tag) {
        activity.startActivity(new Intent().setClassName(activity, ACCOUNT_HOST).putExtra("fragName", tag));
    }

    /** Shows the page over the one that asks. */
    public void openPage(SupportFragment from, SupportFragment to) {
        from.start(to);
    }

    public void navigate(SupportFragment from, SupportFragment to) {
        from.start(to);
    }

    public void startFragment(SupportFragment from, SupportFragment to) {
        from.start(to);
    }

    /** Shows the page over the one that asks, whose onFragmentResult hears how it ended. */
    public void startForResult(SupportFragment from, SupportFragment to) {
        from.startForResult(to, 1);
    }

    /** A staff member's page. */
    public SupportFragment staffDetailIntent(StaffResult staff) {
        Bundle args = new Bundle();
        args.putParcelable("mStaff", staff);
        return FragmentFactory.newFragment(ACCOUNT_UI + "StaffManagerDetailInfoFragment", args);
    }

    /** The page that adds a staff member. */
    public SupportFragment staffAddIntent() {
        return FragmentFactory.newFragment(ACCOUNT_UI + "StaffManagerAddFragment", null);
    }

    /** The page that a store's link request ends on. */
    public SupportFragment addStoreSuccess() {
        return FragmentFactory.newFragment(ACCOUNT_UI + "HierarchicalAddStoreSuccessFragment", null);
    }

    /** A linked store's page: type 0 the superior store, 1 a lower store. */
    public SupportFragment storeDetail(int storeType, String depotCode) {
        Bundle args = new Bundle();
        args.putInt("store_type", storeType);
        args.putString("depot_code", depotCode);
        return FragmentFactory.newFragment(ACCOUNT_UI + "HierarchicalStoreDetailFragment", args);
    }

    /** The page that links a store: type 0 a superior store, 1 a lower one. */
    public SupportFragment addStore(int storeType) {
        Bundle args = new Bundle();
        args.putInt("store_type", storeType);
        return FragmentFactory.newFragment(ACCOUNT_UI + "HierarchicalAddStoreFragment", args);
    }

    /** The station's lower stores. */
    public SupportFragment createDefaultRequest() {
        return FragmentFactory.newFragment(ACCOUNT_UI + "HierarchicalLowerStoreFragment", null);
    }

    /** With no store of this type linked yet: the page that links one. */
    public SupportFragment createEmptyRequest(int storeType) {
        return addStore(storeType);
    }

    public SupportFragment createRequest(int storeType, String depotCode) {
        return storeDetail(storeType, depotCode);
    }

    /** The store's QR code, which a salesman scans to work with the store. */
    public SupportFragment createAddFragment() {
        return FragmentFactory.newFragment(ACCOUNT_UI + "SalesmanShowQrFragment", null);
    }

    /** A salesman's page. */
    public SupportFragment createQrFragment(SalesmanResult salesman) {
        Bundle args = new Bundle();
        args.putParcelable("bean", salesman);
        return FragmentFactory.newFragment(ACCOUNT_UI + "SalesmanInfoDetailFragment", args);
    }

    /** An official-accounts tab: the code of this type (shop_small_program, shop_fans or shop_public). */
    public SupportFragment createFragment(String qrType) {
        Bundle args = new Bundle();
        args.putString("msgqrtypoe", qrType);
        return FragmentFactory.newFragment(ACCOUNT_UI + "WxOfficialInsideFragment", args);
    }

    /** The station's fans. */
    public SupportFragment wxAccountIntent() {
        return FragmentFactory.newFragment(ACCOUNT_UI + "FansFragment", null);
    }

    /** The logged-in station's code, the account that its codes are made for. */
    public String getAccountId() {
        return UserManager.getInstance().getCurrentUser() == null ? "" : UserManager.getInstance().getCurrentUser().getDepotCode();
    }

    /** Gives the page the account that it shows the codes of. */
    public void bind(Fragment page, String accountId) {
        Bundle args = page.getArguments() == null ? new Bundle() : page.getArguments();
        args.putString("accountId", accountId);
        if (page.getArguments() == null) {
            page.setArguments(args);
        }
    }
}
