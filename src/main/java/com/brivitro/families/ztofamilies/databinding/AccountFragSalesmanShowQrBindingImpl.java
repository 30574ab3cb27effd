/*
 * Concrete binding for the salesman QR layout. It locates its views once at inflation, then sends
 * clicks on the share button to whichever ClickHandler was last set. The static id table tells
 * mapBindings which slot of the bindings array each id-bearing view fills. Slots 0 and 1, the root
 * and btnShare, are not in that table, and their tags are cleared after mapping. A long of dirty
 * bits records what changed: setAccount and invalidateAll raise bits and request a rebind, and
 * executeBindings clears them, then installs one cached listener on btnShare or removes it.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AccountFragSalesmanShowQrBindingImpl extends AccountFragSalesmanShowQrBinding {

    /**
     * This layout includes no other layouts, so mapBindings receives null for includes.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // headerView fills slot 2, which the constructor passes on as the divider argument.
        sViewsWithIds.put(R.id.headerView, 2);
        // view50 (slot 3) is cast to ScrollView and view51 (slot 4) to ConstraintLayout, so the
        // layout must keep those view types at these ids.
        sViewsWithIds.put(R.id.view50, 3);
        sViewsWithIds.put(R.id.view51, 4);
        sViewsWithIds.put(R.id.viewTransparent, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.photoView, 8);
        sViewsWithIds.put(R.id.bgTop, 9);
        sViewsWithIds.put(R.id.viewDivider, 10);
        sViewsWithIds.put(R.id.tvPhone, 11);
        sViewsWithIds.put(R.id.lineTwo, 12);
        sViewsWithIds.put(R.id.qrImg, 13);
        sViewsWithIds.put(R.id.blueView, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    public SalesmanQrClickListener oldCheckOnClickAndroidViewViewOnClickListener;

    public AccountFragSalesmanShowQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the highest index in sViewsWithIds is 14, and slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast into the superclass parameter at the same position. For example, slot 9,
     * mapped from R.id.bgTop, becomes bgTop, and slot 1 becomes btnShare.
     */
    public AccountFragSalesmanShowQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.ScrollView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[5]
            );
        // Only the views reached without an entry in sViewsWithIds, here btnShare and the root,
        // have their tags cleared after mapping.
        this.btnShare.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Marks the binding dirty so the first pass wires btnShare even if setAccount is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, leaving only bit 1 set. That bit lies inside mask 0x3,
            // so a full pass still rewires the button.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8, the same id setAccount passes to notifyPropertyChanged, is accepted.
        // Any other id returns false and changes nothing.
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
        // The handler is stored before the dirty bit is raised and the rebind requested, so the
        // pass that follows reads this value.
        this.mAccount = Account;
        synchronized(this) {
            // Bit 0 marks a new handler. ORing keeps any bit already set, such as bit 1 from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Only requests a pass; btnShare's listener changes when executeBindings runs, not here.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 there are no observed objects whose changes
        // could require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock setAccount uses. A handler set after
        // this point raises bit 0 again and is picked up on a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler account = mAccount;
        SalesmanQrClickListener accountOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers bit 0 (new handler) and bit 1 (invalidateAll). For example, after
        // invalidateAll the flags are 2, and 2 & 3 = 2, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler the local listener stays null, and the step below removes
            // btnShare's click listener.
            if (account != null) {
                // reuse the cached listener, creating it on first use
                SalesmanQrClickListener oldCheckOnClickAndroidViewViewOnClickListener_0 = (oldCheckOnClickAndroidViewViewOnClickListener);
                // One listener object is created on first use and then reused. setValue points it
                // at the current handler and returns it, so btnShare keeps the same instance
                // across handler changes.
                accountOnClickAndroidViewViewOnClickListener = (((oldCheckOnClickAndroidViewViewOnClickListener_0 == null) ? (oldCheckOnClickAndroidViewViewOnClickListener = new SalesmanQrClickListener()) : oldCheckOnClickAndroidViewViewOnClickListener_0)).setValue(account);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask as above, so btnShare receives either the refreshed listener or
            // null.
            this.btnShare.setOnClickListener(accountOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SalesmanQrClickListener implements android.view.View.OnClickListener{
        /**
         * Target of every click. It is replaced on each pass that sees a dirty bit and a non-null
         * handler.
         */
        public com.brivitro.families.ztofamilies.ClickHandler value;
        /**
         * Returns null for a null handler and this otherwise, so the result can go straight to
         * setOnClickListener.
         */
        public SalesmanQrClickListener setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view, so the handler receives the view that was tapped.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
