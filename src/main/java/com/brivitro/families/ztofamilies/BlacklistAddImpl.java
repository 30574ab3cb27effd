/*
 * Binds the add form by finding its views through their index in the inflated tree and attaching
 * one click listener. That listener forwards clicks on both buttons and the clear icon to the
 * supplied handler. setModel or setVariable stores the handler and sets a dirty bit, and the base
 * class later calls executeBindings. executeBindings takes and clears the bits under the lock,
 * then reattaches the listener. The constructor ends with invalidateAll, so the first pass runs
 * even if no handler is ever set.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BlacklistAddImpl extends BlacklistAdd {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These entries map layout ids to slots in the bindings array. Slots 1 to 3 are the tagged
        // views that carry bindings, and slot 0 is the root.
        sViewsWithIds.put(R.id.right_text, 4);
        sViewsWithIds.put(R.id.name_edit, 5);
        sViewsWithIds.put(R.id.phone_edit, 6);
        sViewsWithIds.put(R.id.line_1, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // variables
    public BlacklistAddImpl.OnClickListenerImpl mModelClickHandler;

    public BlacklistAddImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills 8 slots, one per indexed view, then
        // hands the array to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BlacklistAddImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.legacy.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.clearIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so it replaces the all-ones starting mask with
        // 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 belongs to no variable, but executeBindings tests 0x3, so this bit alone
                // forces the listeners to be attached again.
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
        // Only id 8 is handled, which is the id setModel reports. Any other id returns false,
        // meaning the variable is not part of this layout.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the same lock the setter uses. A setModel that
        // lands during this pass therefore sets its bit again for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler model = mModel;
        BlacklistAddImpl.OnClickListenerImpl modelClickHandler = null;
        // Example: a fresh binding holds 0x2, and setModel adds 0x1; in either case 0x3 matches.
        // If the model is null, modelClickHandler stays null and the three views get a null
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // One listener object is created on first use and reused afterwards; setValue
                // swaps in the current handler and returns that same object.
                if (model != null) {
                    // read model::onClick
                    modelClickHandler = (((mModelClickHandler == null) ? (mModelClickHandler = new BlacklistAddImpl.OnClickListenerImpl()) : mModelClickHandler).setValue(model));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.leftButton.setOnClickListener(modelClickHandler);
            this.rightButton.setOnClickListener(modelClickHandler);
            this.clearIcon.setOnClickListener(modelClickHandler);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        /**
         * A null handler returns null, so the caller attaches no listener rather than one with
         * nothing to call.
         */
        public OnClickListenerImpl setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
