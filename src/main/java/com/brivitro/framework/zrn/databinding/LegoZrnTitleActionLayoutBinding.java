/*
 * Wraps a plain View as a binding root; getRoot returns the public rootView field unchanged.
 */
package com.brivitro.framework.zrn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LegoZrnTitleActionLayoutBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
