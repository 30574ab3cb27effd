/*
 * Binds the salesman-selection layout. The constructor locates five views, and invalidateAll
 * forces a first bind. setItem or setVariable store a ClickHandler and schedule a rebind.
 * executeBindings reads mDirtyFlags under the lock, then sets the button's click listener to a
 * reused SalesmanClickListener that wraps the handler, or to null when no handler is set.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.ClickHandler;

public class WbprocressFragInboundSelectSalesmanBindingImpl extends WbprocressFragInboundSelectSalesmanBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource ids to slots in the bindings array. Slot 0 (the root) and slot 1 (the
        // button) have no entry here, so they are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 2);
        sViewsWithIds.put(R.id.bottomDivider3, 3);
        sViewsWithIds.put(R.id.rcView, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public SalesmanClickListener mItemClickListener;

    public WbprocressFragInboundSelectSalesmanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WbprocressFragInboundSelectSalesmanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Clears the tag that mapBindings used to find the button.
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so only flag 1 is left set, and that alone
                // passes the 0x3 checks in executeBindings.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setItem((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ClickHandler Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps flag 1 if an invalidateAll is still pending.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock, so a setItem that lands
            // during the bind raises a fresh flag and gets its own pass.
            mDirtyFlags = 0;
        }
        // field item
        ClickHandler Item = mItem;
        SalesmanClickListener itemClickListenerAndroidViewViewOnClickListener = null;
        // Either flag triggers the update. After setItem alone, dirtyFlags is 0x1, and 0x1 & 0x3 =
        // 0x1, so the listener is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            if (Item != null) {
                // read item::onClick
                itemClickListenerAndroidViewViewOnClickListener = (((mItemClickListener == null) ? (mItemClickListener = new SalesmanClickListener()) : mItemClickListener).setValue(Item));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setOnClickListener(itemClickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SalesmanClickListener implements android.view.View.OnClickListener{
        public ClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }

        public SalesmanClickListener setValue(ClickHandler value) {
            this.value = value;
            // Returns null for a null handler, so the caller can pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
