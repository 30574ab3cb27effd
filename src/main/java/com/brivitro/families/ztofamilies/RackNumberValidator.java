package com.brivitro.families.ztofamilies;

/** Checks of numbers read off a parcel. */
public class RackNumberValidator {

    /**
     * A shelf (rack) number, as "A-01", or a receiver's name that the outbound lists complete: one
     * to eight capital letters, digits, hyphens and Chinese characters.
     */
    public static boolean isValid(String rackNumber) {
        return rackNumber != null && rackNumber.matches("^[0-9A-Z\\u4e00-\\u9fa5-]{1,8}$");
    }

    /** A masked mobile number: eleven characters, digits with a run of '*' inside, as "138****1234". */
    public static boolean isMaskedNumber(String mobile) {
        return BillCodeValidator.isMaskedNumber(mobile) && mobile.length() == 11;
    }
}
