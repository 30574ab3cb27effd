package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.view.widget.ClearableEditText;

/**
 * Binding of include_wb_tidy_input_view, the tidy input: the shelf and waybill code fields in their input layout and the total count.
 */
public abstract class IncludeWbTidyInputViewBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ClearableEditText etShelfCode;

  @NonNull
  public final ClearableEditText etWaybillCode;

  @NonNull
  public final TextView tvTotalCount;

  public IncludeWbTidyInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInput,
      ClearableEditText etShelfCode,
      ClearableEditText etWaybillCode,
      TextView tvTotalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInput = clInput;
    this.etShelfCode = etShelfCode;
    this.etWaybillCode = etWaybillCode;
    this.tvTotalCount = tvTotalCount;
  }

  /** The screen's handler, handed on by the layouts that include this one. */
  @Bindable
  public DialogBinder mData;

  public void setData(@Nullable DialogBinder data) {
    mData = data;
  }
}
