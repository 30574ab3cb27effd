/*
 * Exposes a sub-list operation layout: a BottomOpView, a title TextView and the binding of an
 * included list layout. A subclass builds the views from the inflated tree and passes them in
 * once, and the final fields keep them fixed.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.view.BottomOpView;

public abstract class BasicFragSubListOpBinding extends ViewDataBinding {
  @NonNull
  public final BottomOpView bottomOpView;

  @NonNull
  public final IncludeBaseRlvBinding includeBaseRlv;

  @NonNull
  public final TextView titleText;

  public BasicFragSubListOpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomOpView bottomOpView, IncludeBaseRlvBinding includeBaseRlv, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomOpView = bottomOpView;
    this.includeBaseRlv = includeBaseRlv;
    this.titleText = titleText;
  }
}
