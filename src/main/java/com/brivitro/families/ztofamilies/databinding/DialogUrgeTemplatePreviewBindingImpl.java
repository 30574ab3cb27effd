/*
 * Binds a template-preview dialog whose cancel and confirm buttons forward clicks to a
 * ClickHandler model. setModel, or setVariable with id 8, stores the model, sets flag bit 0 and
 * requests a rebind. executeBindings then retargets one cached
 * DialogUrgeTemplatePreviewClickHandler at the model and installs it on both buttons, or installs
 * null when the model is null. invalidateAll sets bit 1 so the first pass runs before a model is
 * set.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogUrgeTemplatePreviewBindingImpl extends DialogUrgeTemplatePreviewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 6 are found by id. Slots 1 and 2, the two buttons, are found by their binding
        // tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.view18, 4);
        sViewsWithIds.put(R.id.title2, 5);
        sViewsWithIds.put(R.id.view24, 6);
    }
    // cached click listener wrapping the model
    public DialogUrgeTemplatePreviewClickHandler mClickHandler;

    public DialogUrgeTemplatePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogUrgeTemplatePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Drops the layout tags from the buttons and root before setRootTag tags the root with
        // this binding.
        this.mCancelButton.setTag(null);
        this.mConfirmButton.setTag(null);
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 replaces any earlier flags and still falls inside the 0x3 mask that
                // executeBindings checks.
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
        // 8 is the model's id, and any other id returns false.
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
        this.mModel = Model;
        synchronized(this) {
            // Uses the same lock as executeBindings, which reads and clears these flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 8 hear of the change before the rebind runs.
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
            // Copy and clear happen together, so a setModel during the pass triggers a further
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogUrgeTemplatePreviewClickHandler modelOnClickDialogOutOfStorageCardViewAndroidViewViewOnClickListener = null;
        com.brivitro.families.ztofamilies.ClickHandler model = mModel;

        // Example: after setModel the flags hold 0x1, and 0x1 & 0x3 is 1, so the listener is
        // rebuilt for the new model.
        if ((dirtyFlags & 0x3L) != 0) {
                        // A null model keeps the listener null. Otherwise the single handler is
                        // created on first need and retargeted.
                        if (model != null) {
                            // read model::onClick
                            modelOnClickDialogOutOfStorageCardViewAndroidViewViewOnClickListener = (((mClickHandler == null) ? (mClickHandler = new DialogUrgeTemplatePreviewClickHandler()) : mClickHandler).setValue(model));
                        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons get the same listener, so either click reaches model.onClick with the
            // clicked view.
            this.mCancelButton.setOnClickListener(modelOnClickDialogOutOfStorageCardViewAndroidViewViewOnClickListener);
            this.mConfirmButton.setOnClickListener(modelOnClickDialogOutOfStorageCardViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class DialogUrgeTemplatePreviewClickHandler implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this handler only after setValue with a non-null model.
            this.value.onClick(arg0);
        }

        public DialogUrgeTemplatePreviewClickHandler setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            // Returning null for a null model lets the result clear a listener directly.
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
