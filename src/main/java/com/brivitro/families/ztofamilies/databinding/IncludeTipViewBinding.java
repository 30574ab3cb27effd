package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of include_tip_view, the tip that the inbound and transfer screens include. It has no
 * variables; the batch inbound reads its root (tipLayout).
 */
public abstract class IncludeTipViewBinding extends ViewDataBinding {

  @NonNull
  public final ViewGroup tipLayout;

  public IncludeTipViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipLayout = (ViewGroup) _root;
  }
}
