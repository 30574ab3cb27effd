/*
 * Declares typed handles for the statistics screen: two included layout bindings, three plain
 * views and four text views. The constructor takes fifteen view arguments but keeps only nine. Six
 * of the text-view parameters are stored nowhere, and the four that are kept are exposed under
 * names different from their parameters.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WalletFragStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final IncludeBaseRlvBinding includeBaseRlv;

  @NonNull
  public final IncludeTopFilterViewBinding includeTopFilter;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final View spacer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView countText;

  public WalletFragStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, IncludeBaseRlvBinding includeBaseRlv,
      IncludeTopFilterViewBinding includeTopFilter, View topSeparator, View spacer,
      AppCompatTextView bizText, AppCompatTextView bizTypeText,
      AppCompatTextView balanceDescText, AppCompatTextView balanceText,
      AppCompatTextView countingText, AppCompatTextView deliverVolumeText,
      AppCompatTextView deliverVolumeDescText, AppCompatTextView deliverVolumeLabelText,
      AppCompatTextView deliverVolumeCountText, AppCompatTextView deliverVolumePriceText) {
    // The subclass passes 2 here, one observed field for each included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.includeBaseRlv = includeBaseRlv;
    this.includeTopFilter = includeTopFilter;
    this.topSeparator = topSeparator;
    this.spacer = spacer;
    // Callers must use the field names: bizText is reached as titleText, bizTypeText as valueText,
    // deliverVolumeText as labelText and deliverVolumeLabelText as countText.
    this.titleText = bizText;
    this.valueText = bizTypeText;
    this.labelText = deliverVolumeText;
    this.countText = deliverVolumeLabelText;
  }
}
