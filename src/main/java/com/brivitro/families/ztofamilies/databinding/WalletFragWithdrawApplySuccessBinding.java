/*
 * Holds typed references to views of the withdraw-apply success layout. A generated subclass
 * resolves these views from the inflated tree and passes them in once through the constructor. The
 * class has no bindable variables or observable state of its own.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WalletFragWithdrawApplySuccessBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final View divider;

  /**
   * Parameters arrive in the order the implementation reads its bindings array, so adding or
   * reordering one here must be matched there.
   */
  public WalletFragWithdrawApplySuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, AppCompatButton cancelButton,
      AppCompatButton confirmButton, AppCompatImageView icon, View divider,
      AppCompatTextView titleText, AppCompatTextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.divider = divider;
  }
}
