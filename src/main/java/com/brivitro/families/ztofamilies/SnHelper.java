package com.brivitro.families.ztofamilies;

import android.text.TextUtils;

/** The SNs that the SN service gave this device, kept in the settings by the service's address. */
public class SnHelper {

    public static String getOrDefault(String key, String defaultValue) {
        String sn = SpHelper.get("sn_" + key);
        return TextUtils.isEmpty(sn) ? defaultValue : sn;
    }
}
