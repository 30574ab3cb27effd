package com.brivitro.families.ztofamilies;

import android.widget.TextView;

/**
 * The binding adapters of the mail (courier) layouts: how their bound values are shown. Only the
 * adapters of the bindings in the build are here.
 */
public class CourierBindingAdapters {

    /** Shows the text, or nothing for a missing one. */
    public static void bindText(TextView view, String text) {
        view.setText(text == null ? "" : text);
    }

    /** Shows the number as written, whole numbers without a decimal part. */
    public static void bindNumber(TextView view, double number) {
        view.setText(number == Math.rint(number) ? String.valueOf((long) number) : String.valueOf(number));
    }
}
