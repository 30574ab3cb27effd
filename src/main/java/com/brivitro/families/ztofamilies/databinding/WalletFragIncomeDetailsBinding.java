/*
 * Declares the typed handles for the income-details screen: the binding of an included list
 * layout, stub proxies for the loading and empty states, and a separator view, each assigned once
 * in the constructor.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class WalletFragIncomeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final IncludeBaseRlvBinding includeBaseRlv;

  @NonNull
  public final ViewStubProxy loadingStub;

  @NonNull
  public final ViewStubProxy emptyStub;

  @NonNull
  public final View separator;

  public WalletFragIncomeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeBaseRlvBinding includeBaseRlv, ViewStubProxy loadingStub, ViewStubProxy emptyStub,
      View separator) {
    // The count of observed local fields comes from the subclass, which passes 1 for the included
    // list binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeBaseRlv = includeBaseRlv;
    this.loadingStub = loadingStub;
    this.emptyStub = emptyStub;
    this.separator = separator;
  }
}
