/*
 * Holds references to a header view and a RecyclerView, which the constructor stores in that
 * order.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProblemExpType extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final RecyclerView listView;

  public ProblemExpType(Object bindingComponent, View root, int localFieldCount, View headerView, RecyclerView listView) {
    super(bindingComponent, root, localFieldCount);
    this.headerView = headerView;
    this.listView = listView;
  }
}
