package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the wallet pay layout. It declares no variables, so only view lookup happens here.
 */
public class SmsManagerFragWalletPayBindingImpl extends SmsManagerFragWalletPayBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 1 to 21; slot 0 is the root, taken from bindings[0] below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297381, 1);
        sViewsWithIds.put(2131296439, 2);
        sViewsWithIds.put(2131299409, 3);
        sViewsWithIds.put(2131299321, 4);
        sViewsWithIds.put(2131299342, 5);
        sViewsWithIds.put(2131296423, 6);
        sViewsWithIds.put(2131299252, 7);
        sViewsWithIds.put(2131298613, 8);
        sViewsWithIds.put(2131296842, 9);
        sViewsWithIds.put(2131299480, 10);
        sViewsWithIds.put(2131296917, 11);
        sViewsWithIds.put(2131297524, 12);
        sViewsWithIds.put(2131297525, 13);
        sViewsWithIds.put(2131299112, 14);
        sViewsWithIds.put(2131299113, 15);
        sViewsWithIds.put(2131297526, 16);
        sViewsWithIds.put(2131299374, 17);
        sViewsWithIds.put(2131299359, 18);
        sViewsWithIds.put(2131299481, 19);
        sViewsWithIds.put(2131296906, 20);
        sViewsWithIds.put(2131296572, 21);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SmsManagerFragWalletPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover indices 0 through 21, one more than the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public SmsManagerFragWalletPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts line up with the base constructor by position. For example, the first argument,
        // topDivider, is bindings[6], and the third, confirmButton, is bindings[21]. Reordering
        // one list without the other sends views to the wrong fields, or throws ClassCastException
        // when the types differ.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[19]
            );
        // The root is cast to ConstraintLayout, so the layout's outer element must be one.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag stands for the layout as a whole.
                mDirtyFlags = 0x1L;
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
        // No variables exist: every id is reported as set and nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass only clears the flag, since no view reads a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
