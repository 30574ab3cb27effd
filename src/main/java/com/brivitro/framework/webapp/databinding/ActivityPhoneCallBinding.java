/*
 * Abstract binding type that ActivityPhoneCallBindingImpl extends; it declares no view fields of
 * its own.
 */
package com.brivitro.framework.webapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_phone_call, a layout with no bound views.
 */
public abstract class ActivityPhoneCallBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the binding watches; the implementation passes
   * 0.
   */
  protected ActivityPhoneCallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
