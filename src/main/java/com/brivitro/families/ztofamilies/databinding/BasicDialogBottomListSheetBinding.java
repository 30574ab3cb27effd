/*
 * Holds the typed views of the bottom list sheet so callers reach them without lookups; a subclass
 * passes them to the constructor once, and the final fields never change after that.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the bottom list sheet: a title, a close image and the list, with no variables.
 */
public abstract class BasicDialogBottomListSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView pos;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nothing here sets an adapter or layout manager on the list; callers do that.
   */
  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final View guilde;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Protected, so only a subclass builds it, passing views in this parameter order.
   */
  protected BasicDialogBottomListSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView pos, View divider, ConstraintLayout rootLayout,
      RecyclerView rcView, View guilde, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pos = pos;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.rcView = rcView;
    this.guilde = guilde;
    this.title = title;
  }
}
