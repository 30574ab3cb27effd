/*
 * Stacks one text box for each placeholder, one above another, and reads the typed texts back in
 * the order the boxes were added.
 */
package com.brivitro.framework.zmas.window.api.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/** The alert's input boxes, one for each placeholder given, and what was typed into them. */
public class ZMASDialogInputView extends LinearLayout {

    public ZMASDialogInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Set to vertical so that each box takes a full-width line of its own.
        setOrientation(VERTICAL);
    }

    /**
     * Appends, so boxes from an earlier call stay in place and are read back as well.
     */
    public void addChildView(String[] placeholders) {
        for (String placeholder : placeholders) {
            EditText input = new EditText(getContext());
            input.setHint(placeholder);
            addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Expects every child to be an EditText that addChildView added. The array has one entry per
     * box, in order, and an untouched box gives an empty string.
     */
    public String[] getInputs() {
        String[] inputs = new String[getChildCount()];
        for (int i = 0; i < inputs.length; i++) {
            inputs[i] = ((EditText) getChildAt(i)).getText().toString();
        }
        return inputs;
    }
}
