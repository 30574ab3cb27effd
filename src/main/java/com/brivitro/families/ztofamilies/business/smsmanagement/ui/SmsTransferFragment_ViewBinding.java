/*
 * Connects SmsTransferFragment's annotated fields and click method to its inflated layout. The
 * constructor looks up each required view, casts it, assigns it to the fragment, and attaches a
 * debouncing listener to the four clickable views. Each listener forwards to onViewClickk. Those
 * four views are kept in fields so that unbind can detach their listeners after clearing the
 * fragment's fields.
 */
package com.brivitro.families.ztofamilies.business.smsmanagement.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.componentlib.R;

public class SmsTransferFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  public SmsTransferFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  public View viewGraphImage;

  public View viewSendCode;
  public View viewSubmit;
  public View viewAll;

  @UiThread
  public SmsTransferFragment_ViewBinding(final SmsTransferFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout, and the description string names the
    // field and method in that error. Assigning view inside the call lets the same view receive
    // the listener below.
    target.graphImageView = Utils.castView(view = Utils.findRequiredView(source, R.id.graph_image, "field 'graphImageView' and method 'onViewClickk'"), R.id.graph_image, "field 'graphImageView'", ImageView.class);
    viewGraphImage = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickk( p0 );
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.checkgroup_balancetype, "field 'radioGroup'", RadioGroup.class);
    target.imgCodeEditText = Utils.findRequiredViewAsType(source, R.id.edittext_imgcode, "field 'imgCodeEditText'", EditText.class);
    target.countEditText = Utils.findRequiredViewAsType(source, R.id.edittext_count, "field 'countEditText'", EditText.class);
    target.smsCodeEditText = Utils.findRequiredViewAsType(source, R.id.edittext_smscode, "field 'smsCodeEditText'", EditText.class);
    target.depotEditText = Utils.findRequiredViewAsType(source, R.id.edittext_deotcode, "field 'depotEditText'", EditText.class);
    target.getSmsTextView = Utils.castView(view = Utils.findRequiredView(source, R.id.textview_send_code, "field 'getSmsTextView' and method 'onViewClickk'"), R.id.textview_send_code, "field 'getSmsTextView'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickk( p0 );
      }
    });
    target.staffPhoneTextView = Utils.findRequiredViewAsType(source, R.id.textview_phone, "field 'staffPhoneTextView'", TextView.class);
    target.shopnameTextView = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopnameTextView'", TextView.class);
    target.depotWarnTextView = Utils.findRequiredViewAsType(source, R.id.shop_number_warn, "field 'depotWarnTextView'", TextView.class);
    target.allCountSms = Utils.findRequiredViewAsType(source, R.id.all_sms, "field 'allCountSms'", TextView.class);
    // Submit and "all" have no fragment field; only their click listeners are bound.
    viewSubmit = view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClickk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickk( p0 );
      }
    });
    viewAll = view = Utils.findRequiredView(source, R.id.textview_all, "method 'onViewClickk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickk( p0 );
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsTransferFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.graphImageView = null;
    target.radioGroup = null;
    target.imgCodeEditText = null;
    target.countEditText = null;
    target.smsCodeEditText = null;
    target.depotEditText = null;
    target.getSmsTextView = null;
    target.staffPhoneTextView = null;
    target.shopnameTextView = null;
    target.depotWarnTextView = null;
    target.allCountSms = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through them.
    viewGraphImage.setOnClickListener(null);
    viewGraphImage = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
  }
}
