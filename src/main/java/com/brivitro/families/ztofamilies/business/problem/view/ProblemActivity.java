package com.brivitro.families.ztofamilies.business.problem.view;

import com.brivitro.families.ztofamilies.R;
import android.os.Bundle;

import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.problem.ui.ProblemExpTypeFragment;
import com.brivitro.router.annotation.Router;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 问题件
 */
@Router(path = "kdcs://zrn/problem/activity")
public class ProblemActivity extends ZtoBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rn_mine;
    }

    /**
     * PDA devices get the scanner-driven PdaProblemFragment, and all other devices get
     * ProblemFragment; opened with a problem picked so far ("pwbb", ProblemUploader), the problem
     * type pages.
     */
    @Override
    public SupportFragment createRootFragment() {
        if (getIntent().hasExtra("pwbb")) {
            SupportFragment types = new ProblemExpTypeFragment();
            types.setArguments(getIntent().getExtras());
            return types;
        }
        if (App.isPda()) {
            return new PdaProblemFragment();
        }
        return new ProblemFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showDialog();
    }
}
