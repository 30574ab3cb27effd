/*
 * Keeps the home delivery setting's mode radio group and mode description text as two final view
 * fields, filled once by the constructor; it declares no bindable variables, so a subclass has no
 * setters to implement.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of settings_pref_home_delivery, the home delivery setting: its two modes and their description.
 */
public abstract class SettingsPrefHomeDeliveryBinding extends ViewDataBinding {

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final TextView tvModeDesc;

  public SettingsPrefHomeDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup rgMode,
      TextView tvModeDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgMode = rgMode;
    this.tvModeDesc = tvModeDesc;
  }

}
