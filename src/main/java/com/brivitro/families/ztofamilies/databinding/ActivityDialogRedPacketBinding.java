/*
 * Abstract binding that holds the dialog's three text views and the click handler field; a
 * generated subclass implements setItem and wires the listeners.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

/** The red packet activity dialog (activity_dialog_red_packet): its three texts, and the click handler of its close and open buttons. */
public abstract class ActivityDialogRedPacketBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView amountText;
    /**
     * Written by setItem in the subclass, which then requests a rebind of the button listeners.
     */
    @Bindable
    public ClickHandler mItem;

    public ActivityDialogRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView messageText, TextView titleText, TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.titleText = titleText;
        this.amountText = amountText;
    }

    /**
     * Passing null makes the next pass remove the button listeners.
     */
    public abstract void setItem(@Nullable ClickHandler item);
}
