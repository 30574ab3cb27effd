/*
 * Keeps this layout's binding and its included list binding in step. A long of dirty bits records
 * either a full invalidation or a change reported by the list binding; each pass clears them all
 * and then runs the list binding's own pending work. Construction maps the inflated tree into four
 * slots, registers the list binding as contained, and invalidates so the first pass binds.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds a layout whose only bound content is the included list. It has no variables of its own, so
 * all its work is forwarding to listBinding.
 */
public class WbprocressFragRemindBindingImpl extends WbprocressFragRemindBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots match the count given to mapBindings; slot 0, the root container, hosts the
        // include_base_rlv layout, whose binding lands at index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_rlv"},
            new int[] {2},
            new int[] {com.brivitro.families.ztofamilies.R.layout.include_base_rlv});
        // lin at index 1 and stat at 3 are mapped by id only, so they get slots in the binding
        // array without bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lin, 1);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.stat, 3);
    }

    public WbprocressFragRemindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WbprocressFragRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: listBinding is observed field 0, which onFieldChange routes to
        // onChangeBaseRlv.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            , (IncludeBaseRlvBinding) bindings[2]
            , (TextView) bindings[3]
            );
        this.container.setTag(null);
        setContainedBinding(this.listBinding);
        setRootTag(root);
        // The field initializer has already set every dirty bit by now; invalidateAll narrows that
        // to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a forced rebind refresh the list layout, not only
        // this one.
        listBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the list binding counts as pending here, because executeBindings runs
        // it.
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the value is ignored and true comes back for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseRlv((com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true, reporting a change that needs a rebind; other
     * ids leave the flags alone and return false.
     */
    public final boolean onChangeBaseRlv(com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding BaseRlv, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are cleared under the lock before the child runs, so a change arriving mid-pass
        // sets them again for a later pass instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(listBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		listBinding.setLifecycleOwner(lifecycleOwner);
	}
    /* flag mapping
        flag 0 (0x1L): listBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
