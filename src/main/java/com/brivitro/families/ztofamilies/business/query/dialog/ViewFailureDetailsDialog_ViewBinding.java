/*
 * Binds a ViewFailureDetailsDialog's detail text, close view and title from a source view by id,
 * and nulls them in unbind. Every lookup is typed as TextView, so each of the three ids must
 * resolve to a TextView or the lookup throws.
 */
package com.brivitro.families.ztofamilies.business.query.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.R;

public class ViewFailureDetailsDialog_ViewBinding implements Unbinder {
    public ViewFailureDetailsDialog target;

    @UiThread
    public ViewFailureDetailsDialog_ViewBinding(ViewFailureDetailsDialog target, View source) {
        this.target = target;

        // The three lookups don't depend on each other, so their order doesn't matter.
        target.failReasonDetailsTv = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason_details, "field 'failReasonDetailsTv'", TextView.class);
        target.closeDialogTv = Utils.findRequiredViewAsType(source, R.id.closeDialogIv, "field 'closeDialogTv'", TextView.class);
        target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewFailureDetailsDialog target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing the fields
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.failReasonDetailsTv = null;
        target.closeDialogTv = null;
        target.mTextViewTitle = null;
    }
}
