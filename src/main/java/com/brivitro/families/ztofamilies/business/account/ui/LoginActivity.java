/*
 * Hosts the login screen: it inflates account_activity_login, uses a LoginFragment as the root
 * fragment, and calls showDialog when initData runs.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import android.os.Bundle;

import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.families.ztofamilies.R;

import me.yokeyword.fragmentation.SupportFragment;

public class LoginActivity extends ZtoBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_login;
    }

    @Override
    public SupportFragment createRootFragment() {
        return new LoginFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
       showDialog();
    }
}
