/*
 * Looks up the cancel and confirm text views by id in a source view and assigns them to a
 * TransferOrderDialog, then clears them again in unbind. No click listeners are attached here; the
 * dialog sets its own in onCreate.
 */
package com.brivitro.families.ztofamilies.business.query.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.R;

public class TransferOrderDialog_ViewBinding implements Unbinder {
    public TransferOrderDialog target;

    @UiThread
    public TransferOrderDialog_ViewBinding(TransferOrderDialog target, View source) {
        this.target = target;

        // Required lookups throw if the id is absent or the view is not a TextView.
        target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancle_tv, "field 'cancleTv'", TextView.class);
        target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferOrderDialog target = this.target;
        // The first unbind nulls target, so calling it again throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cancleTv = null;
        target.sureTv = null;
    }
}
