package com.brivitro.families.ztofamilies.business.main.view;

import android.os.Bundle;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.base.FBaseActivity;

/**
 * The main screen: hosts MainFragment, whose bottom menu switches the tabs. The "index" extra
 * (a number, as the router passes it) picks the tab to open.
 */
public class MainActivity extends FBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            String index = getIntent().getStringExtra("index");
            showFragment(R.id.fl_container, MainFragment.newInstance(index == null ? -1 : parse(index)));
        }
    }

    private static int parse(String index) {
        try {
            return Integer.parseInt(index);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
