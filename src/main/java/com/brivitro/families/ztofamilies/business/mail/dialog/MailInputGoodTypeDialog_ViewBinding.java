/*
 * Finds the three views of MailInputGoodTypeDialog by id under the given root and assigns them to
 * its fields. It fails if any view is missing or has the wrong type. unbind clears those fields
 * and may run only once; a second call throws IllegalStateException.
 */
package com.brivitro.families.ztofamilies.business.mail.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.R;

public class MailInputGoodTypeDialog_ViewBinding implements Unbinder {
    public MailInputGoodTypeDialog target;

    @UiThread
    public MailInputGoodTypeDialog_ViewBinding(MailInputGoodTypeDialog target, View source) {
        this.target = target;

        target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
        target.txtOk = Utils.findRequiredViewAsType(source, R.id.txt_ok, "field 'txtOk'", TextView.class);
        target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MailInputGoodTypeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes any later unbind call fail.
        this.target = null;

        target.txtCancel = null;
        target.txtOk = null;
        target.edt = null;
    }
}
