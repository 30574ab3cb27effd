/*
 * Holds the deposit summary's views so screen code can set balances, status and tip text, take
 * clicks on the recharge view and fill the record list. The generated subclass supplies every
 * view; the constructor only stores them, so the fields never change after construction.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of include_security_deposit_home, the security deposit summary: balance, total amount, margin status and tip, the recharge button and the list of records.
 */
public abstract class IncludeSecurityDepositHomeBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvMarginStatus;

  @NonNull
  public final TextView tvMarginTip;

  /**
   * Typed TextView, not Button, so it takes clicks like any view but offers no Button-specific
   * API.
   */
  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final RecyclerView recyclerView;

  public IncludeSecurityDepositHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBalance,
      TextView tvTotalAmount,
      TextView tvMarginStatus,
      TextView tvMarginTip,
      TextView btnRecharge,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBalance = tvBalance;
    this.tvTotalAmount = tvTotalAmount;
    this.tvMarginStatus = tvMarginStatus;
    this.tvMarginTip = tvMarginTip;
    this.btnRecharge = btnRecharge;
    this.recyclerView = recyclerView;
  }

}
