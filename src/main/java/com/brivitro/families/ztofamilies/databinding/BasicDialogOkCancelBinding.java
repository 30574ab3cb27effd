/*
 * Declares the views of an OK/cancel dialog (two buttons, a close image, a title, a message and a
 * divider) together with a bindable ClickHandler; the Impl fills the views from mapBindings and
 * wires the handler during its binding pass.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class BasicDialogOkCancelBinding extends ViewDataBinding {
    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final View divider;

    /**
     * Written by setHandler in the Impl; setting the field directly neither marks it dirty nor
     * schedules a pass, so the buttons would keep their old listener.
     */
    @Bindable
    public ClickHandler handler;

    /**
     * All six views are stored exactly as passed.
     */
    public BasicDialogOkCancelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button negativeButton
            , android.widget.Button positiveButton
            , AppCompatImageView closeButton
            , TextView titleView
            , TextView messageView
            , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.messageView = messageView;
        this.divider = divider;
    }

    /**
     * Sets the ClickHandler for the onClick event
     *
     * @param handler ClickHandler
     */
    public abstract void setHandler(@Nullable ClickHandler handler);
}
