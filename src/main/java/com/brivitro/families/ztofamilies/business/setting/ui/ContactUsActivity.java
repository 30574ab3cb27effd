/*
 * Hosts one root fragment, created by FragmentNavigator with a null argument, in a single-fragment
 * layout, and is registered with the router under its path. initData shows the base activity's
 * dialog when data setup starts.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.router.annotation.Router;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 关于我们 - 联系我们
 */
@Router(path = "kdcs://zrn/main/AboutContactUs")
public class ContactUsActivity extends ZtoBaseActivity {

  @Override public SupportFragment createRootFragment() {
    return new FragmentNavigator().create(null);
  }


  @Override public void initData(Bundle savedInstanceState) {
    showDialog();
  }

  @Override public int getLayoutId() {
    return R.layout.activity_single_fragment;
  }

}
