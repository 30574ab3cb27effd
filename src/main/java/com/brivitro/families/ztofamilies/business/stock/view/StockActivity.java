/*
 * Shows a status bar color and places a new StockFragment in the activity's container when its
 * view is initialised.
 */
package com.brivitro.families.ztofamilies.business.stock.view;

import android.os.Bundle;

import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.router.R;

public class StockActivity extends FBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_stock;
    }

    @Override
    public void initView(Bundle bundle) {
        setStatusBarColor(R.color.setting_status_bar);
        showFragment(R.id.container, StockFragment.newInstance());
    }
}
