/*
 * Holds a RecyclerView and an action button, plus a bindable ClickHandler. setViewModel is left
 * abstract, so the subclass stores the handler and attaches it to the button during its binding
 * pass.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProblemExpSubType extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView listView;

  /**
   * Written by the subclass's setViewModel and read during the binding pass to build the button's
   * listener.
   */
  @Bindable
  public ClickHandler viewModel;

  public ProblemExpSubType(Object bindingComponent, View root, int localFieldCount, Button actionButton, RecyclerView listView) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.listView = listView;
  }

  public abstract void setViewModel(@Nullable ClickHandler viewModel);
}
