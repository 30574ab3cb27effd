package com.brivitro.families.ztofamilies;

/**
 * The station's pick-up code mode ("delivery type"), as the settings keep it: 0 a pick-up code
 * only; then a shelf code with 1 the waybill ending, 2 two serial parts, 3 three serial parts,
 * 4 the phone ending, 5 to 7 the week day and a serial (one label and one radio in the settings,
 * InboundPreferencesActivity and LadingCodeModeFragment); 8 a random shelf.
 */
public class BusinessTypeUtils {

    public static final String KEY_DELIVERY_TYPE = "lading_code_mode";
    public static final String KEY_SHELF_CODE = "shelf_code_";

    public static int getDeliveryType() {
        return SpHelper.getInt(KEY_DELIVERY_TYPE, 0);
    }

    public static int getBusinessType() {
        return getDeliveryType();
    }

    /**
     * The serial shelf modes (2, 3, 5-7), whose take codes number on along a shelf; in 1 and 4 the
     * code follows the waybill or the phone.
     */
    public static boolean isShelfType(int type) {
        return type == 2 || type == 3 || isWeek(type);
    }

    /** The modes whose take codes number on from the last one (0, 2, 3), as the next code is made. */
    public static boolean isSequential(Integer type) {
        return type != null && (type == 0 || type == 2 || type == 3);
    }

    /** A cabinet's take code mode: none of the station's modes (0-8) that its settings offer. */
    public static boolean isCabinetMode(int type) {
        return type > 8;
    }

    public static int getLadingCodeMode() {
        return getDeliveryType();
    }

    public static void setLadingCodeMode(int mode) {
        SpHelper.putInt(KEY_DELIVERY_TYPE, mode);
    }

    /** Mode 4: the shelf code follows the phone ending, so the lading switch stays as it is. */
    public static boolean isRackMode(int type) {
        return type == 4;
    }

    /** Mode 8: parcels go to a random free shelf, so the lading switch stays off. */
    public static boolean isRandomRackMode(int type) {
        return type == 8;
    }

    public static boolean isShelf(int type) {
        return type >= 1 && type <= 7;
    }

    public static boolean isShelfDeliveryType(int type) {
        return isShelf(type);
    }

    public static boolean isWeek(int type) {
        return type >= 5 && type <= 7;
    }

    /** The week mode whose week part is one character (6: "A005"), as the batch page numbers it on. */
    public static boolean isOnePart(int type) {
        return type == 6;
    }

    /** The week mode whose week part is two characters (5: "2312"). */
    public static boolean isTwoPart(int type) {
        return type == 5;
    }

    /** The modes whose pick-up code follows a shelf (1-7), as the input box's shelf pick-up code field. */
    public static boolean isPickUpEnabled(int type) {
        return isShelf(type);
    }

    /** The last shelf code used in a mode, kept for the next parcel. */
    public static void saveShelfCode(int type, String code) {
        SpHelper.putString(KEY_SHELF_CODE + type, code);
    }

    /** The last four digits of a phone number: the code of mode 4. */
    public static String getPhoneEndCode(String phone) {
        if (phone == null) {
            return "";
        }
        String digits = phone.trim();
        return digits.length() <= 4 ? digits : digits.substring(digits.length() - 4);
    }

    public static String formatPhoneNumber(String phone) {
        return getPhoneEndCode(phone);
    }

    /**
     * The code after this one: its trailing number plus one, kept at its width ("0005" gives
     * "0006", "A09" gives "A10"); a code that ends in no digit stays as it is.
     */
    /** The take code rule: the station's pick-up code mode. */
    public static int getRuleType() {
        return getDeliveryType();
    }

    /** A rule of plain numbered take codes (no shelf before them). */
    public static boolean isNormalRule(int ruleType) {
        return !isShelf(ruleType);
    }

    public static String increment(String code) {
        return nextCode(code);
    }

    /** A take code of the rule: the number, after its shelf ("A1-0001") in the shelf rules. */
    public static String buildLadingCode(String shelfCode, String number, String wayBillCode, String phone, int ruleType) {
        if (number == null) {
            return "";
        }
        return isNormalRule(ruleType) || shelfCode == null || shelfCode.isEmpty() ? number : shelfCode + "-" + number;
    }

    public static String nextCode(String code) {
        int start = code.length();
        while (start > 0 && Character.isDigit(code.charAt(start - 1))) {
            start--;
        }
        if (start == code.length()) {
            return code;
        }
        String digits = code.substring(start);
        String next = new java.math.BigInteger(digits).add(java.math.BigInteger.ONE).toString();
        StringBuilder padded = new StringBuilder(code.substring(0, start));
        for (int i = next.length(); i < digits.length(); i++) {
            padded.append('0');
        }
        return padded.append(next).toString();
    }
}
