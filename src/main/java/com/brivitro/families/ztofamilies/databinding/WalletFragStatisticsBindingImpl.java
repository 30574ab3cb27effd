/*
 * Connects the statistics layout to its abstract base, with nested bindings for an included top
 * filter and an included list. The short constructor maps the root into sixteen slots using the
 * include and id tables. The long constructor passes the slots on and links both nested bindings.
 * Lifecycle, invalidation, pending checks and executeBindings all forward to both nested bindings,
 * top filter first. A full change reported by either one sets that binding's own flag bit. The
 * screen's own text views are never written here.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.scankit.R;

public class WalletFragStatisticsBindingImpl extends WalletFragStatisticsBinding {

    @Nullable
            public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
            public static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: the root at 0, the two includes at 2 and 3 inside the root, and thirteen
        // ids at 1 and at 4 to 15. Entry 0 means both includes are direct children of the root
        // view.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
                sIncludes.setIncludes(0, 
                    new String[] {"include_top_filter_view", "include_base_rlv"},
                    new int[] {2, 3},
                    new int[] {com.brivitro.families.ztofamilies.R.layout.include_top_filter_view, com.brivitro.families.ztofamilies.R.layout.include_base_rlv});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.bottomDivider2, 4);
        sViewsWithIds.put(R.id.deliverVolumeLabelText, 5);
        sViewsWithIds.put(R.id.deliverVolumeText, 6);
        sViewsWithIds.put(R.id.deliverVolumeDescText, 7);
        sViewsWithIds.put(R.id.countingText, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.bizTypeText2, 10);
        sViewsWithIds.put(R.id.bizText, 11);
        sViewsWithIds.put(R.id.balanceText2, 12);
        sViewsWithIds.put(R.id.deliverVolumePriceText, 13);
        sViewsWithIds.put(R.id.tvHint4, 14);
        sViewsWithIds.put(R.id.deliverVolumeCountText, 15);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WalletFragStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 must equal the size given to IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public WalletFragStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local fields 0 and 1 for the top filter and the list, the same order
        // onFieldChange uses. Slots 14, 12, 8, 7, 15 and 13 go to parameters that the base class
        // does not store, so those views have no field.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) bindings[3]
            , (com.brivitro.families.ztofamilies.databinding.IncludeTopFilterViewBinding) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Links both nested bindings to this one so their updates reach it.
        setContainedBinding(this.includeBaseRlv);
        setContainedBinding(this.includeTopFilter);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind flag; bits 0x1 and 0x2 belong to the top filter and
                // the list.
                mDirtyFlags = 0x4L;
        }
        // Invalidates both nested bindings as well, so a full refresh reaches their views.
        includeTopFilter.invalidateAll();
        includeBaseRlv.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding or either nested one has work pending; the top filter is
        // checked first.
        if (includeTopFilter.hasPendingBindings()) {
            return true;
        }
        if (includeBaseRlv.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is kept for any id, and every call returns true.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both nested bindings get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeTopFilter.setLifecycleOwner(lifecycleOwner);
        includeBaseRlv.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top filter and 1 is the list; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTopFilter((com.brivitro.families.ztofamilies.databinding.IncludeTopFilterViewBinding) object, fieldId);
            case 1 :
                return onChangeIncludeBaseRlv((com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeTopFilter(com.brivitro.families.ztofamilies.databinding.IncludeTopFilterViewBinding IncludeTopFilter, int fieldId) {
        switch (fieldId) {
            // Only a change of the whole object sets bit 0x1 and returns true to request a rebind.
            case com.brivitro.families.ztofamilies.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeIncludeBaseRlv(com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding IncludeBaseRlv, int fieldId) {
        switch (fieldId) {
            // Handled like the top filter, except that the list uses bit 0x2.
            case com.brivitro.families.ztofamilies.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    
    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, since no view of this layout depends on
            // them; only the nested bindings are flushed.
            mDirtyFlags = 0;
        }
        // Flushes the top filter before the list, the same order invalidateAll uses.
        executeBindingsOn(includeTopFilter);
        executeBindingsOn(includeBaseRlv);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTopFilter
        flag 1 (0x2L): includeBaseRlv
    flag mapping end*/
}
