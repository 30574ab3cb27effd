/*
 * Binds ChooseContactAdapter.ViewHolder. The constructor looks up three required TextViews in the
 * item view and stores them in the holder's fields. unbind nulls those fields and the target, so
 * the holder no longer references the views.
 */
package com.brivitro.families.ztofamilies.business.inbound.adapter;

import com.brivitro.families.ztofamilies.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChooseContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChooseContactAdapter.ViewHolder target;

  @UiThread
  public ChooseContactAdapter$ViewHolder_ViewBinding(ChooseContactAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not a TextView; the quoted field name
    // appears in that error message.
    target.textViewMobile = Utils.findRequiredViewAsType(source, R.id.titleText11, "field 'textViewMobile'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textPhoneDesc = Utils.findRequiredViewAsType(source, R.id.titleText9, "field 'textPhoneDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseContactAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMobile = null;
    target.textViewName = null;
    target.textPhoneDesc = null;
  }
}
