/*
 * Declares the typed references and the bindable DialogBinder for a layout holding a confirm
 * button, a divider, segment tabs and two included layouts. WbprocressFragTidyPdaBindingImpl casts
 * each entry of its binding array and hands it to this constructor, which only stores it.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WbprocressFragTidyPdaBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final com.brivitro.families.ztofamilies.databinding.IncludeWbTidyInputViewBinding inputView;
    @NonNull
    public final com.brivitro.families.ztofamilies.databinding.IncludeSlidingUpPanelContentBinding slidingPanelContent;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.flyco.tablayout.SegmentTabLayout segmentTabs;
    /**
     * Assigned by the subclass's setData, which also marks it dirty and requests a rebind.
     */
    @Bindable
    public com.brivitro.families.ztofamilies.DialogBinder mData;

    /**
     * _localFieldCount sizes the observed slots; WbprocressFragTidyPdaBindingImpl passes 2, one
     * per included binding.
     */
    public WbprocressFragTidyPdaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button confirmButton, com.brivitro.families.ztofamilies.databinding.IncludeWbTidyInputViewBinding inputView, com.brivitro.families.ztofamilies.databinding.IncludeSlidingUpPanelContentBinding slidingPanelContent, android.view.View divider, com.flyco.tablayout.SegmentTabLayout segmentTabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.inputView = inputView;
        this.slidingPanelContent = slidingPanelContent;
        this.divider = divider;
        this.segmentTabs = segmentTabs;
    }
    public abstract void setData(@Nullable com.brivitro.families.ztofamilies.DialogBinder data);
}
