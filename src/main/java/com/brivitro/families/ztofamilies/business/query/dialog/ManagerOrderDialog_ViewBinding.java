/*
 * Assigns the got-it text view of a ManagerOrderDialog from the source view, throwing if it is
 * missing, and clears it in unbind.
 */
package com.brivitro.families.ztofamilies.business.query.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.R;

public class ManagerOrderDialog_ViewBinding implements Unbinder {
  public ManagerOrderDialog target;

  @UiThread
  public ManagerOrderDialog_ViewBinding(ManagerOrderDialog target, View source) {
    this.target = target;

    target.gotItTv = Utils.findRequiredViewAsType(source, R.id.gotItTv, "field 'gotItTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerOrderDialog target = this.target;
    // A second unbind throws because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The click listener the dialog set stays on the view.
    target.gotItTv = null;
  }
}
