/*
 * Binds a list layout so that its action button passes clicks to a ClickHandler. mapBindings fills
 * a 3-slot array: the root and the button are found by their tags, and the list comes from
 * sViewsWithIds. setViewModel stores the handler, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings takes and clears the flags under the lock, then sets or removes the button's
 * listener through a reused ClickBinder.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ProblemExpSubTypeImpl extends ProblemExpSubType  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by resource id, in slot 2; the action button (slot 1) and the
        // root (slot 0) come from their binding tags.
        sViewsWithIds.put(R.id.list_view, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // listeners
    public com.brivitro.families.ztofamilies.ProblemExpSubTypeImpl.ClickBinder clickBinder;

    public ProblemExpSubTypeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, indices 0 to 2, matching the highest slot read by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ProblemExpSubTypeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The button and the root were found by their tags, so those tags are cleared once the
        // references are held.
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Makes sure the first pass runs, so the button's listener is set even if no handler is
        // ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the invalidate bit, which the 0x3 mask
                // in executeBindings picks up.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is owed; this includes the all-ones value held before
            // construction ends.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is accepted and routed to setViewModel; any other id returns false.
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
            // OR keeps a pending invalidate bit alongside the handler bit.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property are notified before the rebind is scheduled.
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
            // Taking and resetting the flags under one lock means a change made during the pass is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ProblemExpSubTypeImpl.ClickBinder clickListener = null;
        com.brivitro.families.ztofamilies.ClickHandler viewModel = this.viewModel;

        // Example: flags 0x1 give 0x1 & 0x3 = 1, so the listener is rebuilt; flags 0 skip both
        // blocks.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null handler leaves clickListener null, which removes the button's listener.
                if (viewModel != null) {
                    // read viewModel::onClick
                    if (this.clickBinder == null) {
                        // Created once on the first non-null handler and reused on later passes.
                        this.clickBinder = new com.brivitro.families.ztofamilies.ProblemExpSubTypeImpl.ClickBinder();
                    }
                    clickListener =
                    this.clickBinder.bindViewModel(viewModel);

                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The only clickable view in this binding; the list gets no listener here.
            this.actionButton.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickBinder implements android.view.View.OnClickListener{
            /**
             * The handler onClick calls; bindViewModel replaces it on each pass.
             */
            public com.brivitro.families.ztofamilies.ClickHandler viewModel;
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view through to the handler.
            this.viewModel.onClick(view);
        }
        public com.brivitro.families.ztofamilies.ProblemExpSubTypeImpl.ClickBinder bindViewModel(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.viewModel = value;
            // Returns null for a null handler so that the button is left with no listener.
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
