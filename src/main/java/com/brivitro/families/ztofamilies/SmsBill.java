/*
 * Declares the fields for a layout with a button, a spinner, a divider view and an included list
 * layout exposed as its own IncludeBaseRlvBinding. It also holds a bindable click handler that a
 * concrete subclass applies through setViewModel. The constructor forwards the binding component,
 * root and observed-field count and stores four of the views.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding;

public abstract class SmsBill extends ViewDataBinding {
  @NonNull
  public final ImageButton activityMoreBtn;

  @NonNull
  public final IncludeBaseRlvBinding baseRlv;

  @NonNull
  public final View divider;

  @NonNull
  public final Spinner selectTypeSpinner;

  @Bindable
  public ClickHandler mViewModel;

  public SmsBill(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton activityMoreBtn, IncludeBaseRlvBinding baseRlv, View divider,
      LinearLayout toolbar, Spinner selectTypeSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMoreBtn = activityMoreBtn;
    this.baseRlv = baseRlv;
    this.divider = divider;
    this.selectTypeSpinner = selectTypeSpinner;
  }

  public abstract void setViewModel(@Nullable ClickHandler viewModel);
}
