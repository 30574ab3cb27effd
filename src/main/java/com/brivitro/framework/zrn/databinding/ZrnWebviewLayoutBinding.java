/*
 * Wraps a FrameLayout as a view binding root; getRoot returns the public rootView field as it
 * stands.
 */
package com.brivitro.framework.zrn.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ZrnWebviewLayoutBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
