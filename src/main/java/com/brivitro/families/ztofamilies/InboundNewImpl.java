/*
 * Binds a 6-slot layout whose root, in slot 0, is interceptLayout. frameRoot, in slot 1, hosts the
 * include_tip_view layout, held as tipView in slot 2. The constructor registers the include,
 * clears the tags and invalidates. The include's full-change reports set dirty bit 0. Rebinding
 * clears the flags and executes the include's bindings, with no views updated here.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class InboundNewImpl extends InboundNew  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized for the 6 slots; setIncludes(1, ...) records that the view in slot 1
        // contains include_tip_view, whose binding goes in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_tip_view"},
            new int[] {2},
            new int[] {R.layout.include_tip_view});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by id; slots 0 and 1 are read directly, and slot 2 comes from the
        // include table.
        sViewsWithIds.put(R.id.headLayout, 3);
        sViewsWithIds.put(R.id.scanner, 4);
        sViewsWithIds.put(R.id.waybill_edit, 5);
    }

    public InboundNewImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public InboundNewImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 reserves field id 0 for the tip-view include handled by
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.brivitro.families.ztofamilies.view.widget.InterceptLinearLayout) bindings[0]
            , (com.brivitro.families.ztofamilies.databinding.IncludeTipViewBinding) bindings[2]
            , (com.brivitro.scanner.ScannerView) bindings[4]
            , (com.brivitro.families.ztofamilies.res.widget.WayBillEditView) bindings[5]
            );
        this.frameRoot.setTag(null);
        this.interceptLayout.setTag(null);
        // Registering the include routes its change reports to onFieldChange as local field 0.
        setContainedBinding(this.tipView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment keeps only the full-rebind bit, and the include is invalidated with
                // the parent.
                mDirtyFlags = 0x2L;
        }
        tipView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending while the include still has work, even when this binding's own flags are
        // clear.
        if (tipView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists here; every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as the parent.
        tipView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTipView((com.brivitro.families.ztofamilies.databinding.IncludeTipViewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTipView(com.brivitro.families.ztofamilies.databinding.IncludeTipViewBinding TipView, int fieldId) {
        // Only a whole-object change marks bit 0; other field ids return false.
        if (fieldId == BR._all) {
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
            mDirtyFlags = 0;
        }
        // The flags are cleared before the include executes, so a change raised during its pass
        // schedules another rebind.
        ViewDataBinding.executeBindingsOn(tipView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TipView
        flag 1 (0x2L): null
    flag mapping end*/
}
