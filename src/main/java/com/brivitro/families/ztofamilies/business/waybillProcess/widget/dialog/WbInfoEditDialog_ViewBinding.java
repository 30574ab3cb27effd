/*
 * Binds the views of the waybill info edit dialog's layout to fields of a WbInfoEditDialog and
 * wires their events back to it. The constructor looks up each view by id in the given source view
 * and assigns it to a target field. It adds text watchers to the phone and take-code inputs and
 * click listeners to the close, submit and cancel buttons. It keeps each listened-to view and
 * watcher in fields of its own, so that unbind can detach exactly those listeners and then clear
 * the target's fields.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog;

import com.brivitro.families.ztofamilies.R;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class WbInfoEditDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled and whose methods the listeners call; unbind sets it to
   * null, and that null is how a repeated unbind is detected.
   */
  public WbInfoEditDialog target;

  /**
   * Kept together with phoneTextWatcher so that unbind can remove this exact watcher instance from
   * this view.
   */
  public View phoneView;

  public TextWatcher phoneTextWatcher;

  public View takeCodeView;

  public TextWatcher takeCodeTextWatcher;

  @UiThread
  public WbInfoEditDialog_ViewBinding(final WbInfoEditDialog target, View source) {
    this.target = target;

    View view;
    target.mSpinnerCompany = Utils.findRequiredViewAsType(source, R.id.wb_edit_company, "field 'mSpinnerCompany'", Spinner.class);
    target.mTextBillCode = Utils.findRequiredViewAsType(source, R.id.wb_edit_bill_code, "field 'mTextBillCode'", TextView.class);
    // The description names both the field and the method because this one view feeds both; the
    // string is used in the error raised if the id is not found in source.
    view = Utils.findRequiredView(source, R.id.wb_edit_phone, "field 'mEditTextPhone' and method 'beforeTextChanged'");
    target.mEditTextPhone = Utils.castView(view, R.id.wb_edit_phone, "field 'mEditTextPhone'", EditText.class);
    phoneView = view;
    // Only onTextChanged does anything: it passes (text, start, before, count) on to
    // target.beforeTextChanged. The before and after callbacks are empty.
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        target.beforeTextChanged(charSequence, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    target.mTvFromCustomerHint = Utils.findRequiredViewAsType(source, R.id.wb_edit_customer_hint, "field 'mTvFromCustomerHint'", TextView.class);
    // Same wiring as the phone input, so both inputs report edits through the same target method.
    view = Utils.findRequiredView(source, R.id.wb_edit_take_code, "field 'mEditTextTakeCode' and method 'beforeTextChanged'");
    target.mEditTextTakeCode = Utils.castView(view, R.id.wb_edit_take_code, "field 'mEditTextTakeCode'", EditText.class);
    takeCodeView = view;
    takeCodeTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        target.beforeTextChanged(charSequence, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(takeCodeTextWatcher);
    target.mTextViewVerify = Utils.findRequiredViewAsType(source, R.id.wb_edit_verify, "field 'mTextViewVerify'", TextView.class);
    // The view under the closePeriodImage id is bound to the company logo field.
    target.mIvCompanyLog = Utils.findRequiredViewAsType(source, R.id.closePeriodImage, "field 'mIvCompanyLog'", SimpleDraweeView.class);
    target.mEdtReceiverName = Utils.findRequiredViewAsType(source, R.id.wb_edit_receiver_name, "field 'mEdtReceiverName'", EditText.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.wb_edit_tags, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mTextViewTagLabel = Utils.findRequiredViewAsType(source, R.id.wb_edit_tag_label, "field 'mTextViewTagLabel'", TextView.class);
    target.mTextViewTagAnnotation = Utils.findRequiredViewAsType(source, R.id.wb_edit_tag_annotation, "field 'mTextViewTagAnnotation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wb_edit_close, "method 'onViewClicked'");
    firstClickView = view;
    // The debouncing listener drops quick repeated taps, so one burst of taps reaches
    // onViewClicked only once; all three buttons call the same method, which tells them apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wb_edit_submit, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wb_edit_cancel, "method 'onViewClicked'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Kept so that unbind can clear the click listener on each of the three buttons.
   */
  public View firstClickView;

  public View secondClickView;

  public View thirdClickView;

  @Override
  @CallSuper
  public void unbind() {
    WbInfoEditDialog target = this.target;
    // The target is read into a local and the field is nulled first, so a second call to unbind
    // throws here instead of clearing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the dialog's references to its views.
    target.mSpinnerCompany = null;
    target.mTextBillCode = null;
    target.mEditTextPhone = null;
    target.mTvFromCustomerHint = null;
    target.mEditTextTakeCode = null;
    target.mTextViewVerify = null;
    target.mIvCompanyLog = null;
    target.mEdtReceiverName = null;
    target.mTagFlowLayout = null;
    target.mTextViewTagLabel = null;
    target.mTextViewTagAnnotation = null;

    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneView = null;

    ((TextView) takeCodeView).removeTextChangedListener(takeCodeTextWatcher);
    takeCodeTextWatcher = null;
    takeCodeView = null;

    // Clearing each listener releases the anonymous listener objects, which hold the target
    // captured in the constructor.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
  }
}
