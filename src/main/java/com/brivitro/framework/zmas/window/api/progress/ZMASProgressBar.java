/*
 * Shows a progress layout in a ZTPDialog, with builder-style setters that store options and return
 * this for chaining. show() reads the stored options when it is called, so setters must run before
 * it, and later changes do not affect a dialog already shown. A listener set beforehand receives
 * the inflated view so the caller can bind its children. dismiss() closes the dialog created by
 * the most recent show().
 */
package com.brivitro.framework.zmas.window.api.progress;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.DialogFragment;

import com.brivitro.families.ztofamilies.DialogView;
import com.brivitro.families.ztofamilies.DialogSizeType;
import com.brivitro.framework.zdialog.ZTPDialog;

public final class ZMASProgressBar {
    private final Context context;
    private @LayoutRes
    int layoutRes;
    private boolean cancelable;
    private float dimAmount;
    /**
     * Only the latest dialog is kept: calling show() twice replaces it, and dismiss() then closes
     * only the second dialog.
     */
    private ZTPDialog dialog;
    private OnBindProgressChildViewListener onBindChildViewListener;

    public ZMASProgressBar(Context context) {
        this.context = context;
    }

    /**
     * The DialogView argument is dropped; only the root View reaches the listener.
     */
    private void dispatchBindChildView(DialogView dialogView, View view) {
        if (null != onBindChildViewListener) {
            onBindChildViewListener.bindChildView(view);
        }
    }

    public void dismiss() {
        // The dialog is null until show() runs, so dismissing earlier does nothing.
        DialogFragment dialog = this.dialog;
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    public ZMASProgressBar setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ZMASProgressBar setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public ZMASProgressBar setOnBindChildViewListener(OnBindProgressChildViewListener onBindChildViewListener) {
        this.onBindChildViewListener = onBindChildViewListener;
        return this;
    }

    public ZMASProgressBar setProgressView(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public ZMASProgressBar show() {
        ZTPDialog.Builder builder = new ZTPDialog.Builder(context);
        builder.setLayoutId(layoutRes);
        builder.setWidthType(DialogSizeType.WRAP_CONTENT);
        builder.setOnViewCreatedListener(this::dispatchBindChildView);
        builder.setCancelable(cancelable);
        // The one flag controls both the back key and touches outside the dialog; it defaults to
        // false, which blocks both.
        builder.setCanceledOnTouchOutside(cancelable);
        builder.setDimAmount(dimAmount);
        dialog = builder.show2();
        return this;
    }

    public interface OnBindProgressChildViewListener {
        void bindChildView(View view);
    }
}
