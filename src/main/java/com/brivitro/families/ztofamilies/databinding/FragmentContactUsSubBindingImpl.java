/*
 * Binds a layout to a ClickHandler so that clicks on k and h reach that handler. The constructor
 * maps fourteen slots, clears the tags of the root, k and h, and calls invalidateAll.
 * setAdvertisingProduct, or setVariable with id 8, stores a new handler and requests another
 * rebind. executeBindings snapshots and zeroes mDirtyFlags under the lock and, when either bit was
 * set, gives k and h one shared listener holding the handler, or null when there is none.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.ClickHandler;

/**
 * Binds one ClickHandler to its two tagged texts, k and h. Dirty bit 0x1 marks a new handler and bit
 * 0x2 a full rebind.
 */
public class FragmentContactUsSubBindingImpl extends FragmentContactUsSubBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids take slots 3 to 13, leaving slots 1 and 2 for views that mapBindings finds by their
        // binding tag.
        sViewsWithIds.put(R.id.view101, 3);
        sViewsWithIds.put(R.id.view102, 4);
        sViewsWithIds.put(R.id.view103, 5);
        sViewsWithIds.put(R.id.view104, 6);
        sViewsWithIds.put(R.id.view105, 7);
        sViewsWithIds.put(R.id.view106, 8);
        sViewsWithIds.put(R.id.view107, 9);
        sViewsWithIds.put(R.id.view108, 10);
        sViewsWithIds.put(R.id.view109, 11);
        sViewsWithIds.put(R.id.view110, 12);
        sViewsWithIds.put(R.id.view111, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click listener reused across rebinds
    @Nullable
    public FragmentContactUsSubClickListener clickListener;

    public FragmentContactUsSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0, tag-found views at 1 and 2, and ids at 3 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentContactUsSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Thirteen views go to the superclass in its parameter order, including the tag-found
        // slots 1 and 2, while the root in slot 0 stays in this class.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // k and h have their lookup tags cleared here, and they are the views that executeBindings
        // later gives the listener.
        this.k.setTag(null);
        this.h.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value overwrites rather than ORs, so a pending 0x1 is absorbed into 0x2, and
                // executeBindings treats both bits alike.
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
        // Any id other than 8 returns false and leaves the handler unchanged.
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
        // The handler is stored before the bit is set under the lock, so a pass that later reads
        // 0x1 under the same lock also sees this handler.
        this.mAdvertisingProduct = AdvertisingProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified under id 8, the same id that setVariable routes here.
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
            // Reading and zeroing the flags in one locked step means a handler set during a pass
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        ClickHandler advertisingProduct = this.mAdvertisingProduct;
        FragmentContactUsSubClickListener advertisingProductOnClickAndroidViewViewOnClickListener = null;

        // The 0x3 mask covers both bits. Example: after construction alone the flags are 0x2, and
        // with no handler the listener stays null.
        if (((dirtyFlags & 0x3L) != 0)) {
            if (advertisingProduct != null) {
                // The listener is made once and kept for later passes, and a new handler only
                // replaces its product.
                if (clickListener == null) { clickListener = new FragmentContactUsSubClickListener(); }
                advertisingProductOnClickAndroidViewViewOnClickListener = clickListener.withProduct(advertisingProduct);
            }
        }
        // Both views always get the same value here, either the shared listener or null, which
        // removes any earlier listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.k.setOnClickListener(advertisingProductOnClickAndroidViewViewOnClickListener);
            this.h.setOnClickListener(advertisingProductOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): advertisingProduct
        flag 1 (0x2L): null
    flag mapping end*/
    public static class FragmentContactUsSubClickListener implements android.view.View.OnClickListener{
        /**
         * Replaced by withProduct on every pass that has a handler.
         */
        public ClickHandler product;

        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on unchanged, so one handler serves both k and h.
            product.onClick(arg0);
        }

        public FragmentContactUsSubClickListener withProduct(ClickHandler product) {
            this.product = product;
            // Callers in this class pass only non-null handlers, so they always get this object
            // back.
            return product == null ? null : this;
        }
    }
}
