/*
 * Butter Knife view binding for BaseDJFragment. The constructor looks up four required views in
 * the source view and assigns them to the fragment's fields. It then wires the error image and
 * error text to call onReload through debounced click listeners that are bracketed by
 * instrumentation calls. unbind reverses all of this and may run only once.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.brivitro.families.ztofamilies.R;

public class BaseDJFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what marks the binding as already cleared.
     */
    private BaseDJFragment target;

    /**
     * Kept so that unbind can remove the listeners it attached.
     */
    private View errImageView;

    private View errTextView;

    public BaseDJFragment_ViewBinding(final BaseDJFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from source or the view is not of the requested type. The
        // quoted string names the field in that error. ConstraintLayout.class here is the subclass
        // in this package.
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constaint_root, "field 'constraintLayout'", ConstraintLayout.class);
        target.mWebContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'mWebContainer'", FrameLayout.class);
        target.errLayout = Utils.findRequiredView(source, R.id.err_layout, "field 'errLayout'");
        target.progressDot = Utils.findRequiredView(source, R.id.progressDot, "field 'progressDot'");
        // The description says 'method' because this view exists only to receive the onReload
        // click.
        view = Utils.findRequiredView(source, R.id.iv_err_img, "method 'onReload'");
        errImageView = view;
        // Ignores further clicks until the current one has been handled, so a quick double tap
        // triggers one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Enter and exit bracket the call so that the instrumentation records the click
                // around onReload. Exit runs only if onReload returns normally.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onReload(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_err_img, "method 'onReload'");
        errTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onReload(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        BaseDJFragment target = this.target;
        // A second unbind reaches this throw, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.constraintLayout = null;
        target.mWebContainer = null;
        target.errLayout = null;
        target.progressDot = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer hold the fragment.
        errImageView.setOnClickListener(null);
        errImageView = null;
        errTextView.setOnClickListener(null);
        errTextView = null;
    }
}
