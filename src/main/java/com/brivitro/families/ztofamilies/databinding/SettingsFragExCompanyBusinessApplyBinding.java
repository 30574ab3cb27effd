/*
 * Declares the typed handles for a tabbed layout, namely a separator view, a TabLayout and a
 * ViewPager, with no bindable variables; a concrete subclass finds the views and passes them in.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class SettingsFragExCompanyBusinessApplyBinding extends ViewDataBinding {
  @NonNull
  public final View separatorView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public SettingsFragExCompanyBusinessApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View separatorView, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separatorView = separatorView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
