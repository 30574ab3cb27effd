/*
 * Declares the add-courier layout's binding. It exposes the layout's views as final fields and
 * three @Bindable variables: a ClickHandler presenter, a MailCourierBean and an Integer select
 * mode. The setters for these variables are abstract; a subclass implements them, marking its
 * state dirty and deciding which views to refresh. The subclass maps the inflated views and passes
 * them to the constructor in its exact parameter order.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.business.mail.widget.MailCourierInfoItem;
import com.brivitro.marketdomin.entity.result.mail.MailCourierBean;

public abstract class MailFragAddCourierBinding extends ViewDataBinding {

    @NonNull
    public final MailCourierInfoItem itemAccountWay;
    @NonNull
    public final View spacerLeft;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final MailCourierInfoItem itemDepot;
    @NonNull
    public final MailCourierInfoItem itemIdentify;
    /**
     * Set only through setPresenter; the subclass wraps it in a click listener for the layout's
     * clickable views.
     */
    @Bindable
    public ClickHandler mPresenter;
    @NonNull
    public final View divider;
    @NonNull
    public final Space spacer;
    @NonNull
    public final View spacerRight;
    @NonNull
    public final AppCompatTextView labelF;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView labelB;
    @NonNull
    public final MailCourierInfoItem itemExpress;
    @NonNull
    public final MailCourierInfoItem itemAdminName;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final MailCourierInfoItem itemExpressMobile;
    @NonNull
    public final MailCourierInfoItem itemDayCount;
    /**
     * Set through setCourier. It may be null, in which case the subclass clears the bound texts.
     */
    @Bindable
    public MailCourierBean mCourier;
    @NonNull
    public final MailCourierInfoItem itemAdminAddress;
    @NonNull
    public final MailCourierInfoItem itemExpressCode;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final MailCourierInfoItem itemPeriod;
    @NonNull
    public final AppCompatTextView labelE;
    @NonNull
    public final MailCourierInfoItem itemExpressName;
    @NonNull
    public final MailCourierInfoItem itemAdminMobile;
    @NonNull
    public final AppCompatTextView labelG;
    @NonNull
    public final AppCompatTextView labelC;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Set through setSelectMode. Kept boxed so null is allowed; the subclass unboxes null to 0.
     */
    @Bindable
    public Integer mSelectMode;
    @NonNull
    public final MailCourierInfoItem itemSiteName;
    @NonNull
    public final AppCompatTextView labelA;
    @NonNull
    public final AppCompatTextView labelD;
    @NonNull
    public final View headerView;

    /**
     * Parameters are positional and several share a type (View, MailCourierInfoItem,
     * AppCompatTextView). Swapping two arguments in a subclass call still compiles but binds the
     * wrong view to a field.
     */
    public MailFragAddCourierBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerTop, View spacerLeft, View spacerRight
        , View divider, View dividerMiddle, CheckBox checkBox
        , AppCompatImageView logoImage, View headerView
        , MailCourierInfoItem itemAdminName, MailCourierInfoItem itemAdminMobile, MailCourierInfoItem itemAccountWay
        , MailCourierInfoItem itemDepot, MailCourierInfoItem itemIdentify, MailCourierInfoItem itemPeriod
        , MailCourierInfoItem itemAdminAddress, MailCourierInfoItem itemExpressCode, MailCourierInfoItem itemExpress
        , MailCourierInfoItem itemDayCount, MailCourierInfoItem itemExpressMobile, MailCourierInfoItem itemExpressName
        , MailCourierInfoItem itemSiteName, Guideline line, Space spacer, Space spacerTop
        , ScrollView scrollView, AppCompatTextView titleText, AppCompatTextView labelA
        , AppCompatTextView labelB, AppCompatTextView labelC, AppCompatTextView labelD
        , AppCompatTextView labelH, AppCompatTextView labelE, AppCompatTextView labelF
        , AppCompatTextView labelG
    ) {
        // _localFieldCount tells the base class how many observable fields to track for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAccountWay = itemAccountWay;
        this.spacerLeft = spacerLeft;
        this.dividerTop = dividerTop;
        this.itemDepot = itemDepot;
        this.itemIdentify = itemIdentify;
        this.divider = divider;
        this.spacer = spacer;
        this.spacerRight = spacerRight;
        this.labelF = labelF;
        this.titleText = titleText;
        this.labelB = labelB;
        this.itemExpress = itemExpress;
        this.itemAdminName = itemAdminName;
        this.dividerMiddle = dividerMiddle;
        this.itemExpressMobile = itemExpressMobile;
        this.itemDayCount = itemDayCount;
        this.itemAdminAddress = itemAdminAddress;
        this.itemExpressCode = itemExpressCode;
        this.checkBox = checkBox;
        this.itemPeriod = itemPeriod;
        this.labelE = labelE;
        this.itemExpressName = itemExpressName;
        this.itemAdminMobile = itemAdminMobile;
        this.labelG = labelG;
        this.labelC = labelC;
        this.scrollView = scrollView;
        this.itemSiteName = itemSiteName;
        this.labelA = labelA;
        this.labelD = labelD;
        this.headerView = headerView;
    }
    /**
     * Implementations store the value, mark it dirty and request a rebind; the views change only
     * on the next executeBindings pass.
     */
    public abstract void setSelectMode(@Nullable Integer SelectMode);

    public abstract void setPresenter(@Nullable ClickHandler Presenter);

    public abstract void setCourier(@Nullable MailCourierBean Courier);
}
