/*
 * Base type of the binding for the activity_main_h5 layout; it has no bound views or variables,
 * and ActivityMainH5BindingImpl supplies the binding work.
 */
package com.brivitro.framework.webapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_main_h5, a layout with no bound views.
 */
public abstract class ActivityMainH5Binding extends ViewDataBinding {
  /**
   * localFieldCount is the number of observable fields the subclass watches.
   */
  protected ActivityMainH5Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
