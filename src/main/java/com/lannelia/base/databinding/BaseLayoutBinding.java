/*
 * Data-binding base type for the base_layout resource. It exposes the layout's login button and a
 * bindable BaseActivity view model, and its static factories either inflate the layout or bind a
 * view that is already inflated. The non-deprecated inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated ones. Those call ViewDataBinding's
 * inflateInternal or bind with R.layout.base_layout, and a concrete subclass supplies
 * setViewModel.
 */
package com.lannelia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannelia.base.R;
import com.lannelia.base.ui.activity.BaseActivity;

public abstract class BaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @Bindable
  public BaseActivity mViewModel;

  /**
   * The button arrives already resolved from the inflated layout, so the field is final and never
   * reassigned.
   */
  public BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
  }

  @Nullable
  public BaseActivity getViewModel() {
    return mViewModel;
  }

  /**
   * Left abstract so the generated implementation decides whether assigning the model schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable BaseActivity viewModel);

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<BaseLayoutBinding>inflateInternal(inflater, R.layout.base_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent and is
    // not added to any hierarchy.
    return ViewDataBinding.<BaseLayoutBinding>inflateInternal(inflater, R.layout.base_layout, null, false, component);
  }

  public static BaseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind produces for base_layout to this type.
    return (BaseLayoutBinding)ViewDataBinding.bind(component, view, R.layout.base_layout);
  }
}
