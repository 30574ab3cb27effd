/*
 * Declares the registration screen's views as final typed fields, so callers reach them without
 * lookups. A generated subclass finds the views in the inflated tree and hands them to the
 * constructor once. The layout declares no variables, so no field here changes after construction.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_regist, the registration screen: its two steps, the tip over the form and the
 * button that submits each step.
 */
public abstract class ActivityRegistBinding extends ViewDataBinding {

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final View stepLine;

  @NonNull
  public final View tipDivider;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvTip;

  /**
   * The local field count goes straight to ViewDataBinding; the generated subclass passes 0, as
   * nothing in this layout is observed.
   */
  public ActivityRegistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView ivStep1, ImageView ivStep2, View stepLine, View tipDivider,
      TextView tvProtocol, TextView tvStep1, TextView tvStep2, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.stepLine = stepLine;
    this.tipDivider = tipDivider;
    this.tvProtocol = tvProtocol;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvTip = tvTip;
  }
}
