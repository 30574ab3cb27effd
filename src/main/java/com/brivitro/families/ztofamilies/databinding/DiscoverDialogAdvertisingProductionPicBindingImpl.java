/*
 * Makes a ClickHandler, set through setModel or through setVariable with id 8, the click listener
 * of three views in an inflated dialog layout. The constructors find every view with mapBindings
 * and then call invalidateAll, which marks the binding dirty and requests a rebind; setModel adds
 * its own dirty bit and requests another. executeBindings takes and clears mDirtyFlags under the
 * lock. If either bit was set, it gives all three views one shared listener that forwards clicks
 * to the model, or null when there is no model.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.ClickHandler;

public class DiscoverDialogAdvertisingProductionPicBindingImpl extends DiscoverDialogAdvertisingProductionPicBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id fill slots 4 to 7 of the bindings array. Slot 0 holds the root, and
        // slots 1 to 3 are left for views that mapBindings finds by their binding tag.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.icon1, 5);
        sViewsWithIds.put(R.id.textTitle, 6);
        sViewsWithIds.put(R.id.guilde, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click listener reused across rebinds
    @Nullable
    public DiscoverDialogAdvertisingProductionPicClickListener clickListener;

    public DiscoverDialogAdvertisingProductionPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array length, covering slots 0 to 7, so adding an id means adding a slot
        // and raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DiscoverDialogAdvertisingProductionPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order of the superclass parameters, not in slot order, and a wrong
        // index fails with a ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.legacy.widget.Space) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // These three views, the ones that later get the listener, have the tag that mapBindings
        // used to find them cleared.
        this.mConfirmButton.setTag(null);
        this.mCancelButton.setTag(null);
        this.mCloseButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This call comes last because the rebind it requests reads the view fields assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed in, so it replaces the all-ones starting
                // value and a fresh binding holds exactly 0x2 before its first pass.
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
        if (8 == variableId) {
            setModel((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ClickHandler Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps a pending 0x2. For example, construction followed by setModel leaves
            // the flags at 0x3, and a single executeBindings pass handles both bits.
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
            // Zeroing the flags inside the lock means a setModel that runs during this pass sets
            // its bit after the snapshot, so it triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ClickHandler model = this.mModel;
        DiscoverDialogAdvertisingProductionPicClickListener modelOnClickAndroidViewViewOnClickListener = null;

        // Example: when invalidateAll runs with a null model, the local listener stays null, so
        // all three views lose any listener they had.
        if (((dirtyFlags & 0x3L) != 0)) {
            if (model != null) {
                if (clickListener == null) { clickListener = new DiscoverDialogAdvertisingProductionPicClickListener(); }
                // The model is non-null here, so withProduct always returns the listener itself.
                modelOnClickAndroidViewViewOnClickListener = clickListener.withProduct(model);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mConfirmButton.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.mCancelButton.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.mCloseButton.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    public static class DiscoverDialogAdvertisingProductionPicClickListener implements android.view.View.OnClickListener{
        /**
         * This field is overwritten on every pass that has a non-null model.
         */
        public ClickHandler product;

        @Override
        public void onClick(android.view.View arg0) {
            // A click on any of the three views reaches this one handler, which receives the view
            // that was clicked.
            product.onClick(arg0);
        }

        public DiscoverDialogAdvertisingProductionPicClickListener withProduct(ClickHandler product) {
            this.product = product;
            // Returning null for a null product lets a caller pass the result straight to
            // setOnClickListener to clear the listener.
            return product == null ? null : this;
        }
    }
}
