/*
 * Wraps a ProgressBar as a view binding root; getRoot returns the public rootView field as it
 * stands.
 */
package com.brivitro.framework.zrn.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LegoZrnLayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  public ProgressBar rootView;

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }
}
