/*
 * Holds the typed view references and the bindable DialogBinder mViewModel for a layout with five
 * SettingActionTab rows and a spacer view. A subclass fills the fields from mapped slots and
 * implements setViewModel. The constructor accepts contentLayout but keeps no field for it.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.componentlib.widget.SettingActionTab;

public abstract class HelpCenter extends ViewDataBinding {

    @NonNull
    public final View viewSpacer;
    @NonNull
    public final SettingActionTab tabFeedback;
    @NonNull
    public final SettingActionTab tabContact;
    @NonNull
    public final SettingActionTab tabPhone;
    @NonNull
    public final SettingActionTab tabOnline;
    @NonNull
    public final SettingActionTab tabFaq;
    /**
     * Written only through setViewModel in a subclass; the value decides which click listener the
     * tabs receive.
     */
    @Bindable
    public DialogBinder mViewModel;

    public HelpCenter(Object _bindingComponent, View _root, int _localFieldCount,
        View viewSpacer, LinearLayoutCompat contentLayout, SettingActionTab tabFeedback,
        SettingActionTab tabContact, SettingActionTab tabPhone, SettingActionTab tabOnline,
        SettingActionTab tabFaq) {
        // The local field count goes to ViewDataBinding unchanged, and the view fields are
        // assigned after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewSpacer = viewSpacer;
        this.tabFeedback = tabFeedback;
        this.tabContact = tabContact;
        this.tabPhone = tabPhone;
        this.tabOnline = tabOnline;
        this.tabFaq = tabFaq;
    }

    public abstract void setViewModel(@Nullable DialogBinder viewModel);
}
