/*
 * Holds the views of a warning dialog (two buttons, a divider, the content layout and a message
 * text) together with the bindable click handler. The constructor stores those five views after
 * the base class setup. The subclass's setDialogData decides which views receive the handler.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class BasicDialogWarnBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView messageText;
    @Bindable
    public ClickHandler mDialogData;

    public BasicDialogWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button firstButton, Button secondButton, AppCompatImageView closeImage, View dividerView,
        ConstraintLayout contentLayout, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
    }

    public abstract void setDialogData(@Nullable ClickHandler dialogData);
}
