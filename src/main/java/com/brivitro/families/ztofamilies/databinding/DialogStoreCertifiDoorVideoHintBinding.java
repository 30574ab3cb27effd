/*
 * Abstract base for a hint dialog binding that keeps six of its seven constructor views in public
 * final fields and holds a bindable ClickHandler model. The subclass passes the views in parameter
 * order and implements setModel. Its executeBindings turns that model into the click listener of
 * the buttons and close image.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class DialogStoreCertifiDoorVideoHintBinding extends ViewDataBinding {
    @NonNull
    public final Button mCancelButton;
    @NonNull
    public final Button mConfirmButton;
    @NonNull
    public final AppCompatImageView mCloseButton;
    @NonNull
    public final View mDivider;
    @NonNull
    public final TextView mMessage;
    @NonNull
    public final AppCompatTextView mTitle;
    /**
     * Written by the subclass's setModel and read by its executeBindings. A null value leaves the
     * clickable views without a listener.
     */
    @Bindable
    public ClickHandler mModel;

    public DialogStoreCertifiDoorVideoHintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton, androidx.constraintlayout.widget.ConstraintLayout root, Button close
        , androidx.appcompat.widget.AppCompatImageView imageClose, androidx.appcompat.widget.AppCompatTextView title
        , android.widget.TextView message, View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields take their views by parameter position: mCancelButton holds the first view
        // argument and mConfirmButton the third.
        this.mCancelButton = confirmButton;
        this.mConfirmButton = close;
        this.mCloseButton = imageClose;
        this.mDivider = divider;
        this.mMessage = message;
        this.mTitle = title;
    }
    /**
     * Implementations store the model, flag it dirty and request a rebind.
     */
    public abstract void setModel(@Nullable ClickHandler Model);
}
