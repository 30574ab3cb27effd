/*
 * Hosts the help center screen at its router path, using the fragment_rn_mine layout, showing a
 * dialog during initData, and creating a new help center fragment through FragmentNavigator as its
 * root.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import com.brivitro.families.ztofamilies.R;
import android.os.Bundle;

import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.router.annotation.Router;

import me.yokeyword.fragmentation.SupportFragment;

@Router(path = "kdcs://zrn/main/helpCenter")
public class HelpCenterActivity extends ZtoBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_rn_mine;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showDialog();
    }

    @Override
    public SupportFragment createRootFragment() {
        return new FragmentNavigator().newHelpCenterFragment();
    }
}
