/*
 * Finds the status spacer, tab strip and pager by id in an inflated root and hands them to the
 * parent binding. There are no variables, so a rebind only resets the single dirty flag set by the
 * constructor and by invalidateAll.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OutboundFragMoreWaybillsBindingImpl extends OutboundFragMoreWaybillsBinding
 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids tabLayout2 and viewPager2 fill the tabLayout and viewPager fields through slots
        // 2 and 3. Slot 0 is the root, which gives the four slots requested below.
        sViewsWithIds.put(R.id.statusHeight, 1);
        sViewsWithIds.put(R.id.tabLayout2, 2);
        sViewsWithIds.put(R.id.viewPager2, 3);
    }

    public OutboundFragMoreWaybillsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public OutboundFragMoreWaybillsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a pass that clears the initial dirty state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag under the shared lock is all a pass does. hasPendingBindings then
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
