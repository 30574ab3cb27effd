/*
 * Declares the binding for a list screen with a tab layout over a view pager, between a header and
 * a footer. It exposes these views as final fields along with one @Bindable ClickHandler. The
 * setter for that handler is left to an implementing subclass.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class MailFragListBinding extends ViewDataBinding {

    @NonNull
    public final View header;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View footer;
    @NonNull
    public final View overlay;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    /**
     * Set only through setPresenter, which a subclass implements.
     */
    @Bindable
    public ClickHandler mPresenter;
    @NonNull
    public final ViewPager viewPager;

    /**
     * A subclass passes the mapped views in this exact order; header, footer and overlay share the
     * View type, so an order mix-up still compiles.
     */
    public MailFragListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View header, TabLayout tabLayout, View footer
        , View overlay, AppCompatTextView titleText, AppCompatTextView subtitleText
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.tabLayout = tabLayout;
        this.footer = footer;
        this.overlay = overlay;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }
    public abstract void setPresenter(@Nullable ClickHandler Presenter);
}
