/*
 * Declares an abstract binding for a layout that holds four views: a batch inbound list binding, a
 * scanner view, a number input binding and a sliding-up panel. The constructor sets each of them
 * once and passes the binding component, root and local field count to ViewDataBinding.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.brivitro.scanner.ScannerView;

public abstract class FragmentProblemBinding extends ViewDataBinding {

	@NonNull
	public final WbprocressFragBatchInboundListBinding inboundListBinding;

	@NonNull
	public final ScannerView scannerView;

	@NonNull
	public final IncludeWbNumberInputViewBinding numberInputBinding;

	@NonNull
	public final SlidingUpPanelLayout slidingPanel;


	/**
	 * A subclass passes the views it found in the inflated hierarchy. Because the fields are
	 * final, each handle is assigned here and can't be replaced later.
	 */
	public FragmentProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
		WbprocressFragBatchInboundListBinding inboundListBinding, ScannerView scannerView,
		IncludeWbNumberInputViewBinding numberInputBinding, SlidingUpPanelLayout slidingPanel) {
		super(_bindingComponent, _root, _localFieldCount);
		this.inboundListBinding = inboundListBinding;
		this.scannerView = scannerView;
		this.numberInputBinding = numberInputBinding;
		this.slidingPanel = slidingPanel;
	}
}
