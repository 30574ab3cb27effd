/*
 * Holds the typed view references for a layout with seven CustomRadioView options in a
 * CustomRadioGroup, a divider, a SwitchCompat and a status text, plus the bindable int mMode. A
 * subclass maps the slots and implements setMode. The constructor accepts fillLayout and
 * scrollLayout but keeps no fields for them.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.view.widget.radio.CustomRadioGroup;
import com.brivitro.families.ztofamilies.view.widget.radio.CustomRadioView;

public abstract class LadingCodeMode extends ViewDataBinding {

    @NonNull
    public final CustomRadioView radioFirst;
    @NonNull
    public final CustomRadioView radioSecond;
    @NonNull
    public final CustomRadioView radioThird;
    @NonNull
    public final CustomRadioView radioFourth;
    @NonNull
    public final CustomRadioView radioFifth;
    @NonNull
    public final View divider;
    @NonNull
    public final CustomRadioGroup radioGroup;
    @NonNull
    public final CustomRadioView radioSixth;
    @NonNull
    public final CustomRadioView radioSeventh;
    @NonNull
    public final SwitchCompat switchEnabled;
    @NonNull
    public final AppCompatTextView statusText;
    /**
     * Defaults to 0 until setMode runs; in the subclass only the value 1 checks the switch and
     * shows the status text.
     */
    @Bindable
    public int mMode;

    public LadingCodeMode(Object _bindingComponent, View _root, int _localFieldCount,
        CustomRadioView radioFirst, CustomRadioView radioSecond, CustomRadioView radioThird,
        CustomRadioView radioFourth, CustomRadioView radioFifth, View divider,
        LinearLayout fillLayout, CustomRadioGroup radioGroup, CustomRadioView radioSixth,
        CustomRadioView radioSeventh, NestedScrollView scrollLayout, SwitchCompat switchEnabled,
        AppCompatTextView statusText) {
        // The local field count goes to ViewDataBinding first, and the view fields are assigned
        // after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.radioFourth = radioFourth;
        this.radioFifth = radioFifth;
        this.divider = divider;
        this.radioGroup = radioGroup;
        this.radioSixth = radioSixth;
        this.radioSeventh = radioSeventh;
        this.switchEnabled = switchEnabled;
        this.statusText = statusText;
    }

    public abstract void setMode(int mode);
}
