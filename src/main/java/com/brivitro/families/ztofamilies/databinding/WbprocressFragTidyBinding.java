/*
 * Declares the typed view references and the bindable DialogBinder for a layout that holds a
 * scanner view, a sliding panel, segment tabs, a title and two included layouts. The constructor
 * only stores what it is handed; WbprocressFragTidyBindingImpl casts each entry out of its binding
 * array, passes it in, and sets mData through setData.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WbprocressFragTidyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat actionLayout;
    /**
     * Included layouts are held as their own bindings rather than views, so this binding can
     * forward data and lifecycle to them.
     */
    @NonNull
    public final com.brivitro.families.ztofamilies.databinding.IncludeWbTidyInputViewBinding inputView;
    @NonNull
    public final com.brivitro.families.ztofamilies.databinding.IncludeSlidingUpPanelContentBinding slidingPanelContent;
    @NonNull
    public final com.brivitro.scanner.ScannerView scannerView;
    @NonNull
    public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingPanel;
    @NonNull
    public final com.flyco.tablayout.SegmentTabLayout segmentTabs;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * Read by the bind pass; going through setData rather than assigning directly also marks it
     * dirty and requests a rebind.
     */
    @Bindable
    public com.brivitro.families.ztofamilies.DialogBinder mData;

    /**
     * _localFieldCount is the number of observed slots; WbprocressFragTidyBindingImpl passes 2,
     * one per included binding.
     */
    public WbprocressFragTidyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button confirmButton, android.widget.FrameLayout contentFrame, androidx.appcompat.widget.LinearLayoutCompat actionLayout, com.brivitro.families.ztofamilies.databinding.IncludeWbTidyInputViewBinding inputView, com.brivitro.families.ztofamilies.databinding.IncludeSlidingUpPanelContentBinding slidingPanelContent, com.brivitro.scanner.ScannerView scannerView, com.sothree.slidinguppanel.SlidingUpPanelLayout slidingPanel, com.flyco.tablayout.SegmentTabLayout segmentTabs, androidx.appcompat.widget.AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.contentFrame = contentFrame;
        this.actionLayout = actionLayout;
        this.inputView = inputView;
        this.slidingPanelContent = slidingPanelContent;
        this.scannerView = scannerView;
        this.slidingPanel = slidingPanel;
        this.segmentTabs = segmentTabs;
        this.titleText = titleText;
    }
    public abstract void setData(@Nullable com.brivitro.families.ztofamilies.DialogBinder data);
}
