/*
 * Shows a code as a row of single-character boxes. createItems builds one TextView per character
 * from an item layout, and setCode then writes one character into each box. createItems must run
 * first, because setCode only walks the children that already exist.
 */
package com.brivitro.families.ztofamilies.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brivitro.families.ztofamilies.ScreenUtils;

public class TakeCodeView extends LinearLayout {

    public TakeCodeView(Context context) {
        super(context);
    }

    public TakeCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The row is rebuilt only when the child count differs, so a later call with the same count
     * keeps the old boxes even if the color or layout changes. A textColor or background of -1
     * skips that step. Every box except the last gets a right margin of margin dp, so count 4
     * gives three gaps and no trailing gap.
     */
    public void createItems(int count, int margin, int item, @ColorRes int textColor, @DrawableRes int background) {
        if (getChildCount() == count) {
            return;
        }
        removeAllViews();
        for (int index = 0; index < count; index++) {
            // The root of the item layout must be a TextView, or this cast fails.
            TextView itemView = (TextView) inflate(getContext(), item, null);
            itemView.setGravity(Gravity.CENTER);
            if (textColor != -1) {
                itemView.setTextColor(ContextCompat.getColor(getContext(), textColor));
            }
            if (background != -1) {
                itemView.setBackgroundResource(background);
            }
            if (index == count - 1) {
                addView(itemView);
            } else {
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int right = ScreenUtils.dp2px(getContext(), margin);
                params.setMargins(0, 0, right, 0);
                addView(itemView, params);
            }
        }
    }

    public void setCode(String code) {
        for (int index = 0; index < getChildCount(); index++) {
            TextView itemView = (TextView) getChildAt(index);
            // The code must have at least as many characters as there are boxes, since index runs
            // up to getChildCount() - 1.
            itemView.setText(code.charAt(index) + "");
        }
    }
}
