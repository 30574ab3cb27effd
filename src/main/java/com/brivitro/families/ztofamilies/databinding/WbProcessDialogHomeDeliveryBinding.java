/*
 * Declares the home-delivery dialog's view references and a bindable ClickHandler. A subclass
 * supplies the views once through the constructor and must implement setHandler.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class WbProcessDialogHomeDeliveryBinding extends ViewDataBinding {
  @Bindable
  public ClickHandler mHandler;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View divider;

  /**
   * rootLayout is a constructor argument here like the other views, not something this class reads
   * from slot 0 itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order is positional for the subclass that supplies the views.
   */
  public WbProcessDialogHomeDeliveryBinding(Object _bindingComponent, @NonNull View __root,
      int _localFieldCount, Button cancelButton, Button confirmButton, ImageView closeIcon,
      AppCompatImageView icon, View divider, ConstraintLayout rootLayout,
      LinearLayout llBottomMessageReceipt, TextView descText, TextView titleText) {
    super(_bindingComponent, __root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.closeIcon = closeIcon;
    this.confirmButton = confirmButton;
    this.descText = descText;
    this.divider = divider;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  public abstract void setHandler(@Nullable ClickHandler handler);
}
