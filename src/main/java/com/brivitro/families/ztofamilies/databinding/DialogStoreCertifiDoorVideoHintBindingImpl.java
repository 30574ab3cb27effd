/*
 * Binds a hint dialog whose cancel, confirm and close views forward clicks to a ClickHandler
 * model. setModel, or setVariable with id 8, stores the model, sets flag bit 0 and requests a
 * rebind. executeBindings then retargets one cached DialogStoreCertifiDoorVideoHintClickHandler at
 * the model and installs it on all three views, or installs null when the model is null.
 * invalidateAll sets bit 1 so the first pass assigns listeners before any model exists. The outer
 * root layout is held here as mRootLayout.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogStoreCertifiDoorVideoHintBindingImpl extends DialogStoreCertifiDoorVideoHintBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 7 are found by id. Slots 1 to 3, the close image and the two buttons, are
        // found by their binding tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tvHint4, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(R.id.view24, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // cached click listener wrapping the model
    public DialogStoreCertifiDoorVideoHintClickHandler mClickHandler;

    public DialogStoreCertifiDoorVideoHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogStoreCertifiDoorVideoHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ConstraintLayout from slot 6 fills the base's root parameter. The outer root comes
        // from slot 0 further down.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        // Drops the layout tags from the three clickable views once they are mapped.
        this.mCancelButton.setTag(null);
        this.mConfirmButton.setTag(null);
        this.mCloseButton.setTag(null);
        // Kept here because the base constructor takes no argument for slot 0.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone replaces any earlier flags, and the 0x3 mask in executeBindings
                // still catches it.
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
        // Only id 8, the model, is handled, and other ids return false.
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
            // The lock matches the one executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 8 hear of the change before the rebind is queued.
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
            // Copying and zeroing together means a setModel during the pass sets a fresh bit and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogStoreCertifiDoorVideoHintClickHandler modelOnClickDialogOutOfStorageCardViewAndroidViewViewOnClickListener = null;
        com.brivitro.families.ztofamilies.ClickHandler model = mModel;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the block runs
        // and, with no model yet, installs null listeners.
        if ((dirtyFlags & 0x3L) != 0) {
                        // The handler is created once and reused, and setValue points it at the
                        // current model.
                        if (model != null) {
                            // read model::onClick
                            modelOnClickDialogOutOfStorageCardViewAndroidViewViewOnClickListener = (((mClickHandler == null) ? (mClickHandler = new DialogStoreCertifiDoorVideoHintClickHandler()) : mClickHandler).setValue(model));
                        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views share one listener, so each click calls the same model.onClick with
            // the clicked view.
            this.mCancelButton.setOnClickListener(modelOnClickDialogOutOfStorageCardViewAndroidViewViewOnClickListener);
            this.mConfirmButton.setOnClickListener(modelOnClickDialogOutOfStorageCardViewAndroidViewViewOnClickListener);
            this.mCloseButton.setOnClickListener(modelOnClickDialogOutOfStorageCardViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class DialogStoreCertifiDoorVideoHintClickHandler implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this handler only after setValue with a non-null model.
            this.value.onClick(arg0);
        }

        public DialogStoreCertifiDoorVideoHintClickHandler setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            // A null model yields null, which clears the listener when passed on.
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
