/*
 * Defines the handles for a scan header layout: a root ConstraintLayout, an image, a ScannerView
 * and three text views, all passed in by a subclass and kept as final non-null fields. It also
 * holds the bindable ClickHandler model, which subclasses set through setModel so the click wiring
 * can follow it.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.zbarscanner.ScannerView;

public abstract class IncludeTopScanViewBinding extends ViewDataBinding {

  /**
   * May be null, and subclasses read it when they rebind click listeners.
   */
  @Bindable
  public ClickHandler mModel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScannerView scannerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public IncludeTopScanViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageView, ScannerView scannerView, TextView titleText,
      TextView subtitleText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.scannerView = scannerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
  }

  public abstract void setModel(@Nullable ClickHandler model);
}
