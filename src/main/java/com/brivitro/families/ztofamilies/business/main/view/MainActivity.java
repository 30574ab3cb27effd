package com.brivitro.families.ztofamilies.business.main.view;

import android.os.Bundle;

import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.DialogHelper;
import com.brivitro.families.ztofamilies.Navigator;
import com.brivitro.families.ztofamilies.PermissionRequester;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.business.homepage.view.PdaHomePageFragment;

/**
 * The main screen: hosts MainFragment, whose bottom menu switches the tabs (workbench,
 * operations, discover, mine). The "index" extra picks the tab to open, as MainFragment reads it.
 * On a PDA the screen is the PDA's workbench (PdaHomePageFragment), whose inbound entry the host
 * opens.
 */
public class MainActivity extends FBaseActivity implements PdaHomePageFragment.HomeActionListener {

    /** Asks this screen's user for permissions (the mine tab's call to the service phone). */
    public PermissionRequester getRxPermissions() {
        return new PermissionRequester(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return;
        }
        if (DeviceUtil.isPda()) {
            showFragment(R.id.fl_container, PdaHomePageFragment.newInstance());
            return;
        }
        MainFragment main = new MainFragment();
        Bundle args = new Bundle();
        String index = getIntent().getStringExtra("index");
        args.putString("index", index == null ? "-1" : index);
        main.setArguments(args);
        showFragment(R.id.fl_container, main);
    }

    /** The PDA workbench's inbound entry, as the phone's workbench opens it. */
    @Override
    public void onHomeClick() {
        if (DialogHelper.getInstance().canProceed(getSupportFragmentManager())) {
            new Navigator().openInbound();
        }
    }
}
