/*
 * Binds an OutboundActivity's toolbar title, right-hand text, toolbar and content container from
 * its layout by resource id, and releases those references on unbind.
 */
package com.brivitro.families.ztofamilies.business.outbound.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OutboundActivity_ViewBinding implements Unbinder {
  public OutboundActivity target;

  public OutboundActivity_ViewBinding(OutboundActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view is
    // of another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, 2131297425, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, 2131297424, "field 'toolbarRightText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, 2131297421, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, 2131296425, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws, so unbind is single-use.
    OutboundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.toolbar = null;
    target.container = null;
  }
}
