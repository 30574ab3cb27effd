/*
 * Abstract holder that receives a banner, a RecyclerView, a NestedScrollView and two plain views
 * from its subclass, and exposes the two plain views as topView and bottomView.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

public abstract class FragmentFragDiscoverBinding extends ViewDataBinding {
    @NonNull
    public final View topView;
    @NonNull
    public final View bottomView;
    /**
     * The parameters follow the order in which the subclass casts its slots: 4, 5, 3, 1, 2.
     */
    public FragmentFragDiscoverBinding(Object _bindingComponent, View _root,int _localFieldCount
        , BGABanner banner
        , RecyclerView recyclerView
        , NestedScrollView nestedScrollView
        , View topView
        , View bottomView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topView = topView;
        this.bottomView = bottomView;
    }
}
