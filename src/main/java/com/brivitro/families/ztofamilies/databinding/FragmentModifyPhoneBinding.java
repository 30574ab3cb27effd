/*
 * Holds the views of the modify phone layout as final fields and offers static bind helpers that
 * attach a binding to an already inflated view. The constructor receives sixteen view arguments
 * from FragmentModifyPhoneBindingImpl and copies fourteen of them into fields. Both bind methods
 * route through ViewDataBinding.bind with R.layout.fragment_modify_phone.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public abstract class FragmentModifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar firstProgress;

  @NonNull
  public final ProgressBar secondProgress;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final View topLine;

  @NonNull
  public final View bottomLine;

  /**
   * Fields take arguments by position, not by name: backButton takes submitButton, submitButton
   * takes backButton, titleText backButton2, hintText confirmButton2, countText codeText, topLine
   * bottomLine and bottomLine countText. Traced through the impl, backButton ends up holding the
   * view with id submitButton, from slot 11.
   */
  public FragmentModifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton loginButton, AppCompatButton submitButton, AppCompatButton backButton,
      Button confirmButton, AppCompatEditText phoneEdit, AppCompatEditText codeEdit,
      View divider, ProgressBar firstProgress, ProgressBar secondProgress, AppCompatTextView phoneText,
      AppCompatTextView backButton2, AppCompatTextView confirmButton2, AppCompatTextView codeText,
      Space topLine, View bottomLine, View countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.backButton = submitButton;
    this.submitButton = backButton;
    this.confirmButton = confirmButton;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.divider = divider;
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.titleText = backButton2;
    this.hintText = confirmButton2;
    this.countText = codeText;
    this.topLine = bottomLine;
    this.bottomLine = countText;
  }

  public static FragmentModifyPhoneBinding bind(@NonNull View view) {
    // Uses the component registered as DataBindingUtil's default, which is null when none has been
    // set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed layout id selects which binding ViewDataBinding.bind creates for view; the
    // returned ViewDataBinding is then cast to this type.
    return (FragmentModifyPhoneBinding)bind(component, view, R.layout.fragment_modify_phone);
  }
}
