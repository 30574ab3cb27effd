/*
 * Assigns the dialog's two edit fields, both save buttons and the close icon from the source view,
 * and clears them in unbind. Each lookup is required, so a missing id or a view of another class
 * throws at bind time.
 */
package com.brivitro.families.ztofamilies.business.query.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.R;

public class EditInfoDialog_ViewBinding implements Unbinder {
  public EditInfoDialog target;

  @UiThread
  public EditInfoDialog_ViewBinding(EditInfoDialog target, View source) {
    this.target = target;

    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.textViewSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'textViewSave'", TextView.class);
    target.textViewSaveSendSms = Utils.findRequiredViewAsType(source, R.id.tv_save_send_sms, "field 'textViewSaveSendSms'", TextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.comm_iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInfoDialog target = this.target;
    // Bindings can be cleared only once; a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners the dialog set on these views stay on them; only the dialog's references are
    // dropped.
    target.editName = null;
    target.editMobile = null;
    target.textViewSave = null;
    target.textViewSaveSendSms = null;
    target.mIvClose = null;
  }
}
