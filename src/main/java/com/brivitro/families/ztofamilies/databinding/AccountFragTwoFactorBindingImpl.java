/*
 * Concrete binding for the two-factor layout. It locates twelve views at inflation and routes
 * clicks on rlTop, tvPhone and verification to one ClickHandler. Slots 4 to 11 are found by id
 * through sViewsWithIds. The root and the three clickable views fill slots 0 to 3, and their tags
 * are cleared after mapping. setAccount and invalidateAll raise dirty bits and request a rebind.
 * executeBindings consumes the bits and gives all three views the same cached listener, or null
 * when no handler is set.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AccountFragTwoFactorBindingImpl extends AccountFragTwoFactorBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // statusHeight (slot 4) reaches the superclass as divider, view65 (slot 7) as divider1 and
        // divider22 (slot 9) as divider2.
        sViewsWithIds.put(R.id.statusHeight, 4);
        sViewsWithIds.put(R.id.tvHint, 5);
        sViewsWithIds.put(R.id.tvEnterCode, 6);
        sViewsWithIds.put(R.id.view65, 7);
        sViewsWithIds.put(R.id.codeEt, 8);
        sViewsWithIds.put(R.id.divider22, 9);
        sViewsWithIds.put(R.id.tv031, 10);
        // progressBar fills slot 11 and is passed on as pbPhone; tv031 (slot 10) fills the
        // parameter after tvPhone.
        sViewsWithIds.put(R.id.progressBar, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    public TwoFactorClickListener oldCheckOnClickAndroidViewViewOnClickListener;

    public AccountFragTwoFactorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0, the clickable views at 1 to 3, and the id-mapped views at 4 to
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public AccountFragTwoFactorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. For example, verification is slot 1, rlTop
        // slot 2 and tvPhone slot 3.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the views with no sViewsWithIds entry, rlTop, tvPhone, verification and the root,
        // have their tags cleared.
        this.rlTop.setTag(null);
        this.tvPhone.setTag(null);
        this.verification.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the three clickable views are wired on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Leaves only bit 1 set, within mask 0x3, so the next pass rewires every clickable
            // view.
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
        // Accepts only id 8, the id notified by setAccount; any other id returns false.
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
        // Stored before the dirty bit so the requested pass reads this handler.
        this.mAccount = Account;
        synchronized(this) {
            // Bit 0 flags a new handler while keeping any pending bit 1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Only requests a pass; the listeners change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no local fields are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under one lock, so a handler set mid-pass raises bit 0 again for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler account = mAccount;
        TwoFactorClickListener accountOnClickAndroidViewViewOnClickListener = null;

        // For example, flags of 1 after setAccount give 1 & 3 = 1, so the listener is refreshed,
        // while 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler leaves the listener null, which clears all three views' click
            // listeners.
            if (account != null) {
                // reuse the cached listener, creating it on first use
                TwoFactorClickListener oldCheckOnClickAndroidViewViewOnClickListener_0 = (oldCheckOnClickAndroidViewViewOnClickListener);
                // One listener instance is created on first use, then re-pointed by setValue on
                // later passes.
                accountOnClickAndroidViewViewOnClickListener = (((oldCheckOnClickAndroidViewViewOnClickListener_0 == null) ? (oldCheckOnClickAndroidViewViewOnClickListener = new TwoFactorClickListener()) : oldCheckOnClickAndroidViewViewOnClickListener_0)).setValue(account);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The three views share one listener, so the handler receives the tapped view to tell
            // rlTop, tvPhone and verification apart.
            this.rlTop.setOnClickListener(accountOnClickAndroidViewViewOnClickListener);
            this.tvPhone.setOnClickListener(accountOnClickAndroidViewViewOnClickListener);
            this.verification.setOnClickListener(accountOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class TwoFactorClickListener implements android.view.View.OnClickListener{
        /**
         * Handler each click reaches; replaced on each pass that sees a dirty bit and a non-null
         * handler.
         */
        public com.brivitro.families.ztofamilies.ClickHandler value;
        /**
         * Returns null for a null handler, which clears the listener; otherwise returns this.
         */
        public TwoFactorClickListener setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view through to the handler.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
