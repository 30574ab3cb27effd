/*
 * Holds the remind page's views: a constraint container, a divider and the binding of an included
 * list layout. A generated subclass supplies them through the constructor. This class declares no
 * bindable variables.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WbprocressFragRemindBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  /**
   * This is the included list's binding object, not a View; the list's own views are reached
   * through it.
   */
  @NonNull
  public final IncludeBaseRlvBinding listBinding;

  public WbprocressFragRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, View divider, IncludeBaseRlvBinding listBinding,
      TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.listBinding = listBinding;
  }
}
