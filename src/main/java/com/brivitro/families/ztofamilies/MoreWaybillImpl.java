/*
 * Binds one item, the waybill BindingItem, to a layout's left and right buttons; the layout has no
 * observable fields. setWaybill sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings clears both bits and routes either button's clicks through one reused
 * WaybillClickHandler to the item's onClick, or clears the listeners when the item is null.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MoreWaybillImpl extends MoreWaybill {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3–10 of the 11 that mapBindings fills are found by id here; slots 0–2 come from
        // binding tags.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.view18, 4);
        sViewsWithIds.put(R.id.view19, 5);
        sViewsWithIds.put(R.id.view20, 6);
        sViewsWithIds.put(R.id.view21, 7);
        sViewsWithIds.put(R.id.view22, 8);
        sViewsWithIds.put(R.id.view23, 9);
        sViewsWithIds.put(R.id.view24, 10);
    }

    /**
     * Bit 0x1 marks a new waybill and 0x2 a full rebind. The initial all-ones value is replaced by
     * the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Kept across passes, so rebinding only swaps its target item.
     */
    public WaybillClickHandler mClickHandlerWaybillOnClickAndroidViewViewWaybill;

    public MoreWaybillImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public MoreWaybillImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable slots, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[10]
        );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the views are stored, so the first pass with bit 0x2 sets the button
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 is the only variable here; other ids return false.
        if (8 == variableId) {
            setWaybill((BindingItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWaybill(@Nullable BindingItem Waybill) {
        this.mWaybill = Waybill;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setWaybill call during the pass flags
            // another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingItem waybill = mWaybill;
        WaybillClickHandler waybillHandlerOnClickAndroidViewViewWaybill = null;

        // Both the new-item bit and the full-rebind bit require re-pointing the listener. With a
        // null item it stays null and the buttons lose their click listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            if (waybill != null) {
                // read waybill::onClick
                if (mClickHandlerWaybillOnClickAndroidViewViewWaybill == null) {
                    mClickHandlerWaybillOnClickAndroidViewViewWaybill = new WaybillClickHandler();
                }
                waybillHandlerOnClickAndroidViewViewWaybill = mClickHandlerWaybillOnClickAndroidViewViewWaybill.bind(waybill);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.leftButton.setOnClickListener(waybillHandlerOnClickAndroidViewViewWaybill);
            this.rightButton.setOnClickListener(waybillHandlerOnClickAndroidViewViewWaybill);
        }
    }

    // Listener Stub Implementations
    public static class WaybillClickHandler implements android.view.View.OnClickListener {
        public BindingItem value;

        /**
         * Returns null for a null item, so the caller clears the listeners.
         */
        public WaybillClickHandler bind(BindingItem value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
