/*
 * Connects a ProblemFragment to the views in its layout, in the ButterKnife manner. The
 * constructor looks up each view by id inside the given source view and stores it in a field of
 * the fragment. unbind() later sets all those fields back to null. The target field carries the
 * state between the two calls: bind once through the constructor, then call unbind() once.
 */
package com.brivitro.families.ztofamilies.business.problem.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.res.widget.edittext.CustomClearEditText;
import com.brivitro.framework.original.R;
import com.brivitro.zbarscanner.ScannerView;

public class ProblemFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind(), which clears it. A null value
   * therefore marks the bindings as already released.
   */
  public ProblemFragment target;

  @UiThread
  public ProblemFragment_ViewBinding(ProblemFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is missing from source or the view
    // has the wrong class. The quoted field name goes into that error message.
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleTxt'", TextView.class);
    target.mDraweeView = Utils.findRequiredViewAsType(source, R.id.image_view_company_logo, "field 'mDraweeView'", SimpleDraweeView.class);
    target.mCompanyNameView = Utils.findRequiredViewAsType(source, R.id.text_view_company_name, "field 'mCompanyNameView'", TextView.class);
    target.imageViewOpenLight = Utils.findRequiredViewAsType(source, R.id.image_view_open_light, "field 'imageViewOpenLight'", ImageView.class);
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner, "field 'scannerView'", ScannerView.class);
    target.mTopScanRoot = Utils.findRequiredViewAsType(source, R.id.top_scan_root, "field 'mTopScanRoot'", ConstraintLayout.class);
    target.mTxtReScan = Utils.findRequiredViewAsType(source, R.id.text_view_rescan, "field 'mTxtReScan'", TextView.class);
    target.mTxtScanHint = Utils.findRequiredViewAsType(source, R.id.tv_scan_hint, "field 'mTxtScanHint'", TextView.class);
    target.problemWayBill = Utils.findRequiredViewAsType(source, R.id.problem_wayBill, "field 'problemWayBill'", CustomClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    // These two views are stored as plain View objects with no cast, so any view class found under
    // the id is accepted.
    target.btn_clear = Utils.findRequiredView(source, R.id.btn_clear, "field 'btn_clear'");
    target.btn_edt = Utils.findRequiredView(source, R.id.btn_edt, "field 'btn_edt'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemFragment target = this.target;
    // A second unbind() throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later call meets the null check
    // above.
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree.
    target.btn_save = null;
    target.toolbarRightText = null;
    target.toolbar = null;
    target.mTitleTxt = null;
    target.mDraweeView = null;
    target.mCompanyNameView = null;
    target.imageViewOpenLight = null;
    target.scannerView = null;
    target.mTopScanRoot = null;
    target.mTxtReScan = null;
    target.mTxtScanHint = null;
    target.problemWayBill = null;
    target.mRecyclerView = null;
    target.btn_clear = null;
    target.btn_edt = null;
  }
}
