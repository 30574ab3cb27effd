/*
 * Declares the view references and two bindable variables, a DialogBinder and an
 * OtherMailDetailBean, for a form with account, site name and password inputs, a tag flow of
 * payment options, a switch tab and an add button. A subclass supplies the views through the
 * constructor and implements both setters.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Views are exposed as public final fields, fixed once the constructor has run.
 */
public abstract class MailFragOpeningOtherMaillingBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button btnAdd;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etAccount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etSiteName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etPassword;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout flowPayment;
    @NonNull
    public final android.view.View lin;
    @NonNull
    public final com.brivitro.componentlib.widget.SettingActionTab tabSwitch;
    @NonNull
    public final android.widget.TextView tvAccountLabel;
    @NonNull
    public final android.widget.TextView tvSiteNameLabel;
    @NonNull
    public final android.widget.TextView tvPasswordLabel;
    @NonNull
    public final android.view.View view;
    @NonNull
    public final android.view.View view2;
    @NonNull
    public final android.view.View view3;
    @NonNull
    public final android.view.View viewa;
    /**
     * Bindable variables. The setActionHandler and setDetail methods declared below are the setters for
     * them.
     */
    @Bindable
    public com.brivitro.families.ztofamilies.DialogBinder mActionHandler;
    @Bindable
    public com.brivitro.marketdomin.entity.result.mail.OtherMailDetailBean mDetail;

    /**
     * Parameter order must match the order in which a subclass passes its views; _localFieldCount
     * is passed unchanged to the parent.
     */
    public MailFragOpeningOtherMaillingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnAdd
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.constraintlayout.widget.ConstraintLayout containerFahrt
        , androidx.appcompat.widget.AppCompatEditText etAccount
        , androidx.appcompat.widget.AppCompatEditText etSiteName
        , androidx.appcompat.widget.AppCompatEditText etPassword
        , com.zhy.view.flowlayout.TagFlowLayout flowPayment
        , androidx.appcompat.widget.AppCompatImageView image
        , android.view.View lin
        , com.brivitro.componentlib.widget.SettingActionTab tabSwitch
        , android.widget.TextView tvAccountLabel
        , android.widget.TextView textView14
        , android.widget.TextView tvSiteNameLabel
        , android.widget.TextView textView9
        , android.widget.TextView tvPasswordLabel
        , android.view.View view
        , android.view.View view2
        , android.view.View view3
        , android.view.View textview4
        ) {
        // Parent setup has to come before the field assignments, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.etAccount = etAccount;
        this.etSiteName = etSiteName;
        this.etPassword = etPassword;
        this.flowPayment = flowPayment;
        this.lin = lin;
        this.tabSwitch = tabSwitch;
        this.tvAccountLabel = tvAccountLabel;
        this.tvSiteNameLabel = tvSiteNameLabel;
        this.tvPasswordLabel = tvPasswordLabel;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
        // The field viewa is filled from the parameter textview4.
        this.viewa = textview4;
    }
    /**
     * Implementations are expected to store the handler and schedule a rebind; a null argument is
     * allowed.
     */
    public abstract void setActionHandler(@Nullable com.brivitro.families.ztofamilies.DialogBinder ActionHandler);
    /**
     * Accepts null, as the annotation allows.
     */
    public abstract void setDetail(@Nullable com.brivitro.marketdomin.entity.result.mail.OtherMailDetailBean Detail);
}
