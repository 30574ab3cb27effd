/*
 * Exposes the views of a title-and-content dialog layout, which are a confirm button, a close
 * image and two text views, together with a bindable ClickHandler model. A subclass fills the
 * views once through the constructor and implements setModel so that changing the model rebinds
 * the click listeners.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class BasicTitleContentSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @Bindable
  public ClickHandler model;

  public BasicTitleContentSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, AppCompatImageView closeImage,
      TextView titleText, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  /**
   * The implementation must store the model and schedule a rebind. Null is allowed.
   */
  public abstract void setModel(@Nullable ClickHandler model);
}
