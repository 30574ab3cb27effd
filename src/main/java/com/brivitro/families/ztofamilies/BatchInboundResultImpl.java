/*
 * Binds a scrolling result layout to a BindingItem by routing clicks on one view to that item. The
 * constructor maps twenty views using the id table and then marks everything dirty. setItem and
 * invalidateAll set bits in dirtyFlags and request a rebind, and executeBindings later consumes
 * those bits under the object lock. The click listener is the only view state that depends on
 * data.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BatchInboundResultImpl extends BatchInboundResult {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final NestedScrollView rootView;
    /**
     * Created on the first bind with a non-null item, then pointed at each new item instead of
     * being reallocated.
     */
    public BatchInboundResultClickHandler clickHandler;
    /**
     * Bit 1 means the item changed and bit 2 means a full rebind; it starts with all bits set
     * until invalidateAll narrows it to 2.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(R.id.view3, 5);
        sViewsWithIds.put(R.id.view4, 6);
        sViewsWithIds.put(R.id.view5, 7);
        sViewsWithIds.put(R.id.view6, 8);
        sViewsWithIds.put(R.id.view7, 9);
        sViewsWithIds.put(R.id.view8, 10);
        sViewsWithIds.put(R.id.view9, 11);
        sViewsWithIds.put(R.id.view10, 12);
        sViewsWithIds.put(R.id.view11, 13);
        sViewsWithIds.put(R.id.view12, 14);
        sViewsWithIds.put(R.id.view13, 15);
        sViewsWithIds.put(R.id.view14, 16);
        sViewsWithIds.put(R.id.view15, 17);
        sViewsWithIds.put(R.id.view16, 18);
        sViewsWithIds.put(R.id.view17, 19);
    }

    public BatchInboundResultImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 20 matches slots 0 through 19, which the other constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, sViewsWithIds));
    }

    public BatchInboundResultImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[19], (View) bindings[17], (View) bindings[11], (View) bindings[8], (View) bindings[14], (ConstraintLayout) bindings[2], (TextView) bindings[18], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[12], (TextView) bindings[13]);
        this.rootView = (NestedScrollView) bindings[0];
        this.rootView.setTag(null);
        this.itemView.setTag(null);
        this.setRootTag(root);
        // Sets the flags to 2 so the first executeBindings runs the listener step even before any
        // item is set.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting the flags together means a setItem that races with this pass
            // sets its bit again and triggers another pass, so the change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BindingItem item = this.item;
        BatchInboundResultClickHandler clickListener = null;
        // Mask 3 covers both the item bit and the full-rebind bit; for example, flags 1 after
        // setItem gives 1 and flags 2 after invalidateAll gives 2, and both values are nonzero.
        long itemAndroidViewViewOnClick = dirtyFlags & 3L;
        if (itemAndroidViewViewOnClick != 0L && item != null) {
            if (this.clickHandler == null) {
                this.clickHandler = new BatchInboundResultClickHandler();
            }
            clickListener = this.clickHandler.bind(item);
        }

        // This runs even when item is null, so clearing the item installs a null listener and
        // removes the old click handling.
        if (itemAndroidViewViewOnClick != 0L) {
            this.itemView.setOnClickListener(clickListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the variable id for item; any other id is reported as not set.
        if (8 == variableId) {
            this.setItem((BindingItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setItem(@Nullable BindingItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    public static class BatchInboundResultClickHandler implements View.OnClickListener {
        public BindingItem item;

        @Override
        public void onClick(View view) {
            this.item.onClick(view);
        }

        public BatchInboundResultClickHandler bind(BindingItem value) {
            this.item = value;
            // Returning null for a null item lets executeBindings detach the listener instead of
            // installing one that would call a null item.
            return this.item == null ? null : this;
        }
    }
}
