package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

/**
 * Holds the three-button dialog's views plus the bound click handler. Views are final and set
 * once.
 */
public abstract class BasicDialogSalemanKeepOneBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    /**
     * setDialogData writes this and also flags a rebind, so a direct assignment would not refresh
     * the listeners.
     */
    @Bindable
    public ClickHandler mDialogData;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final View dividerView;

    /**
     * Parameters follow the subclass's casting order, not slot order. thirdButton gets its own
     * argument.
     */
    public BasicDialogSalemanKeepOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button firstButton, Button secondButton, Button thirdButton, TextView titleText,
        TextView messageText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.dividerView = dividerView;
    }

    public abstract void setDialogData(@Nullable ClickHandler dialogData);
}
