/*
 * Binds PrintTemplateFragment's views by id and sends clicks on the QR image and the save button
 * to onViewClicked through debouncing listeners. The constructor writes each view into the
 * fragment's fields and throws if a required view is missing or has the wrong type. unbind clears
 * those fields and detaches both listeners. It may run only once: it nulls target first, so a
 * second call throws.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.framework.original.R;

public class PrintTemplateFragment_ViewBinding implements Unbinder {
  public PrintTemplateFragment target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  public View qrCodeView;
  public View saveView;

  @UiThread
  public PrintTemplateFragment_ViewBinding(final PrintTemplateFragment target, View source) {
    this.target = target;
    target.rbSizeDefault = Utils.findRequiredViewAsType(source, R.id.rbSizeDefault, "field 'rbSizeDefault'", AppCompatRadioButton.class);
    target.rbSizeLarge = Utils.findRequiredViewAsType(source, R.id.rbSizeLarge, "field 'rbSizeLarge'", AppCompatRadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", AppCompatEditText.class);
    target.etTemplateName = Utils.findRequiredViewAsType(source, R.id.et_template_name, "field 'etTemplateName'", AppCompatEditText.class);
    View view;
    // ivQrcode is both a bound field and a click target, so it is looked up once, cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.ivQrcode, "field 'ivQrcode' and method 'onViewClicked'");
    target.ivQrcode = Utils.castView(view, R.id.ivQrcode, "field 'ivQrcode'", AppCompatImageView.class);
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIv_barCode = Utils.findRequiredViewAsType(source, R.id.mIv_barCode, "field 'mIv_barCode'", AppCompatImageView.class);
    target.mTxt_barCode = Utils.findRequiredViewAsType(source, R.id.mTxt_barCode, "field 'mTxt_barCode'", AppCompatTextView.class);
    // The save button has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintTemplateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.rbSizeDefault = null;
    target.rbSizeLarge = null;
    target.radioGroup = null;
    target.tvDate = null;
    target.etDesc = null;
    target.etTemplateName = null;
    target.ivQrcode = null;
    target.mIv_barCode = null;
    target.mTxt_barCode = null;

    // Listeners are removed so the views no longer hold references to the fragment.
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
