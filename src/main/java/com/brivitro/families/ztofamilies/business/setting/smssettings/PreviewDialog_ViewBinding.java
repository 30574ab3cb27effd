/*
 * Connects a PreviewDialog to its views. The constructor looks up six views by id in source and
 * stores each in the dialog's matching public field; unbind later sets those fields and its own
 * target back to null. findRequiredViewAsType throws if a view is missing or of the wrong type, so
 * a layout without one of these ids fails at binding time rather than on first use.
 */
package com.brivitro.families.ztofamilies.business.setting.smssettings;

import com.brivitro.families.ztofamilies.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PreviewDialog_ViewBinding implements Unbinder {
  public PreviewDialog target;

  @UiThread
  public PreviewDialog_ViewBinding(PreviewDialog target, View source) {
    this.target = target;

    target.llPreview = Utils.findRequiredViewAsType(source, R.id.ll_sms_preview, "field 'llPreview'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'tvContent'", TextView.class);
    target.mTextViewCount = Utils.findRequiredViewAsType(source, R.id.guidelineBottom, "field 'mTextViewCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sms_preview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtCancle = Utils.findRequiredViewAsType(source, R.id.tv_sms_preview_cancel, "field 'mTxtCancle'", TextView.class);
    target.mTxtOk = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTxtOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewDialog target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPreview = null;
    target.tvContent = null;
    target.mTextViewCount = null;
    target.mRecyclerView = null;
    target.mTxtCancle = null;
    target.mTxtOk = null;
  }
}
