/*
 * Base binding for a dialog layout with two image views and three text views. It passes only the
 * component, root and field count to ViewDataBinding and keeps no view fields.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OutboundDialogCloseSavePicHintBinding extends ViewDataBinding {
  public OutboundDialogCloseSavePicHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, AppCompatImageView ivTips, AppCompatTextView tvHint4,
      AppCompatTextView tvHint5, AppCompatTextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
