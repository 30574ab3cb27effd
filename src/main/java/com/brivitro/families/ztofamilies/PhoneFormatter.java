package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

/**
 * Shows a phone number in the colour of where it came from: the customer list (sources 1 and 2)
 * or text recognition (source 10); a number typed by hand stays plain.
 */
public class PhoneFormatter {

    public final Context context;

    public PhoneFormatter(Context context) {
        this.context = context;
    }

    public static PhoneFormatter getInstance(Context context) {
        return new PhoneFormatter(context);
    }

    public SpannableString format(String phone, int source) {
        SpannableString text = new SpannableString(phone == null ? "" : phone);
        int color;
        if (source == 1 || source == 2) {
            color = R.color.phone_from_customer;
        } else if (source == 10) {
            color = R.color.phone_from_ocr;
        } else {
            return text;
        }
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
