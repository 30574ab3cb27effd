/*
 * Holds the views of one server-line row: a checkbox, group name, description and sub-description
 * texts, a line URL and state text, and a plain view. The class declares no bindable variables and
 * the constructor only stores what it is given, so it binds no values itself.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of a server line's row (settings_item_frag_switch_domain). */
public abstract class SettingsItemFragSwitchDomainBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvGroupName;
    @NonNull
    public final TextView tvLine1State;
    @NonNull
    public final TextView tvLine1Url;
    @NonNull
    public final TextView tvSubDesc;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View view;

    /**
     * Parameters arrive in field order, and a subclass must pass them the same way, since swapping
     * two adjacent TextView arguments still compiles.
     */
    public SettingsItemFragSwitchDomainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkbox, TextView tvDesc, TextView tvGroupName, TextView tvLine1State, TextView tvLine1Url,
            TextView tvSubDesc, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.tvDesc = tvDesc;
        this.tvGroupName = tvGroupName;
        this.tvLine1State = tvLine1State;
        this.tvLine1Url = tvLine1Url;
        this.tvSubDesc = tvSubDesc;
        this.view = view;
    }
}
