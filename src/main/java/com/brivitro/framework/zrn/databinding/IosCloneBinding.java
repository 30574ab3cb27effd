/*
 * Wraps a RelativeLayout as a view binding root; getRoot returns the public rootView field as it
 * stands.
 */
package com.brivitro.framework.zrn.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IosCloneBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
