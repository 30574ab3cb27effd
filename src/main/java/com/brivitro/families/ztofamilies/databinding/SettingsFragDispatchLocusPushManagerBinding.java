/*
 * Declares the handle for an included list layout binding, which a concrete subclass supplies from
 * the inflated layout and keeps in step.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsFragDispatchLocusPushManagerBinding extends ViewDataBinding {
  @NonNull
  public final IncludeBaseRlvBinding includedList;

  public SettingsFragDispatchLocusPushManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeBaseRlvBinding includedList, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedList = includedList;
  }
}
