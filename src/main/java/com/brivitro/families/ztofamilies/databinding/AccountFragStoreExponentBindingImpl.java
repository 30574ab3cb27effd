/*
 * Concrete binding for the store exponent layout. It locates eleven views at inflation and sends
 * clicks on rechargeTvView and setExponentTvView to the current ClickHandler. Slots 3 to 10 are
 * found by id through sViewsWithIds. Slots 0 to 2 are the root and the two clickable text views,
 * and their tags are cleared after mapping. setAccount and invalidateAll raise dirty bits and
 * request a rebind. executeBindings then consumes the bits and gives both text views the same
 * cached listener, or null when no handler is set.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AccountFragStoreExponentBindingImpl extends AccountFragStoreExponentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // statusHeight fills slot 3, and view76 to view82 fill slots 4 to 10 in order.
        sViewsWithIds.put(R.id.statusHeight, 3);
        sViewsWithIds.put(R.id.view76, 4);
        sViewsWithIds.put(R.id.view77, 5);
        sViewsWithIds.put(R.id.view78, 6);
        sViewsWithIds.put(R.id.view79, 7);
        sViewsWithIds.put(R.id.view80, 8);
        sViewsWithIds.put(R.id.view81, 9);
        sViewsWithIds.put(R.id.view82, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    public StoreExponentClickListener oldCheckOnClickAndroidViewViewOnClickListener;

    public AccountFragStoreExponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: index 0 for the root plus indices 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public AccountFragStoreExponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order, not index order: slot 8 comes first as a
        // ConstraintLayout and slot 5 is cast to DashboardView. A layout view of another type at
        // those ids throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.brivitro.families.ztofamilies.view.widget.DashboardView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the two clickable text views, none of which appear in sViewsWithIds,
        // have their tags cleared.
        this.rechargeTvView.setTag(null);
        this.setExponentTvView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so both text views are wired on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets exactly bit 1 and drops any other pending bits. Bit 1 lies inside mask 0x3, so
            // a full pass still runs.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which includes the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only variable this binding accepts; any other id returns false.
        if (8 == variableId) {
            setAccount((com.brivitro.families.ztofamilies.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable com.brivitro.families.ztofamilies.ClickHandler account) {
        // Stored before the dirty bit and the rebind request, so the next pass sees this handler.
        this.mAccount = account;
        synchronized(this) {
            // Bit 0 records a new handler; ORing preserves bit 1 if invalidateAll is also pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Only requests a pass; the text views' listeners change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, because a local field count of 0 leaves nothing observed to
        // report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the lock setAccount takes, so a handler set afterwards raises bit
        // 0 again for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler account = mAccount;
        StoreExponentClickListener accountOnClickAndroidViewViewOnClickListener = null;

        // For example, after setAccount alone the flags are 1, and 1 & 3 = 1, so the listener is
        // refreshed. Flags of 0 skip both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler leaves the local listener null, which removes both views' click
            // listeners below.
            if (account != null) {
                // reuse the cached listener, creating it on first use
                StoreExponentClickListener oldCheckOnClickAndroidViewViewOnClickListener_0 = (oldCheckOnClickAndroidViewViewOnClickListener);
                // A single listener object is made on first use and re-pointed by setValue on
                // later passes, instead of a new one being created each time.
                accountOnClickAndroidViewViewOnClickListener = (((oldCheckOnClickAndroidViewViewOnClickListener_0 == null) ? (oldCheckOnClickAndroidViewViewOnClickListener = new StoreExponentClickListener()) : oldCheckOnClickAndroidViewViewOnClickListener_0)).setValue(account);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views receive the same value, so either both forward to the current handler or
            // both lose their listener.
            this.rechargeTvView.setOnClickListener(accountOnClickAndroidViewViewOnClickListener);
            this.setExponentTvView.setOnClickListener(accountOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class StoreExponentClickListener implements android.view.View.OnClickListener{
        /**
         * Handler that both text views' clicks reach; it is replaced on each pass that sees a
         * dirty bit and a non-null handler.
         */
        public com.brivitro.families.ztofamilies.ClickHandler value;
        /**
         * Returns null for a null handler and this otherwise, ready to pass straight to
         * setOnClickListener.
         */
        public StoreExponentClickListener setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands over the tapped view, which is how the handler can tell rechargeTvView from
            // setExponentTvView.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
