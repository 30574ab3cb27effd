/*
 * Binds the negative-upload-failure dialog over a five-slot view array and makes its message text
 * clickable through one ClickHandler. The constructor casts the slots, resets the tags on the root
 * and the message text, and calls invalidateAll. setViewModel, or setVariable with id 8, stores
 * the handler and sets dirty bit 0x1. executeBindings takes and clears the bits under the lock and
 * installs a cached NegativeUploadFailureClickListener pointed at the handler, or null when no
 * handler is set.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.scankit.R;

public class WbProcessDialogNegativeUploadFailureBindingImpl extends WbProcessDialogNegativeUploadFailureBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 come from these ids; slot 0 is the root, and slot 1, the view that becomes
        // messageText, has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tvHint4, 3);
        sViewsWithIds.put(R.id.line, 4);
    }
    // variables
    public NegativeUploadFailureClickListener mViewModelsetViewModelAndroidViewViewOnClickListener;

    public WbProcessDialogNegativeUploadFailureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed because index 4 is the highest used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WbProcessDialogNegativeUploadFailureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 fills the part1 parameter and so becomes messageText; slot 3, R.id.tvHint4, goes
        // to the content text parameter, which the base class does not keep.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root and the message text, the two views without an id entry, are reset.
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass installs the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 means a full rebind and is set by assignment.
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
        // Only id 8 is accepted; any other id returns false.
        if (8 == variableId) {
            setViewModel((com.brivitro.families.ztofamilies.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This method is declared here rather than overridden, because the base class declares no
     * setViewModel; code holding the base type reaches it through setVariable(8, ...).
     */
    public void setViewModel(@Nullable com.brivitro.families.ztofamilies.ClickHandler ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing in 0x1 preserves a pending full-rebind bit.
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
            // The locked read-and-clear means a concurrent setViewModel sets a bit for the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler ViewModel = mViewModel;
        NegativeUploadFailureClickListener ViewModelAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the listener stays null, and the message text loses its
                // click listener.
                if (ViewModel != null) {
                    // read ViewModel::onClick
                    ViewModelAndroidViewViewOnClickListener = (((mViewModelsetViewModelAndroidViewViewOnClickListener == null) ? (mViewModelsetViewModelAndroidViewViewOnClickListener = new NegativeUploadFailureClickListener()) : mViewModelsetViewModelAndroidViewViewOnClickListener).setTarget(ViewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after invalidateAll the flags are 0x2, 0x2 & 0x3 is nonzero, so the
            // listener is applied even though the handler did not change.
            this.messageText.setOnClickListener(ViewModelAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class NegativeUploadFailureClickListener implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the click; this listener is installed only after setTarget received a
            // non-null handler.
            this.value.onClick(arg0); 
        }

        public NegativeUploadFailureClickListener setTarget(com.brivitro.families.ztofamilies.ClickHandler value) { 
            this.value = value; 
            // A null target yields null, so the result can clear the listener.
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
