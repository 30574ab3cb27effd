/*
 * Holds the views of the advert jump-page layout as final fields. A generated subclass finds them
 * in the inflated tree and hands them over once, through the constructor. This class declares no
 * bindable variable, so it carries views only and pushes no values into them.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.res.widget.stepview.StepView;
import com.woxthebox.draglistview.DragListView;

/**
 * Binding of discover_frag_mark_advertising, the advert's jump page: the step bar, the link type
 * choice, the link field, the detail items with their add buttons, and the back and submit
 * buttons. The fields carry the names that MakeAdvertisingFragment reads.
 */
public abstract class DiscoverFragMarkAdvertisingBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * DragListView comes from the woxthebox draglistview library and lets its rows be reordered by
   * dragging. Nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final DragListView dragListView;

  @NonNull
  public final AppCompatEditText etLink;

  @NonNull
  public final FrameLayout layoutDetail;

  /**
   * Declared as a plain View, so only View members such as setVisibility can be used on it without
   * a cast.
   */
  @NonNull
  public final View viewLinkArea;

  /**
   * A RadioGroup lets one radio child be checked at a time. rbDetail, rbLink and rbNoLink are
   * exposed separately, so a caller can test or set each option directly.
   */
  @NonNull
  public final RadioGroup rgLinkType;

  @NonNull
  public final AppCompatRadioButton rbDetail;

  @NonNull
  public final AppCompatRadioButton rbLink;

  @NonNull
  public final AppCompatRadioButton rbNoLink;

  @NonNull
  public final StepView stepView;

  /**
   * btnAddDetail and btnAddImage are typed as AppCompatTextView despite their names, so only
   * TextView and View members apply to them.
   */
  @NonNull
  public final AppCompatTextView btnAddDetail;

  @NonNull
  public final AppCompatTextView btnAddImage;

  @NonNull
  public final AppCompatTextView tvLinkTitle;

  @NonNull
  public final AppCompatTextView tvLinkTypeTitle;

  @NonNull
  public final AppCompatTextView tvLinkTypeHint;

  /**
   * Each view argument is stored as given, so a subclass must pass them in exactly this order.
   * Several share a type (two AppCompatButton, three AppCompatRadioButton, five
   * AppCompatTextView), so swapping two of them compiles but wires the wrong view.
   */
  public DiscoverFragMarkAdvertisingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBack,
      AppCompatButton btnSubmit,
      DragListView dragListView,
      AppCompatEditText etLink,
      FrameLayout layoutDetail,
      View viewLinkArea,
      RadioGroup rgLinkType,
      AppCompatRadioButton rbDetail,
      AppCompatRadioButton rbLink,
      AppCompatRadioButton rbNoLink,
      StepView stepView,
      AppCompatTextView btnAddDetail,
      AppCompatTextView btnAddImage,
      AppCompatTextView tvLinkTitle,
      AppCompatTextView tvLinkTypeTitle,
      AppCompatTextView tvLinkTypeHint) {
    // ViewDataBinding receives the component, the root and the local field count before any view
    // is stored. The count tells it how many observable fields this binding may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.dragListView = dragListView;
    this.etLink = etLink;
    this.layoutDetail = layoutDetail;
    this.viewLinkArea = viewLinkArea;
    this.rgLinkType = rgLinkType;
    this.rbDetail = rbDetail;
    this.rbLink = rbLink;
    this.rbNoLink = rbNoLink;
    this.stepView = stepView;
    this.btnAddDetail = btnAddDetail;
    this.btnAddImage = btnAddImage;
    this.tvLinkTitle = tvLinkTitle;
    this.tvLinkTypeTitle = tvLinkTypeTitle;
    this.tvLinkTypeHint = tvLinkTypeHint;
  }
}
