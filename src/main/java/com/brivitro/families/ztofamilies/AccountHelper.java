package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.account.ui.LoginActivity;
import com.brivitro.families.ztofamilies.business.account.ui.LoginByTwoFactorFragment;

/** The account screens' navigation. */
public class AccountHelper {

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
}
