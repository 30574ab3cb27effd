/*
 * Exposes the status-bar spacer, tab strip and page container of a tabbed paging screen. It stores
 * them once from views that a subclass resolves and passes the root to ViewDataBinding.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class OutboundFragMoreWaybillsBinding extends ViewDataBinding {
  @NonNull
  public final View statusHeight;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * No variables or observable fields are declared, so these three view references are what this
   * class adds to ViewDataBinding.
   */
  public OutboundFragMoreWaybillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusHeight, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusHeight = statusHeight;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
