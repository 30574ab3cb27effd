/*
 * Declares the views and the bindable click handler of the blacklist-mapping dialog and stores all
 * seven views it receives; a subclass supplies those views and implements setViewModel.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class WbProcessDialogMappingBlackListBinding extends ViewDataBinding {
  /**
   * Handler that the subclass wraps in its click listener; setViewModel writes it.
   */
  @Bindable
  public ClickHandler mViewModel;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * The parameters map one to one onto the final fields; the subclass decides which mapped slot
   * feeds each parameter.
   */
  public WbProcessDialogMappingBlackListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, Button cancelButton, AppCompatImageView closeImage,
      View divider, ConstraintLayout rootLayout, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.closeImage = closeImage;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  /**
   * The implementation stores the handler, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ClickHandler viewModel);
}
