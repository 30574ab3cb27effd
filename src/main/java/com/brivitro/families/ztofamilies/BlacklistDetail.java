/*
 * Gives typed access to a detail row's avatar, name text and mobile text. It declares two bindable
 * variables: a record whose fields fill the texts, and a click handler for the avatar. The
 * subclass implements both setters, and each one marks its own dirty bit.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.marketdomin.entity.result.blacklist.BlacklistBean;

public abstract class BlacklistDetail extends ViewDataBinding {
    /**
     * This is the record on display; only setBean flags it and schedules a rebind, while a direct
     * write leaves the texts unchanged.
     */
    @Bindable
    public BlacklistBean mBean;
    public abstract void setBean(@Nullable BlacklistBean bean);

    @Bindable
    public ClickHandler mModel;
    public abstract void setModel(@Nullable ClickHandler model);

    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final TextView mobileText;
    @NonNull
    public final TextView nameText;
    public BlacklistDetail(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView avatarImage, TextView mobileText, TextView nameText, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.mobileText = mobileText;
        this.nameText = nameText;
    }
}
