/*
 * Finds the preview container, the content text and the two action texts of an UrgePreviewDialog
 * layout, stores them in the dialog's fields, and nulls them again on unbind. The constructor
 * needs source to contain all four ids, so the dialog's content view must exist before this
 * binding is made.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.R;

public class UrgePreviewDialog_ViewBinding implements Unbinder {
  public UrgePreviewDialog target;

  public UrgePreviewDialog_ViewBinding(UrgePreviewDialog target, View source) {
    this.target = target;

    target.llPreview = Utils.findRequiredViewAsType(source, R.id.ll_preview, "field 'llPreview'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mTxtCancle = Utils.findRequiredViewAsType(source, R.id.txt_cancle, "field 'mTxtCancle'", TextView.class);
    target.mTxtOk = Utils.findRequiredViewAsType(source, R.id.txt_ok, "field 'mTxtOk'", TextView.class);
  }

  @Override
  public void unbind() {
    UrgePreviewDialog target = this.target;
    // A repeated unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPreview = null;
    target.tvContent = null;
    target.mTxtCancle = null;
    target.mTxtOk = null;
  }
}
