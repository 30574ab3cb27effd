package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base for the other-mailing screen binding. Its bean variable is an OtherMailDetailBean, not the
 * MailInfoResultBean used by the other mail screens.
 */
public abstract class MailFragOpeningOtherMaillingBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button btn1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editText2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editText3;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout flowlayout;
    @NonNull
    public final android.view.View lin;
    @NonNull
    public final com.brivitro.componentlib.widget.SettingActionTab settingActionTab2;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView8;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.view.View view;
    @NonNull
    public final android.view.View view2;
    @NonNull
    public final android.view.View view3;
    @NonNull
    public final android.view.View viewa;
    /**
     * Bindable variables. The setHandler and setBean methods declared below are the setters for
     * them.
     */
    @Bindable
    public com.brivitro.families.ztofamilies.ClickHandler mHandler;
    @Bindable
    public com.brivitro.marketdomin.entity.result.mail.OtherMailDetailBean mBean;

    /**
     * Takes 19 views but keeps only 14 as fields. Callers must pass views in exactly this order,
     * because same-typed views are told apart only by position.
     */
    public MailFragOpeningOtherMaillingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btn1
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.constraintlayout.widget.ConstraintLayout containerFahrt
        , androidx.appcompat.widget.AppCompatEditText editText
        , androidx.appcompat.widget.AppCompatEditText editText2
        , androidx.appcompat.widget.AppCompatEditText editText3
        , com.zhy.view.flowlayout.TagFlowLayout flowlayout
        , androidx.appcompat.widget.AppCompatImageView image
        , android.view.View lin
        , com.brivitro.componentlib.widget.SettingActionTab settingActionTab2
        , android.widget.TextView textView2
        , android.widget.TextView textView14
        , android.widget.TextView textView8
        , android.widget.TextView textView9
        , android.widget.TextView textView
        , android.view.View view
        , android.view.View view2
        , android.view.View view3
        , android.view.View textview4
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn1 = btn1;
        this.editText = editText;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.flowlayout = flowlayout;
        this.lin = lin;
        this.settingActionTab2 = settingActionTab2;
        this.textView2 = textView2;
        this.textView8 = textView8;
        this.textView = textView;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
        // The view passed as textview4 is kept in the field viewa. The names differ, so code
        // looking for this view must use viewa.
        this.viewa = textview4;
    }
    public abstract void setHandler(@Nullable com.brivitro.families.ztofamilies.ClickHandler Handler);
    public abstract void setBean(@Nullable com.brivitro.marketdomin.entity.result.mail.OtherMailDetailBean Bean);
}
