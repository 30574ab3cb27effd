/*
 * Exposes a business-type dialog layout through its root ConstraintLayout and a divider view,
 * which are the two views kept as final fields. A subclass maps the tree, which also contains an
 * input edit, a tag flow layout, a guideline, a space, text views, an image and a confirm button,
 * and passes the views to the constructor.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class DialogBusinessTypeBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Hands the binding component, root and observed-field count to ViewDataBinding before storing
   * the root layout and divider.
   */
  public DialogBusinessTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, AppCompatEditText inputEdit, Guideline mllVertical,
      AppCompatImageView removeImage, ConstraintLayout rootLayout, View dividerView, Space space,
      TagFlowLayout tagLayout, AppCompatTextView titleText, AppCompatTextView wayBillLimitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
  }
}
