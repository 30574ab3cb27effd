package com.brivitro.families.ztofamilies;

/** Checks of numbers read off a parcel. */
public class RackNumberValidator {

    /** A shelf (rack) number: one to eight capital letters, digits and hyphens, as "A-01". */
    public static boolean isValid(String rackNumber) {
        return rackNumber != null && rackNumber.matches("^[0-9A-Z-]{1,8}$");
    }

    /** A masked mobile number: eleven characters, digits with a run of '*' inside, as "138****1234". */
    public static boolean isMaskedNumber(String mobile) {
        return BillCodeValidator.isMaskedNumber(mobile) && mobile.length() == 11;
    }
}
