/*
 * Base binding for the registration layout. It stores its seven view arguments under fields of the
 * same names and carries a @Bindable RegistViewModel field, mViewModel, which this constructor
 * does not set.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.business.login.presenter.RegistViewModel;

public abstract class FragmentRegistBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText accountEdit;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final AppCompatEditText confirmEdit;

  @NonNull
  public final AppCompatImageView eyeIcon;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView sendCodeText;

  @Bindable
  public RegistViewModel mViewModel;

  /**
   * Each argument is copied to the field of the same name, unlike the positional renaming in the
   * handover and modify phone bases.
   */
  public FragmentRegistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText accountEdit, AppCompatEditText passwordEdit,
      AppCompatEditText confirmEdit, AppCompatImageView eyeIcon, View topDivider,
      View bottomDivider, TextView sendCodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEdit = accountEdit;
    this.passwordEdit = passwordEdit;
    this.confirmEdit = confirmEdit;
    this.eyeIcon = eyeIcon;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.sendCodeText = sendCodeText;
  }
}
