/*
 * Exposes the views of a list fragment layout: the root ConstraintLayout, a divider, an overlay
 * view and the binding of an included list layout. A subclass passes them in once through the
 * constructor, and the final fields keep them fixed.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BasicFragListBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final IncludeBaseRlvBinding includeBaseRlv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View overlayView;

  public BasicFragListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, IncludeBaseRlvBinding includeBaseRlv, View dividerView,
      View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.includeBaseRlv = includeBaseRlv;
    this.dividerView = dividerView;
    this.overlayView = overlayView;
  }
}
