/*
 * Binds HadOutboundFragment's search field, scan button and cancel text on top of the bindings
 * that BaseRefreshFragment_ViewBinding makes for the shared refresh views. The superclass binds
 * first, then this class looks up its three views in the same source. unbind reverses this: it
 * clears its own fields, then the base ones.
 */
package com.brivitro.families.ztofamilies.business.stock.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.base.refresh.BaseRefreshFragment_ViewBinding;

public class HadOutboundFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
    /**
     * Kept apart from the superclass's own target reference so that this class can clear only the
     * fields it set.
     */
    private HadOutboundFragment target;

    public HadOutboundFragment_ViewBinding(HadOutboundFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each id is required: if it is missing or has the wrong view class, binding throws and
        // names the quoted field.
        target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editText_search, "field 'editTextSearch'", EditText.class);
        target.textViewScan = Utils.findRequiredViewAsType(source, R.id.textView_scan, "field 'textViewScan'", ImageView.class);
        target.textViewCancel = Utils.findRequiredViewAsType(source, R.id.textView_cancel, "field 'textViewCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        HadOutboundFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextSearch = null;
        target.textViewScan = null;
        target.textViewCancel = null;

        // The base bindings are released last, after this class's fields; a second unbind throws
        // at the check above before reaching this call.
        super.unbind();
    }
}
