package com.brivitro.framework.webapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_web, the H5 container: the frame that holds the web fragment and the floating
 * close button over it, and the pop page's close button.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flWebview;

  @NonNull
  public final android.widget.ImageView floatClose;

  @NonNull
  public final android.widget.ImageView closeButton;

  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flWebview,
      android.widget.ImageView floatClose,
      android.widget.ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flWebview = flWebview;
    this.floatClose = floatClose;
    this.closeButton = closeButton;
  }
}
