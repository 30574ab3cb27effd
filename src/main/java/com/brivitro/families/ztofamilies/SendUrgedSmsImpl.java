/*
 * Connects a presenter's click handling to the send view of a layout through androidx data
 * binding. setPresenter and invalidateAll mark mDirtyFlags and request a rebind. executeBindings
 * takes the bits and either sets or clears one reused listener. Only the send view gets a listener
 * from this binding.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SendUrgedSmsImpl extends SendUrgedSms  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title id fills slot 2, which is passed on as messageText, and tvHint4 fills slot 3,
        // which is passed on as cancelButton.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tvHint4, 3);
    }
    public SendUrgedClickHandler mViewModelClickHandlerAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new presenter and 0x2 a full rebind; the all-ones start value matches any
     * mask.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final ConstraintLayout mboundView0;

    public SendUrgedSmsImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SendUrgedSmsImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.sendButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are replaced by 0x2, which passes the 0x3 mask.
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
        // Any id other than 8 returns false.
        if (8 == variableId) {
            setPresenter((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ClickHandler Presenter) {
        this.mPresenter = Presenter;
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
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags in the same lock means later setter calls queue a fresh pass.
            mDirtyFlags = 0;
        }
        ClickHandler presenter = mPresenter;
        SendUrgedClickHandler presenterAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                // read presenter::onClick
                if (mViewModelClickHandlerAndroidViewViewOnClickListener == null) {
                    mViewModelClickHandlerAndroidViewViewOnClickListener = new SendUrgedClickHandler();
                }
                presenterAndroidViewViewOnClickListener = mViewModelClickHandlerAndroidViewViewOnClickListener.bind(presenter);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null presenter leaves the listener null, which removes the send view's click
            // handling.
            this.sendButton.setOnClickListener(presenterAndroidViewViewOnClickListener);
        }
    }

    public static class SendUrgedClickHandler implements View.OnClickListener{
        public ClickHandler presenter;

        @Override
        public void onClick(View arg0) {
            presenter.onClick(arg0);
        }

        public SendUrgedClickHandler bind(ClickHandler viewModel) {
            this.presenter = viewModel;
            // Returning null for a null presenter lets the result clear the listener directly.
            return viewModel == null ? null : this;
        }
    }
}
