/*
 * Holds the typed view references for a layout with confirm and cancel buttons, a checkbox, three
 * EditTexts, an icon, four dividers and three text views, plus the bindable DialogBinder
 * mViewModel. A subclass fills the fields from mapped slots and implements setViewModel. The
 * constructor also accepts actionsLayout, formLayout and labelText but keeps no fields for them.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LadingCodeRule extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final EditText editFirst;
    @NonNull
    public final EditText editSecond;
    @NonNull
    public final EditText editThird;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerLeft;
    @NonNull
    public final View dividerRight;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView hintText;
    /**
     * Set only through the abstract setViewModel, which a subclass implements.
     */
    @Bindable
    public DialogBinder mViewModel;

    public LadingCodeRule(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout actionsLayout, Button confirmButton, Button cancelButton, CheckBox checkBox,
        ConstraintLayout contentLayout, EditText editFirst, EditText editSecond,
        EditText editThird, AppCompatImageView iconView, View dividerTop,
        ConstraintLayout formLayout, View dividerBottom, View dividerLeft, View dividerRight,
        AppCompatTextView titleText, AppCompatTextView labelText, AppCompatTextView subtitleText,
        AppCompatTextView hintText) {
        // The local field count goes to ViewDataBinding first; each kept view is then assigned to
        // its field, and the unkept parameters are ignored.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.editThird = editThird;
        this.iconView = iconView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
    }

    /**
     * A subclass stores the model here and decides how its change is applied to the views.
     */
    public abstract void setViewModel(@Nullable DialogBinder viewModel);
}
