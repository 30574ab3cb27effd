/*
 * Base class for the wallet pay layout that holds typed references to its dividers, inputs,
 * labels, buttons and image view. A subclass finds the views in the inflated root and passes them
 * to the constructor by position. The constructor hands the binding component, root and local
 * field count to ViewDataBinding and then assigns the fields. All fields are final, so the view
 * set is fixed for the binding's lifetime.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class SmsManagerFragWalletPayBinding extends ViewDataBinding {

    @NonNull
    public final View bottomDivider ;

    @NonNull
    public final AppCompatEditText accountInput ;

    @NonNull
    public final View separatorSix ;

    @NonNull
    public final AppCompatTextView subtitleText ;

    @NonNull
    public final AppCompatButton confirmButton ;

    @NonNull
    public final AppCompatTextView titleText ;

    @NonNull
    public final View separatorFour ;

    @NonNull
    public final View separatorFive ;

    @NonNull
    public final AppCompatEditText amountInput ;

    @NonNull
    public final View topDivider ;

    @NonNull
    public final View separatorOne ;

    @NonNull
    public final View separatorThree ;

    @NonNull
    public final View separatorTwo ;

    @NonNull
    public final AppCompatButton submitButton ;

    /**
     * Image view from the Fresco library, so images are loaded through Fresco's drawee pipeline
     * rather than a plain ImageView.
     */
    @NonNull
    public final SimpleDraweeView avatarImage ;

    @NonNull
    public final AppCompatTextView extraLabel1 ;

    @NonNull
    public final AppCompatTextView extraLabel2 ;

    /**
     * Parameters are matched by position, not by name, and their order differs from the field
     * order above: topDivider comes first and bottomDivider second, so a caller swapping two View
     * arguments would assign the wrong fields without a compile error.
     */
    public SmsManagerFragWalletPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,View topDivider ,View bottomDivider ,AppCompatButton confirmButton ,SimpleDraweeView avatarImage ,AppCompatEditText amountInput ,AppCompatEditText accountInput ,View separatorOne ,View separatorTwo ,View separatorThree ,View separatorFour ,AppCompatTextView extraLabel1 ,AppCompatTextView extraLabel2 ,AppCompatTextView titleText ,AppCompatTextView extraLabel3 ,AppCompatTextView subtitleText ,AppCompatTextView extraLabel4 ,AppCompatButton submitButton ,AppCompatTextView extraLabel5 ,AppCompatTextView extraLabel6 ,View separatorFive ,View separatorSix
    ) {
        // The superclass must be set up before the fields are assigned, because Java requires the
        // super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.accountInput = accountInput;
        this.separatorSix = separatorSix;
        this.subtitleText = subtitleText;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.separatorFour = separatorFour;
        this.separatorFive = separatorFive;
        this.amountInput = amountInput;
        this.topDivider = topDivider;
        this.separatorOne = separatorOne;
        this.separatorThree = separatorThree;
        this.separatorTwo = separatorTwo;
        this.submitButton = submitButton;
        this.avatarImage = avatarImage;
        this.extraLabel1 = extraLabel1;
        this.extraLabel2 = extraLabel2;
    }
}
