/*
 * Holds references to a divider and a radio group. The constructor accepts three radio buttons as
 * well but does not keep them, so callers reach the choices only through the group.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

public abstract class PrintOrderManage extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View divider;

  /**
   * Arguments are matched by position; the three radio buttons are dropped after the call to
   * super.
   */
  public PrintOrderManage(Object bindingComponent, View root, int localFieldCount, View divider, AppCompatRadioButton printerTypeButton, AppCompatRadioButton senderNoButton, AppCompatRadioButton ladingNoButton, RadioGroup radioGroup) {
    super(bindingComponent, root, localFieldCount);
    this.divider = divider;
    this.radioGroup = radioGroup;
  }
}
