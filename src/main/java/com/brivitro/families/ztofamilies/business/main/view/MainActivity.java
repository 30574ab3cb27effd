package com.brivitro.families.ztofamilies.business.main.view;

import android.os.Bundle;

import com.brivitro.families.ztofamilies.PermissionRequester;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.base.FBaseActivity;

/**
 * The main screen: hosts MainFragment, whose bottom menu switches the tabs (workbench,
 * operations, discover, mine). The "index" extra picks the tab to open, as MainFragment reads it.
 */
public class MainActivity extends FBaseActivity {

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
        MainFragment main = new MainFragment();
        Bundle args = new Bundle();
        String index = getIntent().getStringExtra("index");
        args.putString("index", index == null ? "-1" : index);
        main.setArguments(args);
        showFragment(R.id.fl_container, main);
    }
}
