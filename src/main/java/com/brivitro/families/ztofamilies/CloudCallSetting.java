/*
 * Gives typed access to a settings layout's divider and custom radio group. It declares no
 * bindable variables, so a subclass only has to locate these views and pass them in.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.view.widget.radio.CustomRadioGroup;
import com.brivitro.families.ztofamilies.view.widget.radio.CustomRadioView;

public abstract class CloudCallSetting extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final CustomRadioGroup radioGroup;
    /**
     * The base constructor runs first, then the divider and radio group are stored in final
     * fields.
     */
    public CloudCallSetting(Object _bindingComponent, View _root, int _localFieldCount, View divider, CustomRadioGroup radioGroup, CustomRadioView rbAll, CustomRadioView rbNumber, CustomRadioView rbTime, CustomRadioView rbForbidden, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.radioGroup = radioGroup;
    }
}
