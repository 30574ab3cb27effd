/*
 * Declares the view references and bindable variables of a layout with waybill and shelf inputs,
 * back and submit buttons, a sliding panel and two included bindings. A subclass such as
 * WaybillImpl casts views out of its binding array into this constructor, which keeps twelve of
 * them as final fields. The same subclass implements the three abstract setters, which store into
 * the @Bindable fields and schedule a rebind that pushes their values into the views.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean;
import com.brivitro.families.ztofamilies.databinding.IncludeTipViewBinding;
import com.brivitro.families.ztofamilies.databinding.TransferStorageFragStepFirstListBinding;

public abstract class Waybill extends ViewDataBinding {

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button submitButton;

  /**
   * Written by WaybillImpl.setEnabled; false disables the submit button and waybill input and
   * gives them the disabled text color.
   */
  @Bindable
  public boolean mEnabled;

  @NonNull
  public final EditText waybillInput;

  @NonNull
  public final View spacerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText shelfInput;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  /**
   * WaybillImpl wraps this in one click listener shared by both buttons and also hands it to
   * stepFirstList; null leaves the buttons with no listener.
   */
  @Bindable
  public ClickHandler mPresenter;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final LinearLayout secondStepNext;

  /**
   * Source of the mode, input code and shelf code shown in the views; WaybillImpl observes it and
   * writes text typed into both inputs back into it.
   */
  @Bindable
  public TransferStorageBean mTransferStorageBean;

  /**
   * Included layout bindings; WaybillImpl registers them as contained bindings and forwards
   * invalidation, pending checks and execution to them.
   */
  @NonNull
  public final TransferStorageFragStepFirstListBinding stepFirstList;

  @NonNull
  public final IncludeTipViewBinding tipView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * The parameter order must match the casts in the subclass's super call. Swapping two parameters
   * of the same type, such as the two Buttons or the two EditTexts, still compiles but binds the
   * wrong views. ivScan, ivShelfClear, secondStepBack, titleBar, toolbar and
   * labelView are accepted but not stored.
   */
  public Waybill(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton,
      Button submitButton,
      EditText waybillInput,
      EditText shelfInput,
      AppCompatImageView ivScan,
      AppCompatImageButton ivShelfClear,
      TransferStorageFragStepFirstListBinding stepFirstList, View spacerView,
      IncludeTipViewBinding tipView, LinearLayout contentLayout, LinearLayout secondStepBack,
      LinearLayout secondStepNext, RelativeLayout titleBar, SlidingUpPanelLayout slidingPanel,
      LinearLayout bottomLayout,
      Toolbar toolbar, AppCompatTextView labelView, AppCompatTextView titleView) {
    // _localFieldCount tells the base class how many observed sources the subclass tracks;
    // WaybillImpl passes 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.waybillInput = waybillInput;
    this.shelfInput = shelfInput;
    this.stepFirstList = stepFirstList;
    this.spacerView = spacerView;
    this.tipView = tipView;
    this.contentLayout = contentLayout;
    this.secondStepNext = secondStepNext;
    this.slidingPanel = slidingPanel;
    this.titleView = titleView;
    this.bottomLayout = bottomLayout;
  }
  public abstract void setPresenter(@Nullable ClickHandler presenter);

  public abstract void setTransferStorageBean(@Nullable TransferStorageBean transferStorageBean);

  public abstract void setEnabled(boolean enabled);
}
