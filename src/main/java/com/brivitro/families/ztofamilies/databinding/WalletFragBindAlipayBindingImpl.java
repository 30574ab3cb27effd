/*
 * Binds the account-binding screen's views to typed fields, for a layout with no data expressions.
 * A static table gives each view id a slot, and the short constructor uses it to map the root into
 * a 24-entry array. The long constructor passes slots 1 to 23 to the base class and keeps slot 0,
 * the root ConstraintLayout, in mboundView0. The flag methods only record that a rebind was
 * requested; executeBindings clears the record and touches no view.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WalletFragBindAlipayBindingImpl extends WalletFragBindAlipayBinding {

    @Nullable
            public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
            public static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other binding layout.
        sIncludes = null;
        // Slots 1 to 23 are each used once, leaving slot 0 for the root; this gives the array size
        // of 24 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.bottomDivider2, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.cardIcon, 4);
        sViewsWithIds.put(R.id.textLabel2, 5);
        sViewsWithIds.put(R.id.view133, 6);
        sViewsWithIds.put(R.id.view134, 7);
        sViewsWithIds.put(R.id.bottomDivider5, 8);
        sViewsWithIds.put(R.id.extraLabel3, 9);
        sViewsWithIds.put(R.id.tv_cancel, 10);
        sViewsWithIds.put(R.id.avatarImage, 11);
        sViewsWithIds.put(R.id.separatorFive, 12);
        sViewsWithIds.put(R.id.accountInput, 13);
        sViewsWithIds.put(R.id.profileTitle, 14);
        sViewsWithIds.put(R.id.sendCodeText, 15);
        sViewsWithIds.put(R.id.extraLabel2, 16);
        sViewsWithIds.put(R.id.titleText13, 17);
        sViewsWithIds.put(R.id.errorText, 18);
        sViewsWithIds.put(R.id.extraLabel5, 19);
        sViewsWithIds.put(R.id.submitButton2, 20);
        sViewsWithIds.put(R.id.separatorSix, 21);
        sViewsWithIds.put(R.id.amountInput, 22);
        sViewsWithIds.put(R.id.confirmButton4, 23);
    }
    /**
     * Holds the root from slot 0, which the base class has no field for. The cast requires the
     * layout's root to be a ConstraintLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WalletFragBindAlipayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 must be one more than the highest slot, 23, so every mapped view fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public WalletFragBindAlipayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks the view that sViewsWithIds placed at that index, in the base
        // constructor's parameter order; for example slot 23, the confirm button id, goes to the
        // button parameter. The 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's mapping tag before setRootTag stores this binding on it, so the view
        // can later be resolved back to this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one first pass, which only resets the flag.
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single full-rebind bit; it also overwrites the all-ones value the
                // field initializer set.
                mDirtyFlags = 0x1L;
        }
        // Defers the pass to the next frame, so repeated calls before then cause one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock that writers hold, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is kept for any variable id, yet every call reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change returns false and never triggers a rebind.
        return false;
    }

    
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets pending state only; no view is written during the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
