package com.brivitro.families.ztofamilies;

/** Checks of the codes and numbers typed for a parcel. */
public class BillCodeValidator {

    /**
     * Whether a scanned code is a waybill code: 10 to 20 letters, digits and dashes, not a mobile
     * number (a scan of the label's phone number instead of its bar code).
     */
    public static boolean isExpectedBill(String code) {
        return code != null && code.matches("^[0-9A-Za-z-]{10,20}$") && !isMobilePhone(code);
    }

    /** Eleven digits starting with 1. */
    public static boolean isMobilePhone(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }

    public static boolean isPhone(String phone) {
        return isMobilePhone(phone);
    }

    /** A mobile number, or one that an OCR read masked with "^_^" where its middle digits are. */
    public static boolean isMobile(String phone) {
        return PhoneValidator.isMobile(phone) || (needsMask(phone) && phone.matches("^1\\d{2}\\^_\\^\\d{4}$"));
    }

    public static boolean isLandline(String phone) {
        return PhoneValidator.isTelephone(phone);
    }

    /** Whether an OCR read holds the "^_^" placeholder of masked digits. */
    public static boolean needsMask(String phone) {
        return phone != null && phone.contains("^_^");
    }

    /** A number with a run of '*' in it, as a masked number is printed ("138****5678"). */
    public static boolean isMaskedNumber(String phone) {
        return phone != null && phone.matches("^\\d+\\*+\\d+$");
    }

    public static boolean isMasked(String phone) {
        return isMaskedNumber(phone);
    }

    /** A carrier's virtual number: eleven digits and an extension ("17012345678-1234"). */
    public static boolean isVirtualNumber(String phone) {
        return phone != null && phone.matches("^1\\d{10}[-_,]\\d{1,4}$");
    }

    /** A shelf code of the mode: letters and digits, one to eight of them. */
    public static boolean isValidShelfCode(String code, int deliveryType) {
        return BusinessTypeUtils.isShelf(deliveryType) && code != null && code.matches("^[0-9A-Za-z-]{1,8}$");
    }

    /** Keeps a valid shelf code as the mode's last one. */
    public static void recordShelfCode(String code, int deliveryType) {
        if (isValidShelfCode(code, deliveryType)) {
            BusinessTypeUtils.saveShelfCode(deliveryType, code);
        }
    }

    /** A person's name: 2 to 20 Chinese characters or letters, with inner spaces or dots. */
    public static boolean isValidName(String name) {
        return name != null && name.trim().matches("^[\\u4e00-\\u9fa5A-Za-z][\\u4e00-\\u9fa5A-Za-z ·.]{0,18}[\\u4e00-\\u9fa5A-Za-z]$");
    }

    /** A scanned or typed code as a shelf code is compared: trimmed, upper case. */
    public static String normalize(String code) {
        return code == null ? "" : code.trim().toUpperCase();
    }

    /** A shelf code: one to eight letters, digits and hyphens ("A-01"), as in isValidShelfCode. */
    public static boolean isValidShelf(String code) {
        return code != null && code.matches("^[0-9A-Za-z-]{1,8}$");
    }

    /** A target shelf code of the station's pick-up code mode. */
    public static boolean validateByMode(String code, int deliveryType) {
        return isValidShelfCode(code, deliveryType);
    }

    /** A take code that the rule accepts: a number, after a valid shelf in the shelf rules. */
    public static boolean isValid(String code, int ruleType) {
        if (!StringUtils.checkLadingCode(code, ruleType)) {
            return false;
        }
        int dash = code.lastIndexOf('-');
        return BusinessTypeUtils.isNormalRule(ruleType) || dash > 0 && isValidShelfCode(code.substring(0, dash), ruleType);
    }

    /** The shelf typed as the check code: a tip when the rule refuses it. */
    public static void validateCheckCode(String shelfCode, int ruleType) {
        if (!isValidShelfCode(shelfCode, ruleType)) {
            ToastUtils.show(ResourceUtils.getString(R.string.batch_inbound_shelf_code_invalid));
        }
    }

    /** The last four digits of a phone, as the back-four box takes them. */
    public static boolean isValidLastFour(String code) {
        return code != null && code.matches("^\\d{4}$");
    }

    public static boolean isValid(String code) {
        return isExpectedBill(code);
    }

    public static boolean isValidWaybill(String code) {
        return isExpectedBill(code);
    }
}
