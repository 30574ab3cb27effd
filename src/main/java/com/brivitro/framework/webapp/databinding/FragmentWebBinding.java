package com.brivitro.framework.webapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_web: the container that holds the web view, and the one that a page's full-screen
 * view is shown in.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout webContainer;

  @NonNull
  public final android.widget.FrameLayout fullscreenContainer;

  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout webContainer,
      android.widget.FrameLayout fullscreenContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webContainer = webContainer;
    this.fullscreenContainer = fullscreenContainer;
  }
}
