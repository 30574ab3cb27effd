package com.brivitro.families.ztofamilies;

import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.text.method.TransformationMethod;

/** How the parcel input fields take their text: phone characters, code characters shown upper case. */
public class WayBillHelper {

    /** A phone field: digits, and '*' for a masked number. */
    public final String digits = "0123456789*";
    /** Shelf and pick-up codes: digits, letters and '-'. */
    public final KeyListener keyListener = new DigitsKeyListener() {
        @Override
        protected char[] getAcceptedChars() {
            return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-".toCharArray();
        }

        @Override
        public int getInputType() {
            return InputType.TYPE_CLASS_TEXT;
        }
    };
    public final TransformationMethod transformationMethod = new MaskTransformation();
}
