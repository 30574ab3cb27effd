/*
 * Fills the four @BindView fields of ChooseContactDialog from a source view by id, and clears them
 * again on unbind. ButterKnife.bind(this) in the dialog leads here. Each lookup is required and
 * type-checked, so a missing id or a wrong view type fails at bind time. unbind drops the target
 * reference first, so a second call throws IllegalStateException.
 */
package com.brivitro.families.ztofamilies.business.inbound.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.framework.zrn.R;

public class ChooseContactDialog_ViewBinding implements Unbinder {
  private ChooseContactDialog target;

  @UiThread
  public ChooseContactDialog_ViewBinding(ChooseContactDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTextViewImportantHint = Utils.findRequiredViewAsType(source, R.id.tv_important_hint, "field 'mTextViewImportantHint'", TextView.class);
    target.imgClose = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose'");
    target.tvHaveDefaultHint = Utils.findRequiredViewAsType(source, R.id.tv_have_default_hint, "field 'tvHaveDefaultHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseContactDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTextViewImportantHint = null;
    target.imgClose = null;
    target.tvHaveDefaultHint = null;
  }
}
