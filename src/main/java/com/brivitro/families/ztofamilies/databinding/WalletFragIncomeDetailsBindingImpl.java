/*
 * Connects the income-details layout to its abstract base, with a nested binding for an included
 * list and two stubs that inflate later. The static tables let the short constructor map the root
 * into five slots. The long constructor wraps the stubs and links the included binding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * included binding, so the whole screen refreshes together, and a full change reported by that
 * binding sets bit 0x1.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WalletFragIncomeDetailsBindingImpl extends WalletFragIncomeDetailsBinding {

    @Nullable
            public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
            public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the five binding slots. Entry 0 says that the view in slot 0 contains
        // include_base_rlv, whose binding lands in slot 2; with the ids at slots 1, 3 and 4 and
        // the root at 0, all five slots are filled.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
                sIncludes.setIncludes(0, 
                    new String[] {"include_base_rlv"},
                    new int[] {2},
                    new int[] {com.brivitro.families.ztofamilies.R.layout.include_base_rlv});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.loadingStub, 3);
        sViewsWithIds.put(R.id.emptyStub, 4);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public WalletFragIncomeDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 must match the size given to IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WalletFragIncomeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed local field 0, which is the id onFieldChange routes to the
        // included binding. Each ViewStub is wrapped in a ViewStubProxy so that its content can
        // get a binding once it inflates.
        super(bindingComponent, root, 1
            , (com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            , (android.view.View) bindings[1]
            );
        // Links the included binding to this one so its updates reach this binding.
        setContainedBinding(this.includeBaseRlv);
        // Lets each stub tie the binding of its inflated layout to this binding.
        this.loadingStub.setContainingBinding(this);
        this.emptyStub.setContainingBinding(this);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag; bit 0x1 is kept for changes reported by the
                // included binding.
                mDirtyFlags = 0x2L;
        }
        // The included views belong to this screen, so they are invalidated too and do not keep
        // stale values.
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
        // Work still pending in the included binding also counts, so a caller who checks before
        // flushing sees it.
        if (includeBaseRlv.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle as this one.
        includeBaseRlv.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any other id falls through and returns
                // false.
                return onChangeIncludeBaseRlv((com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeBaseRlv(com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding IncludeBaseRlv, int fieldId) {
        switch (fieldId) {
            // Only a change of the whole object sets bit 0x1 and returns true, which requests a
            // rebind; any other field id returns false.
            case com.brivitro.families.ztofamilies.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flushes the nested bindings once the flags are cleared. A stub's binding exists only
        // after that stub inflates, hence the null checks.
        executeBindingsOn(includeBaseRlv);
        if (loadingStub.getBinding() != null) {
            executeBindingsOn(loadingStub.getBinding());
        }
        if (emptyStub.getBinding() != null) {
            executeBindingsOn(emptyStub.getBinding());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBaseRlv
    flag mapping end*/
}
