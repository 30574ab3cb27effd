/*
 * Abstract binding that holds the dialog's three text views and its click handler field; a
 * generated subclass implements setViewModel and attaches the handler to the close and report
 * buttons.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

/** The SMS gift dialog (activity_dialog_sms): its title, content and button texts, and the click handler of its report and close buttons. */
public abstract class ActivityDialogSmsBinding extends ViewDataBinding {
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    /**
     * Written by the subclass's setViewModel, which then requests a rebind.
     */
    @Bindable
    public ClickHandler mViewModel;

    public ActivityDialogSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView valueView, TextView subtitleView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueView = valueView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * A null value makes the next pass remove both button listeners.
     */
    public abstract void setViewModel(@Nullable ClickHandler viewModel);
}
