/*
 * Looks up the checkbox and both send buttons in the inflated layout and stores them in
 * SmsUnsendFragment; unbind nulls them again and then lets the base binding clear its own views.
 */
package com.brivitro.families.ztofamilies.business.pending.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lannelia.base.R;
import com.brivitro.families.ztofamilies.base.refresh.BaseRefreshFragment_ViewBinding;

/**
 * Binds only fields. The two send buttons get their clicks through RxView in initViews, not here.
 */
public class SmsUnsendFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
    /**
     * Non-null while bound; unbind uses it to reach the fragment and then sets it to null.
     */
    public SmsUnsendFragment target4;

    @UiThread
    public SmsUnsendFragment_ViewBinding(SmsUnsendFragment fragment, View source) {
        super(fragment, source);

        this.target4 = fragment;

        // Each lookup throws if its view is absent or of another type, naming the field in the
        // message.
        fragment.checkBox = Utils.findRequiredViewAsType(source, com.lannelia.base.R.id.checkbox, "field 'checkBox'", CheckBox.class);
        fragment.btnSendMsg = Utils.findRequiredViewAsType(source, R.id.btn_sms_send_msg, "field 'btnSendMsg'", Button.class);
        fragment.btnSendMsgAndCall = Utils.findRequiredViewAsType(source, R.id.btn_sms_send_msg_and_call, "field 'btnSendMsgAndCall'", Button.class);
    }

    @Override
    public void unbind() {
        SmsUnsendFragment target = this.target4;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target4 = null;

        target.checkBox = null;
        target.btnSendMsg = null;
        target.btnSendMsgAndCall = null;
        super.unbind();
    }
}
