/*
 * Abstract binding for the batch inbound screen: the constructor stores the views and included
 * bindings a subclass resolves, and the bindable position and handler change through abstract
 * setters that WbBatchInboundImpl implements to mark dirty bits and request a rebind.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.brivitro.families.ztofamilies.databinding.IncludeScanViewOcrBinding;
import com.brivitro.families.ztofamilies.databinding.IncludeTipViewBinding;
import com.brivitro.families.ztofamilies.databinding.WbprocressFragBatchInboundListBinding;
import com.brivitro.families.ztofamilies.res.widget.WayBillEditView;

/**
 * 批量入库
 */
public abstract class WbBatchInbound extends ViewDataBinding {

 @NonNull
 public final LinearLayout rootContainer;

 @NonNull
 public final WbprocressFragBatchInboundListBinding listBinding;

 @NonNull
 public final IncludeScanViewOcrBinding scanOcrBinding;

 @NonNull
 public final IncludeTipViewBinding tipBinding;

 @NonNull
 public final View divider;

 @NonNull
 public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingPanel;

 @NonNull
 public final ViewStubProxy viewStubProxy;

 @NonNull
 public final WayBillEditView editBox;

 /**
  * Assigning position or handler directly sets no dirty bit, so views update only after a setter
  * call or a full rebind.
  */
 @Bindable
 public int position;

 @Bindable
 public ClickHandler handler;

 /**
  * _localFieldCount sizes the base class's observable slots; WbBatchInboundImpl passes 3, one per
  * include it observes.
  */
 public WbBatchInbound(Object _bindingComponent, View _root, int _localFieldCount,
 LinearLayout rootContainer, WbprocressFragBatchInboundListBinding listBinding,
 IncludeScanViewOcrBinding scanOcrBinding, IncludeTipViewBinding tipBinding, View divider,
 com.sothree.slidinguppanel.SlidingUpPanelLayout slidingPanel, ViewStubProxy viewStubProxy,
 WayBillEditView editBox) {
  super(_bindingComponent, _root, _localFieldCount);
  this.rootContainer = rootContainer;
  this.listBinding = listBinding;
  this.scanOcrBinding = scanOcrBinding;
  this.tipBinding = tipBinding;
  this.divider = divider;
  this.slidingPanel = slidingPanel;
  this.viewStubProxy = viewStubProxy;
  this.editBox = editBox;
 }

 public abstract void setPosition(int position);

 public abstract void setHandler(@Nullable ClickHandler handler);

}
