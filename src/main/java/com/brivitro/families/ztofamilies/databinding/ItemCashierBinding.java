/*
 * Abstract base for a cashier list item binding. It keeps no view fields of its own: the
 * constructor forwards only the binding component, root and field count to ViewDataBinding.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCashierBinding extends ViewDataBinding {

  public ItemCashierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView customerText, AppCompatTextView customerTypeText, AppCompatImageView editImage,
      AppCompatEditText etValueCount, AppCompatTextView tvAccountDue, AppCompatTextView tvBill,
      AppCompatTextView tvCurrentAmount, AppCompatTextView tvCustomerCount, AppCompatTextView tvCustomerName) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
