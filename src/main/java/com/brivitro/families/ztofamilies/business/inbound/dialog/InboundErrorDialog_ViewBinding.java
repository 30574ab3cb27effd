/*
 * Fills the dialog's three @BindView fields from a source view through required, type-checked id
 * lookups, and nulls them in unbind. A second unbind throws IllegalStateException because the
 * first one clears the target.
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

public class InboundErrorDialog_ViewBinding implements Unbinder {
  private InboundErrorDialog target;

  @UiThread
  public InboundErrorDialog_ViewBinding(InboundErrorDialog target, View source) {
    this.target = target;

    target.textViewErrormsg = Utils.findRequiredViewAsType(source, R.id.textView_errormsg, "field 'textViewErrormsg'", TextView.class);
    target.textViewCanel = Utils.findRequiredViewAsType(source, R.id.textView_canel, "field 'textViewCanel'", TextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.mIvClose, "field 'mIvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboundErrorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the null check above rejects any later call.
    this.target = null;

    target.textViewErrormsg = null;
    target.textViewCanel = null;
    target.mIvClose = null;
  }
}
