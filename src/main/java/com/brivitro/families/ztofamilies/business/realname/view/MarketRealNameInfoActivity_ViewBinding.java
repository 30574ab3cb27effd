/*
 * Wires nineteen views of a MarketRealNameInfoActivity layout into the activity's fields and
 * releases them on unbind. The views run from the toolbar and the name, mobile and card number
 * texts through the review status images, reasons, times and contact panes. Each lookup in the
 * constructor needs its id to exist under source with the stated type, so a layout missing any one
 * of them fails the whole binding before the activity can use it. unbind is the one-shot
 * counterpart: it nulls every field set here and refuses to run twice.
 */
package com.brivitro.families.ztofamilies.business.realname.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.R;

public class MarketRealNameInfoActivity_ViewBinding implements Unbinder {
  public MarketRealNameInfoActivity target;

  /**
   * Lookups run in the order shown. The first id that is absent or of the wrong class stops the
   * constructor with an IllegalStateException naming that field, and the fields bound before it
   * stay set on the target.
   */
  public MarketRealNameInfoActivity_ViewBinding(MarketRealNameInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.include_real_name_info_toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewMobile = Utils.findRequiredViewAsType(source, R.id.textView_mobile, "field 'textViewMobile'", TextView.class);
    target.textViewRealName = Utils.findRequiredViewAsType(source, R.id.textView_realName, "field 'textViewRealName'", TextView.class);
    target.textViewCardNo = Utils.findRequiredViewAsType(source, R.id.textView_cardNo, "field 'textViewCardNo'", TextView.class);
    target.mTextViewStatus = Utils.findRequiredViewAsType(source, R.id.textView_status, "field 'mTextViewStatus'", TextView.class);
    target.mButtonReapply = Utils.findRequiredViewAsType(source, R.id.button_reapply, "field 'mButtonReapply'", Button.class);
    target.mImageViewReviewStatus = Utils.findRequiredViewAsType(source, R.id.image_view_review_status, "field 'mImageViewReviewStatus'", ImageView.class);
    target.mImageViewFinalReviewStatus = Utils.findRequiredViewAsType(source, R.id.image_view_final_review_status, "field 'mImageViewFinalReviewStatus'", ImageView.class);
    target.textViewReason = Utils.findRequiredViewAsType(source, R.id.textView_reason, "field 'textViewReason'", TextView.class);
    target.textViewFinalReason = Utils.findRequiredViewAsType(source, R.id.textView_final_reason, "field 'textViewFinalReason'", TextView.class);
    // The pane_ ids are bound as TextView, so each of these ids must be a TextView or a subclass
    // in the layout.
    target.mCommitTime = Utils.findRequiredViewAsType(source, R.id.pane_commit_time, "field 'mCommitTime'", TextView.class);
    target.mPreliminaryTime = Utils.findRequiredViewAsType(source, R.id.pane_preliminary_time, "field 'mPreliminaryTime'", TextView.class);
    target.mFinalTime = Utils.findRequiredViewAsType(source, R.id.pane_final_time, "field 'mFinalTime'", TextView.class);
    target.mPreliminaryContact = Utils.findRequiredViewAsType(source, R.id.pane_preliminary_contact, "field 'mPreliminaryContact'", TextView.class);
    target.mQQContact = Utils.findRequiredViewAsType(source, R.id.pane_qq_contact, "field 'mQQContact'", TextView.class);
    target.mApprovalStatus = Utils.findRequiredViewAsType(source, R.id.pane_approval_status, "field 'mApprovalStatus'", TextView.class);
    target.mPreliminaryReview = Utils.findRequiredViewAsType(source, R.id.pane_preliminary_review, "field 'mPreliminaryReview'", TextView.class);
    target.mFinalReview = Utils.findRequiredViewAsType(source, R.id.pane_final_review, "field 'mFinalReview'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketRealNameInfoActivity target = this.target;
    // A null target means unbind already ran, and throwing here stops a second call from silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here. A field added there must be added
    // here too, or its view stays referenced after unbind.
    target.toolbar = null;
    target.textViewName = null;
    target.textViewMobile = null;
    target.textViewRealName = null;
    target.textViewCardNo = null;
    target.mTextViewStatus = null;
    target.mButtonReapply = null;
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
