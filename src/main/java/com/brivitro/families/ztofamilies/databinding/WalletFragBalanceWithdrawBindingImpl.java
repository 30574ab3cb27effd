package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.scankit.R;
import com.brivitro.families.ztofamilies.view.widget.ClearableEditText;

/**
 * Binding for a layout with 41 view slots and no variables or observed fields; it only hands views
 * to the base class and keeps dirty-flag bookkeeping.
 */
public class WalletFragBalanceWithdrawBindingImpl extends WalletFragBalanceWithdrawBinding {

    @Nullable
            public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
            public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings fills only the root and the id-mapped slots listed
        // below.
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Slot 0 is the root, so numbering
        // starts at 1 and the highest slot is 40.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297381, 1);
        sViewsWithIds.put(2131298112, 2);
        sViewsWithIds.put(2131296439, 3);
        sViewsWithIds.put(2131299131, 4);
        sViewsWithIds.put(2131299422, 5);
        sViewsWithIds.put(2131299145, 6);
        sViewsWithIds.put(2131297260, 7);
        sViewsWithIds.put(2131299114, 8);
        sViewsWithIds.put(2131296435, 9);
        sViewsWithIds.put(2131299137, 10);
        sViewsWithIds.put(2131299342, 11);
        sViewsWithIds.put(2131296933, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(butterknife.R.id.line1, 14);
        sViewsWithIds.put(2131299142, 15);
        sViewsWithIds.put(2131299132, 16);
        sViewsWithIds.put(2131297522, 17);
        sViewsWithIds.put(2131299138, 18);
        sViewsWithIds.put(2131299139, 19);
        sViewsWithIds.put(2131299140, 20);
        sViewsWithIds.put(butterknife.R.id.line3, 21);
        sViewsWithIds.put(2131299133, 22);
        sViewsWithIds.put(2131299134, 23);
        sViewsWithIds.put(2131296423, 24);
        sViewsWithIds.put(2131298613, 25);
        sViewsWithIds.put(2131296842, 26);
        sViewsWithIds.put(2131299480, 27);
        sViewsWithIds.put(2131296917, 28);
        sViewsWithIds.put(2131297524, 29);
        sViewsWithIds.put(2131297525, 30);
        sViewsWithIds.put(2131299112, 31);
        sViewsWithIds.put(2131299113, 32);
        sViewsWithIds.put(2131297526, 33);
        sViewsWithIds.put(2131299374, 34);
        sViewsWithIds.put(2131299359, 35);
        sViewsWithIds.put(2131299481, 36);
        sViewsWithIds.put(2131296906, 37);
        sViewsWithIds.put(2131299196, 38);
        sViewsWithIds.put(2131296572, 39);
        sViewsWithIds.put(2131298288, 40);
    }

    public WalletFragBalanceWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 41 must stay one more than the highest slot in sViewsWithIds (40); a smaller
        // count would leave a mapped view without a slot.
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
        // The root's tag is cleared before setRootTag(root) ties this binding to the root view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled.
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing anything, since this layout declares no
            // variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views here; executing only clears the pending flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
