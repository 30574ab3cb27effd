/*
 * ButterKnife view binding for OutBoundTipDialog that fills its five TextView fields and later
 * clears them. The constructor finds each view by id in source, and findRequiredViewAsType throws
 * if a view is missing or of the wrong type. unbind nulls the target and every field, and it may
 * run only once.
 */
package com.brivitro.families.ztofamilies.business.outbound.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.componentlib.R;

public class OutBoundTipDialog_ViewBinding implements Unbinder {
  /**
   * The target is non-null from construction until unbind, and null marks the bindings as cleared.
   */
  public OutBoundTipDialog target;

  @UiThread
  public OutBoundTipDialog_ViewBinding(OutBoundTipDialog target, View source) {
    this.target = target;

    // The quoted field description appears in the error raised when the view is missing.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewMobile = Utils.findRequiredViewAsType(source, R.id.textViewMobile, "field 'textViewMobile'", TextView.class);
    target.textViewTakeCode = Utils.findRequiredViewAsType(source, R.id.textViewTakeCode, "field 'textViewTakeCode'", TextView.class);
    target.textViewCancel = Utils.findRequiredViewAsType(source, R.id.textViewCancel, "field 'textViewCancel'", TextView.class);
    target.textViewOk = Utils.findRequiredViewAsType(source, R.id.textViewOk, "field 'textViewOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutBoundTipDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first and the fields are nulled through the local copy.
    this.target = null;

    target.textViewName = null;
    target.textViewMobile = null;
    target.textViewTakeCode = null;
    target.textViewCancel = null;
    target.textViewOk = null;
  }
}
