/*
 * Declares the typed view fields and the bindable click handler for a layout holding two text
 * views, two image views and a plain view. A concrete subclass must implement setViewModel and
 * handles flag tracking and view updates. The constructor forwards the binding component, root
 * view and observed-field count to ViewDataBinding, then stores five of the views it is handed.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SmsActivity extends ViewDataBinding {
  @NonNull
  public final TextView activityCenterTitleTv;

  @NonNull
  public final ImageView activityLeftBtn;

  @NonNull
  public final ImageView activityMoreTv;

  @NonNull
  public final TextView activityReportTv;

  @NonNull
  public final View activityToolbarLine;

  @Bindable
  public ClickHandler mViewModel;

  public SmsActivity(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityCenterTitleTv, ImageView activityLeftBtn, ImageView activityMoreTv,
      TextView activityToolbarTitleTv, TextView activityReportTv, View activityToolbarLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCenterTitleTv = activityCenterTitleTv;
    this.activityLeftBtn = activityLeftBtn;
    this.activityMoreTv = activityMoreTv;
    this.activityReportTv = activityReportTv;
    this.activityToolbarLine = activityToolbarLine;
  }

  public abstract void setViewModel(@Nullable ClickHandler viewModel);
}
