/*
 * Wires a StampTagDialog to its views inside a source view. The constructor looks up the
 * annotation text, flow layout and confirm button by id and assigns them to the target's fields.
 * It also gives the close icon a debounced listener that forwards to target.onClick. unbind undoes
 * this once: it clears those fields and detaches the listener.
 */
package com.brivitro.families.ztofamilies.business.query.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.brivitro.families.ztofamilies.R;

public class StampTagDialog_ViewBinding implements Unbinder {
    public StampTagDialog target;

    /**
     * Kept so unbind can detach the listener it was given.
     */
    public View closeView;

    @UiThread
    public StampTagDialog_ViewBinding(final StampTagDialog target, View source) {
        this.target = target;

        // Required lookups throw if the id is absent or the view is of another type; the quoted
        // string names the field in that error.
        target.mTextViewAnnotation = Utils.findRequiredViewAsType(source, R.id.tv_annotation, "field 'mTextViewAnnotation'", TextView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl_tags, "field 'mFlowLayout'", TagFlowLayout.class);
        target.confirmStampBtn = Utils.findRequiredViewAsType(source, R.id.btn_confirm_stamp, "field 'confirmStampBtn'", Button.class);
        closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        // The debouncing listener drops rapid repeated clicks, so the dialog's onClick runs once
        // per tap burst.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StampTagDialog target = this.target;
        // The first unbind nulls target, so a second call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTextViewAnnotation = null;
        target.mFlowLayout = null;
        target.confirmStampBtn = null;

        closeView.setOnClickListener(null);
        closeView = null;

    }
}
