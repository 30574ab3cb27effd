/*
 * Holds the store-management screen's views, all passed in already located by the subclass, plus a
 * ClickHandler variable. The six SettingActionTab fields are the ones the subclass wires to the
 * handler after setAccount stores it and requests a rebind.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.componentlib.widget.SettingActionTab;
import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class AccountFragStoreManageBinding extends ViewDataBinding {
  /**
   * Handler that setAccount writes and executeBindings in the subclass attaches to all six
   * SettingActionTab fields.
   */
  @Bindable
  public ClickHandler mAccount;

  @NonNull
  public final View divider;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llTop;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat settingFourView;

  @NonNull
  public final SettingActionTab settingOne;

  @NonNull
  public final SettingActionTab settingThree;

  @NonNull
  public final SettingActionTab settingTwo;

  @NonNull
  public final SettingActionTab stModify;

  @NonNull
  public final SettingActionTab stOther;

  @NonNull
  public final SettingActionTab stLast;

  /**
   * Arguments must stay in this order, because the subclass casts its bindings slots positionally
   * into it. For example, divider comes from slot 7 and stLast from slot 6.
   */
  public AccountFragStoreManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, androidx.appcompat.widget.LinearLayoutCompat llTop,
      androidx.appcompat.widget.LinearLayoutCompat settingFourView, SettingActionTab settingOne,
      SettingActionTab settingThree, SettingActionTab settingTwo, SettingActionTab stModify,
      SettingActionTab stOther, SettingActionTab stLast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.llTop = llTop;
    this.settingFourView = settingFourView;
    this.settingOne = settingOne;
    this.settingThree = settingThree;
    this.settingTwo = settingTwo;
    this.stModify = stModify;
    this.stOther = stOther;
    this.stLast = stLast;
  }

  /**
   * The subclass stores the handler, sets dirty bit 0, notifies property id 8 and requests a
   * rebind.
   */
  public abstract void setAccount(@Nullable ClickHandler account);
}
