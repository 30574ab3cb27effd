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

  public IncludeScanViewOcrBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable ClickHandler model);
}
