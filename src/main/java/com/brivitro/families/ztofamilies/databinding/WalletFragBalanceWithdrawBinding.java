/*
 * Base class for the balance withdraw layout that holds typed references to its dividers,
 * separators, labels, inputs, buttons, icons and scroll container. A subclass finds the views in
 * the inflated root and passes them to the one constructor by position. The constructor sets up
 * ViewDataBinding with the binding component, root and local field count, then assigns each final
 * field. No binding variables or abstract setters are declared, so this class only carries
 * references to the views.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.view.widget.ClearableEditText;

public abstract class WalletFragBalanceWithdrawBinding extends ViewDataBinding {

    @NonNull
    public final View secondDivider ;

    @NonNull
    public final AppCompatTextView textLabel2 ;

    @NonNull
    public final View footerDivider ;

    @NonNull
    public final AppCompatTextView textLabel8 ;

    @NonNull
    public final AppCompatTextView textLabel9 ;

    @NonNull
    public final AppCompatTextView textLabel10 ;

    @NonNull
    public final View footerSpacer ;

    @NonNull
    public final View separator5 ;

    @NonNull
    public final View thirdDivider ;

    @NonNull
    public final View separator3 ;

    @NonNull
    public final AppCompatTextView textLabel6 ;

    @NonNull
    public final View separator2 ;

    @NonNull
    public final View separator8 ;

    @NonNull
    public final AppCompatTextView textLabel5 ;

    /**
     * ClearableEditText is the app's own widget type from its view.widget package, unlike the
     * AppCompat inputs used for amount and account.
     */
    @NonNull
    public final ClearableEditText nameInput ;

    @NonNull
    public final View separator1 ;

    @NonNull
    public final AppCompatTextView textLabel4 ;

    @NonNull
    public final View firstDivider ;

    @NonNull
    public final AppCompatButton confirmButton ;

    @NonNull
    public final ConstraintLayout contentLayout ;

    /**
     * Amount and account fields are AppCompatEditText instances; reading their text goes through
     * the standard EditText API.
     */
    @NonNull
    public final AppCompatEditText amountInput ;

    @NonNull
    public final AppCompatTextView textLabel3 ;

    @NonNull
    public final AppCompatTextView hintText ;

    @NonNull
    public final AppCompatTextView textLabel11 ;

    @NonNull
    public final View separator6 ;

    @NonNull
    public final AppCompatTextView textLabel7 ;

    @NonNull
    public final AppCompatButton withdrawButton ;

    @NonNull
    public final AppCompatTextView textLabel1 ;

    @NonNull
    public final View separator4 ;

    @NonNull
    public final AppCompatEditText accountInput ;

    /**
     * NestedScrollView wraps the scrollable part of the screen; contentLayout is passed right
     * after it in the constructor.
     */
    @NonNull
    public final NestedScrollView scrollView ;

    /**
     * Both icons are Fresco drawee views, so their images are loaded through Fresco instead of
     * plain ImageView calls.
     */
    @NonNull
    public final SimpleDraweeView cardIcon ;

    @NonNull
    public final SimpleDraweeView bankIcon ;

    @NonNull
    public final View separator7 ;

    /**
     * Arguments are matched only by position, and the order differs from the field order above:
     * firstDivider, secondDivider and thirdDivider come first, then confirmButton and bankIcon.
     * Many neighbouring arguments share the View or AppCompatTextView type, so a misordered call
     * still compiles and assigns the wrong view to a field.
     */
    public WalletFragBalanceWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,View firstDivider ,View secondDivider ,View thirdDivider ,AppCompatButton confirmButton ,SimpleDraweeView bankIcon ,AppCompatEditText accountInput ,AppCompatEditText amountInput ,ClearableEditText nameInput ,SimpleDraweeView cardIcon ,View separator1 ,View separator2 ,View separator3 ,View separator4 ,View separator5 ,View separator6 ,View separator7 ,View separator8 ,NestedScrollView scrollView ,ConstraintLayout contentLayout ,Space space ,AppCompatTextView extraLabel1 ,AppCompatTextView extraLabel2 ,AppCompatTextView textLabel1 ,AppCompatTextView textLabel2 ,AppCompatTextView extraLabel3 ,AppCompatTextView textLabel3 ,AppCompatTextView textLabel4 ,AppCompatTextView textLabel5 ,AppCompatTextView extraLabel4 ,AppCompatTextView textLabel6 ,AppCompatTextView textLabel7 ,AppCompatTextView textLabel8 ,AppCompatTextView textLabel9 ,AppCompatTextView textLabel10 ,AppCompatTextView textLabel11 ,AppCompatTextView extraLabel5 ,AppCompatButton withdrawButton ,AppCompatTextView extraLabel6 ,AppCompatTextView hintText ,View footerDivider ,View footerSpacer
    ) {
        // The super call must come first; it records the binding component, root and local field
        // count before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.secondDivider = secondDivider;
        this.textLabel2 = textLabel2;
        this.footerDivider = footerDivider;
        this.textLabel8 = textLabel8;
        this.textLabel9 = textLabel9;
        this.textLabel10 = textLabel10;
        this.footerSpacer = footerSpacer;
        this.separator5 = separator5;
        this.thirdDivider = thirdDivider;
        this.separator3 = separator3;
        this.textLabel6 = textLabel6;
        this.separator2 = separator2;
        this.separator8 = separator8;
        this.textLabel5 = textLabel5;
        this.nameInput = nameInput;
        this.separator1 = separator1;
        this.textLabel4 = textLabel4;
        this.firstDivider = firstDivider;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.amountInput = amountInput;
        this.textLabel3 = textLabel3;
        this.hintText = hintText;
        this.textLabel11 = textLabel11;
        this.separator6 = separator6;
        this.textLabel7 = textLabel7;
        // withdrawButton and confirmButton are separate AppCompatButton fields, taken from
        // different argument positions.
        this.withdrawButton = withdrawButton;
        this.textLabel1 = textLabel1;
        this.separator4 = separator4;
        this.accountInput = accountInput;
        this.scrollView = scrollView;
        this.cardIcon = cardIcon;
        this.bankIcon = bankIcon;
        // After this assignment every field holds the view passed in, so code using the binding
        // can read them as soon as construction returns.
        this.separator7 = separator7;
    }
}
