/*
 * Holds the three views of a tabbed page layout, a root view, a tab strip and a view pager, as
 * final fields set once by the constructor for subclasses to bind.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class WxOfficialAccounts extends ViewDataBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public WxOfficialAccounts(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
