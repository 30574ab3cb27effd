/*
 * Binds the toolbar and one AppCompatButton from a MarketRealNameSubmitSuccessActivity layout into
 * its fields and clears them on unbind, which may be called only once.
 */
package com.brivitro.families.ztofamilies.business.realname.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.R;

public class MarketRealNameSubmitSuccessActivity_ViewBinding implements Unbinder {
  public MarketRealNameSubmitSuccessActivity target;

  public MarketRealNameSubmitSuccessActivity_ViewBinding(MarketRealNameSubmitSuccessActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.include_real_name_success_toolbar, "field 'toolbar'", Toolbar.class);
    // The view under btn_toast must be an AppCompatButton or a subclass, or the lookup throws
    // instead of assigning btn.
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn_toast, "field 'btn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    MarketRealNameSubmitSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btn = null;
  }
}
