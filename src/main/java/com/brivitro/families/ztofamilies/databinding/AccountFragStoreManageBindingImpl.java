/*
 * Concrete binding for the store-management layout. It locates ten views at inflation and routes
 * clicks on six setting tabs to one ClickHandler. Only three views are found by id through
 * sViewsWithIds. The root and the six tabs occupy slots 0 to 6, and their tags are cleared after
 * mapping. setAccount and invalidateAll raise dirty bits and request a rebind. executeBindings
 * clears the bits and gives every tab the same cached listener, or null when no handler is set.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AccountFragStoreManageBindingImpl extends AccountFragStoreManageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // statusHeight (slot 7) reaches the superclass as divider, and llTop and settingFourView
        // fill slots 8 and 9.
        sViewsWithIds.put(R.id.statusHeight, 7);
        sViewsWithIds.put(R.id.llTop, 8);
        sViewsWithIds.put(R.id.settingFourView, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    public StoreManageClickListener oldCheckOnClickAndroidViewViewOnClickListener;

    public AccountFragStoreManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0, the tabs at 1 to 6, and the id-mapped views at 7 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public AccountFragStoreManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tab names do not follow slot order: stOther is slot 1, stModify slot 2, settingTwo slot
        // 3, settingOne slot 4, settingThree slot 5 and stLast slot 6.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[4]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[5]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[3]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[2]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[1]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each tab, like the root, was reached without an sViewsWithIds entry, so its tag is
        // cleared after mapping.
        this.settingOne.setTag(null);
        this.settingThree.setTag(null);
        this.settingTwo.setTag(null);
        this.stModify.setTag(null);
        this.stOther.setTag(null);
        this.stLast.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so all six tabs are wired on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all flags with bit 1, which lies inside mask 0x3, so the next pass rewires
            // every tab.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8, matching notifyPropertyChanged below, is the only accepted variable; any other id
        // returns false.
        if (8 == variableId) {
            setAccount((com.brivitro.families.ztofamilies.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable com.brivitro.families.ztofamilies.ClickHandler Account) {
        // Written before the bit is raised, so the requested pass reads this handler.
        this.mAccount = Account;
        synchronized(this) {
            // Bit 0 flags a new handler without clearing bit 1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Only requests a pass; tab listeners change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no local fields are observed, since the count passed up is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a setAccount racing with this pass
            // leaves bit 0 set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler account = mAccount;
        StoreManageClickListener accountOnClickAndroidViewViewOnClickListener = null;

        // For example, flags of 2 after invalidateAll give 2 & 3 = 2, so the listener is
        // refreshed, while flags of 0 leave every tab untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no handler the local listener stays null, and each tab's click listener is
            // removed.
            if (account != null) {
                // reuse the cached listener, creating it on first use
                StoreManageClickListener oldCheckOnClickAndroidViewViewOnClickListener_0 = (oldCheckOnClickAndroidViewViewOnClickListener);
                // A single listener instance, created once, is re-pointed at the current handler
                // by setValue.
                accountOnClickAndroidViewViewOnClickListener = (((oldCheckOnClickAndroidViewViewOnClickListener_0 == null) ? (oldCheckOnClickAndroidViewViewOnClickListener = new StoreManageClickListener()) : oldCheckOnClickAndroidViewViewOnClickListener_0)).setValue(account);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All six tabs share one listener, so the handler tells them apart only by the view
            // passed to onClick.
            this.settingOne.setOnClickListener(accountOnClickAndroidViewViewOnClickListener);
            this.settingThree.setOnClickListener(accountOnClickAndroidViewViewOnClickListener);
            this.settingTwo.setOnClickListener(accountOnClickAndroidViewViewOnClickListener);
            this.stModify.setOnClickListener(accountOnClickAndroidViewViewOnClickListener);
            this.stOther.setOnClickListener(accountOnClickAndroidViewViewOnClickListener);
            this.stLast.setOnClickListener(accountOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class StoreManageClickListener implements android.view.View.OnClickListener{
        /**
         * Handler every tab click reaches; replaced on each pass that sees a dirty bit and a
         * non-null handler.
         */
        public com.brivitro.families.ztofamilies.ClickHandler value;
        /**
         * Gives null back for a null handler so setOnClickListener clears the listener; otherwise
         * returns this.
         */
        public StoreManageClickListener setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped tab through to the handler.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
