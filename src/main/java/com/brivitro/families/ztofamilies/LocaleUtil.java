/*
 * Returns the language code of the default Locale, read again on every call.
 */
package com.brivitro.families.ztofamilies;

import java.util.Locale;

/** The device's language ("zh", "en"). */
public final class LocaleUtil {

    private LocaleUtil() {
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
