package com.brivitro.families.ztofamilies.business.query.view;

import android.os.Bundle;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.router.annotation.Router;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The waybill search's host: WbSearchFragment, handed the intent's extras (a "bill_code" to search
 * at once, an "expressCompanyCode" to narrow it).
 */
@Router(path = "kdcs://zrn/main/expressSearch")
public class WbSearchMainActivity extends ZtoBaseActivity {

    @Override
    public SupportFragment createRootFragment() {
        WbSearchFragment fragment = new WbSearchFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
