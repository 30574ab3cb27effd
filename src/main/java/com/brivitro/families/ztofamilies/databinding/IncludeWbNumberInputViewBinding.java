/*
 * Holds the waybill input's three views so screen code can read and edit the code and show the
 * company's logo and name. The generated subclass supplies each one; the constructor only stores
 * them.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.brivitro.families.ztofamilies.res.widget.edittext.CustomClearEditText;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding of include_wb_number_input_view, the waybill number input: the express company's logo and name and the waybill code field.
 */
public abstract class IncludeWbNumberInputViewBinding extends ViewDataBinding {

  @NonNull
  public final CustomClearEditText etBillCode;

  /**
   * A Fresco SimpleDraweeView, so the logo is loaded through that library's image pipeline rather
   * than set as a plain drawable.
   */
  @NonNull
  public final SimpleDraweeView ivLogo;

  @NonNull
  public final TextView tvCompanyName;

  public IncludeWbNumberInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomClearEditText etBillCode,
      SimpleDraweeView ivLogo,
      TextView tvCompanyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBillCode = etBillCode;
    this.ivLogo = ivLogo;
    this.tvCompanyName = tvCompanyName;
  }
}
