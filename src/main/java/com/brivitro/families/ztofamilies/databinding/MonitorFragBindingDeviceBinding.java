/*
 * Declares the views of a device form, which are a save button, two text inputs, a name hint
 * label, a tip label and two divider views, plus a bindable ClickHandler. Subclasses resolve these
 * views and connect the handler through setViewModel.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class MonitorFragBindingDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatEditText etNameInput;

  @NonNull
  public final AppCompatEditText etPhoneInput;

  @NonNull
  public final View line;

  /**
   * Holds the handler most recently passed to setViewModel, and subclasses read it when they
   * rebind. It stays null until a handler is set.
   */
  @Bindable
  public ClickHandler mViewModel;

  @NonNull
  public final TextView tvDeviceNameHint;

  @NonNull
  public final TextView tvDeviceTip;

  @NonNull
  public final View viewLine;

  /**
   * Passes the binding component, root view and observable-field count to ViewDataBinding, then
   * stores the view references it was given.
   */
  public MonitorFragBindingDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, ConstraintLayout contentLayout, AppCompatEditText etNameInput,
      AppCompatEditText etPhoneInput, View line, TextView tvDeviceLabel, TextView tvDeviceNameHint,
      TextView tvDeviceTip, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etNameInput = etNameInput;
    this.etPhoneInput = etPhoneInput;
    this.line = line;
    this.tvDeviceNameHint = tvDeviceNameHint;
    this.tvDeviceTip = tvDeviceTip;
    this.viewLine = viewLine;
  }

  /**
   * The implementation in this package stores the handler, flags it as changed and queues a
   * rebind, so the save button's click listener follows the handler. A null argument is accepted.
   */
  public abstract void setViewModel(@Nullable ClickHandler viewModel);
}
