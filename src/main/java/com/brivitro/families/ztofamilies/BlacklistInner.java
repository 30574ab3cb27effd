/*
 * Gives typed access to a list screen's views: titles, a search bar with a clearable input and
 * clear icon, an empty-state text, a filter area, and an included list layout with its own
 * binding. It declares one bindable click handler, which a subclass wires up in setModel.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding;
import com.brivitro.families.ztofamilies.view.widget.ClearableEditText;

public abstract class BlacklistInner extends ViewDataBinding {
    /**
     * Writing this field directly skips the dirty bit and the rebind that setModel performs.
     */
    @Bindable
    public ClickHandler mModel;
    public abstract void setModel(@Nullable ClickHandler model);

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final ConstraintLayout searchBar;
    /**
     * This field holds the included layout's binding object, not a view. The subclass forwards
     * invalidation, pending checks, the lifecycle owner and each binding pass to it.
     */
    @NonNull
    public final IncludeBaseRlvBinding includeBaseRlv;
    @NonNull
    public final ClearableEditText searchInput;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final TextView emptyText;
    /** The list's hint, its category filter (the standard list's) with the category picked, and its contact-us button. */
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final View filterLayout;
    @NonNull
    public final TextView majorViews;
    @NonNull
    public final View rightOne;
    /**
     * The base constructor runs first, then the view references and the included binding are
     * stored once in final fields.
     */
    public BlacklistInner(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, View divider, AppCompatTextView subtitleText, ConstraintLayout searchBar, IncludeBaseRlvBinding includeBaseRlv, ClearableEditText searchInput, LinearLayout searchLayout, ImageView clearIcon, TextView emptyText, TextView tvHint, View filterLayout, TextView majorViews, View rightOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.searchBar = searchBar;
        this.includeBaseRlv = includeBaseRlv;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.emptyText = emptyText;
        this.tvHint = tvHint;
        this.filterLayout = filterLayout;
        this.majorViews = majorViews;
        this.rightOne = rightOne;
    }
}
