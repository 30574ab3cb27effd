/*
 * Exposes the views of a tabbed fragment layout: a TabLayout, a ViewPager, and top and bottom
 * dividers. A subclass hands them in once through the constructor, and they stay fixed as final
 * fields.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class BasicFragTabsBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ViewPager viewPager;

  public BasicFragTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, TabLayout tabLayout, View topDivider, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.tabLayout = tabLayout;
    this.topDivider = topDivider;
    this.viewPager = viewPager;
  }
}
