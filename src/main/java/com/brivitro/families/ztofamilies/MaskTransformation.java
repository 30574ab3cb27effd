package com.brivitro.families.ztofamilies;

import android.text.method.ReplacementTransformationMethod;

/** Shows lower-case letters of a code as upper case, as the codes are printed. */
public class MaskTransformation extends ReplacementTransformationMethod {

    public static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    public static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    public char[] getOriginal() {
        return LOWER;
    }

    @Override
    public char[] getReplacement() {
        return UPPER;
    }
}
