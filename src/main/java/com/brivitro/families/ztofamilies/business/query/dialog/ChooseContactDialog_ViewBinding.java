/*
 * Fills the three text-view fields of a ChooseContactDialog from the source view, throwing if any
 * id is missing or has another type; unbind clears them again.
 */
package com.brivitro.families.ztofamilies.business.query.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.R;

public class ChooseContactDialog_ViewBinding implements Unbinder {
  public ChooseContactDialog target;

  @UiThread
  public ChooseContactDialog_ViewBinding(ChooseContactDialog target, View source) {
    this.target = target;

    target.mTextViewSendSms = Utils.findRequiredViewAsType(source, R.id.tv_send_sms, "field 'mTextViewSendSms'", TextView.class);
    target.mTextViewCloudCall = Utils.findRequiredViewAsType(source, R.id.tv_cloud_call, "field 'mTextViewCloudCall'", TextView.class);
    target.mTextViewCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'mTextViewCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseContactDialog target = this.target;
    // unbind may run once; after target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared; the click listeners set in the dialog stay on the views.
    target.mTextViewSendSms = null;
    target.mTextViewCloudCall = null;
    target.mTextViewCall = null;
  }
}
