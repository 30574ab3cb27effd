/*
 * Declares the base binding for a layout that includes a scan view and a tip view and shares one
 * click handler. Its constructor stores the main layout, secondary layout, spacer, waybill edit
 * view and the two included child bindings as fields. Concrete subclasses supply setClickListener
 * and the binding logic.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.databinding.IncludeScanViewOcrBinding;
import com.brivitro.families.ztofamilies.databinding.IncludeTipViewBinding;
import com.brivitro.families.ztofamilies.res.widget.WayBillEditView;

public abstract class Inbound extends ViewDataBinding {

	/**
	 * Subclasses store the handler and schedule a rebind that passes it on to their views.
	 */
	public abstract void setClickListener(@Nullable ClickHandler model);

	/**
	 * Holds the handler most recently given to setClickListener. A subclass reads it when it
	 * applies bindings.
	 */
	@Bindable
	public ClickHandler clickListener;

	@NonNull
	public final LinearLayout mainLayout;

	@NonNull
	public final LinearLayout secondaryLayout;

	@NonNull
	public final IncludeScanViewOcrBinding scanViewOcr;

	@NonNull
	public final IncludeTipViewBinding tipView;

	@NonNull
	public final View spacer;

	@NonNull
	public final WayBillEditView wayBillInput;

	public Inbound(Object _bindingComponent, View _root, int _localFieldCount,
					  LinearLayout mainLayout, LinearLayout secondaryLayout,
					  IncludeScanViewOcrBinding scanViewOcr, IncludeTipViewBinding tipView, View spacer, WayBillEditView wayBillInput) {
		super(_bindingComponent, _root, _localFieldCount);
		this.mainLayout = mainLayout;
		this.secondaryLayout = secondaryLayout;
		this.scanViewOcr = scanViewOcr;
		this.tipView = tipView;
		this.spacer = spacer;
		this.wayBillInput = wayBillInput;
	}

}
