/*
 * Looks up the checkbox, the all-outbound button and the more-options view in the source view and
 * assigns them to the target fragment's fields; unbind clears them again.
 */
package com.brivitro.families.ztofamilies.business.stock.footer;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.sso.R;

public class BottomFragmentOne_ViewBinding implements Unbinder {
  public BottomFragmentOne target;

  @UiThread
  public BottomFragmentOne_ViewBinding(BottomFragmentOne target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so a layout that lacks one of these ids cannot bind.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.buttonAllOutbound = Utils.findRequiredViewAsType(source, R.id.button_all_outbound, "field 'buttonAllOutbound'", Button.class);
    target.mButtonMorOpt = Utils.findRequiredViewAsType(source, R.id.button_mor_options, "field 'mButtonMorOpt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomFragmentOne target = this.target;
    // A second unbind throws, since target is nulled on the first call; the local copy lets the
    // fields be cleared after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.buttonAllOutbound = null;
    target.mButtonMorOpt = null;
  }
}
