/*
 * Exposes the views of a search screen (an input box, an icon, two dividers and the binding of an
 * included list layout) as final fields that the constructor fixes once, so callers reach them
 * without looking them up by id.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class MailFragSearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final AppCompatImageView searchIcon;
    /**
     * includedRlv is a nested binding rather than a view, so the list's own views are reached
     * through its fields.
     */
    @NonNull
    public final IncludeBaseRlvBinding includedRlv;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;

    public MailFragSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText searchInput
        , AppCompatImageView searchIcon
        , IncludeBaseRlvBinding includedRlv
        , View dividerTop
        , View dividerBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.includedRlv = includedRlv;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

}
