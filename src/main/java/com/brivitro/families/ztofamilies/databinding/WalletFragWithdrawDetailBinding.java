/*
 * Declares view references for the withdraw detail screen, grouped as text views, divider lines,
 * an icon, a vertical step view and seven WithDrawDetailItem rows. A generated subclass resolves
 * them from the inflated layout and hands them to the single constructor. The fields never change
 * after that, and no bindable variable is declared.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.res.widget.WithDrawDetailItem;
import com.brivitro.families.ztofamilies.res.widget.ZtoVerticalStepView;

public abstract class WalletFragWithdrawDetailBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View emptyView;

  /**
   * The item fields are named by position, but the subclass fills each from its own slot. For
   * example, firstItem comes from slot 12 and seventhItem from slot 10, so the names do not follow
   * slot order.
   */
  @NonNull
  public final WithDrawDetailItem fifthItem;

  @NonNull
  public final WithDrawDetailItem firstItem;

  @NonNull
  public final WithDrawDetailItem fourthItem;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View lineMark;

  @NonNull
  public final WithDrawDetailItem secondItem;

  @NonNull
  public final WithDrawDetailItem seventhItem;

  @NonNull
  public final WithDrawDetailItem sixthItem;

  @NonNull
  public final ZtoVerticalStepView stepView;

  @NonNull
  public final View topLine;

  @NonNull
  public final WithDrawDetailItem thirdItem;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvAmount;

  /**
   * Parameter order differs from field order and is positional for the subclass, which passes cast
   * slots in exactly this sequence. Any change here needs the matching change there.
   */
  public WalletFragWithdrawDetailBinding(Object _bindingComponent, @NonNull View __root,
      int _localFieldCount, View bottomLine, View emptyView, AppCompatImageView icon, View lineMark,
      Space space, View topLine, AppCompatTextView tips, AppCompatTextView title,
      AppCompatTextView tvAmount, WithDrawDetailItem fifthItem,
      WithDrawDetailItem firstItem, WithDrawDetailItem fourthItem, WithDrawDetailItem secondItem,
      WithDrawDetailItem seventhItem, WithDrawDetailItem sixthItem, WithDrawDetailItem thirdItem,
      ZtoVerticalStepView stepView) {
    super(_bindingComponent, __root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.emptyView = emptyView;
    this.icon = icon;
    this.lineMark = lineMark;
    this.stepView = stepView;
    this.topLine = topLine;
    this.tips = tips;
    this.title = title;
    this.tvAmount = tvAmount;
    this.fifthItem = fifthItem;
    this.firstItem = firstItem;
    this.fourthItem = fourthItem;
    this.secondItem = secondItem;
    this.seventhItem = seventhItem;
    this.sixthItem = sixthItem;
    this.thirdItem = thirdItem;
  }
}
