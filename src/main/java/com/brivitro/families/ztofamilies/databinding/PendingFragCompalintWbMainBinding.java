/*
 * Holds the tab layout and view pager of the waybill complaints screen, plus a presenter variable.
 * The generated subclass fills the two views from slots 1 and 2 of its bindings array and
 * implements setPresenter.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of pending_frag_compalint_wb_main, the complaint waybills screen: its tabs over their pages.
 */
public abstract class PendingFragCompalintWbMainBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected DialogBinder mPresenter;

  /**
   * The tab layout must come before the pager, matching the subclass's casts of slots 1 and 2.
   */
  public PendingFragCompalintWbMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setPresenter(@Nullable DialogBinder presenter);

}
