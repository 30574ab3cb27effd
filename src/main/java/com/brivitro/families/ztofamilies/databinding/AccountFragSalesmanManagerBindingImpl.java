/*
 * Binds a screen that contains an included list layout and a submit button wired to a
 * ClickHandler. The constructor links the included binding as a child with setContainedBinding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * that child, so it is refreshed, queried and bound together with this binding. Change reports for
 * local field 0 go to onChangeBaseRlvBinding and set bit 0x1, while setViewModel sets 0x2 and
 * invalidateAll sets 0x4.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.R;

public class AccountFragSalesmanManagerBindingImpl extends AccountFragSalesmanManagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The table is sized 7 like the slot array; entry 0 says the view in slot 0 contains the
        // include_base_rlv layout, whose binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_base_rlv"}, new int[]{3}, new int[]{R.layout.include_base_rlv});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 2);
        sViewsWithIds.put(R.id.bottomDivider3, 4);
        sViewsWithIds.put(R.id.manageTab, 5);
        sViewsWithIds.put(R.id.titleText5, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public ClickListener mViewModelClickAndroidViewViewOnClickListener;

    public AccountFragSalesmanManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length and must stay above the highest slot used, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AccountFragSalesmanManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0, the one onFieldChange routes to
        // onChangeBaseRlvBinding.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[1]
                , (com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) bindings[3]
                , (android.view.View) bindings[2]
                , (com.brivitro.componentlib.widget.SettingActionTab) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[4]
        );
        this.submitButton.setTag(null);
        // Links the included binding to this one so that a rebind request from the child is passed
        // up to this binding.
        setContainedBinding(this.baseRlvBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh covers the included list as well.
        baseRlvBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding.
        if (baseRlvBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeBaseRlvBinding((IncludeBaseRlvBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding uses the same lifecycle owner.
        baseRlvBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // marks the included list binding dirty when it reports a change
    public final boolean onChangeBaseRlvBinding(IncludeBaseRlvBinding baseRlvBinding, int fieldId) {
        // Field id 0 is treated as a change to the child as a whole: bit 0x1 is set and true is
        // returned, which makes the base class request a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ClickHandler ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler ViewModel = mViewModel;
        ClickListener viewModelClickAndroidViewViewOnClickListener = null;

        // Mask 0x6 covers the handler bit and the full-refresh bit; a change reported by the child
        // (0x1) alone skips the listener step.
        if ((dirtyFlags & 0x6L) != 0) {


            if (ViewModel != null) {
                // read ViewModel::onClick((apiCompat)android.view.View)
                viewModelClickAndroidViewViewOnClickListener = (((mViewModelClickAndroidViewViewOnClickListener == null) ? (mViewModelClickAndroidViewViewOnClickListener = new ClickListener()) : mViewModelClickAndroidViewViewOnClickListener).setValue(ViewModel));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null handler leaves the local null and clears the button's listener.
            this.submitButton.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
        }
        // Runs the child's pending bindings after this binding's own, on every pass whichever bits
        // were set.
        executeBindingsOn(baseRlvBinding);
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener {
        public ClickHandler value;

        public ClickListener setValue(ClickHandler value) {
            this.value = value;
            // Null for a null handler, so setOnClickListener receives null and clears the
            // listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseRlv
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
