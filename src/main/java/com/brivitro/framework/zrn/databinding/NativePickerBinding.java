/*
 * Wraps a LinearLayout as a view binding root; getRoot returns the public rootView field as it
 * stands.
 */
package com.brivitro.framework.zrn.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NativePickerBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
