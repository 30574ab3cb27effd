/*
 * Declares the two-factor screen's views and its ClickHandler variable. Every view arrives as a
 * constructor argument from the subclass, and setAccount is left to that subclass, which attaches
 * the handler to rlTop, tvPhone and verification.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class AccountFragTwoFactorBinding extends ViewDataBinding {
  /**
   * Handler written by setAccount; executeBindings in the subclass gives it to rlTop, tvPhone and
   * verification.
   */
  @Bindable
  public ClickHandler mAccount;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ProgressBar pbPhone;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvEnterCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final Button verification;

  /**
   * The subclass casts its slots into these parameters by position. For example, codeEt is slot 8
   * and pbPhone slot 11, so reordering parameters would bind the wrong views.
   */
  public AccountFragTwoFactorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeEt, View divider, View divider1, View divider2, ProgressBar pbPhone,
      RelativeLayout rlTop, TextView tvEnterCode, TextView tvHint, TextView tvPhone,
      TextView tvPhoneTwo, Button verification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEt = codeEt;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.pbPhone = pbPhone;
    this.rlTop = rlTop;
    this.tvEnterCode = tvEnterCode;
    this.tvPhone = tvPhone;
    this.verification = verification;
  }

  /**
   * The subclass stores the handler, sets dirty bit 0, notifies property id 8 and requests a
   * rebind.
   */
  public abstract void setAccount(@Nullable ClickHandler account);
}
