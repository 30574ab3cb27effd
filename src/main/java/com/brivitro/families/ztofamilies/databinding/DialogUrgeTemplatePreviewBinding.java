/*
 * Abstract base for a template-preview dialog binding. It keeps the two buttons, root, title,
 * message text and divider from its constructor in public final fields and holds a bindable
 * ClickHandler model. DialogUrgeTemplatePreviewBindingImpl supplies the views in parameter order
 * and implements setModel.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class DialogUrgeTemplatePreviewBinding extends ViewDataBinding {
    @NonNull
    public final Button mCancelButton;
    @NonNull
    public final Button mConfirmButton;
    @NonNull
    public final View mDivider;
    @NonNull
    public final TextView mMessage;
    /**
     * Set by the subclass's setModel. Its executeBindings turns a non-null model into the buttons'
     * click listener.
     */
    @Bindable
    public ClickHandler mModel;
    @NonNull
    public final ConstraintLayout mRootLayout;
    @NonNull
    public final TextView mTitle;

    public DialogUrgeTemplatePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button cancel, Button confirm, ConstraintLayout flowLayout, ConstraintLayout root, TextView title
        , TextView tvTip, View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCancelButton = cancel;
        this.mConfirmButton = confirm;
        this.mRootLayout = root;
        this.mTitle = title;
        // The tvTip argument becomes mMessage and view becomes mDivider, and flowLayout is not
        // kept.
        this.mMessage = tvTip;
        this.mDivider = view;
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setModel(@Nullable ClickHandler Model);
}
