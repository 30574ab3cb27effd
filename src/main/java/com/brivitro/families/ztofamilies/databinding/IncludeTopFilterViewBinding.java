/*
 * Exposes the root ConstraintLayout, the first spinner and the hint text of a filter header as
 * final non-null fields, filled by a subclass constructor from views it has already found. Callers
 * configure the spinner and hint through these fields, since no bindable variables are declared.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeTopFilterViewBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatSpinner firstSpinner;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final ConstraintLayout rootLayout;

  public IncludeTopFilterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatSpinner firstSpinner, AppCompatSpinner secondSpinner,
      AppCompatTextView hintText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstSpinner = firstSpinner;
    this.hintText = hintText;
  }
}
