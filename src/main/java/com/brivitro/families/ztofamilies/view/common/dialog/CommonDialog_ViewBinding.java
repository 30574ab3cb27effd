/*
 * Wires a CommonDialog's view fields to the views under a given root, and clears them again on
 * unbind. The constructor fills each field by id, and unbind sets them to null, after which the
 * binding cannot be used again.
 */
package com.brivitro.families.ztofamilies.view.common.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.R;

public class CommonDialog_ViewBinding implements Unbinder {
  public CommonDialog target;

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or, for typed
    // lookups, is of another type.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.common_dialog_reason_layout, "field 'mLayout'", LinearLayout.class);
    target.lineVertical = Utils.findRequiredView(source, R.id.line_vertical, "field 'lineVertical'");
    target.tvContent = Utils.findRequiredViewAsType(source, com.brivitro.framework.original.R.id.dialog_content, "field 'tvContent'", TextView.class);
    target.mTextViewReason = Utils.findRequiredViewAsType(source, R.id.common_dialog_reason, "field 'mTextViewReason'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialog target = this.target;
    // Nulling target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.lineVertical = null;
    target.tvContent = null;
    target.mTextViewReason = null;
    target.btnCancel = null;
    target.btnOk = null;
  }
}
