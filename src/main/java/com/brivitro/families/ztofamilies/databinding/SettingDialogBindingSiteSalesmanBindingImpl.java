/*
 * Binds the dialog layout. The constructor locates every view, setViewModel stores a ClickHandler
 * and marks it dirty, and executeBindings later attaches one shared forwarding listener to five
 * views. State passes through mDirtyFlags, and every change to it is made while synchronized on
 * this. Setters and invalidateAll set bits and request a rebind, while executeBindings snapshots
 * and clears the bits and then updates only what they cover. Each click ends in
 * ClickHandler.onClick with the clicked view, so a single handler can tell the views apart.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.ClickHandler;

public class SettingDialogBindingSiteSalesmanBindingImpl extends SettingDialogBindingSiteSalesmanBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without a binding expression are found by id and placed in slots 6 to 9. Slot 0 is
        // the root, and slots 1 to 5, which receive listeners, are found through their binding
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.labelTextHint, 6);
        sViewsWithIds.put(R.id.confirmButton5, 7);
        sViewsWithIds.put(R.id.dividerView2, 8);
        sViewsWithIds.put(R.id.title3, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public OnClickListenerImpl mViewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener;

    public SettingDialogBindingSiteSalesmanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, the five bound views and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public SettingDialogBindingSiteSalesmanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is watched. The slot order here must
        // match the base constructor's parameter order, e.g. slot 5 is the submit button and slot
        // 1 the close icon.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Once the views are held in fields, their lookup tags are cleared.
        this.submitButton.setTag(null);
        this.inputText.setTag(null);
        this.closeIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // The mDirtyFlags initializer runs after super returns, so at this point the field holds
        // all ones. This call replaces that value with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind. Assigning instead of OR-ing drops a pending
                // 0x1, which changes nothing because executeBindings treats both bits alike
                // through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id of the viewModel variable; every other id returns false and leaves state
        // untouched.
        if (8 == variableId) {
            setViewModel((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClickHandler ViewModel) {
        // The handler is stored before the dirty bit is set, so whichever pass sees the bit also
        // sees the new handler; only the flag update is locked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 8 are notified before the rebind is scheduled.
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
            // Flags are copied and reset under the lock, so a setter running concurrently sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler viewModel = mViewModel;
        OnClickListenerImpl viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener = null;

        // The 0x3 mask covers both the viewModel bit and the full-rebind bit. Right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the listeners are set even when no
        // handler was given.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the local stays null, and each of the five views below
                // receives a null click listener.
                if (viewModel != null) {
                    // read viewModel.onClick(android.view.View)
                    viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener = (mViewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener;
                    // One listener instance is created lazily and cached in the field, then reused
                    // on later passes; only its target handler is replaced here.
                    viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener = viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener object goes to all five views.
            this.submitButton.setOnClickListener(viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener);
            this.inputText.setOnClickListener(viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener);
            this.closeIcon.setOnClickListener(viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener);
            this.labelText.setOnClickListener(viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener);
            this.valueText.setOnClickListener(viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        /**
         * Returns null for a null handler so that no listener without a target gets installed, and
         * returns this otherwise.
         */
        public OnClickListenerImpl setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view. Value is non-null whenever this instance was installed
            // through executeBindings, because setValue returns null for a null handler.
            value.onClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
