/*
 * Declares three text views for an urged-SMS binding and a presenter variable that the
 * implementation turns into click handling; the constructor stores the views as given.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SendUrgedSms extends ViewDataBinding {
  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView messageText;

  /**
   * Set through the implementation's setPresenter, which also requests a rebind.
   */
  @Bindable
  public ClickHandler mPresenter;

  public SendUrgedSms(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sendButton, TextView cancelButton, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = sendButton;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
  }

  public abstract void setPresenter(@Nullable ClickHandler presenter);
}
