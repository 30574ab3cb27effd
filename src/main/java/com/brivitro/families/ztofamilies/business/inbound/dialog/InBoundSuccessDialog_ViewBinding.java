/*
 * Fills the five @BindView fields of InBoundSuccessDialog from a source view by id. Each lookup is
 * required and type-checked, so a missing or mismatched view fails at bind time. unbind clears the
 * target reference before nulling the fields, so it works once, and a second call throws
 * IllegalStateException.
 */
package com.brivitro.families.ztofamilies.business.inbound.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.framework.zrn.R;

public class InBoundSuccessDialog_ViewBinding implements Unbinder {
  private InBoundSuccessDialog target;

  @UiThread
  public InBoundSuccessDialog_ViewBinding(InBoundSuccessDialog target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewTipMsg = Utils.findRequiredViewAsType(source, R.id.textView_tip_msg, "field 'textViewTipMsg'", TextView.class);
    target.takeCodeView = Utils.findRequiredViewAsType(source, R.id.tv_take_code, "field 'takeCodeView'", TextView.class);
    target.textViewOk = Utils.findRequiredViewAsType(source, R.id.textView_ok, "field 'textViewOk'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InBoundSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the null check above catches a repeated call.
    this.target = null;

    target.textViewTitle = null;
    target.textViewTipMsg = null;
    target.takeCodeView = null;
    target.textViewOk = null;
    target.close = null;
  }
}
