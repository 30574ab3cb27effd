/*
 * Binds the blacklist-mapping dialog over a seven-slot view array and sends clicks from its
 * confirm, cancel and close views to one ClickHandler. Construction casts the slots into the base
 * fields and calls invalidateAll. setViewModel, or setVariable with id 8, stores the handler, sets
 * bit 0x1 and requests a rebind. executeBindings reads and clears the bits under the lock, points
 * one cached MappingBlackListClickListener at the handler and installs it, or installs null when
 * the handler is null.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.scankit.R;

public class WbProcessDialogMappingBlackListBindingImpl extends WbProcessDialogMappingBlackListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 6 come from these ids; slots 0 to 3 hold the root, the close image and the
        // two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tvHint4, 5);
        sViewsWithIds.put(R.id.line, 6);
    }
    // variables
    public MappingBlackListClickListener mViewModelsetViewModelAndroidViewViewOnClickListener;

    public WbProcessDialogMappingBlackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed because slot 6 is the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public WbProcessDialogMappingBlackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleText takes slot 5, the view with R.id.tvHint4; messageText takes slot 4, the view
        // with R.id.title; divider is slot 6, R.id.line.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The views reset here are slots 0 to 3, the ones not found through sViewsWithIds.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.closeImage.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 in place of the all-ones initial value, so the first pass installs
        // the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 means a full rebind; it overwrites earlier bits instead of adding to
                // them.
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
        // Variable id 8 is the only accepted id; any other id returns false.
        if (8 == variableId) {
            setViewModel((com.brivitro.families.ztofamilies.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivitro.families.ztofamilies.ClickHandler ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing in 0x1 keeps any pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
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
            // Reading and zeroing the bits together under the lock makes a concurrent setViewModel
            // leave its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler ViewModel = mViewModel;
        MappingBlackListClickListener ViewModelAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: setViewModel(h) sets the flags to 0x1, so 0x1 & 0x3 is nonzero and the
                // cached listener is repointed to h; with a null handler this block leaves the
                // listener null.
                if (ViewModel != null) {
                    // read ViewModel::onClick
                    ViewModelAndroidViewViewOnClickListener = (((mViewModelsetViewModelAndroidViewViewOnClickListener == null) ? (mViewModelsetViewModelAndroidViewViewOnClickListener = new MappingBlackListClickListener()) : mViewModelsetViewModelAndroidViewViewOnClickListener).setTarget(ViewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views share one listener and reach the same handler; the View passed to
            // onClick tells them apart.
            this.confirmButton.setOnClickListener(ViewModelAndroidViewViewOnClickListener);
            this.cancelButton.setOnClickListener(ViewModelAndroidViewViewOnClickListener);
            this.closeImage.setOnClickListener(ViewModelAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class MappingBlackListClickListener implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the click; executeBindings installs this listener only after setTarget
            // received a non-null handler.
            this.value.onClick(arg0); 
        }

        public MappingBlackListClickListener setTarget(com.brivitro.families.ztofamilies.ClickHandler value) { 
            this.value = value; 
            // Returns null for a null target, so the result can be used to clear a view's
            // listener.
            return value == null ? null : this; 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
