/*
 * Wraps a ConstraintLayout as a view binding root; getRoot returns the public, non-final rootView
 * field as it stands, unchecked.
 */
package com.brivitro.framework.zrn.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LegoZrnErrorPageBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
