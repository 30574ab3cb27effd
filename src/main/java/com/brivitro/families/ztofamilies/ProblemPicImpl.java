/*
 * Binds a view model's click handling to a photo view and an action button inside a constraint
 * layout, using androidx data binding. setViewModel and invalidateAll mark bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, then either
 * attaches one reused listener that forwards clicks to the view model or removes the listeners
 * when the view model is null.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public class ProblemPicImpl extends ProblemPic  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by id fill slots 3 to 6 of the bindings array; slots 0 to 2 hold the
        // root and the two views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.leftContainer, 5);
        sViewsWithIds.put(R.id.rightContainer, 6);
    }
    /**
     * Created on the first bind with a non-null view model and reused afterwards, so each rebind
     * only changes its target.
     */
    public ProblemPicClickHandler mViewModelClickHandlerAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind; the all-ones start value matches any
     * mask before invalidateAll runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final ConstraintLayout mboundView0;

    public ProblemPicImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 through 6, which the casts below read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ProblemPicImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (SimpleDraweeView) bindings[1]
            , (View) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (ScrollView) bindings[4]
            );
        this.actionButton.setTag(null);
        this.photoView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops earlier bits, but 0x2 on its own still passes the
            // 0x3 mask in executeBindings.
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
        // Only id 8 is accepted; any other id returns false and changes nothing.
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
        this.viewModel = ViewModel;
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
            // Reading and zeroing in one locked step means a setter that runs during binding
            // leaves fresh bits and its own rebind request, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler viewModel = this.viewModel;
        ProblemPicClickHandler viewModelClickHandlerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel::onClick
                if (mViewModelClickHandlerAndroidViewViewOnClickListener == null) {
                    mViewModelClickHandlerAndroidViewViewOnClickListener = new ProblemPicClickHandler();
                }
                // bind points the shared handler at the new view model, so the earlier target is
                // replaced rather than kept.
                viewModelClickHandlerAndroidViewViewOnClickListener = mViewModelClickHandlerAndroidViewViewOnClickListener.bind(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the local stays null, so both views lose their click
            // listener. For example, setViewModel(null) sets 0x1, passes the 0x3 mask and clears
            // both listeners.
            this.actionButton.setOnClickListener(viewModelClickHandlerAndroidViewViewOnClickListener);
            this.photoView.setOnClickListener(viewModelClickHandlerAndroidViewViewOnClickListener);
        }
    }

    public static class ProblemPicClickHandler implements View.OnClickListener{
        public ClickHandler presenter;

        @Override
        public void onClick(View arg0) {
            presenter.onClick(arg0);
        }

        public ProblemPicClickHandler bind(ClickHandler viewModel) {
            this.presenter = viewModel;
            // A null result can go straight to setOnClickListener and clear it.
            return viewModel == null ? null : this;
        }
    }
}
