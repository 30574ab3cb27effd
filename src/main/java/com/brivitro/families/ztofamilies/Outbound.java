/*
 * Holds references to three views of a screen: the top view, the bottom view and a RecyclerView.
 * The constructor accepts a layout and three text views as well, but it does not keep them.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class Outbound extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topView;

  /**
   * A subclass must pass the arguments in this order, because each one is matched by its position,
   * not by its type.
   */
  public Outbound(Object bindingComponent, View root, int localFieldCount, ConstraintLayout layout, View topView, View bottomView, RecyclerView recyclerView, TextView numText, TextView rejectionText, TextView lcsText) {
    super(bindingComponent, root, localFieldCount);
    this.topView = topView;
    this.bottomView = bottomView;
    this.recyclerView = recyclerView;
  }
}
