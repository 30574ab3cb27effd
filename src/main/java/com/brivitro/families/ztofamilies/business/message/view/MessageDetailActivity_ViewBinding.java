package com.brivitro.families.ztofamilies.business.message.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.framework.original.R;

/**
 * Copies each annotated view from the detail layout into the activity's public fields.
 */
public class MessageDetailActivity_ViewBinding implements Unbinder {
  public MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so layout changes
    // break here at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textViewType, "field 'textViewType'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textViewContent, "field 'textViewContent'", TextView.class);
    // viewLine is looked up as a plain View, so no type cast is checked for it.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.textViewWhere = Utils.findRequiredViewAsType(source, R.id.textViewWhere, "field 'textViewWhere'", TextView.class);
    target.textViewNameRe = Utils.findRequiredViewAsType(source, R.id.textViewNameRe, "field 'textViewNameRe'", TextView.class);
    target.textViewContentRe = Utils.findRequiredViewAsType(source, R.id.textViewContentRe, "field 'textViewContentRe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // Unbinding twice throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.toolbar = null;
    target.textViewType = null;
    target.textViewDate = null;
    target.textViewContent = null;
    target.viewLine = null;
    target.textViewWhere = null;
    target.textViewNameRe = null;
    target.textViewContentRe = null;
  }
}
