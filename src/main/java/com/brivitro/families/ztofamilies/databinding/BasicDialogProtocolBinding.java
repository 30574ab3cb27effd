/*
 * Holds final references to the views of a dialog layout with two buttons, an agreement check box,
 * a close image, a divider, title and content text and a WebView. It declares no bindable
 * variable, so a subclass only has to locate these views and pass them to the constructor, which
 * forwards the binding component, root and local field count to ViewDataBinding and then stores
 * each view.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;

public abstract class BasicDialogProtocolBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final AppCompatCheckBox agreeCheckBox;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final WebView webView;

    /**
     * Views arrive by position, so two arguments of the same type, such as the two buttons or the
     * two text views, can be swapped without any compile error.
     */
    public BasicDialogProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton firstButton, AppCompatButton secondButton, AppCompatCheckBox agreeCheckBox, AppCompatImageView closeImage,
        View dividerView, AppCompatTextView titleText, AppCompatTextView contentText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.agreeCheckBox = agreeCheckBox;
        this.closeImage = closeImage;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.contentText = contentText;
        this.webView = webView;
    }

}
