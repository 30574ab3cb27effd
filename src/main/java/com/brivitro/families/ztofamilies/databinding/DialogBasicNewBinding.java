/*
 * Gives typed access to the ten views of the basic dialog layout, which has no variables.
 * DialogBasicNewBindingImpl fills the fields from slots 1 to 10 of its bindings array. bind
 * instead fetches a binding for a view already inflated from that layout.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_basic_new, the basic dialog of the inbound screens: header and close icons, title, subtitle, message, hint, remark, footer and its action texts.
 */
public abstract class DialogBasicNewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView extraText;

  /**
   * The parameter order matches slots 1 to 10 in DialogBasicNewBindingImpl; changing one side
   * without the other silently swaps views of the same type.
   */
  public DialogBasicNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon,
      ImageView closeIcon,
      TextView footerText,
      TextView messageText,
      TextView confirmText,
      TextView hintText,
      TextView titleText,
      TextView subtitleText,
      TextView cancelText,
      TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.footerText = footerText;
    this.messageText = messageText;
    this.confirmText = confirmText;
    this.hintText = hintText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cancelText = cancelText;
    this.extraText = extraText;
  }

  @NonNull
  public static DialogBasicNewBinding bind(@NonNull View view) {
    // Passes this layout's id with the default component, so the library picks the binding class
    // registered for dialog_basic_new, and casts the result to this type.
    return (DialogBasicNewBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.brivitro.families.ztofamilies.R.layout.dialog_basic_new);
  }

}
