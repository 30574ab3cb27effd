/*
 * Binds the waybill BindingItem to a list layout's two buttons and its check box. setWaybill flags
 * 0x1 and invalidateAll flags 0x2. executeBindings points both buttons at one reused
 * WaybillsClickHandler, or clears them when the item is null, and on a full rebind installs the
 * check box listener. Check changes come back through CheckedChangeDispatcher to
 * _internalCallbackOnCheckedChanged, which passes them to the item's onCheckboxToggled.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.brivitro.framework.original.R;

public class MoreWaybillsImpl extends MoreWaybills implements CheckedChangeDispatcher.CheckedChangeCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4–6 of the 7 that mapBindings fills are found by id through the imported R; slots
        // 0–3 come from binding tags.
        sViewsWithIds.put(R.id.summaryText, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.bottomLayout, 6);
    }

    /**
     * Bit 0x1 marks a new waybill and 0x2 a full rebind; the constructor's invalidateAll replaces
     * the all-ones start value.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener mCallback2;
    /**
     * Kept across passes, so rebinding only swaps its target item.
     */
    public WaybillsClickHandler mClickHandlerWaybillOnClickAndroidViewViewWaybill;

    public MoreWaybillsImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public MoreWaybillsImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange never has work. The slot order here must match
        // the layout's tags and sViewsWithIds.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.CheckBox) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new CheckedChangeDispatcher(this, 1);
        // Runs after mCallback2 is built, so the first pass can install it on agreeCheckBox.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during the pass set fresh bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingItem waybill = mWaybill;
        WaybillsClickHandler waybillHandlerOnClickAndroidViewViewWaybill = null;

        // With a null item the listener stays null, so both buttons lose their click listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            if (waybill != null) {
                // read waybill::onClick
                if (mClickHandlerWaybillOnClickAndroidViewViewWaybill == null) {
                    mClickHandlerWaybillOnClickAndroidViewViewWaybill = new WaybillsClickHandler();
                }
                waybillHandlerOnClickAndroidViewViewWaybill = mClickHandlerWaybillOnClickAndroidViewViewWaybill.bind(waybill);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.leftButton.setOnClickListener(waybillHandlerOnClickAndroidViewViewWaybill);
            this.rightButton.setOnClickListener(waybillHandlerOnClickAndroidViewViewWaybill);
        }
        // Only on a full rebind, because the listener reads mWaybill when a check changes and need
        // not be reinstalled when the item changes.
        if ((dirtyFlags & 0x2L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, mCallback2, null);
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // With no item set, the check change is dropped.
        BindingItem waybill = mWaybill;
        boolean waybillJavaLangObjectNull = (waybill) != (null);
        if (waybillJavaLangObjectNull) {
            waybill.onCheckboxToggled(callbackArg_0, callbackArg_1);
        }
    }

    // Listener Stub Implementations
    public static class WaybillsClickHandler implements android.view.View.OnClickListener {
        public BindingItem value;

        /**
         * Returns null for a null item, so the caller clears listeners instead of installing an
         * empty one.
         */
        public WaybillsClickHandler bind(BindingItem value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
