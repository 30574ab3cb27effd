/*
 * Binds ForgotPwdActivity's views: the constructor finds each required view in source, assigns it
 * to the matching activity field, and wires the submit and change-phone views to the activity's
 * onClick through debouncing listeners. unbind reverses all of this, and a second call throws
 * because target is already null. A required id that is missing from source makes the lookup
 * throw.
 */
package com.brivitro.families.ztofamilies.business.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.framework.zrn.R;

public class ForgotPwdActivity_ViewBinding implements Unbinder {
  public ForgotPwdActivity target;

  /**
   * Kept so unbind can remove the click listener afterwards.
   */
  public View submitResetView;

  public View changePhoneView;

  @UiThread
  public ForgotPwdActivity_ViewBinding(final ForgotPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'etVerifyCode'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.btnSendCode = Utils.findRequiredViewAsType(source, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'mBar'", ProgressBar.class);
    target.btnCommitLogin = Utils.findRequiredViewAsType(source, R.id.btn_commit_login, "field 'btnCommitLogin'", TextView.class);
    target.mCBLoginEye = Utils.findRequiredViewAsType(source, R.id.cb_login_eye, "field 'mCBLoginEye'", CheckBox.class);
    // The submit and change-phone views get no activity field, only click wiring. Both go to the
    // same onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_submit_reset, "method 'onClick'");
    submitResetView = view;
    // The debouncing listener drops further clicks until it is re-enabled on the main thread, so a
    // double tap triggers one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone, "method 'onClick'");
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared. A null field means the bindings
    // were already cleared.
    ForgotPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.etMobile = null;
    target.etVerifyCode = null;
    target.etNewPwd = null;
    target.btnSendCode = null;
    target.mBar = null;
    target.btnCommitLogin = null;
    target.mCBLoginEye = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    submitResetView.setOnClickListener(null);
    submitResetView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
  }
}
