package com.brivitro.families.ztofamilies.business.setting.smssettings;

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

    target.llPreview = Utils.findRequiredViewAsType(source, 2131297706, "field 'llPreview'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, 2131299196, "field 'tvContent'", TextView.class);
    target.mTextViewCount = Utils.findRequiredViewAsType(source, 2131298737, "field 'mTextViewCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131298239, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtCancle = Utils.findRequiredViewAsType(source, 2131299349, "field 'mTxtCancle'", TextView.class);
    target.mTxtOk = Utils.findRequiredViewAsType(source, 2131299483, "field 'mTxtOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewDialog target = this.target;
    // A second unbind fails here, because target was cleared on the first call.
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
