/*
 * Collects the settings for a wrap-content ZTPDialog (layout, dim amount, cancelable flag and a
 * callback that fills in the child views) through chained setters, then hands them to
 * ZTPDialog.Builder in buildDialog. The child binder does not run at build time. It runs from the
 * dialog's onBind callback and receives the inflated view. createLoadingDialog is a preset that
 * uses the loading layout, writes an optional message into its text view and dims the background
 * by half. The most recently built dialog is also kept in the dialog field.
 */
package com.brivitro.framework.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.brivitro.families.ztofamilies.BindingDialog;
import com.brivitro.families.ztofamilies.LayoutIds;
import com.brivitro.families.ztofamilies.R;

public class ZTPProgressBar {
    public ZTPDialog dialog;
    public Context context;
    public float dimAmount;
    @LayoutRes
    public int layoutRes;
    /**
     * Optional. When null, the dialog shows the layout exactly as inflated.
     */
    public ChildViewBinder childBinder;
    public boolean cancelable;

    public ZTPProgressBar(Context context) {
        this.context = context;
    }

    public static ZTPDialog createLoadingDialog(Context context, final String msg, boolean cancelable) {
        ZTPProgressBar progressBar = new ZTPProgressBar(context);
        progressBar.setLayoutRes(LayoutIds.ztp_loading_layout);
        progressBar.setChildBinder(new ChildViewBinder() {
            @Override
            public void bindChildView(View view) {
                // A null or empty message leaves the text the layout already has in tvLoadingMsg.
                if (!TextUtils.isEmpty(msg)) {
                    ((TextView) view.findViewById(R.id.tvLoadingMsg)).setText(msg);
                }
            }
        });
        progressBar.setCancelable(cancelable);
        // Half dimming behind the dialog, on the 0 to 1 scale that setDimAmount passes straight to
        // the builder.
        progressBar.setDimAmount(0.5f);
        return progressBar.buildDialog();
    }

    public final ZTPDialog buildDialog() {
        // The fields are read only here, so setters called after buildDialog do not affect the
        // returned dialog. Each call builds a new dialog and replaces the one held in the field.
        dialog = new ZTPDialog.Builder(context)
                .setLayoutRes(layoutRes)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnBindListener(new BindingDialog.OnBindListener() {
                    @Override
                    public void onBind(BindingDialog dialog, View view, int dialogId) {
                        // The binder is looked up when the dialog binds, not when it is built, so
                        // a binder set after buildDialog is still used.
                        if (childBinder != null) {
                            childBinder.bindChildView(view);
                        }
                    }
                })
                .setCancelable(cancelable)
                .setDimAmount(dimAmount)
                .build();
        return dialog;
    }

    public final ZTPProgressBar setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public final ZTPProgressBar setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public final ZTPProgressBar setChildBinder(ChildViewBinder childBinder) {
        this.childBinder = childBinder;
        return this;
    }

    public final ZTPProgressBar setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Callback that receives the dialog's inflated root view so callers can find and fill child
     * views by id.
     */
    public interface ChildViewBinder {
        void bindChildView(View view);
    }
}
