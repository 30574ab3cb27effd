package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of include_tip_view, the tip that the inbound and transfer screens include. It has no
 * variables and no views of its own that the screens read.
 */
public abstract class IncludeTipViewBinding extends ViewDataBinding {

  public IncludeTipViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
