/*
 * Abstract holder for a header, a tab bar, a pager and a footer view, which a subclass takes from
 * its bindings array and passes in this order.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentContactUsBinding extends ViewDataBinding {
    @NonNull
    public final View headerView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final View footerView;
    /**
     * _localFieldCount is passed on to ViewDataBinding unchanged, and the subclass passes 0.
     */
    public FragmentContactUsBinding(Object _bindingComponent, View _root,int _localFieldCount
        , View headerView
        , TabLayout tabLayout
        , ViewPager viewPager
        , View footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.footerView = footerView;
    }
}
