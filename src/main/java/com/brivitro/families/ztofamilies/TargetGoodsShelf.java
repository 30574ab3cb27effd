/*
 * Declares the typed fields for a layout with a confirm button, an edit text with a clear button,
 * a RecyclerView and surrounding containers. It also holds a bindable click handler that a
 * concrete subclass applies through setViewModel.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TargetGoodsShelf extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText editTextInputEditText;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final View imageView11;

  @NonNull
  public final LinearLayout llBottomButtonLayout;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final View toolDivider;

  @Bindable
  public ClickHandler mViewModel;

  /**
   * Views arrive by position in this order, so a subclass must pass them the same way; the loading
   * layout, guideline and three text views are accepted but stored in no field.
   */
  public TargetGoodsShelf(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ConstraintLayout contentLayout, EditText editTextInputEditText,
      ImageButton ibClear, View imageView11, LinearLayout llBottomButtonLayout,
      LinearLayout llLoadingLayout, RecyclerView rlv, Guideline shelfScanGl,
      TextView shelfScanNumHeader, TextView textView62, TextView textView63, View toolDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.contentLayout = contentLayout;
    this.editTextInputEditText = editTextInputEditText;
    this.ibClear = ibClear;
    this.imageView11 = imageView11;
    this.llBottomButtonLayout = llBottomButtonLayout;
    this.rlv = rlv;
    this.toolDivider = toolDivider;
  }

  public abstract void setViewModel(@Nullable ClickHandler viewModel);
}
