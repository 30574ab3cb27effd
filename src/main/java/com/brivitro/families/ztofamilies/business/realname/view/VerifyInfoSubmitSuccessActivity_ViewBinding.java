/*
 * Finds the toolbar, button and content text under a root view and stores them in
 * VerifyInfoSubmitSuccessActivity's fields. No listeners are set here, because the activity
 * attaches its own in initView. unbind nulls the fields and may run only once.
 */
package com.brivitro.families.ztofamilies.business.realname.view;

import com.brivitro.families.ztofamilies.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VerifyInfoSubmitSuccessActivity_ViewBinding implements Unbinder {
  public VerifyInfoSubmitSuccessActivity target;

  @UiThread
  public VerifyInfoSubmitSuccessActivity_ViewBinding(VerifyInfoSubmitSuccessActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'toolbar'", Toolbar.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn_toast, "field 'btn'", AppCompatButton.class);
    target.mTextViewContent = Utils.findRequiredViewAsType(source, R.id.titleRechargeCount, "field 'mTextViewContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyInfoSubmitSuccessActivity target = this.target;
    // The first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btn = null;
    target.mTextViewContent = null;
  }
}
