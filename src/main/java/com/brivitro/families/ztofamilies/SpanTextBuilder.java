package com.brivitro.families.ztofamilies;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/** Text with one part that is a link: drawn in a colour and handed to a click listener. */
public class SpanTextBuilder {

    /** The text, with its first occurrence of link made clickable; text without it stays plain. */
    public static CharSequence build(String text, String link, int colorRes, View.OnClickListener listener) {
        SpannableString span = new SpannableString(text);
        int start = text.indexOf(link);
        if (start < 0) {
            return span;
        }
        int color = ResourceUtils.getColor(colorRes);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(false);
            }
        }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
