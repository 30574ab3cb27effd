/*
 * Holds the untidy-list page's views: a bottom operation bar, a constraint container, a divider
 * and the included list's binding. A generated subclass's constructor sets each of them once. No
 * bindable variables are declared, so the class carries views only.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.view.BottomOpView;

public abstract class WbprocressFragUnTidyListBinding extends ViewDataBinding {
  @NonNull
  public final BottomOpView bottomOpView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  /**
   * This is the nested binding of the included list layout rather than a View, so the list's views
   * are reached through it.
   */
  @NonNull
  public final IncludeBaseRlvBinding listBinding;

  public WbprocressFragUnTidyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomOpView bottomOpView, ConstraintLayout container, View divider,
      IncludeBaseRlvBinding listBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomOpView = bottomOpView;
    this.container = container;
    this.divider = divider;
    this.listBinding = listBinding;
  }
}
