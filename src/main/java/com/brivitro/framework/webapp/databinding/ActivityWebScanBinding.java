package com.brivitro.framework.webapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_web_scan: the frame that holds the scan fragment, then the web fragment.
 */
public abstract class ActivityWebScanBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flWebScan;

  protected ActivityWebScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flWebScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flWebScan = flWebScan;
  }
}
