/*
 * Holds final, non-null handles to the root ConstraintLayout and the top and bottom divider views
 * of a filter header, each set once by a subclass constructor after it has found those views.
 * Callers read these fields directly, because the class declares no bindable variables.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeTopFilterThreeViewBinding extends ViewDataBinding {

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View topDivider;

  public IncludeTopFilterThreeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatSpinner firstSpinner, AppCompatSpinner secondSpinner,
      AppCompatTextView firstText, AppCompatTextView secondText, View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
