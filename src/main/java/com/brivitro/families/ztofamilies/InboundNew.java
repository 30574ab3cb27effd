/*
 * Holds the typed view references for a layout with a scanner view, a waybill edit view, an
 * intercepting linear layout and an included tip-view binding. A subclass supplies them from
 * mapped slots. headLayout is accepted but not stored, and there are no bindable variables.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.databinding.IncludeTipViewBinding;
import com.brivitro.families.ztofamilies.res.widget.WayBillEditView;
import com.brivitro.families.ztofamilies.view.widget.InterceptLinearLayout;
import com.brivitro.scanner.ScannerView;

public abstract class InboundNew extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameRoot;
    @NonNull
    public final InterceptLinearLayout interceptLayout;
    @NonNull
    public final IncludeTipViewBinding tipView;
    @NonNull
    public final ScannerView scanner;
    @NonNull
    public final WayBillEditView waybillEdit;

    public InboundNew(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameRoot, LinearLayout headLayout, InterceptLinearLayout interceptLayout,
        IncludeTipViewBinding tipView, ScannerView scanner, WayBillEditView waybillEdit) {
        // The local field count goes to ViewDataBinding first, and the view fields are assigned
        // after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameRoot = frameRoot;
        this.interceptLayout = interceptLayout;
        this.tipView = tipView;
        this.scanner = scanner;
        this.waybillEdit = waybillEdit;
    }
}
