package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brivitro.componentlib.widget.SettingActionTab;

/**
 * Binding of settings_frag_function_switch, a function's switch setting: the switch tab and the
 * hint under it.
 */
public abstract class FuncationSwitchSetting extends ViewDataBinding {

  @NonNull
  public final SettingActionTab switchTab;

  @NonNull
  public final TextView txtHint;

  public FuncationSwitchSetting(Object _bindingComponent, View _root, int _localFieldCount,
      SettingActionTab switchTab,
      TextView txtHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchTab = switchTab;
    this.txtHint = txtHint;
  }
}
