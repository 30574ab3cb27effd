package com.brivitro.families.ztofamilies;

/**
 * The inbound page's pick-up code rules on the station's pick-up code mode (BusinessTypeUtils):
 * mode 0 takes the pick-up code as given; the shelf modes put the shelf code before it, which in
 * mode 1 is the waybill's last four characters and in mode 4 the phone's last four digits.
 */
public final class WayBillUtils {

    private WayBillUtils() {
    }

    public static int getMode() {
        return BusinessTypeUtils.getDeliveryType();
    }

    public static int getTakeCodeMode() {
        return getMode();
    }

    public static boolean isShelfMode(int mode) {
        return BusinessTypeUtils.isShelf(mode);
    }

    /** The shelf modes, whose last shelf code is kept for the next parcel. */
    public static boolean isModeSupported(int mode) {
        return BusinessTypeUtils.isShelf(mode);
    }

    /** The serial modes (2, 3, 5-7), whose pick-up code the backend gives for a scanned shelf. */
    public static boolean isModeEnabled(int mode) {
        return BusinessTypeUtils.isShelf(mode) && mode != 1 && mode != 4;
    }

    /** The last shelf code of the current mode. */
    public static String getLastWaybillCode() {
        return SpHelper.getString(BusinessTypeUtils.KEY_SHELF_CODE + getMode(), "");
    }

    /** Keeps the page's shelf code for the next time it opens. */
    public static void saveInfo(WayBillInfo info, int mode) {
        if (info != null) {
            BillCodeValidator.recordShelfCode(info.getShelfCode(), mode);
        }
    }

    /** Mode 1's pick-up code: the waybill's last four characters. */
    public static String getShelfCode(String wayBillCode) {
        return BusinessTypeUtils.getPhoneEndCode(wayBillCode);
    }

    public static String buildLadingCode(String shelfCode, String pickUpCode, String wayBillCode, String phone, int mode) {
        return generateTakeCode(pickUpCode, shelfCode, wayBillCode, phone, mode);
    }

    /** The parcel's pick-up code, shelf code first in the shelf modes ("A1-1234"). */
    public static String generateTakeCode(String pickUpCode, String shelfCode, String wayBillCode, String phone, int mode) {
        String code = pickUpCode == null ? "" : pickUpCode.trim();
        if (!isShelfMode(mode)) {
            return code;
        }
        if (code.isEmpty()) {
            code = mode == 1 ? getShelfCode(wayBillCode) : mode == 4 ? BusinessTypeUtils.getPhoneEndCode(phone) : "";
        }
        return StringUtils.isEmpty(shelfCode) || code.isEmpty() ? code : shelfCode + "-" + code;
    }

    /** The code after code, of its width ("0009" gives "0010"); first when there is none yet. */
    public static String nextCode(String code, String first) {
        return StringUtils.isEmpty(code) ? first : BusinessTypeUtils.nextCode(code);
    }

    /** Mode 4's take code: the phone's last four digits. */
    public static String takeCodeFromPhone(String phone) {
        return BusinessTypeUtils.getPhoneEndCode(phone);
    }

    /** The modes in which a scanned shelf code sets the shelf of the next parcels. */
    public static boolean supportsShelfScan(int mode) {
        return isShelfMode(mode);
    }

    public static String buildTakeCode(String shelfCode, String pickUpCode, String wayBillCode, String phone, int mode) {
        return generateTakeCode(pickUpCode, shelfCode, wayBillCode, phone, mode);
    }

    /** The shelf part of a take code ("A1-0003" gives "A1"), "" when it has none. */
    public static String getCodePrefix(String takeCode) {
        int dash = takeCode == null ? -1 : takeCode.lastIndexOf('-');
        return dash < 0 ? "" : takeCode.substring(0, dash);
    }

    /** The number part of a take code ("A1-0003" gives "0003"). */
    public static String getCodeSuffix(String takeCode) {
        int dash = takeCode == null ? -1 : takeCode.lastIndexOf('-');
        return takeCode == null ? "" : takeCode.substring(dash + 1);
    }

    /** A scanned code, without its spaces. */
    public static String parseCode(String code) {
        return StringUtils.trimCode(code);
    }

    public static String parseCodeAlt(String code) {
        return parseCode(code);
    }

    /** The pick-up code after the one just used ("0001" gives "0002"). */
    public static String normalize(String code) {
        return BusinessTypeUtils.nextCode(code);
    }
}
