/*
 * Abstract data-binding base for a fragment layout that holds twelve non-null view references and
 * a bindable click handler. Generated subclasses pass every layout view into the constructor and
 * implement setItem. The constructor keeps only the views that have a matching field. Those
 * assignments go by parameter name, not position: for example, the twentieth argument,
 * contentView, lands in the first field.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.res.widget.edittext.CustomClearEditText;

/**
 * Fields are final and are assigned once in the constructor, so they cannot be swapped after
 * binding. Layout code reads them directly instead of looking views up by id.
 */
public abstract class WbprocressFragPdaTidyBinding extends ViewDataBinding {
  @NonNull
  public final View contentView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View errorView;

  @NonNull
  public final View footerView;

  @NonNull
  public final View headerView;

  @NonNull
  public final View loadingView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView scanIconView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View maskView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View progressView;

  /**
   * Bindable value of the handler used by the layout's click expressions. It is written only
   * through the subclass's setItem, which can pass null.
   */
  @Bindable
  protected ClickHandler mItem;

  /**
   * Arguments must follow this exact parameter order, because several share a type and a swapped
   * pair would still compile. Parameters such as editTxtCode, recyclerView and the text views are
   * accepted here but no field of this class keeps them.
   */
  public WbprocressFragPdaTidyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, View headerView, View footerView, View dividerView, View loadingView,
      View errorView, View overlayView, View maskView, EditText editTxtCode,
      CustomClearEditText imgBtnDelete, Guideline guideLineBottomViewStart, ConstraintLayout layerData,
      ConstraintLayout rootLayout, View progressView, SimpleDraweeView scanIconSimpleDraweeView,
      ImageView scanIconView, View contentView, RecyclerView recyclerView, ScrollView tipScrollView,
      AppCompatTextView txtTips, AppCompatTextView txtTipsDetail, TextView bottomView2, TextView bottomView3,
      TextView bottomView4, TextView bottomView5, TextView bottomView6, TextView errorIcon) {
    // The superclass receives the binding component, the root view and the count of observable
    // local fields. It must run before the field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.loadingView = loadingView;
    this.rootLayout = rootLayout;
    this.scanIconView = scanIconView;
    this.dividerView = dividerView;
    this.maskView = maskView;
    this.overlayView = overlayView;
    this.progressView = progressView;
  }

  /**
   * Subclasses store the handler in mItem and are expected to refresh bound expressions. Null is
   * allowed and clears the handler.
   */
  public abstract void setItem(@Nullable ClickHandler item);
}
