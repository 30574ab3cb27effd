/*
 * Finds the device form's views in an inflated root and keeps the save button's click listener
 * matched to the bound ClickHandler. The constructor maps views into a ten-slot array, hands them
 * to the parent and marks everything dirty. setViewModel, or setVariable with id 8, records a new
 * handler and sets a flag bit. executeBindings later copies and clears the flags under the
 * object's lock, and if either bit is set it installs or removes the listener. One
 * OnClickListenerImpl is kept and pointed at the current handler on each rebind.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MonitorFragBindingDeviceBindingImpl extends MonitorFragBindingDeviceBinding
 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a changed view model and bit 0x2 a full invalidation. Starting at -1 sets
     * every bit, so hasPendingBindings reports pending work from construction onward.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slot 0 is the root, and slot 1, the save
        // button, is not looked up by id here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusHeight, 2);
        sViewsWithIds.put(R.id.monitor_content_layout, 3);
        sViewsWithIds.put(R.id.tv_device_tip, 4);
        sViewsWithIds.put(R.id.et_phone_input, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.tv_device_name_hint, 7);
        sViewsWithIds.put(R.id.et_name_input, 8);
        sViewsWithIds.put(R.id.tv_device_label, 9);
    }

    public MonitorFragBindingDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root plus the nine views indexed 1 to 9 in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MonitorFragBindingDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        // Clears the tags read while mapping. setRootTag then attaches this binding to the root
        // view.
        this.btnSave.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings set the button's listener even if no view model is ever
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value rather than ORing it. 0x2 alone is enough, because
                // executeBindings treats any bit in 0x3 the same way.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 is the only variable this layout accepts. Any other id leaves state untouched and
        // returns false, so callers can tell the value was not applied.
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
            // ORing keeps any pending invalidation bit. The bit is set under the same lock that
            // executeBindings uses to copy and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 8 are notified first, and then a rebind is queued rather than run
        // inline.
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
        // Copying and clearing under the lock means a change that arrives during the rest of this
        // method sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModel_onClickAndroidViewViewKt = null;
        com.brivitro.families.ztofamilies.ClickHandler viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the listener stays null, so the button's listener is removed.
                // Otherwise the cached stub is created once and retargeted. For example, swapping
                // handler A for handler B reuses the same stub with value B.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModel_onClickAndroidViewViewKt = (((mViewModelOnClickAndroidViewViewKtObj == null) ? (mViewModelOnClickAndroidViewViewKtObj = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewKtObj).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSave.setOnClickListener(viewModel_onClickAndroidViewViewKt);
        }
    }

    /**
     * Created on the first non-null model and kept for later rebinds.
     */
    public OnClickListenerImpl mViewModelOnClickAndroidViewViewKtObj;

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        /**
         * Returns null for a null handler, so no listener is installed, and returns this
         * otherwise. That lets creation and retargeting happen in one expression.
         */
        public OnClickListenerImpl setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler stored at the last rebind.
            this.value.onClick(arg0); 
        }
    }
}
