/*
 * Declares the views of a layout for a subclass to bind: a confirm button, a close image, title
 * and content texts, three dividers and a footer view. It also holds the bindable click handler
 * that the subclass's setVersionUpdate stores and binds.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NewVersionUpdate extends ViewDataBinding {
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final View footerView;
    /**
     * Set through setVersionUpdate, which a subclass implements.
     */
    @Bindable
    public ClickHandler mVersionUpdate;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final View middleDivider;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView titleText;

    /**
     * Each view is passed in by the subclass from its own bindings array, in this order.
     */
    public NewVersionUpdate(Object _bindingComponent, View _root, int _localFieldCount
            , Button confirmButton
            , ImageView closeImage
            , ImageView contentImage
            , NestedScrollView scrollView
            , View topDivider
            , View middleDivider
            , View bottomDivider
            , TextView titleText
            , TextView contentText
            , View footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.closeImage = closeImage;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.contentText = contentText;
        this.footerView = footerView;
    }

    public abstract void setVersionUpdate(@Nullable ClickHandler VersionUpdate);
}
