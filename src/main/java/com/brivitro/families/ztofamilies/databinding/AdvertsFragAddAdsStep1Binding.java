/*
 * Declares the first advert step's views as final fields plus a bindable model. The generated
 * subclass supplies ten views in order and implements setModel, routing clicks on the start time,
 * the end time and the next button to the model's onClick.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of adverts_frag_add_ads_step_1, the first step of an advert: its title, the display period
 * and the display locations; the period's ends and the next button click through the model.
 */
public abstract class AdvertsFragAddAdsStep1Binding extends ViewDataBinding {
  @NonNull
  public final com.brivitro.families.ztofamilies.res.widget.stepview.StepView stepView;

  @NonNull
  public final android.widget.TextView tvTitleLabel;

  @NonNull
  public final android.widget.EditText etTitle;

  @NonNull
  public final android.widget.TextView tvTimeLabel;

  @NonNull
  public final android.widget.LinearLayout timeRow;

  /**
   * Filled from the view with id tv_ad_exhibition_time; tvEndTime comes from
   * tv_ad_exhibition_time_end.
   */
  @NonNull
  public final android.widget.TextView tvStartTime;

  @NonNull
  public final android.widget.TextView tvEndTime;

  @NonNull
  public final android.widget.TextView tvLocationLabel;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDisplayLocation;

  @NonNull
  public final android.widget.TextView btnNext;

  /**
   * Set only through setModel or variable id 8; null removes the click listeners on the next
   * rebind.
   */
  @Bindable
  protected com.brivitro.families.ztofamilies.DialogBinder mModel;

  /**
   * Parameter order is fixed by the subclass, which passes slots 1 to 10 in this order; reordering
   * here alone would put views into the wrong fields or fail a cast.
   */
  protected AdvertsFragAddAdsStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      com.brivitro.families.ztofamilies.res.widget.stepview.StepView stepView,
      android.widget.TextView tvTitleLabel,
      android.widget.EditText etTitle,
      android.widget.TextView tvTimeLabel,
      android.widget.LinearLayout timeRow,
      android.widget.TextView tvStartTime,
      android.widget.TextView tvEndTime,
      android.widget.TextView tvLocationLabel,
      androidx.recyclerview.widget.RecyclerView rvDisplayLocation,
      android.widget.TextView btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepView = stepView;
    this.tvTitleLabel = tvTitleLabel;
    this.etTitle = etTitle;
    this.tvTimeLabel = tvTimeLabel;
    this.timeRow = timeRow;
    this.tvStartTime = tvStartTime;
    this.tvEndTime = tvEndTime;
    this.tvLocationLabel = tvLocationLabel;
    this.rvDisplayLocation = rvDisplayLocation;
    this.btnNext = btnNext;
  }

  /**
   * Implementations store the model, mark it dirty, notify property 8 and request a rebind.
   */
  public abstract void setModel(@Nullable com.brivitro.families.ztofamilies.DialogBinder model);
}
