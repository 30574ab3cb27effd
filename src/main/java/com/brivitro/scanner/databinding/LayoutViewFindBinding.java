/*
 * Looks up the fifteen views of layout_view_find that carry ids, once, in the constructor, and
 * keeps them in final fields for callers to use directly. mapBindings fills an array of 16 slots
 * by walking the root's views, using sViewsWithIds to put each view at its index. Slot 0 belongs
 * to the root and is not kept in a field. Since nothing is bound, the binding hooks below do
 * nothing and report no pending work.
 */
package com.brivitro.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.R;

/**
 * Binding of the scanner's finder overlay (layout_view_find). The layout has no variables, so it
 * only looks up its views.
 */
public class LayoutViewFindBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each entry maps a view id to its slot in the bindings array, and each number must match the
    // index that the private constructor casts. Adding a view means a new entry here, a field, a
    // cast and a slot count larger than 16.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.iv_title_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.iv_title_print, 4);
    sViewsWithIds.put(R.id.iv_back, 5);
    sViewsWithIds.put(R.id.iv_print_status, 6);
    sViewsWithIds.put(R.id.center_red_line, 7);
    sViewsWithIds.put(R.id.center_stroke_hint, 8);
    sViewsWithIds.put(R.id.tv_center_hint, 9);
    sViewsWithIds.put(R.id.tv_light_bar_code, 10);
    sViewsWithIds.put(R.id.bottom_view, 11);
    sViewsWithIds.put(R.id.iv_flash, 12);
    sViewsWithIds.put(R.id.tv_take_phone_mode, 13);
    sViewsWithIds.put(R.id.tv_handle_take_photo, 14);
    sViewsWithIds.put(R.id.tv_re_scanner, 15);
  }

  @NonNull
  public final ConstraintLayout titleBar;
  @NonNull
  public final ImageView ivTitleBack;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final ImageView ivTitlePrint;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivPrintStatus;
  @NonNull
  public final View centerRedLine;
  @NonNull
  public final View centerStrokeHint;
  @NonNull
  public final TextView tvCenterHint;
  @NonNull
  public final TextView tvLightBarCode;
  @NonNull
  public final LinearLayout bottomView;
  @NonNull
  public final ImageView ivFlash;
  @NonNull
  public final TextView tvTakePhoneMode;
  @NonNull
  public final TextView tvHandleTakePhoto;
  @NonNull
  public final TextView tvReScanner;

  public LayoutViewFindBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: the root's slot 0 plus the fifteen views at 1 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private LayoutViewFindBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast relies on the view with that id having this type in the layout. If the widget type
    // changes there, construction throws ClassCastException.
    titleBar = (ConstraintLayout) bindings[1];
    ivTitleBack = (ImageView) bindings[2];
    tvTitle = (TextView) bindings[3];
    ivTitlePrint = (ImageView) bindings[4];
    ivBack = (ImageView) bindings[5];
    ivPrintStatus = (ImageView) bindings[6];
    centerRedLine = (View) bindings[7];
    centerStrokeHint = (View) bindings[8];
    tvCenterHint = (TextView) bindings[9];
    tvLightBarCode = (TextView) bindings[10];
    bottomView = (LinearLayout) bindings[11];
    ivFlash = (ImageView) bindings[12];
    tvTakePhoneMode = (TextView) bindings[13];
    tvHandleTakePhoto = (TextView) bindings[14];
    tvReScanner = (TextView) bindings[15];
    // The root's tag was already checked by the mapper and is cleared here. setRootTag then ties
    // this binding to the root view so it can be found from that view later.
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // There are no variables, so nothing is ever pending.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false to tell the caller that no variable with this id exists here.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
