package com.brivitro.families.ztofamilies;

/** Checks of numbers read off a parcel. */
public class RackNumberValidator {

    /** A masked mobile number: eleven characters, digits with a run of '*' inside, as "138****1234". */
    public static boolean isMaskedNumber(String mobile) {
        return BillCodeValidator.isMaskedNumber(mobile) && mobile.length() == 11;
    }
}
