package com.brivitro.families.ztofamilies;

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
