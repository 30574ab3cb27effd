/*
 * Holds the two views of the shared list layout for code that fills the list and drives its
 * refresh. The generated subclass passes them in, and the constructor only stores them, so both
 * fields stay fixed for the binding's life.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of the shared list layout, include_base_rlv: a list inside a pull-to-refresh.
 */
public abstract class IncludeBaseRlvBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public IncludeBaseRlvBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
