/*
 * Holds the tab layout and view pager of a screen with no bindable variables; the generated
 * subclass passes them in from slots 1 and 2 of its bindings array.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of pending_frag_time_out_main, the timed-out parcels screen: its tabs over their pages.
 */
public abstract class PendingFragTimeOutMainBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public PendingFragTimeOutMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

}
