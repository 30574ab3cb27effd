/*
 * Binds the registration-done layout, which has no variables or observed fields: mapBindings
 * places the root and two ids into a three-slot array, the constructor hands the two views to the
 * base class, and executeBindings only clears the pending flag.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentRegistOkBindingImpl extends FragmentRegistOkBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;
    
    static {
        // Slots 1 and 2; slot 0 is the root, hence the array size of 3 below.
        FragmentRegistOkBindingImpl.viewIdIndex.put(R.id.imageView, 1);
        FragmentRegistOkBindingImpl.viewIdIndex.put(R.id.textView, 2);
    }
    
    public FragmentRegistOkBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View root) {
        this(component, root, mapBindings(component, root, 3, FragmentRegistOkBindingImpl.includedLayouts, FragmentRegistOkBindingImpl.viewIdIndex));
    }
    
    public FragmentRegistOkBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (AppCompatImageView)array[1], (TextView)array[2]);
        // All bits set until invalidateAll below replaces them with 1.
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        // Nothing to bind, so a pass just clears the flag that hasPendingBindings reports.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No local fields are registered (count 0), so no change is ever claimed.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Every variable id and value is accepted and ignored, so callers setting any variable get
        // true.
        return true;
    }
}
