/*
 * Declares the handles for a layout made of an included list binding and an add button, plus the
 * bindable ClickHandler. A concrete subclass supplies the views and implements setViewModel.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class SettingsFragMailManagerSubAddCourierBinding extends ViewDataBinding {
  @NonNull
  public final IncludeBaseRlvBinding includedList;

  @NonNull
  public final AppCompatTextView addButton;

  @Bindable
  public ClickHandler mViewModel;

  public SettingsFragMailManagerSubAddCourierBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeBaseRlvBinding includedList, AppCompatTextView addButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedList = includedList;
    this.addButton = addButton;
  }

  /**
   * Declared abstract; the subclass decides how the handler reaches the views.
   */
  public abstract void setViewModel(@Nullable ClickHandler viewModel);
}
