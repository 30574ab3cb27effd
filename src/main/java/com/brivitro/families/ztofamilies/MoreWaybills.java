/*
 * Declares the views of a list layout for a subclass to bind: two buttons, a check box, a
 * RecyclerView, a summary text and an action row. It also holds the bindable waybill item. Callers
 * can set the item through setClickHandler, which passes it on to the subclass's setWaybill.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MoreWaybills extends ViewDataBinding {
    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView summaryText;
    /** The check-all box and the action row, under the names that the page reads. */
    @NonNull
    public final CheckBox checkAll;
    @NonNull
    public final LinearLayout actionLayout;
    /**
     * MoreWaybillsImpl's setWaybill stores the item here and flags a rebind.
     */
    @Bindable
    public BindingItem mWaybill;

    public MoreWaybills(Object _bindingComponent, View _root, int _localFieldCount
            , Button leftButton
            , Button rightButton
            , CheckBox agreeCheckBox
            , LinearLayout bottomLayout
            , RecyclerView recyclerView
            , TextView summaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.agreeCheckBox = agreeCheckBox;
        this.recyclerView = recyclerView;
        this.summaryText = summaryText;
        // Same view object as agreeCheckBox; no second check box exists.
        this.checkAll = agreeCheckBox;
        // Holds the bottomLayout argument, which has no field of its own name.
        this.actionLayout = bottomLayout;
    }

    /** The page's click handler is the layout's bindable item. */
    public void setClickHandler(@Nullable BindingItem handler) {
        setWaybill(handler);
    }

    public abstract void setWaybill(@Nullable BindingItem Waybill);
}
