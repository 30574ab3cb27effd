package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

/**
 * Binding of include_scan_view_ocr, the scan area that the inbound screens include. The screen
 * hands it its click handler as the model.
 */
public abstract class IncludeScanViewOcrBinding extends ViewDataBinding {

  @Bindable
  protected ClickHandler mModel;

  /** The camera's scanner (the batch inbound's). */
  public final com.brivitro.scanner.ScannerView scannerView;

  public IncludeScanViewOcrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.brivitro.scanner.ScannerView scannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scannerView = scannerView;
  }

  public abstract void setModel(@Nullable ClickHandler model);
}
