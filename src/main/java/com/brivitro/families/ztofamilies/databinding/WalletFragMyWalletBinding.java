/*
 * Declares the typed view handles for the my-wallet screen, plus a bindable click handler. The
 * constructor stores each view once. The concrete subclass implements setViewModel to keep
 * mViewModel and to route clicks on the action button and the back image to it.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class WalletFragMyWalletBinding extends ViewDataBinding {
  @NonNull
  public final View topDivider;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RecyclerView walletList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView bizTypeText;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final View footerDivider;

  /**
   * Read by the subclass on each binding pass; while it is null, those two views get no click
   * listener.
   */
  @Bindable
  public ClickHandler mViewModel;

  public WalletFragMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, AppCompatButton actionButton, AppCompatImageView backImage,
      View bottomDivider, RecyclerView walletList, AppCompatTextView titleText,
      AppCompatTextView bizTypeText, AppCompatTextView balanceText, AppCompatTextView amountText,
      AppCompatTextView unitText, View footerDivider) {
    // The subclass passes 0 for the field count, since the handler is set directly and not
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.actionButton = actionButton;
    this.backImage = backImage;
    this.bottomDivider = bottomDivider;
    this.walletList = walletList;
    this.titleText = titleText;
    this.bizTypeText = bizTypeText;
    this.balanceText = balanceText;
    this.amountText = amountText;
    this.unitText = unitText;
    this.footerDivider = footerDivider;
  }

  /**
   * Implementations store the handler and schedule a rebind. Null is accepted and removes the
   * listeners on the next pass.
   */
  public abstract void setViewModel(@Nullable ClickHandler viewModel);
}
