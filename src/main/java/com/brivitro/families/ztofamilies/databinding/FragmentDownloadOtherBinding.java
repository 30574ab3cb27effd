/*
 * Abstract holder for a header view and a RecyclerView, which the subclass supplies from slots 1
 * and 2 of its bindings array.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDownloadOtherBinding extends ViewDataBinding {
    @NonNull
    public final View headerView;
    @NonNull
    public final RecyclerView downloadList;
    /**
     * _localFieldCount is passed straight to ViewDataBinding, and the subclass gives 0.
     */
    public FragmentDownloadOtherBinding(Object _bindingComponent, View _root,int _localFieldCount
        , View headerView
        , RecyclerView downloadList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.downloadList = downloadList;
    }
}
