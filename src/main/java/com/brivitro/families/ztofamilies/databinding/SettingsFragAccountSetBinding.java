/*
 * Declares the typed view handles for an account settings layout: a submit button, a divider view
 * and three SettingActionTab rows, plus the bindable ClickHandler. A concrete subclass resolves
 * the views and implements setViewModel so that the handler becomes their click listener on the
 * next binding pass.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.componentlib.widget.SettingActionTab;
import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class SettingsFragAccountSetBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final SettingActionTab accountItem;

  @NonNull
  public final SettingActionTab passwordItem;

  @NonNull
  public final SettingActionTab emailItem;

  @Bindable
  public ClickHandler mViewModel;

  public SettingsFragAccountSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, View dividerView, SettingActionTab accountItem,
      SettingActionTab passwordItem, SettingActionTab emailItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.dividerView = dividerView;
    this.accountItem = accountItem;
    this.passwordItem = passwordItem;
    this.emailItem = emailItem;
  }

  /**
   * The implementation stores the handler, sets a dirty bit and requests a rebind rather than
   * wiring the views immediately.
   */
  public abstract void setViewModel(@Nullable ClickHandler viewModel);
}
