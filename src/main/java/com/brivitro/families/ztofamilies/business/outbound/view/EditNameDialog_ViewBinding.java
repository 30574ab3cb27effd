/*
 * Fills EditNameDialog's three view fields from a root view by id, and unbind later sets them back
 * to null.
 */
package com.brivitro.families.ztofamilies.business.outbound.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.R;

public class EditNameDialog_ViewBinding implements Unbinder {
  private EditNameDialog target;

  @UiThread
  public EditNameDialog_ViewBinding(EditNameDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, so
    // the layout must contain all three ids.
    target.textViewOk = Utils.findRequiredViewAsType(source, R.id.ok, "field 'textViewOk'", TextView.class);
    target.textViewCacel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'textViewCacel'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNameDialog target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewOk = null;
    target.textViewCacel = null;
    target.editText = null;
  }
}
