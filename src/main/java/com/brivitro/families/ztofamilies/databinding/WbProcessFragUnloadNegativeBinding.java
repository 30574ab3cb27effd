/*
 * Declares the unload-negative fragment's bottom operation view, its included list binding and a
 * top line view, all stored from the constructor.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.view.BottomOpView;

public abstract class WbProcessFragUnloadNegativeBinding extends ViewDataBinding {
  @NonNull
  public final BottomOpView bottomOpView;

  @NonNull
  public final IncludeBaseRlvBinding includedBinding;

  @NonNull
  public final View topLine;

  /**
   * The parameter named view is stored as topLine.
   */
  public WbProcessFragUnloadNegativeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomOpView bottomOpView, IncludeBaseRlvBinding includedBinding,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomOpView = bottomOpView;
    this.includedBinding = includedBinding;
    this.topLine = view;
  }
}
