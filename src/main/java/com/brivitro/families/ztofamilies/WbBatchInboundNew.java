/*
 * Declares the batch inbound screen's binding as final fields, set once by the protected
 * constructor. It also declares two bindable variables, the click handler and an int mode, which a
 * subclass fills through the abstract setters. WbBatchInboundNewImpl is that subclass here.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of wbprocress_frag_batch_inbound_new, batch inbound: the scanner, the waybill edit view, the
 * printer tip, the list of entered waybills and the guide shown over them on first use.
 */
public abstract class WbBatchInboundNew extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final com.brivitro.families.ztofamilies.res.widget.WayBillEditView wayBillEditView;

  /**
   * The binding of an included scanner layout, not a view, so its views are reached through it.
   */
  @NonNull
  public final com.brivitro.families.ztofamilies.databinding.IncludeScanViewOcrBinding scannerLayout;

  @NonNull
  public final com.brivitro.families.ztofamilies.databinding.IncludeTipViewBinding printerTip;

  @NonNull
  public final com.brivitro.families.ztofamilies.databinding.WbprocressFragBatchInboundListBinding listLayout;

  /**
   * Wraps a ViewStub, so the guide's views and binding exist only after the stub is inflated.
   */
  @NonNull
  public final androidx.databinding.ViewStubProxy guideStub;

  @Bindable
  protected com.brivitro.families.ztofamilies.ClickHandler mClickHandler;

  /**
   * An int, so it reads 0 until setMode is called.
   */
  @Bindable
  protected int mMode;

  /**
   * WbBatchInboundNewImpl passes 3 as _localFieldCount.
   */
  protected WbBatchInboundNew(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rootLayout,
      com.brivitro.families.ztofamilies.res.widget.WayBillEditView wayBillEditView,
      com.brivitro.families.ztofamilies.databinding.IncludeScanViewOcrBinding scannerLayout,
      com.brivitro.families.ztofamilies.databinding.IncludeTipViewBinding printerTip,
      com.brivitro.families.ztofamilies.databinding.WbprocressFragBatchInboundListBinding listLayout,
      androidx.databinding.ViewStubProxy guideStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.wayBillEditView = wayBillEditView;
    this.scannerLayout = scannerLayout;
    this.printerTip = printerTip;
    this.listLayout = listLayout;
    this.guideStub = guideStub;
  }

  public abstract void setClickHandler(@Nullable com.brivitro.families.ztofamilies.ClickHandler clickHandler);

  public abstract void setMode(int mode);
}
