/*
 * Declares the view references and the two bindable variables, a ClickHandler and a
 * MailInfoResultBean, for a mail edit layout. A subclass passes the located views in through the
 * constructor and implements the two setters, which schedule the rebind. Callers reach the edit
 * fields, buttons, divider lines and address texts through the public final fields once
 * construction finishes.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Subclasses must call the constructor with views in parameter order and implement setHandler and
 * setBean; the fields are final, so views cannot be swapped after construction.
 */
public abstract class MailFragMailEditBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button firstButton;
    @NonNull
    public final android.widget.Button secondButton;
    @NonNull
    public final android.widget.EditText feeEditText;
    @NonNull
    public final android.widget.EditText sendAddressEdit;
    @NonNull
    public final android.widget.EditText recManEdit;
    @NonNull
    public final android.widget.EditText recManMobileEdit;
    @NonNull
    public final android.widget.EditText newSendAddressEdit;
    @NonNull
    public final android.widget.EditText sendManEdit;
    @NonNull
    public final android.widget.EditText sendManMobileEdit;
    @NonNull
    public final android.widget.EditText weightEdit;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.view.View line1111;
    @NonNull
    public final android.view.View line1112;
    @NonNull
    public final android.view.View line111;
    @NonNull
    public final android.view.View line112;
    @NonNull
    public final android.view.View line12;
    @NonNull
    public final android.view.View line13;
    @NonNull
    public final android.view.View line14;
    @NonNull
    public final android.view.View line15;
    @NonNull
    public final android.widget.TextView sendAddressText;
    @NonNull
    public final android.widget.TextView itemsText;
    @NonNull
    public final android.widget.TextView recAddressText;
    /**
     * Read during rebinds to wire clicks; it is written through setHandler so that the change is
     * noticed and a rebind is scheduled.
     */
    @Bindable
    public com.brivitro.families.ztofamilies.ClickHandler mHandler;
    /**
     * Source of every value shown in the edit fields; set it through setBean, not directly, so a
     * rebind is scheduled.
     */
    @Bindable
    public com.brivitro.marketdomin.entity.result.mail.MailInfoResultBean mBean;

    /**
     * _localFieldCount tells the parent class how many observable local fields to track; the
     * parameter order must match the order in which subclasses pass their views.
     */
    public MailFragMailEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button firstButton
        , android.widget.Button secondButton
        , android.widget.EditText feeEditText
        , android.widget.EditText sendAddressEdit
        , android.widget.EditText recManEdit
        , android.widget.EditText recManMobileEdit
        , android.widget.EditText newSendAddressEdit
        , android.widget.EditText sendManEdit
        , android.widget.EditText sendManMobileEdit
        , android.widget.EditText weightEdit
        , androidx.appcompat.widget.AppCompatImageView imageView10
        , androidx.appcompat.widget.AppCompatImageView imageView11
        , android.view.View line
        , android.view.View line1111
        , android.view.View line1112
        , android.view.View line111
        , android.view.View line112
        , android.view.View line12
        , android.view.View line13
        , android.view.View line14
        , android.view.View line15
        , android.widget.ScrollView nestedScrollView
        , android.widget.TextView sendAddressText
        , android.widget.TextView textView112
        , android.widget.TextView itemsText
        , android.widget.TextView textView2
        , android.widget.TextView textView41
        , android.widget.TextView recAddressText
        , android.widget.TextView textView11
        , android.widget.TextView textView111
        ) {
        // The parent must be set up before any field is assigned, as Java requires the super call
        // first.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.feeEditText = feeEditText;
        this.sendAddressEdit = sendAddressEdit;
        this.recManEdit = recManEdit;
        this.recManMobileEdit = recManMobileEdit;
        this.newSendAddressEdit = newSendAddressEdit;
        this.sendManEdit = sendManEdit;
        this.sendManMobileEdit = sendManMobileEdit;
        this.weightEdit = weightEdit;
        this.line = line;
        this.line1111 = line1111;
        this.line1112 = line1112;
        this.line111 = line111;
        this.line112 = line112;
        this.line12 = line12;
        this.line13 = line13;
        this.line14 = line14;
        this.line15 = line15;
        this.sendAddressText = sendAddressText;
        this.itemsText = itemsText;
        this.recAddressText = recAddressText;
    }
    /**
     * The implementation stores the handler, marks it dirty and requests a rebind; null is
     * allowed.
     */
    public abstract void setHandler(@Nullable com.brivitro.families.ztofamilies.ClickHandler Handler);
    public abstract void setBean(@Nullable com.brivitro.marketdomin.entity.result.mail.MailInfoResultBean Bean);
}
