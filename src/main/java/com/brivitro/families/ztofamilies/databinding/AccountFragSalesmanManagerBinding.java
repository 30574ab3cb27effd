/*
 * Holds references to a submit button, an included list binding, a tab and two divider views, plus
 * a bindable ClickHandler. The concrete subclass finds the views and passes them by position to
 * the constructor, which stores them once.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.componentlib.widget.SettingActionTab;
import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class AccountFragSalesmanManagerBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  /**
   * The included layout's own binding; the subclass links it as a child, so this binding refreshes
   * and runs it together with its own views.
   */
  @NonNull
  public final IncludeBaseRlvBinding baseRlvBinding;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final SettingActionTab manageTab;

  @NonNull
  public final View bottomDivider;

  @Bindable
  public ClickHandler mViewModel;

  public AccountFragSalesmanManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, IncludeBaseRlvBinding baseRlvBinding, View titleDivider,
      SettingActionTab manageTab, TextView titleText, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.baseRlvBinding = baseRlvBinding;
    this.titleDivider = titleDivider;
    this.manageTab = manageTab;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setViewModel(@Nullable ClickHandler viewModel);
}
