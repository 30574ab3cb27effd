/*
 * Declares the typed view fields and two bindable variables, a website bean and a click handler,
 * which a concrete binding fills in for a website entry layout. The constructor keeps six of the
 * nine views it receives and passes the local field count on to ViewDataBinding. Subclasses
 * implement the two setters to store a variable and schedule a rebind.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.marketdomin.entity.result.mail.MailWebsiteBean;

public abstract class SettingsFragMailManagerSubWebsiteBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    @NonNull
    public final View divider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView mobileText;
    @NonNull
    public final TextView balanceText;
    /**
     * The implementing class reads this to fill the name, mobile, balance and status views; when
     * it is null those views get 0 or null.
     */
    @Bindable()
    public MailWebsiteBean mWebsite;
    @Bindable()
    public com.brivitro.families.ztofamilies.ClickHandler mHandler;
    public SettingsFragMailManagerSubWebsiteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView logoImage
        , Space space
        , androidx.appcompat.widget.AppCompatImageView statusImage
        , View divider
        , androidx.appcompat.widget.AppCompatTextView statusText
        , androidx.appcompat.widget.AppCompatTextView balanceDescribeText
        , TextView nameText
        , TextView mobileText
        , TextView balanceText
    ) {
        // The space, statusImage and balanceDescribeText arguments are accepted but not kept as
        // fields, so callers cannot reach those views through this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.divider = divider;
        this.statusText = statusText;
        this.nameText = nameText;
        this.mobileText = mobileText;
        this.balanceText = balanceText;
    }
    public abstract void setWebsite(@Nullable MailWebsiteBean website);
    public abstract void setHandler(@Nullable com.brivitro.families.ztofamilies.ClickHandler Handler);
}
