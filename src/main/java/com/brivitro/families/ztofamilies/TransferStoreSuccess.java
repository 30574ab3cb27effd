/*
 * Holds a two-text dialog layout's views as public fields plus the item that takes their clicks;
 * TransferStoreSuccessImpl resolves the views, and setItem hands it the item to rebind.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The store transfer's success dialog (setting_dialog_transfer_store_success): its message and its
 * button (send_text), whose click goes to the item.
 */
public abstract class TransferStoreSuccess extends ViewDataBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;
    /**
     * Written by setItem; at the next binding pass its onClick becomes the title text's click
     * listener.
     */
    @Bindable
    public BindingItem mItem;

    public TransferStoreSuccess(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView messageText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.titleText = titleText;
    }

    public abstract void setItem(@Nullable BindingItem item);
}
