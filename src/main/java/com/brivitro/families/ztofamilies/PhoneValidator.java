package com.brivitro.families.ztofamilies;

/** Checks of phone numbers and passwords that the account screens type in. */
public class PhoneValidator {

    /** A mobile number: eleven digits starting with 1. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("^1[0-9]{10}$");
    }

    public static boolean isMobile(String phone) {
        return isValidPhone(phone);
    }

    /** A fixed-line number: an area code starting with 0 and seven or eight digits, a dash between or not. */
    public static boolean isTelephone(String phone) {
        return phone != null && phone.matches("^0[0-9]{2,3}-?[0-9]{7,8}$");
    }

    /** A person's name: Chinese characters or letters (a middle dot between parts), at most twenty. */
    public static boolean isValidName(String name) {
        return name != null && name.matches("^[\\u4e00-\\u9fa5A-Za-z·]{1,20}$");
    }

    public static boolean isValid(String phone) {
        return isValidPhone(phone);
    }

    /** Eight or more characters, letters and digits both present, nothing else. */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{8,}$");
    }

    /**
     * A resident ID number: 17 digits, then the check character (0-9 or X) that the ISO 7064
     * mod 11-2 sum of the first 17 digits gives.
     */
    public static boolean isValidIdCard(String idCard) {
        if (idCard == null || !idCard.matches("^[0-9]{17}[0-9Xx]$")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }
}
