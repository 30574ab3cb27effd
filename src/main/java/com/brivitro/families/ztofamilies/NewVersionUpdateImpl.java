/*
 * Binds an update prompt to a ClickHandler so that the confirm button and the close image both
 * pass their clicks to it. The first constructor has mapBindings walk the view tree into an
 * 11-slot array, and the second hands those slots to the parent and clears the tags on the views
 * that were found by tag. Calling setVersionUpdate stores the handler, sets dirty bit 0x1 and asks
 * for a rebind. executeBindings later takes and clears mDirtyFlags under the lock, then installs
 * the shared listener on both views, or removes it.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NewVersionUpdateImpl extends NewVersionUpdate  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout resource id to its slot in the bindings array, here slots 3 to 10;
        // slots 0 to 2 are not listed, so the root, the confirm button and the close image must be
        // found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_button, 3);
        sViewsWithIds.put(R.id.title_content_text, 4);
        sViewsWithIds.put(R.id.update_log_header_text, 5);
        sViewsWithIds.put(R.id.bottom_line, 6);
        sViewsWithIds.put(R.id.update_container, 7);
        sViewsWithIds.put(R.id.update_content_text, 8);
        sViewsWithIds.put(R.id.content_header_line, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;
    // listeners
    public com.brivitro.families.ztofamilies.NewVersionUpdateImpl.ClickBinder clickBinder;

    public NewVersionUpdateImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length and must stay above the highest slot index read in the next
        // constructor (10); a smaller value would make those reads fail with an out-of-bounds
        // error.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public NewVersionUpdateImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            );
        // These views were located by their binding tags, so the tags are cleared once the
        // references are held.
        this.confirmButton.setTag(null);
        this.closeImage.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Runs once at construction so that the first executeBindings pass sets the click
        // listeners even if no handler is ever set; with no handler, that pass sets them to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value with the
                // single invalidate bit, which still falls inside the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field holds before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id returns false and stores nothing.
        if (8 == variableId) {
            setVersionUpdate((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVersionUpdate(@Nullable ClickHandler VersionUpdate) {
        this.mVersionUpdate = VersionUpdate;
        synchronized(this) {
            // OR keeps an invalidate bit (0x2) that may still be pending, so one later pass
            // handles both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable property first; requestRebind then schedules
        // executeBindings instead of running it at once.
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
            // Reading and zeroing under one lock means a handler set while this pass runs marks
            // the flags again and gets its own pass, instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.NewVersionUpdateImpl.ClickBinder clickListener = null;
        com.brivitro.families.ztofamilies.ClickHandler versionUpdate = this.mVersionUpdate;

        // Example: after only setVersionUpdate, the flags are 0x1 and 0x1 & 0x3 = 1, so the
        // listener is rebuilt; after only invalidateAll they are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler, clickListener stays null, so the views below lose whatever
                // listener they had.
                if (versionUpdate != null) {
                    // read versionUpdate::onClick
                    if (this.clickBinder == null) {
                        // Created lazily and then reused, so repeated passes update the same
                        // listener object rather than allocating a new one each time.
                        this.clickBinder = new com.brivitro.families.ztofamilies.NewVersionUpdateImpl.ClickBinder();
                    }
                    clickListener =
                    this.clickBinder.bindViewModel(versionUpdate);

                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views get the same listener instance, and the handler receives the clicked view
            // as its argument.
            this.confirmButton.setOnClickListener(clickListener);
            this.closeImage.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickBinder implements View.OnClickListener{
            /**
             * Set by bindViewModel; onClick reads it at click time, so the handler most recently
             * bound is the one called.
             */
            public com.brivitro.families.ztofamilies.ClickHandler viewModel;
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view straight through to the handler.
            this.viewModel.onClick(view);
        }
        public com.brivitro.families.ztofamilies.NewVersionUpdateImpl.ClickBinder bindViewModel(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.viewModel = value;
            // Returning null for a null handler lets executeBindings clear the listeners with the
            // same assignment it uses to set them.
            return value == null ? null : this;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): versionUpdate
        flag 1 (0x2L): null
    flag mapping end*/
}
