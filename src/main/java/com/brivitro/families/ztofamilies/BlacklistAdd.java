/*
 * Gives typed access to a form with name and phone inputs, a clear icon and two buttons. It also
 * declares one bindable click handler, which a subclass stores and wires to the clickable views in
 * setModel.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public abstract class BlacklistAdd extends ViewDataBinding {
    /**
     * Writing this field directly, unlike calling setModel, marks nothing dirty and schedules no
     * rebind, so the views keep whatever listener they had.
     */
    @Bindable
    public ClickHandler mModel;
    public abstract void setModel(@Nullable ClickHandler model);

    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final AppCompatImageView clearIcon;
    public BlacklistAdd(Object _bindingComponent, View _root, int _localFieldCount, Button leftButton, Button rightButton, EditText nameEdit, EditText phoneEdit, AppCompatImageView clearIcon, Space line1, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.clearIcon = clearIcon;
    }
}
