/*
 * Abstract base for a pay-pattern dialog binding. Its constructor takes twelve views in a fixed
 * order from DialogPayPatternBindingImpl and forwards the component, root and observed-field count
 * to ViewDataBinding. It keeps the two dividers, the root ConstraintLayout and the guide view in
 * public final fields.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPayPatternBinding extends ViewDataBinding {
    @NonNull
    public final View mDividerBottom;
    @NonNull
    public final View mDividerTop;
    @NonNull
    public final ConstraintLayout mRootLayout;
    @NonNull
    public final View mGuide;

    /**
     * The parameter order is the contract with the subclass, which casts each bindings slot to the
     * type at the same position.
     */
    public DialogPayPatternBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView cash, androidx.appcompat.widget.AppCompatImageView pos
        , androidx.appcompat.widget.AppCompatImageView wx, View dividerBottom, View dividerTop
        , ConstraintLayout root, View guilde, androidx.appcompat.widget.AppCompatTextView record
        , androidx.appcompat.widget.AppCompatTextView text3, androidx.appcompat.widget.AppCompatTextView title
        , androidx.appcompat.widget.AppCompatTextView tvCash, androidx.appcompat.widget.AppCompatTextView tvThirdParty
        ) {
        // The subclass passes 0 here, as it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.mDividerBottom = dividerBottom;
        this.mDividerTop = dividerTop;
        this.mRootLayout = root;
        this.mGuide = guilde;
    }
}
