/*
 * Binds the security-deposit recharge layout, which has no variables or observed fields.
 * mapBindings fills a twelve-slot array from the root and eleven indexed ids, the constructor
 * casts those views into the base class's parameters, and a pass only clears the pending flag.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSecurityDepositRechargeBindingImpl extends FragmentSecurityDepositRechargeBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;
    
    static {
        // Ids take slots 1 to 11 in the order listed; slot 0 is the root ConstraintLayout.
        FragmentSecurityDepositRechargeBindingImpl.viewIdIndex.put(R.id.headerView, 1);
        FragmentSecurityDepositRechargeBindingImpl.viewIdIndex.put(R.id.view60, 2);
        FragmentSecurityDepositRechargeBindingImpl.viewIdIndex.put(R.id.view112, 3);
        FragmentSecurityDepositRechargeBindingImpl.viewIdIndex.put(R.id.view113, 4);
        FragmentSecurityDepositRechargeBindingImpl.viewIdIndex.put(R.id.view114, 5);
        FragmentSecurityDepositRechargeBindingImpl.viewIdIndex.put(R.id.view115, 6);
        FragmentSecurityDepositRechargeBindingImpl.viewIdIndex.put(R.id.view116, 7);
        FragmentSecurityDepositRechargeBindingImpl.viewIdIndex.put(R.id.view117, 8);
        FragmentSecurityDepositRechargeBindingImpl.viewIdIndex.put(R.id.view118, 9);
        FragmentSecurityDepositRechargeBindingImpl.viewIdIndex.put(R.id.view119, 10);
        FragmentSecurityDepositRechargeBindingImpl.viewIdIndex.put(R.id.view120, 11);
    }
    
    public FragmentSecurityDepositRechargeBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View root) {
        // 12 covers slot 0 for the root plus the eleven indexed views.
        this(component, root, mapBindings(component, root, 12, FragmentSecurityDepositRechargeBindingImpl.includedLayouts, FragmentSecurityDepositRechargeBindingImpl.viewIdIndex));
    }
    
    public FragmentSecurityDepositRechargeBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // 0 local fields. Slots are passed out of list order, for example slot 11 first as a
        // Button and slot 9 as a CheckBox; a layout view of another type at that id would throw
        // ClassCastException here.
        super(dataBindingComponent, view, 0, (Button)array[11], (CheckBox)array[9], (EditText)array[8], (View)array[1], (TextView)array[3], (TextView)array[4], (TextView)array[10], (TextView)array[7], (TextView)array[6], (View)array[2], (View)array[5]);
        // All ones until invalidateAll below sets exactly bit 1.
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        // With no bindings the pass only resets the flags.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        // Setting 1 makes hasPendingBindings true until the requested pass runs.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No registrations exist, so every field change is declined.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Accepts any id and value without storing either.
        return true;
    }
}
