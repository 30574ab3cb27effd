/*
 * Exposes the views of a title, content and confirm dialog together with a ClickHandler variable.
 * The views are assigned once in the constructor. The handler is given through setDialogData,
 * whose effect on the views is left to the implementing subclass.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

/** Binding of basic_dialog_title_content_confirm: a title, a content and one confirm text. */
public abstract class BasicDialogTitleContentConfirmBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView contentView;

    /**
     * Public and not final, so code can read or overwrite it without going through setDialogData.
     */
    @Bindable
    public ClickHandler mDialogData;

    public BasicDialogTitleContentConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, ConstraintLayout contentLayout, TextView titleView, TextView confirmText,
            TextView contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.confirmText = confirmText;
        this.contentView = contentView;
    }

    /**
     * Abstract: the subclass decides how the handler reaches the views.
     */
    public abstract void setDialogData(@Nullable ClickHandler dialogData);
}
