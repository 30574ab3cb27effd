/*
 * Holds a dialog layout's views as public fields, six text inputs and three text views, plus the
 * item that takes their clicks. TransferStoreSmsVerImpl resolves the views from the inflated
 * layout, passes them to the constructor, and rebinds the click listeners whenever setItem changes
 * the item.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The store transfer's code dialog (setting_dialog_transfer_store_sms_ver): its six boxes, one a
 * digit, and its texts; the cancel and send buttons' clicks go to the item.
 */
public abstract class TransferStoreSmsVer extends ViewDataBinding {
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText cityEdit;
    @NonNull
    public final EditText noteEdit;
    @NonNull
    public final EditText addressEdit;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText zipEdit;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView sendText;
    @NonNull
    public final TextView titleText;
    /**
     * Written by setItem; at the next binding pass its onClick becomes the listener of the cancel
     * and send texts.
     */
    @Bindable
    public BindingItem mItem;

    public TransferStoreSmsVer(Object _bindingComponent, View _root, int _localFieldCount, EditText phoneEdit,
                               EditText cityEdit, EditText noteEdit, EditText addressEdit, EditText nameEdit,
                               EditText zipEdit, TextView cancelText, TextView sendText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneEdit = phoneEdit;
        this.cityEdit = cityEdit;
        this.noteEdit = noteEdit;
        this.addressEdit = addressEdit;
        this.nameEdit = nameEdit;
        this.zipEdit = zipEdit;
        this.cancelText = cancelText;
        this.sendText = sendText;
        this.titleText = titleText;
    }

    /**
     * Accepts null, which detaches the click listeners at the next binding pass instead of
     * failing.
     */
    public abstract void setItem(@Nullable BindingItem item);
}
