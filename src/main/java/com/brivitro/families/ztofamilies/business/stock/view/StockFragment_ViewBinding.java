/*
 * Connects StockFragment's view fields to the views in its inflated layout: the constructor looks
 * up each id in the source view and stores the result on the target, and unbind sets those fields
 * to null. Utils.findRequiredViewAsType fails when an id is missing or has the wrong type, and the
 * quoted field name appears in that error. mStatusBar is looked up without a type check because
 * its field is a plain View.
 */
package com.brivitro.families.ztofamilies.business.stock.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.brivitro.families.ztofamilies.view.SyncViewPager;
import com.brivitro.framework.zrn.R;

public class StockFragment_ViewBinding implements Unbinder {
  public StockFragment target;

  @UiThread
  public StockFragment_ViewBinding(StockFragment target, View source) {
    this.target = target;

    target.viewPagerContent = Utils.findRequiredViewAsType(source, R.id.stock_view_pager_content, "field 'viewPagerContent'", SyncViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stock_sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.toolbarRightIco = Utils.findRequiredViewAsType(source, R.id.toolbar_share, "field 'toolbarRightIco'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.stock_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.view126, "field 'mStatusBar'");
    target.viewPagerBottom = Utils.findRequiredViewAsType(source, R.id.stock_view_pager_bottom, "field 'viewPagerBottom'", SyncViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockFragment target = this.target;
    // unbind can run only once; target is cleared right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerContent = null;
    target.slidingTabLayout = null;
    target.toolbarRightIco = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.mStatusBar = null;
    target.viewPagerBottom = null;
  }
}
