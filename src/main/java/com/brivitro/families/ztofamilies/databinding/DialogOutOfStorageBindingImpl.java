/*
 * Binds an out-of-storage dialog whose confirm and cancel views forward clicks to a ClickHandler
 * model. setModel, or setVariable with id 8, stores the model, sets flag bit 0 and requests a
 * rebind. executeBindings then points one cached DialogOutOfStorageClickHandler at the model and
 * installs it on both buttons, or installs null when there is no model. invalidateAll sets bit 1
 * so that the pass after construction assigns listeners even before a model arrives.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogOutOfStorageBindingImpl extends DialogOutOfStorageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 7 are found by id. Slots 1 and 2, which the constructor passes first, are not
        // listed here and are located by their binding tags, with the root at slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view86, 3);
        sViewsWithIds.put(R.id.view87, 4);
        sViewsWithIds.put(R.id.view88, 5);
        sViewsWithIds.put(R.id.view89, 6);
        sViewsWithIds.put(R.id.deliveryCustomerRemarkEdit, 7);
    }
    // cached click listener wrapping the model
    public DialogOutOfStorageClickHandler mClickHandler;

    public DialogOutOfStorageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogOutOfStorageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Removes the layout tags from these views so they no longer carry them once bound.
        this.mConfirmButton.setTag(null);
        this.mCancelButton.setTag(null);
        this.mReason.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 1 alone. The 0x3 mask in executeBindings still sees
                // it, so a full pass follows.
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
        // 8 is the model's variable id, and any other id returns false to show it was not taken.
        if (8 == variableId) {
            setModel((com.brivitro.families.ztofamilies.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.brivitro.families.ztofamilies.ClickHandler Model) {
        this.model = Model;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // lock.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 8 changed before the rebind is queued.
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
            // Copying and zeroing under the lock means a setModel arriving during the pass sets a
            // fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogOutOfStorageClickHandler modelOnClickDialogOutOfStorageCardViewAndroidViewViewOnClickListener = null;
        com.brivitro.families.ztofamilies.ClickHandler model = this.model;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 2, so this block
        // runs. After setModel they hold at least 0x1.
        if ((dirtyFlags & 0x3L) != 0) {
                        // With a null model the listener stays null. Otherwise the handler is
                        // created once, reused on later passes and retargeted to the current
                        // model.
                        if (model != null) {
                            // read model::onClick
                            modelOnClickDialogOutOfStorageCardViewAndroidViewViewOnClickListener = (((mClickHandler == null) ? (mClickHandler = new DialogOutOfStorageClickHandler()) : mClickHandler).setValue(model));
                        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons share the same listener, so each click reaches the same model.onClick
            // with the clicked view.
            this.mConfirmButton.setOnClickListener(modelOnClickDialogOutOfStorageCardViewAndroidViewViewOnClickListener);
            this.mCancelButton.setOnClickListener(modelOnClickDialogOutOfStorageCardViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class DialogOutOfStorageClickHandler implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this handler only after setValue with a non-null model.
            this.value.onClick(arg0);
        }

        public DialogOutOfStorageClickHandler setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            // Returning null for a null model lets the result go straight to setOnClickListener
            // and clear the listener.
            return value == null ? null : this;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
