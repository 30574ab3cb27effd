/*
 * Declares the view fields and handler variable that the staff detail binding exposes, and leaves
 * setHandler and the binding passes to a generated subclass. The subclass constructor casts each
 * mapped view and passes the views in a fixed order, and this constructor stores them once in
 * twelve final fields.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of account_frg_staff_manager_detail, a staff member's name, phone, password, posts and
 * status; the delete and save views click through the handler.
 */
public abstract class AccountFrgStaffManagerDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView nameLabel;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView phoneLabel;

  @NonNull
  public final android.widget.TextView phoneText;

  @NonNull
  public final android.widget.TextView passwordLabel;

  @NonNull
  public final android.widget.TextView passwordText;

  @NonNull
  public final android.widget.LinearLayout postContainer;

  @NonNull
  public final android.widget.CheckBox managerCheckBox;

  @NonNull
  public final android.widget.CheckBox operatorCheckBox;

  @NonNull
  public final com.brivitro.componentlib.widget.SettingActionTab statusTab;

  @NonNull
  public final android.widget.TextView deleteButton;

  @NonNull
  public final android.widget.TextView submitButton;

  /**
   * Stored by the subclass's setHandler and read in its binding pass, which notifies property id 8
   * for it.
   */
  @Bindable
  protected com.brivitro.families.ztofamilies.DialogBinder mHandler;

  /**
   * Parameters are positional and several share a type, so two swapped TextView arguments in the
   * subclass call still compile but wire the wrong views. The subclass passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected AccountFrgStaffManagerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView nameLabel,
      android.widget.TextView nameText,
      android.widget.TextView phoneLabel,
      android.widget.TextView phoneText,
      android.widget.TextView passwordLabel,
      android.widget.TextView passwordText,
      android.widget.LinearLayout postContainer,
      android.widget.CheckBox managerCheckBox,
      android.widget.CheckBox operatorCheckBox,
      com.brivitro.componentlib.widget.SettingActionTab statusTab,
      android.widget.TextView deleteButton,
      android.widget.TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLabel = nameLabel;
    this.nameText = nameText;
    this.phoneLabel = phoneLabel;
    this.phoneText = phoneText;
    this.passwordLabel = passwordLabel;
    this.passwordText = passwordText;
    this.postContainer = postContainer;
    this.managerCheckBox = managerCheckBox;
    this.operatorCheckBox = operatorCheckBox;
    this.statusTab = statusTab;
    this.deleteButton = deleteButton;
    this.submitButton = submitButton;
  }

  /**
   * The subclass implements this and also accepts variable id 8 in setVariable as this handler.
   */
  public abstract void setHandler(@Nullable com.brivitro.families.ztofamilies.DialogBinder handler);
}
