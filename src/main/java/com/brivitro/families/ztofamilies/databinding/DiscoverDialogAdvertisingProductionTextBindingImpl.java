/*
 * Makes whatever ClickHandler is set through setAdvertisingProduct, or through setVariable with id
 * 8, the click listener of firstButton, secondButton and iconImage. Construction maps the views
 * into a seven-slot array, clears the lookup tags of those three views and calls invalidateAll.
 * Each later handler change ORs in bit 0x1 and requests a rebind. executeBindings takes and clears
 * the dirty bits under the lock, then attaches one reused listener to all three views, or null
 * when no handler is set.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.ClickHandler;

public class DiscoverDialogAdvertisingProductionTextBindingImpl extends DiscoverDialogAdvertisingProductionTextBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids fill slots 4 to 6. Slots 1 to 3 hold iconImage, firstButton and secondButton, which
        // are found by tag, and slot 0 holds the root.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.inputEditText, 5);
        sViewsWithIds.put(R.id.guilde, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click listener reused across rebinds
    @Nullable
    public DiscoverDialogAdvertisingProductionTextClickListener clickListener;

    public DiscoverDialogAdvertisingProductionTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6, the highest index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DiscoverDialogAdvertisingProductionTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // inputEditText comes from id slot 5, while the views that get listeners come from tag
        // slots 1 to 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.legacy.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Only the views located by tag have their tag cleared, and the views found by id are left
        // alone.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because the first value is 0x2, the first pass runs the listener block even if
                // no handler was ever set, and then gives the three views a null listener.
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
        // Id 8 is the only variable this binding accepts; false tells the caller the id is not
        // handled here.
        if (8 == variableId) {
            setAdvertisingProduct((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdvertisingProduct(@Nullable ClickHandler AdvertisingProduct) {
        this.mAdvertisingProduct = AdvertisingProduct;
        synchronized(this) {
            // Example: a handler set before the first pass leaves the flags at 0x3, and one
            // executeBindings pass serves both bits.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change at once, but the views take the new handler only when
        // executeBindings runs.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is watched and this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is processed outside the lock, so any bit set after this point waits
            // for the next pass.
            mDirtyFlags = 0;
        }
        ClickHandler advertisingProduct = this.mAdvertisingProduct;
        DiscoverDialogAdvertisingProductionTextClickListener advertisingProductOnClickAndroidViewViewOnClickListener = null;

        if (((dirtyFlags & 0x3L) != 0)) {
            if (advertisingProduct != null) {
                // The listener is built once on first use, and later passes only replace its
                // product rather than making a new listener.
                if (clickListener == null) { clickListener = new DiscoverDialogAdvertisingProductionTextClickListener(); }
                advertisingProductOnClickAndroidViewViewOnClickListener = clickListener.withProduct(advertisingProduct);
            }
        }
        // When the flags were 0, this block is skipped and the views keep whatever listener they
        // had.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstButton.setOnClickListener(advertisingProductOnClickAndroidViewViewOnClickListener);
            this.secondButton.setOnClickListener(advertisingProductOnClickAndroidViewViewOnClickListener);
            this.iconImage.setOnClickListener(advertisingProductOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): advertisingProduct
        flag 1 (0x2L): null
    flag mapping end*/
    public static class DiscoverDialogAdvertisingProductionTextClickListener implements android.view.View.OnClickListener{
        /**
         * This field is shared by all three views and is reassigned by withProduct on each pass
         * that has a handler.
         */
        public ClickHandler product;

        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on, so the handler can tell firstButton, secondButton and
            // iconImage apart.
            product.onClick(arg0);
        }

        public DiscoverDialogAdvertisingProductionTextClickListener withProduct(ClickHandler product) {
            this.product = product;
            // This call site never passes null, so it always gets this listener back.
            return product == null ? null : this;
        }
    }
}
