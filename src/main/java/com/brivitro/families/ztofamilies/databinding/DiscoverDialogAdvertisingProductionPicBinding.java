/*
 * Abstract base for a dialog binding that shows a picture in a SimpleDraweeView with a title,
 * subtitle, two buttons and a close image, plus a bindable ClickHandler model. The constructor
 * keeps six of its seven views in public final fields, and subclasses implement setModel.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class DiscoverDialogAdvertisingProductionPicBinding extends ViewDataBinding {
    @NonNull
    public final Button mCancelButton;
    @NonNull
    public final AppCompatImageView mCloseButton;
    @NonNull
    public final Button mConfirmButton;
    @NonNull
    public final SimpleDraweeView mImage;
    @NonNull
    public final AppCompatTextView mSubtitle;
    @NonNull
    public final AppCompatTextView mTitle;
    /**
     * Left for a subclass's setModel to set and its executeBindings to read.
     */
    @Bindable
    public ClickHandler mModel;

    /**
     * Arguments are taken by position: textTitle becomes mSubtitle, textTitle1 becomes mTitle, and
     * spaceLine is not kept.
     */
    public DiscoverDialogAdvertisingProductionPicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button cancel, Button confirm, SimpleDraweeView icon1, androidx.appcompat.widget.AppCompatImageView imageClose
        , androidx.legacy.widget.Space spaceLine, androidx.appcompat.widget.AppCompatTextView textTitle
        , androidx.appcompat.widget.AppCompatTextView textTitle1
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCancelButton = cancel;
        this.mConfirmButton = confirm;
        this.mImage = icon1;
        this.mCloseButton = imageClose;
        this.mSubtitle = textTitle;
        this.mTitle = textTitle1;
    }
    /**
     * Implementations store the model, flag it dirty and request a rebind.
     */
    public abstract void setModel(@Nullable ClickHandler Model);
}
