/*
 * Holds the views of a layout with three buttons and two clearable text inputs, plus one bindable
 * click handler for a concrete binding to attach. The constructor stores each of the eight views
 * it receives in a field and forwards the local field count to ViewDataBinding. The subclass
 * implements setHandler to store the handler and schedule a rebind.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.view.widget.ClearableEditText;

public abstract class SettingsFragRnDebugBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton buttonOne;
    @NonNull
    public final AppCompatButton buttonTwo;
    @NonNull
    public final AppCompatButton buttonThree;
    @NonNull
    public final ClearableEditText inputOne;
    @NonNull
    public final ClearableEditText inputTwo;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    /**
     * The implementing class reads this when it sets the buttons' click listener; null leaves the
     * buttons without one.
     */
    @Bindable()
    public com.brivitro.families.ztofamilies.ClickHandler mHandler;
    public SettingsFragRnDebugBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton buttonOne
        , AppCompatButton buttonTwo
        , AppCompatButton buttonThree
        , ClearableEditText inputOne
        , ClearableEditText inputTwo
        , LinearLayout container
        , View divider
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.container = container;
        this.divider = divider;
        this.titleText = titleText;
    }
    public abstract void setHandler(@Nullable com.brivitro.families.ztofamilies.ClickHandler Handler);
}
