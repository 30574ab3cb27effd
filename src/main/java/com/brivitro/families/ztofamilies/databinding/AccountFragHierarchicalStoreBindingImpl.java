/*
 * Fills the store hierarchy screen's binding from an eighteen-slot bindings array and attaches the
 * bound click handler to the top and bottom divider views. setModel or invalidateAll sets a dirty
 * bit and requests a rebind. executeBindings takes and clears the bits under a lock and, when
 * either bit is set, attaches one reused ClickListener, or none if the handler is null. The id
 * table decides which layout view fills each slot.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.view.PendingItemView;

public class AccountFragHierarchicalStoreBindingImpl extends AccountFragHierarchicalStoreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 to 2 are not in this table; they are filled from the views' binding tags, which
        // is why the constructor clears the tags on the root and both dividers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 3);
        sViewsWithIds.put(R.id.storeButton, 4);
        sViewsWithIds.put(R.id.leaderContentText, 5);
        sViewsWithIds.put(R.id.statusText, 6);
        sViewsWithIds.put(R.id.codeText2, 7);
        sViewsWithIds.put(R.id.closeButton, 8);
        sViewsWithIds.put(R.id.editButton, 9);
        sViewsWithIds.put(R.id.evaluationText, 10);
        sViewsWithIds.put(R.id.nameText, 11);
        sViewsWithIds.put(R.id.staffItem, 12);
        sViewsWithIds.put(R.id.managerItem, 13);
        sViewsWithIds.put(R.id.storeItem, 14);
        sViewsWithIds.put(R.id.deleteButton, 15);
        sViewsWithIds.put(R.id.leaderText, 16);
        sViewsWithIds.put(R.id.levelText, 17);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // variables
    public AccountFragHierarchicalStoreBindingImpl.ClickListener listener;

    /**
     * Bit 0x1 marks a new model and 0x2 a full refresh; the starting value is overwritten by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1;

    public AccountFragHierarchicalStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots cover indices 0 to 17, the largest index used in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public AccountFragHierarchicalStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the parameter at its position; e.g. slot 9, editButton's id, is the
        // first view argument, and slots 1 and 2 become topDivider and bottomDivider. A cast fails
        // if the layout puts another view type under that id.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[15]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[8]
                , (View) bindings[3]
                , (PendingItemView) bindings[14]
                , (PendingItemView) bindings[13]
                , (PendingItemView) bindings[12]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (View) bindings[1]
                , (View) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        // Ensures the first rebind runs so the dividers get their listener state set even without
        // setModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 outright; since executeBindings tests 0x3, one bit is enough to trigger
            // every binding.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 8 is accepted; other ids leave the binding unchanged and return false.
        if (8 == variableId) {
            setModel((ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ClickHandler Model) {
        this.mModel = Model;
        synchronized (this) {
            // OR keeps a pending full refresh alongside the model bit.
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
        // Reading and clearing under the same lock means a setter racing this call sets a bit that
        // survives for the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler model = mModel;
        ClickListener modelOnStoreItemClickAndroidViewViewOnClickListener = null;

        // Either bit triggers the rebuild: 0x1 & 0x3 = 0x1 and 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves the listener local null, so both dividers end up with no
                // click listener.
                if (model != null) {
                    // reuse a single listener instance across rebinds
                    if (listener == null) {
                        listener = new ClickListener();
                    }
                    modelOnStoreItemClickAndroidViewViewOnClickListener = listener.bind(model);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The two dividers share one listener; the handler receives the clicked View to tell
            // them apart.
            this.topDivider.setOnClickListener(modelOnStoreItemClickAndroidViewViewOnClickListener);
            this.bottomDivider.setOnClickListener(modelOnStoreItemClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwarding listener: bind stores the handler and returns itself, or null for a null handler,
     * so the same instance is reused across rebinds.
     */
    public static class ClickListener implements View.OnClickListener {
        public ClickHandler model;

        public ClickListener bind(ClickHandler model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Calls the handler last stored by bind; executeBindings binds only non-null handlers.
            this.model.onClick(arg0);
        }
    }
}
