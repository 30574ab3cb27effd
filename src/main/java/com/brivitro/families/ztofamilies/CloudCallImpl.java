/*
 * Binds the contact row so that a single listener forwards clicks on the call button and the
 * avatar to the click handler. setModel stores the handler and sets bit 0x1, while invalidateAll
 * sets 0x2, a bit tied to no variable. executeBindings reattaches the listener whenever either bit
 * is set.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CloudCallImpl extends CloudCall {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views are found by id; slots 1 and 2 are the tagged button and avatar that carry
        // bindings.
        sViewsWithIds.put(R.id.call_button, 3);
        sViewsWithIds.put(R.id.name_text, 4);
        sViewsWithIds.put(R.id.mobile_text, 5);
        sViewsWithIds.put(R.id.divider2, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // variables
    public CloudCallImpl.OnClickListenerImpl mModelClickHandler;

    public CloudCallImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, two bound views and four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CloudCallImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.callButton.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is called last, so the all-ones starting flags are replaced by 0x2 and the first
        // pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 8, which setModel also reports, is handled; any other id returns false.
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
            // Using OR keeps a pending full refresh (0x2) if one is already set.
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
        // The flags are copied and reset under the setter's lock, so a setModel that races this
        // pass is kept for the next pass rather than dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler model = mModel;
        CloudCallImpl.OnClickListenerImpl modelClickHandler = null;
        // Example: a fresh binding holds 0x2, and 0x2 & 0x3 attaches listeners even with no
        // handler. After setModel(null) the flags are 0x1, and both views get a null listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // One listener object is cached and reused; only its handler changes.
                if (model != null) {
                    // read model::onClick
                    modelClickHandler = (((mModelClickHandler == null) ? (mModelClickHandler = new CloudCallImpl.OnClickListenerImpl()) : mModelClickHandler).setValue(model));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.callButton.setOnClickListener(modelClickHandler);
            this.avatarImage.setOnClickListener(modelClickHandler);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        /**
         * A null handler returns null, so the views are never given a listener with no handler.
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
