/*
 * Binds the checkbox, the all-outbound button and the bounce button of BottomFragmentThree from a
 * source view; unbind nulls those fields and the stored target.
 */
package com.brivitro.families.ztofamilies.business.stock.footer;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.sso.R;

public class BottomFragmentThree_ViewBinding implements Unbinder {
  public BottomFragmentThree target;

  @UiThread
  public BottomFragmentThree_ViewBinding(BottomFragmentThree target, View source) {
    this.target = target;

    // A missing id or a mismatched view type raises an exception whose message names the field.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.buttonAllOutbound = Utils.findRequiredViewAsType(source, R.id.button_all_outbound, "field 'buttonAllOutbound'", Button.class);
    target.mBounceBtn = Utils.findRequiredViewAsType(source, R.id.button_bounce, "field 'mBounceBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomFragmentThree target = this.target;
    // Only one unbind is allowed; a second call sees a null target and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.buttonAllOutbound = null;
    target.mBounceBtn = null;
  }
}
