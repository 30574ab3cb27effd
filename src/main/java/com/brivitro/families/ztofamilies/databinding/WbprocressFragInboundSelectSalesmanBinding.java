/*
 * Declares the view handles and the click-handler variable for the inbound salesman-selection
 * layout. A generated subclass fills the four final view fields through the constructor and
 * implements setItem, which stores the handler and schedules a rebind.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class WbprocressFragInboundSelectSalesmanBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View overlay;

  @Bindable
  public ClickHandler mItem;

  public WbprocressFragInboundSelectSalesmanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, View divider, RecyclerView recyclerView, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.overlay = overlay;
  }

  /**
   * Implementations store item in mItem and mark it dirty, so the next bind pass attaches the
   * listener again.
   */
  public abstract void setItem(@Nullable ClickHandler item);
}
