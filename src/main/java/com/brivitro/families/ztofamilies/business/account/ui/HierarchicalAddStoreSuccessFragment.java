/*
 * Static confirmation page shown after adding a store; onInit only sets the light status-bar title
 * and dark status-bar color over its layout, loading no data and keeping no state.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import android.os.Bundle;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.StatusBarStyle;

public class HierarchicalAddStoreSuccessFragment extends ZtoBaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.account_frg_hierarchical_add_store_success;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void initView() {
        dispatchEventSimple(StatusBarStyle.light, R.string.account_hierarchical_store_submit_success_title, -1, -1);
        setStatusBarColor(R.color.status_bar_dark);
    }
}
