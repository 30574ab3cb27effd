/*
 * Binds a layout with no variables whose only bound content is an included list, so every pass
 * just clears this binding's dirty bits and runs the list binding's pending work. Construction
 * maps the tree into four slots, with a BottomOpView and the lin view beside the list, registers
 * the list binding as contained, and invalidates so the first pass binds.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.brivitro.families.ztofamilies.view.BottomOpView;

public class WbprocressFragUnTidyListBindingImpl extends WbprocressFragUnTidyListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // include_base_rlv sits in the root container at slot 0, and its binding lands at index 2
        // of the four slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_rlv"},
            new int[] {2},
            new int[] {com.brivitro.families.ztofamilies.R.layout.include_base_rlv});
        // lin at 1 and bop_view at 3 are mapped by id only, without bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lin, 1);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.bop_view, 3);
    }

    public WbprocressFragUnTidyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WbprocressFragUnTidyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: listBinding is observed field 0.
        super(bindingComponent, root, 1
            , (BottomOpView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            , (IncludeBaseRlvBinding) bindings[2]
            );
        this.container.setTag(null);
        setContainedBinding(this.listBinding);
        setRootTag(root);
        // The field initializer has set all bits by now; this narrows them to 0x2 and requests the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // A forced rebind reaches the list layout too.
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
        // The list binding's pending work counts here, because executeBindings runs it.
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id is reported as set and the value is dropped.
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
     * Field id 0 sets bit 0x1 and returns true, which requests a rebind; any other id changes
     * nothing.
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
        // Clears every bit before running the child, so changes made during the pass set bits for
        // the next one.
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
		// The list binding shares this owner.
		listBinding.setLifecycleOwner(lifecycleOwner);
	}
    /* flag mapping
        flag 0 (0x1L): listBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
