/*
 * Holds a dialog's title, close image, divider, message and confirm text views plus a bindable
 * click handler. The constructor stores the five views. The subclass's setDialogData fills
 * mDialogData and decides which of the views receive the handler as a click listener.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class BasicDialogTitleContentBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView messageText;
    @Bindable
    public ClickHandler mDialogData;
    @NonNull
    public final TextView confirmText;

    /**
     * Subclasses pass views by position, so the three TextView arguments must keep the title,
     * message, confirm order.
     */
    public BasicDialogTitleContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, AppCompatImageView closeImage, View dividerView, TextView messageText,
        TextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.dividerView = dividerView;
        this.messageText = messageText;
        this.confirmText = confirmText;
    }

    public abstract void setDialogData(@Nullable ClickHandler dialogData);
}
