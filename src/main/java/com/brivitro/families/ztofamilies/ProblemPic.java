/*
 * Holds the views of a photo screen: an image view, an action button, a divider and left and right
 * containers, plus a bindable ClickHandler. setViewModel is left abstract, so a subclass must
 * store the handler and decide which views it reaches.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ProblemPic extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final SimpleDraweeView photoView;

  /**
   * Bindable handler field that a subclass's setViewModel writes and its binding pass reads.
   */
  @Bindable
  public ClickHandler viewModel;

  /**
   * Arguments are matched by position; the ScrollView is accepted but not kept as a field.
   */
  public ProblemPic(Object bindingComponent, View root, int localFieldCount, Button actionButton, SimpleDraweeView photoView, View divider, LinearLayout leftContainer, LinearLayout rightContainer, ScrollView scrollView) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.photoView = photoView;
    this.divider = divider;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }

  public abstract void setViewModel(@Nullable ClickHandler viewModel);
}
