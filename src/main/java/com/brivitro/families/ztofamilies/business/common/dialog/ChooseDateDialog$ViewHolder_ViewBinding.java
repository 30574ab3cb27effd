/*
 * Binds the three views of a ChooseDateDialog.ViewHolder from an inflated row and releases them
 * again. The constructor looks up each view by id and fails at once if one is missing or has the
 * wrong type. unbind clears the references and may run only once.
 */
package com.brivitro.families.ztofamilies.business.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.framework.original.R;

public class ChooseDateDialog$ViewHolder_ViewBinding implements Unbinder {
  public ChooseDateDialog.ViewHolder target;

  @UiThread
  public ChooseDateDialog$ViewHolder_ViewBinding(ChooseDateDialog.ViewHolder target, View source) {
    this.target = target;

    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.textViewToday = Utils.findRequiredViewAsType(source, R.id.textViewToday, "field 'textViewToday'", TextView.class);
    target.imageViewChoose = Utils.findRequiredViewAsType(source, R.id.imageViewChoose, "field 'imageViewChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDateDialog.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDate = null;
    target.textViewToday = null;
    target.imageViewChoose = null;
  }
}
