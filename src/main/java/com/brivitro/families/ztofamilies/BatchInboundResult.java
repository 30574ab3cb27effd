/*
 * Holds the view references of a batch inbound result layout for Android data binding. The
 * constructor receives every divider, the title container and each text view, already resolved
 * from the root view. It hands the binding component, root and local field count to
 * ViewDataBinding, then stores each view in a final field. The bound BindingItem sits in the
 * protected item field, and setItem is left abstract so a concrete subclass decides how the item
 * reaches the views.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of wb_process_dialog_batch_inbound_result, the result of a batch inbound: its title, counts,
 * labels, dividers and reason, and the confirm view (itemView), which clicks through the item.
 */
public abstract class BatchInboundResult extends ViewDataBinding {

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TextView tvExtraLabel;

  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRowLabel;

  /**
   * Typed as TextView rather than a plain View, so text can be set on it directly like the other
   * labels.
   */
  @NonNull
  public final TextView itemView;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSecondLabel;

  @NonNull
  public final TextView tvSecondaryLabel;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalLabel;

  @Bindable
  protected BindingItem item;

  protected BatchInboundResult(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      View divider1,
      View divider2,
      View divider3,
      View divider4,
      ConstraintLayout layoutTitle,
      TextView tvExtraLabel,
      TextView tvFifth,
      TextView tvFourth,
      TextView tvReason,
      TextView tvRowLabel,
      TextView itemView,
      TextView tvSecond,
      TextView tvSecondLabel,
      TextView tvSecondaryLabel,
      TextView tvThird,
      TextView tvTitle,
      TextView tvTotal,
      TextView tvTotalLabel) {
    // The super call must come first; ViewDataBinding keeps the root and the count of observed
    // local fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.layoutTitle = layoutTitle;
    this.tvExtraLabel = tvExtraLabel;
    this.tvFifth = tvFifth;
    this.tvFourth = tvFourth;
    this.tvReason = tvReason;
    this.tvRowLabel = tvRowLabel;
    this.itemView = itemView;
    this.tvSecond = tvSecond;
    this.tvSecondLabel = tvSecondLabel;
    this.tvSecondaryLabel = tvSecondaryLabel;
    this.tvThird = tvThird;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalLabel = tvTotalLabel;
  }

  /**
   * Takes a nullable item, so a caller may clear the binding by passing null.
   */
  public abstract void setItem(@Nullable BindingItem item);
}
