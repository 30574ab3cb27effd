/*
 * Fills a MaterialProgressDialog's progress, title and message view fields from a root view by id.
 * unbind sets them back to null.
 */
package com.brivitro.families.ztofamilies.view.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.view.widget.CircularProgressView;

public class MaterialProgressDialog_ViewBinding implements Unbinder {
  public MaterialProgressDialog target;

  @UiThread
  public MaterialProgressDialog_ViewBinding(MaterialProgressDialog target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws an exception that names the field.
    target.circularProgressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'circularProgressView'", CircularProgressView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.txt_dialog_title, "field 'textViewTitle'", TextView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.txt_dialog_info, "field 'textViewContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialProgressDialog target = this.target;
    // Clearing target before the fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circularProgressView = null;
    target.textViewTitle = null;
    target.textViewContent = null;
  }
}
