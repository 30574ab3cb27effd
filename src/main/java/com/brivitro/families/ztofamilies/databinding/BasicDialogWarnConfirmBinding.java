/*
 * Exposes the nine views of a warning confirm dialog and a ClickHandler variable. The constructor
 * stores each view once in a final field. setDialogData, left to a subclass, takes the handler,
 * and nothing in this class reads it.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

/** Binding of basic_dialog_warn_confirm: two icons and a confirm text that the handler hears. */
public abstract class BasicDialogWarnConfirmBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final View noteDivider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView confirmText;

    /**
     * tvMiddle and tvNote are AppCompatTextView, unlike the plain TextView title, message and
     * confirm fields, so callers can use the compat text methods on these two.
     */
    @NonNull
    public final AppCompatTextView tvMiddle;

    @NonNull
    public final AppCompatTextView tvNote;

    /**
     * Public and mutable, so it can be set without going through setDialogData.
     */
    @Bindable
    public ClickHandler mDialogData;

    /**
     * Parameters follow the field order, icons first; passing views of matching types in another
     * order would put them in the wrong fields with no error.
     */
    public BasicDialogWarnConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView firstIcon, AppCompatImageView secondIcon, View noteDivider,
            ConstraintLayout contentLayout, TextView tvTitle, TextView tvMessage, TextView confirmText,
            AppCompatTextView tvMiddle, AppCompatTextView tvNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.noteDivider = noteDivider;
        this.contentLayout = contentLayout;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.confirmText = confirmText;
        this.tvMiddle = tvMiddle;
        this.tvNote = tvNote;
    }

    public abstract void setDialogData(@Nullable ClickHandler dialogData);
}
