/*
 * Declares the handles for a cancel-order dialog: cancel and confirm buttons, a message text and a
 * divider, stored as final non-null fields by the constructor. The bindable ClickHandler model is
 * set through setModel, which a subclass implements to attach click handling to the buttons.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class MailDialogCancelOrderBinding extends ViewDataBinding {

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView messageText;

  @Bindable
  public ClickHandler mModel;

  public MailDialogCancelOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, TextView messageText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.messageText = messageText;
  }

  public abstract void setModel(@Nullable ClickHandler model);
}
