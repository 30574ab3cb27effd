/*
 * Binds the details activity's views to its fields by id and attaches the retry click, and unbind
 * clears them. Every lookup requires the view, so a missing id or wrong type fails while the
 * binding is constructed. Only the retry button gets a listener, so only it is kept in viewRetry
 * for unbind. receiverMobileView is not bound here, because the activity finds it in the toolbar
 * itself.
 */
package com.brivitro.families.ztofamilies.business.smsrecord.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.framework.zrn.R;

public class SmsrecordDetailsActivity_ViewBinding implements Unbinder {
  public SmsrecordDetailsActivity target;

  /**
   * Holds the only view with a listener, so unbind can detach it after the activity fields are
   * nulled.
   */
  public View viewRetry;

  @UiThread
  public SmsrecordDetailsActivity_ViewBinding(SmsrecordDetailsActivity target, View source) {
    // A null target later tells unbind that the bindings were already cleared.
    this.target = target;

    View view;
    target.mToolbarRightIco = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'mToolbarRightIco'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTextViewDate'", TextView.class);
    target.mTextViewSmsType = Utils.findRequiredViewAsType(source, R.id.tv_record_type, "field 'mTextViewSmsType'", TextView.class);
    target.mTextViewContent = Utils.findRequiredViewAsType(source, R.id.tv_sms_content, "field 'mTextViewContent'", TextView.class);
    target.mTextViewBillCode = Utils.findRequiredViewAsType(source, R.id.tv_billCode, "field 'mTextViewBillCode'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up once and then cast, because the same instance serves as the mImageButtonRetry
    // field and as the click source; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mImageButtonRetry' and method 'onViewClicked'");
    target.mImageButtonRetry = Utils.castView(view, R.id.btn_retry, "field 'mImageButtonRetry'", ImageButton.class);
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the no-argument onViewClicked, which returns early when the activity has no
        // record.
        target.onViewClicked();
      }
    });
    target.mTextViewReadState = Utils.findRequiredViewAsType(source, R.id.tv_read_state, "field 'mTextViewReadState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsrecordDetailsActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRightIco = null;
    target.mToolbar = null;
    target.mTextViewDate = null;
    target.mTextViewSmsType = null;
    target.mTextViewContent = null;
    target.mTextViewBillCode = null;
    target.mRecyclerView = null;
    target.mImageButtonRetry = null;
    target.mTextViewReadState = null;

    // The listener captures the activity, so clearing it drops the button's reference to the
    // activity.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
