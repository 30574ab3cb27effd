/*
 * Exposes five views of an inflated layout as final fields, set once by the constructor, so
 * callers reach each view directly rather than looking it up by id.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.res.widget.SortSearchFilterHeader;
import com.brivitro.families.ztofamilies.view.BottomOpView;

public abstract class WbprocressFragWaitingInboundBinding extends ViewDataBinding {
  @NonNull
  public final BottomOpView bottomOp;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  /**
   * A nested binding for an included layout rather than a plain view, so its own views are reached
   * through it.
   */
  @NonNull
  public final IncludeBaseRlvBinding baseRlv;

  @NonNull
  public final SortSearchFilterHeader searchHeader;

  public WbprocressFragWaitingInboundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomOpView bottomOp, ConstraintLayout rootLayout, View divider,
      IncludeBaseRlvBinding baseRlv, SortSearchFilterHeader searchHeader) {
    // The superclass gets the root view and local field count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomOp = bottomOp;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.baseRlv = baseRlv;
    this.searchHeader = searchHeader;
  }
}
