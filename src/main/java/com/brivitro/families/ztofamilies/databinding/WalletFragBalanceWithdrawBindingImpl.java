/*
 * Binds the balance-withdraw screen's views to typed fields, with no data expressions in the
 * layout. The static id table gives each view a slot. The two-argument constructor has the library
 * walk the root view into a 41-entry array using that table, and the three-argument constructor
 * hands each slot to a base-class field. After that, the flag methods only record that a rebind
 * was asked for. executeBindings clears that record and writes no view, so all content is set by
 * callers through the exposed fields.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.scankit.R;
import com.brivitro.families.ztofamilies.view.widget.ClearableEditText;

public class WalletFragBalanceWithdrawBindingImpl extends WalletFragBalanceWithdrawBinding {

    /**
     * Stays null because no other binding layout is included here, so mapBindings relies on the id
     * table alone.
     */
    @Nullable
            public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
            public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets one slot in the bindings array. The slots run from 1 to 40 with no
        // gaps, and slot 0 is left for the root, which gives the array size of 41. Adding a view
        // needs an unused slot, a larger size in the constructor call and a matching argument in
        // the long constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.scrollView3, 2);
        sViewsWithIds.put(R.id.bottomDivider2, 3);
        sViewsWithIds.put(R.id.extraLabel32, 4);
        sViewsWithIds.put(R.id.hintText4, 5);
        sViewsWithIds.put(R.id.textLabel10, 6);
        sViewsWithIds.put(R.id.cardIcon, 7);
        sViewsWithIds.put(R.id.textLabel2, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.extraLabel42, 10);
        sViewsWithIds.put(R.id.extraLabel4, 11);
        sViewsWithIds.put(R.id.nameInput, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(butterknife.R.id.line1, 14);
        sViewsWithIds.put(R.id.textLabel9, 15);
        sViewsWithIds.put(R.id.textLabel3, 16);
        sViewsWithIds.put(R.id.phoneTitle, 17);
        sViewsWithIds.put(R.id.textLabel6, 18);
        sViewsWithIds.put(R.id.textLabel7, 19);
        sViewsWithIds.put(R.id.textLabel8, 20);
        sViewsWithIds.put(butterknife.R.id.line3, 21);
        sViewsWithIds.put(R.id.textLabel4, 22);
        sViewsWithIds.put(R.id.textLabel5, 23);
        sViewsWithIds.put(R.id.bottomDivider5, 24);
        sViewsWithIds.put(R.id.tv_cancel, 25);
        sViewsWithIds.put(R.id.avatarImage, 26);
        sViewsWithIds.put(R.id.separatorFive, 27);
        sViewsWithIds.put(R.id.accountInput, 28);
        sViewsWithIds.put(R.id.profileTitle, 29);
        sViewsWithIds.put(R.id.sendCodeText, 30);
        sViewsWithIds.put(R.id.extraLabel2, 31);
        sViewsWithIds.put(R.id.titleText13, 32);
        sViewsWithIds.put(R.id.errorText, 33);
        sViewsWithIds.put(R.id.extraLabel5, 34);
        sViewsWithIds.put(R.id.submitButton2, 35);
        sViewsWithIds.put(R.id.separatorSix, 36);
        sViewsWithIds.put(R.id.amountInput, 37);
        sViewsWithIds.put(R.id.titleText, 38);
        sViewsWithIds.put(R.id.confirmButton4, 39);
        sViewsWithIds.put(R.id.space2, 40);
    }

    public WalletFragBalanceWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 41 must be one more than the highest slot in sViewsWithIds, which is 40, so that
        // every mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public WalletFragBalanceWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameter order exactly. The 0
        // means no local fields are observed. Slot 0, the root, becomes contentLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[39]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[37]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[28]
            , (ClearableEditText) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Space) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[36]
            );
        // Clears the tag the mapping step read from the root layout; the binding does not need it
        // after this point.
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Leaves one pass scheduled; that pass only resets the flag, because this layout has
        // nothing to bind.
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses and means a full rebind. It also
                // replaces the all-ones start value, which the field initializer writes after the
                // base constructor returns and before the constructor body runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id, and every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 observed fields, so nothing is registered and no field
        // change can request a rebind.
        return false;
    }

    
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the pending state is reset. No view is written, so a rebind never overwrites
            // values that callers put on the exposed views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
