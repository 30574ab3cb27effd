/*
 * Keeps the result dialog's confirm button, six text views and three plain views named viewLine1
 * to viewLine3 as final fields. It also holds one bindable handler, whose setter each concrete
 * binding must implement.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

/**
 * Binding of wb_process_dialog_batch_operate_result, the batch operation result dialog: its
 * counts, labels, total and reasons, and the confirm button that clicks through the handler.
 */
public abstract class WbProcessDialogBatchOperateResultBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView tvFailCount;

  @NonNull
  public final TextView tvFailLabel;

  @NonNull
  public final TextView tvReasons;

  @NonNull
  public final TextView tvSuccessCount;

  @NonNull
  public final TextView tvSuccessLabel;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @Bindable
  protected ClickHandler actionHandler;

  /**
   * The ten views after the field count bind by position in the field order shown. Several share
   * the TextView type, so a swapped pair would still compile.
   */
  public WbProcessDialogBatchOperateResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, TextView tvFailCount, TextView tvFailLabel,
      TextView tvReasons, TextView tvSuccessCount, TextView tvSuccessLabel, TextView tvTotal,
      View viewLine1, View viewLine2, View viewLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.tvFailCount = tvFailCount;
    this.tvFailLabel = tvFailLabel;
    this.tvReasons = tvReasons;
    this.tvSuccessCount = tvSuccessCount;
    this.tvSuccessLabel = tvSuccessLabel;
    this.tvTotal = tvTotal;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /**
   * Null is allowed; what a null handler means for the button is left to the implementing binding.
   */
  public abstract void setActionHandler(@Nullable ClickHandler actionHandler);
}
