/*
 * Holds the views of a layout with two buttons, a tab layout, a pager, a list, several text views
 * and a footer, plus one bindable click handler for a concrete binding to attach. The constructor
 * stores the views it keeps in fields, in a field order that differs from the parameter order, and
 * forwards the local field count to ViewDataBinding. setHandler is left to the subclass, which
 * stores the handler, marks it dirty and schedules a rebind.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps twelve views as fields. cardView is accepted by the constructor but not stored.
 */
public abstract class SettingsFragSmsTemplateBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final Button buttonOne;
    @NonNull
    public final Button buttonTwo;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView templateList;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TextView tabTitle;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final TextView titleText;
    /**
     * The implementing class reads this when it sets listeners on the buttons and one text view;
     * null leaves those views without one.
     */
    @Bindable()
    public com.brivitro.families.ztofamilies.ClickHandler mHandler;
    public SettingsFragSmsTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonOne
        , Button buttonTwo
        , CardView cardView
        , ConstraintLayout footerLayout
        , TextView actionText
        , View divider
        , TextView titleText
        , LinearLayout container
        , RecyclerView templateList
        , TabLayout tabs
        , TextView tabTitle
        , ViewPager pager
        , View footerDivider
    ) {
        // Each field is assigned from the parameter of the same role, so a subclass's positional
        // super call must follow the parameter list, not the field list.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.divider = divider;
        this.container = container;
        this.templateList = templateList;
        this.pager = pager;
        this.tabs = tabs;
        this.tabTitle = tabTitle;
        this.footerDivider = footerDivider;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }
    public abstract void setHandler(@Nullable com.brivitro.families.ztofamilies.ClickHandler Handler);
}
