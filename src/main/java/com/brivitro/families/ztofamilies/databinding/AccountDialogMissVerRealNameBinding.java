/*
 * Declares the typed view references and the bindable click handler for a dialog with confirm,
 * cancel and close controls. The subclass fills the final fields through the constructor from its
 * bindings array, and implements setModel to store the handler and schedule a rebind.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class AccountDialogMissVerRealNameBinding extends ViewDataBinding {
    /**
     * Click handler that the subclass wraps in one listener for the dialog's controls; changed
     * through setModel so the dirty bit and property notice follow.
     */
    @Bindable
    public ClickHandler mModel;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final Space spacer;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final View divider;

    /**
     * Every view field is final and set only here, so the argument order must line up with the
     * casts in the subclass constructor or views land in the wrong fields.
     */
    public AccountDialogMissVerRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, ConstraintLayout contentLayout, Button cancelButton, AppCompatImageView closeImage, Space spacer, AppCompatTextView titleText, TextView messageText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.cancelButton = cancelButton;
        this.closeImage = closeImage;
        this.spacer = spacer;
        this.titleText = titleText;
        this.messageText = messageText;
        this.divider = divider;
    }

    public abstract void setModel(@Nullable ClickHandler model);
}
