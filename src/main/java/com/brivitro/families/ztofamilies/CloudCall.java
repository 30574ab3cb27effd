/*
 * Gives typed access to a contact row with a call button, an avatar, name and mobile texts, and a
 * divider. It also declares one bindable click handler, which a subclass attaches to the button
 * and the avatar.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CloudCall extends ViewDataBinding {
    /**
     * Set this through setModel; a direct write flags nothing, so the listeners stay as they were.
     */
    @Bindable
    public ClickHandler mModel;
    public abstract void setModel(@Nullable ClickHandler model);

    @NonNull
    public final Button callButton;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView mobileText;
    @NonNull
    public final View divider;
    public CloudCall(Object _bindingComponent, View _root, int _localFieldCount, Button callButton, ImageView avatarImage, TextView nameText, TextView mobileText, TextView numberText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callButton = callButton;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.mobileText = mobileText;
        this.divider = divider;
    }
}
