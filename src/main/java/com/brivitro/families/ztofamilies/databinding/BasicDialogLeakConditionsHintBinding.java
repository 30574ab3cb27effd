/*
 * Holds the close button, title and action button of a hint dialog, together with a ClickHandler
 * that subclasses apply through setHandler.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class BasicDialogLeakConditionsHintBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView actionButton;

    /**
     * Read during a binding pass; writing the field directly, instead of calling setHandler, marks
     * nothing dirty and requests no pass.
     */
    @Bindable
    public ClickHandler handler;

    /**
     * The three views are stored as given, and the local field count goes straight to
     * ViewDataBinding.
     */
    public BasicDialogLeakConditionsHintBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView closeButton
            , AppCompatTextView titleView
            , AppCompatTextView actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.actionButton = actionButton;
    }

    /**
     * Sets the ClickHandler for the onClick event
     *
     * @param handler ClickHandler
     */
    public abstract void setHandler(@Nullable ClickHandler handler);
}
