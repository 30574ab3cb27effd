/*
 * Exposes the root LinearLayout of a blacklist-tag dialog layout whose tree holds several text
 * edits, a tag flow layout, an image, a title and two buttons. A subclass maps these views and
 * passes them to the constructor, and the root is kept as a final field.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class BlacklistTagDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The base class receives the binding component, the root and the observed-field count before
   * the content layout is stored.
   */
  public BlacklistTagDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView buttonTip, AppCompatButton cancelButton, AppCompatEditText customerCodeEdit,
      AppCompatEditText customerNameEdit, AppCompatEditText customerPositionEdit,
      AppCompatEditText deliveryCustomerRemarkEdit, LinearLayout contentLayout,
      AppCompatButton saveButton, TagFlowLayout tagFlowLayout, ImageView tagImage,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }
}
