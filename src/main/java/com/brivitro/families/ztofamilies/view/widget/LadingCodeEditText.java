/*
 * Text field for a lading code. initInput limits typed characters to a digits string resource,
 * keeps input on one line and sets a MaskTransformation for display. getLadingCode returns the
 * typed text with spaces removed and upper-cased.
 */
package com.brivitro.families.ztofamilies.view.widget;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;

import androidx.appcompat.widget.AppCompatEditText;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.MaskTransformation;
import com.brivitro.families.ztofamilies.ResourceUtils;

/**
 * 快件单号输入框
 */

public class LadingCodeEditText extends AppCompatEditText {

    public LadingCodeEditText(Context context) {
        super(context);
        initInput();
    }

    public String getLadingCode() {
        String content = getText().toString();
        if(TextUtils.isEmpty(content)) {
            return "";
        }
        // For example, " ab 12 " becomes "AB12". Empty text has already returned an empty string
        // above.
        return content.replaceAll(" ", "").toUpperCase();
    }

    public final void initInput() {
        setKeyListener(DigitsKeyListener.getInstance(ResourceUtils.getString(R.string.batch_inbound_lading_code_rule_digits)));
        setRawInputType(InputType.TYPE_CLASS_TEXT);
        setHorizontallyScrolling(false);
        setSingleLine(true);
        setTransformationMethod(new MaskTransformation());
    }

}
