package com.brivitro.framework.zmas.base.net.interceptor.ping;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/** The device's network: the kind it is on and its mobile operator. */
public final class PingNetUtils {

    private PingNetUtils() {
    }

    /** "WIFI", "MOBILE", "NONE" (no network) or "UNKNOWN" (the system keeps it from us). */
    public static String getNetWorkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "NONE";
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : info.getType() == ConnectivityManager.TYPE_MOBILE ? "MOBILE" : "UNKNOWN";
        } catch (SecurityException e) {
            return "UNKNOWN";
        }
    }

    /** The SIM's operator name, or "Unknown". */
    public static String getMobileOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager == null ? null : manager.getSimOperatorName();
        return TextUtils.isEmpty(name) ? "Unknown" : name;
    }
}
