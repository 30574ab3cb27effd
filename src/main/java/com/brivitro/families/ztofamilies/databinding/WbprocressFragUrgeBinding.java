/*
 * Declares the typed references and the bindable DialogBinder for a layout holding a root
 * LinearLayout, a scanner view, a sliding panel, a title and two nested layout bindings. The
 * constructor just stores each argument; setData is abstract, so how mData is applied and when
 * views rebind is left to a subclass.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WbprocressFragUrgeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Held as the binding of the WbprocressFragBatchInboundList layout rather than as a view, as
     * numberInputView is for its layout.
     */
    @NonNull
    public final com.brivitro.families.ztofamilies.databinding.WbprocressFragBatchInboundListBinding batchInboundList;
    @NonNull
    public final com.brivitro.scanner.ScannerView scannerView;
    @NonNull
    public final com.brivitro.families.ztofamilies.databinding.IncludeWbNumberInputViewBinding numberInputView;
    @NonNull
    public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingPanel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @Bindable
    public com.brivitro.families.ztofamilies.DialogBinder mData;

    public WbprocressFragUrgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout, com.brivitro.families.ztofamilies.databinding.WbprocressFragBatchInboundListBinding batchInboundList, com.brivitro.scanner.ScannerView scannerView, com.brivitro.families.ztofamilies.databinding.IncludeWbNumberInputViewBinding numberInputView, com.sothree.slidinguppanel.SlidingUpPanelLayout slidingPanel, androidx.appcompat.widget.AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.batchInboundList = batchInboundList;
        this.scannerView = scannerView;
        this.numberInputView = numberInputView;
        this.slidingPanel = slidingPanel;
        this.titleText = titleText;
    }
    public abstract void setData(@Nullable com.brivitro.families.ztofamilies.DialogBinder data);
}
