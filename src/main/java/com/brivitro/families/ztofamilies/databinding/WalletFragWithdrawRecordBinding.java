/*
 * Exposes the withdraw record screen's two included sub-bindings, a top filter and a base list,
 * plus one plain view, all set once by the generated subclass.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WalletFragWithdrawRecordBinding extends ViewDataBinding {
  @NonNull
  public final IncludeBaseRlvBinding baseRlv;

  @NonNull
  public final View emptyView;

  @NonNull
  public final IncludeTopFilterViewBinding topFilterView;

  /**
   * The subclass passes slot 3 as baseRlv, slot 2 as topFilterView and slot 1 as emptyView, in
   * this order.
   */
  public WalletFragWithdrawRecordBinding(Object _bindingComponent, @NonNull View __root,
      int _localFieldCount, IncludeBaseRlvBinding baseRlv, IncludeTopFilterViewBinding topFilterView,
      View emptyView) {
    super(_bindingComponent, __root, _localFieldCount);
    this.baseRlv = baseRlv;
    this.topFilterView = topFilterView;
    this.emptyView = emptyView;
  }
}
