/*
 * A text view made square, with its width equal to its natural height.
 */
package com.brivitro.families.ztofamilies.view;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class SquareTextView extends AppCompatTextView {
    public SquareTextView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass yields the natural height. For example, a 48 px height makes the second
        // pass measure a width of exactly 48 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // measure again with the width fixed to the measured height
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
