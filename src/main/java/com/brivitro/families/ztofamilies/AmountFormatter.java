package com.brivitro.families.ztofamilies;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Amounts of money as the screens show them. */
public final class AmountFormatter {

    private AmountFormatter() {
    }

    /** An amount in yuan with two decimals ("12.5" shows "12.50"); empty or unreadable text shows "0.00". */
    public static String format(String amount) {
        try {
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    /** An amount rounded half up to this many decimals (0.0061 to 3 decimals is 0.006). */
    public static float formatAmount(int scale, float amount) {
        return new BigDecimal(Float.toString(amount)).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }
}
