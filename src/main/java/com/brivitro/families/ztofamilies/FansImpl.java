/*
 * Binds a layout through androidx data binding, finding each view by its slot in a 10-slot array,
 * with one included layout, include_base_rlv, held as baseRlv. The constructor maps the view tree
 * into the slots and hands the typed slots to the superclass. It then registers the include as a
 * contained binding, clears the root tags and marks the binding dirty. The layout takes no
 * variables, and the only change it watches is the include reporting a full change, which sets
 * dirty bit 0. A rebind clears the flags and passes execution on to the include, without updating
 * any view here.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FansImpl extends Fans  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the same 10 slots later given to mapBindings;
        // setIncludes(1, ...) records that the view in slot 1 contains the include_base_rlv
        // layout, whose binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"include_base_rlv"},
            new int[] {3},
            new int[] {R.layout.include_base_rlv});
        // Maps resource ids to slot indexes for views that have an id but no expressions; slots 0,
        // 1 and 3 are not listed here, because slots 0 and 1 are read below and slot 3 comes from
        // the include table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.tvCouldTransfer1, 4);
        sViewsWithIds.put(R.id.tvFansNums, 5);
        sViewsWithIds.put(R.id.tvFansIntroduce, 6);
        sViewsWithIds.put(R.id.tvLeve, 7);
        sViewsWithIds.put(R.id.tvLevIntroduce, 8);
        sViewsWithIds.put(R.id.toolBar, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;

    public FansImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must exceed the highest slot index used (9, for toolBar); a smaller count
        // would leave a slot out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FansImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 reserves field id 0 for the include, which is the id
        // onFieldChange handles; the casts follow the superclass parameter order rather than slot
        // order, so slot 4 comes first.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.layoutTop = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutTop.setTag(null);
        this.layoutBottom = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.layoutBottom.setTag(null);
        // Registering the include here lets its change reports reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.baseRlv);
        setRootTag(root);
        // This comes last, so the first rebind sees tags cleared and the include registered; it
        // replaces the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending bit 0, because bit 1 alone already
                // forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its views rebind in the same pass.
        baseRlv.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any own flag is set, or, when none is, while the include still has
            // pending work.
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
        // No variable exists in this layout, so nothing is stored and every variableId gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to the include so its lifecycle-aware bindings use the same
        // owner.
        baseRlv.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed; any other id returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseRlv((com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBaseRlv(com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding BaseRlv, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and returns true; a change to a single
        // field of the include is left for the include to handle.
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
            // The flags are cleared under the lock before the include runs, so a change that
            // arrives during execution sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(baseRlv);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BaseRlv
        flag 1 (0x2L): null
    flag mapping end*/
}
