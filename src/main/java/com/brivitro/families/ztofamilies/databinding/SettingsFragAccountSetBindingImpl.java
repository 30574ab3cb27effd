/*
 * Binds the account settings layout by wiring one ClickHandler to the submit button and three
 * setting rows. The constructor resolves the views into slots and calls invalidateAll, and
 * setViewModel stores the handler and sets dirty bit 0x1. When bit 0x1 or 0x2 is set,
 * executeBindings takes and clears the bits under the lock and installs one shared forwarding
 * listener. The handler receives the clicked view, so one handler serves all four views.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.ClickHandler;

public class SettingsFragAccountSetBindingImpl extends SettingsFragAccountSetBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the view with id statusHeight is found by id, landing in slot 5; the other views
        // are located through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusHeight, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public OnClickListenerImpl mViewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener;

    public SettingsFragAccountSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in 0, the four clickable views in 1 to 4 and the id-mapped view in
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SettingsFragAccountSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor: slot 4 is the submit button, slot 5 the
        // divider, and slots 2, 1 and 3 the account, password and email rows in that order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[5]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[2]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[1]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[3]
            );
        // Lookup tags are cleared once the views are held in fields.
        this.submitButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.accountItem.setTag(null);
        this.passwordItem.setTag(null);
        this.emailItem.setTag(null);
        setRootTag(root);
        // The field initializer left every bit set; this call narrows the flags to 0x2 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full pass. Assigning rather than OR-ing is enough, because both
                // bits trigger the same work.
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
        // Only variable id 8 (viewModel) is accepted; other ids return false and change nothing.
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
        // The handler is stored before the bit is set, so whichever pass sees the bit also sees
        // the handler.
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            // Snapshot and reset happen under the lock, so bits set afterwards belong to the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler viewModel = mViewModel;
        OnClickListenerImpl viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener = null;

        // Example: setViewModel alone leaves the flags at 0x1, and 0x1 & 0x3 = 1, so the listener
        // is rebuilt; with flags at 0, nothing changes.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null handler leaves the listener null, which clears the click listener on all
                // four views.
                if (viewModel != null) {
                    // read viewModel.onClick(android.view.View)
                    viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener = (mViewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener;
                    // The cached listener instance is reused, and setValue only swaps its target
                    // handler.
                    viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener = viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each of the four views receives the same listener object.
            this.submitButton.setOnClickListener(viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener);
            this.accountItem.setOnClickListener(viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener);
            this.passwordItem.setOnClickListener(viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener);
            this.emailItem.setOnClickListener(viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        public OnClickListenerImpl setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            // Returning null for a null handler keeps a listener with no target from being
            // installed.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the stored handler.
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
