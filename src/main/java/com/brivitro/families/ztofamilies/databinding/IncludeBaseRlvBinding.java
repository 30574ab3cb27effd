package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of the shared list layout, include_base_rlv: a list inside a pull-to-refresh. Some screens
 * read its views under their short names, a (the list) and b (the refresh layout).
 */
public abstract class IncludeBaseRlvBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView a;

    @NonNull
    public final SwipeRefreshLayout b;

    public IncludeBaseRlvBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.a = recyclerView;
        this.b = refreshLayout;
    }
}
