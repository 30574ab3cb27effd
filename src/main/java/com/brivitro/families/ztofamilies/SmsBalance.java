/*
 * Declares the view fields and two bindable variables, a click handler and an SmsBalanceResult,
 * for a balance layout of counter text views, dividers and a RecyclerView. A concrete subclass
 * must implement both setters and decides how the result fills the counters. The constructor hands
 * the binding component, root and observed-field count to ViewDataBinding and keeps twelve of the
 * views it receives in fields.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.marketdomin.entity.result.SmsBalanceResult;

public abstract class SmsBalance extends ViewDataBinding {
  @NonNull
  public final TextView activityActionTv;

  @NonNull
  public final View activityDataDivider;

  @NonNull
  public final RecyclerView activityDataRlv;

  @NonNull
  public final TextView activityItem1Value;

  @NonNull
  public final TextView activityItem2Value;

  @NonNull
  public final TextView activityItem3Value;

  @NonNull
  public final TextView activityItem4Value;

  @NonNull
  public final View activitySmsItem4LeftDivider;

  @NonNull
  public final View activitySmsItem4VerticalDivider;

  @NonNull
  public final View activityToolbarLine;

  @NonNull
  public final TextView activityTvCenterTitleTv;

  @NonNull
  public final AppCompatTextView activityTvRightTitleTv;

  @Bindable
  public ClickHandler mViewModel;

  /**
   * Holds the counts the subclass turns into text; when it is null the subclass shows 0 for each
   * counter.
   */
  @Bindable
  public SmsBalanceResult mBalanceResult;

  /**
   * Views arrive by position in this exact order, which differs from the field order above, so any
   * subclass must pass its bound views in the same sequence; guidelines, icons and labels are
   * accepted here without being stored.
   */
  public SmsBalance(Object _bindingComponent, View _root, int _localFieldCount,
      View activityDataDivider, View activitySmsItem4LeftDivider, Guideline activityGl2,
      Guideline activityGl3, AppCompatImageView activityItem1Icon, AppCompatImageView activityItem2Icon,
      View activitySmsItem4VerticalDivider, View activityToolbarLine, TextView activityItem1Label,
      RecyclerView activityDataRlv, TextView activityItem2Label, TextView activityItem3Value,
      TextView activityItem3Label, TextView activityItem4Label, TextView activityItem4Value,
      TextView activityItem1Value2, TextView activityItem2Value2, TextView activityItem1Value,
      TextView activityItem3Value2, TextView activityActionTv, TextView activityTvCenterTitleTv,
      TextView activityItem4Value2, TextView activityItem2Value,
      TextView activitySmsItem4ExtraLabel, AppCompatTextView activityTvRightTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDataDivider = activityDataDivider;
    this.activitySmsItem4LeftDivider = activitySmsItem4LeftDivider;
    this.activitySmsItem4VerticalDivider = activitySmsItem4VerticalDivider;
    this.activityToolbarLine = activityToolbarLine;
    this.activityDataRlv = activityDataRlv;
    this.activityItem3Value = activityItem3Value;
    this.activityItem4Value = activityItem4Value;
    this.activityItem1Value = activityItem1Value;
    this.activityActionTv = activityActionTv;
    this.activityTvCenterTitleTv = activityTvCenterTitleTv;
    this.activityItem2Value = activityItem2Value;
    this.activityTvRightTitleTv = activityTvRightTitleTv;
  }

  public abstract void setViewModel(@Nullable ClickHandler viewModel);

  public abstract void setBalanceResult(@Nullable SmsBalanceResult balanceResult);
}
