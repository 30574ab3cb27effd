/*
 * Generated binding of the waybill search layout. The static id table tells mapBindings which slot
 * each view fills; the constructor hands slots 1 to 4 to the base class and keeps the root.
 * Setting the presenter raises dirty bit 0x1, and invalidateAll raises 0x2. executeBindings takes
 * and clears the flags under the lock, then wires the presenter's click handler if either bit was
 * set.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WbSearchFragExpressListBindingImpl extends WbSearchFragExpressListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root and is not
        // listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.search_input, 1);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.filter_tags, 2);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.refresh_layout, 3);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.result_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WbSearchFragExpressListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WbSearchFragExpressListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brivitro.families.ztofamilies.view.widget.ClearableEditText) bindings[1]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It overwrites any pending bits, which it covers
                // anyway because executeBindings tests both with mask 0x3.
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
        // 8 is the presenter's variable id, the same value that setPresenter notifies. Any other
        // id is left unset and reported as false.
        if (8 == variableId) {
            setPresenter((com.brivitro.families.ztofamilies.DialogBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.brivitro.families.ztofamilies.DialogBinder Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 8 changed, before the rebind is queued.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a setter that runs during
            // the rebind raises a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.DialogBinder presenter = mPresenter;
        // the title bar's 搜索 goes to the presenter (the page's onViewClick)
        if ((dirtyFlags & 0x3L) != 0 && presenter != null) {
            mboundView0.findViewById(com.brivitro.families.ztofamilies.R.id.m_query_bound_query_btn).setOnClickListener(presenter::onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
