/*
 * Declares the view fields and the handler variable for the advert picture step and leaves the
 * wiring to AdvertsFragAddAdsStep2BindingImpl. That subclass finds the views in the inflated
 * layout and hands them to the constructor once. Afterwards setHandler stores a handler and
 * schedules the pass that makes it the click target of the clickable views.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of adverts_frag_add_ads_step_2, the advert's picture: upload, crop and retry; the back,
 * crop, retry, pick and next views click through the handler.
 */
public abstract class AdvertsFragAddAdsStep2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final com.brivitro.families.ztofamilies.res.widget.stepview.StepView stepView;

  @NonNull
  public final android.widget.TextView uploadTitle;

  @NonNull
  public final android.widget.FrameLayout pictureFrame;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView adImage;

  /**
   * Filled from the slot mapped to tv_pick, so this field holds the pick view; it is one of the
   * five views that get the click listener.
   */
  @NonNull
  public final android.widget.TextView uploadHint;

  @NonNull
  public final android.widget.ImageView ivCorp;

  @NonNull
  public final android.widget.TextView tvRetry;

  @NonNull
  public final android.widget.TextView tvNext;

  /**
   * Stays null until setHandler runs; while it is null the rebind leaves the clickable views with
   * no listener.
   */
  @Bindable
  protected com.brivitro.families.ztofamilies.DialogBinder mHandler;

  protected AdvertsFragAddAdsStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      com.brivitro.families.ztofamilies.res.widget.stepview.StepView stepView,
      android.widget.TextView uploadTitle,
      android.widget.FrameLayout pictureFrame,
      com.facebook.drawee.view.SimpleDraweeView adImage,
      android.widget.TextView uploadHint,
      android.widget.ImageView ivCorp,
      android.widget.TextView tvRetry,
      android.widget.TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.stepView = stepView;
    this.uploadTitle = uploadTitle;
    this.pictureFrame = pictureFrame;
    this.adImage = adImage;
    this.uploadHint = uploadHint;
    this.ivCorp = ivCorp;
    this.tvRetry = tvRetry;
    this.tvNext = tvNext;
  }

  public abstract void setHandler(@Nullable com.brivitro.families.ztofamilies.DialogBinder handler);
}
