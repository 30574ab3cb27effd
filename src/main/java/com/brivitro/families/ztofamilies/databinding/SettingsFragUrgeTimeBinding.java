/*
 * Holds a submit button, a divider and a radio group for a layout with seven radio options and a
 * title, plus a bindable click handler that a concrete binding sets. Only those three views are
 * kept as fields; the seven radio buttons and the title are accepted by the constructor but not
 * stored.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsFragUrgeTimeBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final View divider;
    @NonNull
    public final RadioGroup timeGroup;
    @Bindable()
    public com.brivitro.families.ztofamilies.ClickHandler mHandler;
    public SettingsFragUrgeTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonOne
        , View divider
        , RadioButton time1
        , RadioButton time2
        , RadioButton time3
        , RadioButton time4
        , RadioButton time5
        , RadioButton time6
        , RadioButton time7
        , RadioGroup timeGroup
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = buttonOne;
        this.divider = divider;
        // Callers reach the radio options only through timeGroup, because the individual radio
        // buttons are not kept.
        this.timeGroup = timeGroup;
    }
    public abstract void setHandler(@Nullable com.brivitro.families.ztofamilies.ClickHandler Handler);
}
