/*
 * Attaches a click handler to the dialog's confirm, cancel and close views. setModel or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits under a lock and, if either bit is set, wraps the handler in one reused ClickListener
 * shared by all three views. A null handler leaves the views with no listener. The static id table
 * and the views' binding tags decide which slot of the bindings array each view fills.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.framework.original.R;

public class AccountDialogMissVerRealNameBindingImpl extends AccountDialogMissVerRealNameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 to 3 are not listed here; they are filled from the views' binding tags, which is
        // why the constructor clears the tags on exactly those views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tvHint4, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(R.id.view24, 7);
        sViewsWithIds.put(R.id.space, 8);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // variables
    public AccountDialogMissVerRealNameBindingImpl.ClickListener listener;

    /**
     * Bit 0x1 marks a new model and 0x2 a full refresh; the starting value is overwritten by
     * invalidateAll in the constructor before any rebind runs.
     */
    public long mDirtyFlags = -1;

    public AccountDialogMissVerRealNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view into a nine-slot array, indices 0 to 8, before the main constructor
        // casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public AccountDialogMissVerRealNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view lands in which field, e.g. slot 2 becomes confirmButton
        // and slot 1 closeImage; changing the layout's ids or tags means changing these indices
        // too.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (ConstraintLayout) bindings[6]
                , (Button) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (Space) bindings[8]
                , (AppCompatTextView) bindings[5]
                , (TextView) bindings[4]
                , (View) bindings[7]
        );
        // Clears the binding tags used to locate these three views.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.closeImage.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind sets the listener state even if setModel is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 alone is enough because executeBindings tests both bits
            // with the same mask.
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
        // Only variable id 8 is handled; any other id returns false so the caller knows nothing
        // was applied, and a value of the wrong type fails the cast.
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
            // OR keeps a pending full refresh (0x2) alongside the model bit.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 8 that the handler changed, then schedules executeBindings.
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
        // Snapshots and resets the flags in one locked step, so a setter running meanwhile either
        // lands in this snapshot or sets a fresh bit for the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler model = mModel;
        ClickListener modelOnMissVerConfirmAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits; e.g. after only setModel the flags are 0x1, and 0x1 & 0x3 = 0x1 is
        // nonzero, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the local stays null, and the three views below get their
                // listener removed.
                if (model != null) {
                    // reuse a single listener instance across rebinds
                    if (listener == null) {
                        listener = new ClickListener();
                    }
                    modelOnMissVerConfirmAndroidViewViewOnClickListener = listener.bind(model);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views share one listener, so the handler must tell them apart by the View
            // passed to onClick.
            this.confirmButton.setOnClickListener(modelOnMissVerConfirmAndroidViewViewOnClickListener);
            this.cancelButton.setOnClickListener(modelOnMissVerConfirmAndroidViewViewOnClickListener);
            this.closeImage.setOnClickListener(modelOnMissVerConfirmAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards view clicks to the stored handler; bind swaps the handler in place so one instance
     * can stay attached to the views across rebinds.
     */
    public static class ClickListener implements View.OnClickListener {
        public ClickHandler model;

        public ClickListener bind(ClickHandler model) {
            this.model = model;
            // Returns null for a null handler so the caller attaches no listener at all.
            return model == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Calls the handler last passed to bind; executeBindings calls bind only with a
            // non-null handler.
            this.model.onClick(arg0);
        }
    }
}
