/*
 * Connects the view fields of VerifyDetailInfoActivity to a layout and later releases them. The
 * constructor looks up each id in source, casts the view to the field's type and writes it
 * straight into the activity's public field. The quoted field name goes into the error that the
 * lookup raises when a view is missing or has another type. unbind reverses the binding, and it
 * can do so only once.
 */
package com.brivitro.families.ztofamilies.business.realname.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.componentlib.R;

/**
 * description: 认证详细信息
 *
 */
public class VerifyDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  public VerifyDetailInfoActivity target;

  /**
   * Every lookup is required, so the layout must already contain all these ids. The first lookup
   * that fails stops the constructor, and the fields assigned before it keep their views.
   */
  public VerifyDetailInfoActivity_ViewBinding(VerifyDetailInfoActivity target, View source) {
    this.target = target;

    // These writes go directly into the activity's fields, so those fields must stay accessible
    // from this package.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.name, "field 'textViewName'", TextView.class);
    target.textViewMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'textViewMobile'", TextView.class);
    target.textViewRealName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'textViewRealName'", TextView.class);
    target.textViewCardNo = Utils.findRequiredViewAsType(source, R.id.identity_code, "field 'textViewCardNo'", TextView.class);
    target.mTextViewStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mTextViewStatus'", TextView.class);
    target.mButtonReapply = Utils.findRequiredViewAsType(source, R.id.button_reapply, "field 'mButtonReapply'", Button.class);
    target.mButtonTry = Utils.findRequiredViewAsType(source, R.id.button_try, "field 'mButtonTry'", Button.class);
    target.mImageViewReviewStatus = Utils.findRequiredViewAsType(source, R.id.image_review_status, "field 'mImageViewReviewStatus'", ImageView.class);
    target.mImageViewFinalReviewStatus = Utils.findRequiredViewAsType(source, R.id.image_final_review_status, "field 'mImageViewFinalReviewStatus'", ImageView.class);
    target.textViewReason = Utils.findRequiredViewAsType(source, R.id.text_reason, "field 'textViewReason'", TextView.class);
    target.textViewFinalReason = Utils.findRequiredViewAsType(source, R.id.text_final_reason, "field 'textViewFinalReason'", TextView.class);
    target.mCommitTime = Utils.findRequiredViewAsType(source, R.id.commit_time, "field 'mCommitTime'", TextView.class);
    target.mPreliminaryTime = Utils.findRequiredViewAsType(source, R.id.preliminary_time, "field 'mPreliminaryTime'", TextView.class);
    target.mFinalTime = Utils.findRequiredViewAsType(source, R.id.final_time, "field 'mFinalTime'", TextView.class);
    target.mPreliminaryContact = Utils.findRequiredViewAsType(source, R.id.preliminary_contact, "field 'mPreliminaryContact'", TextView.class);
    target.mQQContact = Utils.findRequiredViewAsType(source, R.id.qq_contact, "field 'mQQContact'", TextView.class);
    target.mApprovalStatus = Utils.findRequiredViewAsType(source, R.id.approval_status, "field 'mApprovalStatus'", TextView.class);
    target.mPreliminaryReview = Utils.findRequiredViewAsType(source, R.id.preliminary_review, "field 'mPreliminaryReview'", TextView.class);
    target.mFinalReview = Utils.findRequiredViewAsType(source, R.id.final_review, "field 'mFinalReview'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyDetailInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call finds null and throws
    // IllegalStateException instead of running twice.
    this.target = null;

    // Dropping every view reference lets the views be collected while the activity object lives
    // on; any use of these fields after this point sees null.
    target.toolbar = null;
    target.textViewName = null;
    target.textViewMobile = null;
    target.textViewRealName = null;
    target.textViewCardNo = null;
    target.mTextViewStatus = null;
    target.mButtonReapply = null;
    target.mButtonTry = null;
    target.mImageViewReviewStatus = null;
    target.mImageViewFinalReviewStatus = null;
    target.textViewReason = null;
    target.textViewFinalReason = null;
    target.mCommitTime = null;
    target.mPreliminaryTime = null;
    target.mFinalTime = null;
    target.mPreliminaryContact = null;
    target.mQQContact = null;
    target.mApprovalStatus = null;
    target.mPreliminaryReview = null;
    target.mFinalReview = null;
  }
}
