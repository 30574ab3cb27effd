/*
 * Abstract holder for a dialog's buttons, edit text, icon and label, plus a bindable ClickHandler;
 * a subclass supplies the views from its bindings array and implements setAdvertisingProduct.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class DiscoverDialogAdvertisingProductionTextBinding extends ViewDataBinding {
    @Bindable
    public ClickHandler mAdvertisingProduct;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final EditText inputEditText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView labelText;
    /**
     * Views arrive already cast by the subclass in this fixed order, and _localFieldCount is
     * passed on to ViewDataBinding as the number of watched fields.
     */
    public DiscoverDialogAdvertisingProductionTextBinding(Object _bindingComponent, View _root,int _localFieldCount
        , Button firstButton
        , Button secondButton
        , EditText inputEditText
        , AppCompatImageView iconImage
        , Space buttonSpace
        , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.inputEditText = inputEditText;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
    /**
     * The subclass stores the handler, sets dirty bit 0x1 and requests a rebind, so the click
     * listeners follow the handler.
     */
    public abstract void setAdvertisingProduct(@Nullable ClickHandler AdvertisingProduct);
}
