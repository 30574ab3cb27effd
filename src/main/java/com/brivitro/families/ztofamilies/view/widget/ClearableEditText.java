package com.brivitro.families.ztofamilies.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivitro.families.ztofamilies.res.widget.edittext.CustomClearEditText;

/** The clearable input of the search, login and outbound screens: CustomClearEditText under this name. */
public class ClearableEditText extends CustomClearEditText {

    public ClearableEditText(Context context) {
        super(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
