/*
 * Holds typed references to the views of a customer-operation fragment layout: a search edit, a
 * title text, a divider, mask and overlay views, and the binding of an included list layout. A
 * subclass maps the inflated tree and hands each view to the constructor once, and the final
 * fields keep those views for the life of the binding.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.view.widget.ClearableEditText;

public abstract class BasicFragCustomerOpBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final IncludeBaseRlvBinding includeBaseRlv;

  @NonNull
  public final View maskView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ClearableEditText searchEdit;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Passes the binding component, root view and observed-field count up to ViewDataBinding first,
   * because the base class uses them to track and schedule rebinds.
   */
  public BasicFragCustomerOpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, IncludeBaseRlvBinding includeBaseRlv, View maskView,
      LinearLayout operationContainer, ClearableEditText searchEdit, ImageView searchImage,
      AppCompatTextView titleText, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.includeBaseRlv = includeBaseRlv;
    this.maskView = maskView;
    this.searchEdit = searchEdit;
    this.titleText = titleText;
    this.overlayView = overlayView;
  }
}
