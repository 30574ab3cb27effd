/*
 * Holds a reference to a header view. The constructor also accepts a FragmentContainerView but
 * does not keep it.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ProblemExpTypeCon extends ViewDataBinding {
  @NonNull
  public final View headerView;

  public ProblemExpTypeCon(Object bindingComponent, View root, int localFieldCount, View headerView, FragmentContainerView fragmentContainer) {
    super(bindingComponent, root, localFieldCount);
    this.headerView = headerView;
  }
}
