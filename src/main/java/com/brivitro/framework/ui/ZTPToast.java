/*
 * Wraps a platform Toast whose view is inflated from a custom layout that holds a single text
 * view. Callers either use the static helpers, which inflate, set the text and show in one step,
 * or they build a ZTPToast and chain setView and setText before show. Every getter and setter
 * delegates to the wrapped toast, so setText only works once a view containing the text id has
 * been set.
 */
package com.brivitro.framework.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.brivitro.families.ztofamilies.LayoutIds;
import com.brivitro.families.ztofamilies.R;

public class ZTPToast {
    /**
     * The wrapped toast, created in the constructor. It has no view until setView is called.
     */
    public Toast toast;

    public ZTPToast(Context context) {
        toast = new Toast(context);
    }

    /** Shows the text for a short while (makeText shows it). */
    public static void show(Context context, @NonNull CharSequence text) {
        makeText(context, text);
    }

    public static ZTPToast makeText(Context context, @NonNull CharSequence charSequence) {
        ZTPToast ztoToast = createToast(context);
        ztoToast.setText(charSequence);
        // The toast is already showing when it is returned, so later setText calls change the
        // visible text.
        ztoToast.show();
        return ztoToast;
    }

    public static ZTPToast createToast(Context context) {
        ZTPToast ztoToast = new ZTPToast(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null root means the inflated view is not attached to any parent. The toast becomes its
        // only owner.
        ztoToast.setView(layoutInflater.inflate(LayoutIds.ztp_toast_layout, null));
        return ztoToast;
    }

    public final TextView getTextView() {
        // Returns null when no view has been set, for example on a ZTPToast built with the
        // constructor alone.
        return getView() != null ? (TextView) getView().findViewById(R.id.ztp_toast_text) : null;
    }

    public void show(){
        toast.show();
    }

    public ZTPToast setView(View view) {
        toast.setView(view);
        return this;
    }

    public ZTPToast setText(CharSequence text) {
        // When there is no view, the text is dropped without error and the chain still continues.
        if (getTextView() != null) {
            getTextView().setText(text);
        }
        return this;
    }

    public View getView() {
        return toast.getView();
    }
}
