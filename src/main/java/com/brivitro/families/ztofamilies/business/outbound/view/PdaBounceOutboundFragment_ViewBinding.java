/*
 * Binds PdaBounceOutboundFragment's waybill field, receiver inputs and save button by resource id.
 * It forwards the waybill field's focus changes to the fragment's onFocusChange(boolean), and
 * unbind undoes both the field assignments and that listener.
 */
package com.brivitro.families.ztofamilies.business.outbound.view;

import com.brivitro.families.ztofamilies.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.view.widget.ClearableEditText;

public class PdaBounceOutboundFragment_ViewBinding implements Unbinder {
  public PdaBounceOutboundFragment target;

  /**
   * Holds only the waybill field, the one view with a listener, so unbind can remove its focus
   * listener.
   */
  public View view;

  public PdaBounceOutboundFragment_ViewBinding(final PdaBounceOutboundFragment target, View source) {
    this.target = target;

    // Found untyped so the same view can be cast to ClearableEditText for the field and also given
    // the focus listener.
    view = Utils.findRequiredView(source, R.id.outbound_way_bill, "field 'outboundWayBill' and method 'onFocusChange'");
    target.outboundWayBill = Utils.castView(view, R.id.outbound_way_bill, "field 'outboundWayBill'", ClearableEditText.class);
    // Only hasFocus is forwarded; the fragment reads the text itself, so it gets the call on both
    // gaining and losing focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(hasFocus);
      }
    });
    target.outboundCode = Utils.findRequiredViewAsType(source, R.id.stock_edit_search, "field 'outboundCode'", EditText.class);
    target.outboundPhone = Utils.findRequiredViewAsType(source, R.id.deliveryCustomerRemarkEdit, "field 'outboundPhone'", EditText.class);
    target.outboundName = Utils.findRequiredViewAsType(source, R.id.outbound_name, "field 'outboundName'", EditText.class);
    target.outboundSave = Utils.findRequiredViewAsType(source, R.id.outbound_save, "field 'outboundSave'", Button.class);
  }

  @Override
  public void unbind() {
    PdaBounceOutboundFragment target = this.target;
    // target becomes null after the first call, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outboundWayBill = null;
    target.outboundCode = null;
    target.outboundPhone = null;
    target.outboundName = null;
    target.outboundSave = null;

    // Removing the listener drops the view's reference to the fragment, which the listener holds
    // through the captured target.
    view.setOnFocusChangeListener(null);
    view = null;
  }
}
