/*
 * Data binding for a screen with a constraint-layout root, one included list layout (baseRlv) and
 * three views found by id that have no expressions. Its own dirty flags hold only a bit for a
 * child change and a bit for a full rebind. invalidateAll and hasPendingBindings pass through to
 * baseRlv. executeBindings only clears the flags and runs the child's bindings.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binding with one included layout, baseRlv, and no variables of its own.
 */
public class WbprocressFragWaitingInboundBindingImpl extends WbprocressFragWaitingInboundBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // bit 0: baseRlv, bit 1: full rebind
    public long mDirtyFlags = -1L;

    static {
        // Five slots: 0 root, 1 lin view, 2 baseRlv, 3 header, 4 bottom op view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // baseRlv is included under the root at index 0 and is stored at index 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_base_rlv"},
            new int[] {2},
            new int[] {com.brivitro.families.ztofamilies.R.layout.include_base_rlv});
        // Views with ids only are placed at indices 1, 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lin, 1);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.top_op_btn, 3);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.bottom_op, 4);
    }

    public WbprocressFragWaitingInboundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WbprocressFragWaitingInboundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: baseRlv under id 0.
        super(bindingComponent, root, 1
            , (com.brivitro.families.ztofamilies.view.BottomOpView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) bindings[2]
            , (com.brivitro.families.ztofamilies.res.widget.SortSearchFilterHeader) bindings[3]
            );
        this.rootLayout.setTag(null);
        setContainedBinding(this.baseRlv);
        setRootTag(root);
        // Sets the full-rebind bit and invalidates baseRlv as well, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        baseRlv.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any bit here is set or if baseRlv still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseRlv.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every id, even though nothing is stored or bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseRlv.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBaseRlv((com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeBaseRlv(com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding IncludeBaseRlv, int fieldId) {
        // Only field 0 of baseRlv sets bit 0. Any other field id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions of its own to evaluate, so clearing the flags is all this
        // binding does before the child runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseRlv);
    }
}
