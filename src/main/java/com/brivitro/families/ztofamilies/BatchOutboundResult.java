/*
 * Holds the views of the batch outbound result dialog as final fields that the constructor fills
 * once, and leaves to a subclass how the dialog binder is stored and applied. The binder lives in
 * the protected bindable field, so subclasses can read it when their bindings run.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of wb_process_dialog_batch_outbound_result, the result of a batch outbound: its title, counts, dividers and reason, and the confirm view, which clicks through the dialog binder.
 */
public abstract class BatchOutboundResult extends ViewDataBinding {

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final TextView tvSixth;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Set only through setDialogBinder; it stays null until a binder is given.
   */
  @Bindable
  protected DialogBinder mDialogBinder;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding, then keeps each
   * view in parameter order, so callers must pass them in layout order.
   */
  public BatchOutboundResult(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      TextView tvTotal,
      TextView tvSecond,
      View divider1,
      TextView tvThird,
      TextView tvFourth,
      View divider2,
      TextView tvFifth,
      TextView tvSixth,
      View divider3,
      TextView tvReason,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvSecond = tvSecond;
    this.divider1 = divider1;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.divider2 = divider2;
    this.tvFifth = tvFifth;
    this.tvSixth = tvSixth;
    this.divider3 = divider3;
    this.tvReason = tvReason;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Implementations store the binder and schedule a rebind; null is allowed and leaves the confirm
   * view without a click handler.
   */
  public abstract void setDialogBinder(@Nullable DialogBinder dialogBinder);

}
