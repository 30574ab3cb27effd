/*
 * Attaches a presenter's click handling to the back button of a company-selection layout through
 * androidx data binding. setPresenter and invalidateAll set a bit in mDirtyFlags and request a
 * rebind. executeBindings clears the bits under the lock and either reattaches one reused listener
 * or removes it when no presenter is set. Ids resolve against the imported R class, not this
 * package's.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.framework.original.R;

public class SelectExpCompanyImpl extends SelectExpCompany  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 come from these ids; slot 0 is the root and slot 1 is the back button,
        // whose tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.titleText4, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    public SelectExpClickHandler mViewModelClickHandlerAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new presenter and 0x2 a full rebind; the all-ones start value matches any
     * mask.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final ConstraintLayout mboundView0;

    public SelectExpCompanyImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SelectExpCompanyImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // companyList comes from the recyclerView id slot and titleText from the titleText4 slot.
        // The title layout slot goes only to the superclass.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (RecyclerView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own still passes the 0x3 mask, so the listener is set again.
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
        // Only id 8 is handled; any other id returns false.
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
            // Clearing inside the lock means a presenter set during binding triggers the next
            // pass.
            mDirtyFlags = 0;
        }
        ClickHandler presenter = mPresenter;
        SelectExpClickHandler presenterAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                // read presenter::onClick
                if (mViewModelClickHandlerAndroidViewViewOnClickListener == null) {
                    mViewModelClickHandlerAndroidViewViewOnClickListener = new SelectExpClickHandler();
                }
                presenterAndroidViewViewOnClickListener = mViewModelClickHandlerAndroidViewViewOnClickListener.bind(presenter);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null presenter leaves the listener null and removes back-button clicks. For
            // example, setPresenter(null) sets 0x1, passes the mask and clears the listener.
            this.backButton.setOnClickListener(presenterAndroidViewViewOnClickListener);
        }
    }

    public static class SelectExpClickHandler implements View.OnClickListener{
        public ClickHandler presenter;

        @Override
        public void onClick(View arg0) {
            presenter.onClick(arg0);
        }

        public SelectExpClickHandler bind(ClickHandler viewModel) {
            this.presenter = viewModel;
            // Returning null for a null presenter lets the result clear a listener directly.
            return viewModel == null ? null : this;
        }
    }
}
