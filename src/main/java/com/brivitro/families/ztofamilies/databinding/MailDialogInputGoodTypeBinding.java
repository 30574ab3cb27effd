/*
 * Holds a divider view handle for a goods-type input dialog, stored by the constructor as a final
 * non-null field after the base ViewDataBinding receives the binding component, root and field
 * count.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MailDialogInputGoodTypeBinding extends ViewDataBinding {

  @NonNull
  public final View divider;

  public MailDialogInputGoodTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText goodName, View divider, TextView hintText, TextView lineText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }
}
