package com.brivitro.families.ztofamilies.business.stock.view;

import android.os.Bundle;

import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.router.R;

public class StockActivity extends FBaseActivity {
    @Override
    public int getLayoutId() {
        return 2131492973;
    }

    @Override
    public void initView(Bundle bundle) {
        // Colours the status bar, then shows a new StockFragment in the container.
        setStatusBarColor(2131100122);
        showFragment(R.id.container, StockFragment.newInstance());
    }
}
