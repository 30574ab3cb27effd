/*
 * Binds the unload-negative fragment layout, which includes the include_base_rlv layout at slot 2
 * and keeps no variable of its own. The included binding is the single observed field. The
 * constructor registers it with setContainedBinding, invalidateAll and hasPendingBindings cover it
 * as well, a change on it sets bit 0x1, and executeBindings clears the bits and runs the included
 * binding's pending work. The lifecycle owner is also passed down to it.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WbProcessFragUnloadNegativeBindingImpl extends WbProcessFragUnloadNegativeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots with one include: the root at slot 0 contains include_base_rlv, whose binding
        // goes in slot 2 under the tag "include_base_rlv".
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_rlv"},
            new int[] {2},
            new int[] {com.brivitro.families.ztofamilies.R.layout.include_base_rlv});
        // headerView fills slot 1 and becomes topLine; bottomOpView fills slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.bottomOpView, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WbProcessFragUnloadNegativeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WbProcessFragUnloadNegativeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed field, id 0, for includedBinding,
        // which onFieldChange matches.
        super(bindingComponent, root, 1
            , (com.brivitro.families.ztofamilies.view.BottomOpView) bindings[3]
            , (com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Registers the included binding as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.includedBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the full rebind; flag 0x1 stays reserved for changes in the
                // included binding.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes the next pass rebind its views too, not only this
        // binding's bits.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is accepted and returns true, but setViewModel keeps nothing, so the value has no
        // effect on this layout.
        if (8 == variableId) {
            setViewModel((com.brivitro.families.ztofamilies.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The body is empty because no view in this layout reads the handler.
     */
    public void setViewModel(@Nullable com.brivitro.families.ztofamilies.ClickHandler ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludedBinding(com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding IncludedBinding, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so that a rebind is requested; other field ids
        // are ignored.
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
        synchronized(this) {
            // The flags are cleared without being read, since this binding sets no view values
            // itself.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the included binding's pending work as part of this pass.
        executeBindingsOn(includedBinding);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding observes with the same lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedBinding
        flag 2 (0x4L): null
    flag mapping end*/
}
