/*
 * Binding base for the video records layout: it holds the tab bar and the pager found in the
 * layout, plus a bindable view model of type DialogBinder. Setting the view model is left to the
 * generated subclass.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of settings_frag_video_manage, the video records screen: its tabs over their pages.
 */
public abstract class VideoManager extends ViewDataBinding {

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stored by setViewModel. The generated executeBindings reads nothing from it into the views.
   */
  @Bindable
  protected DialogBinder mViewModel;

  public VideoManager(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * VideoManagerImpl implements this: it stores the value, marks it dirty, notifies property 40
   * and requests a rebind.
   */
  public abstract void setViewModel(@Nullable DialogBinder viewModel);

}
