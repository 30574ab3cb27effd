/*
 * Reads the active network from ConnectivityManager through one private helper and answers three
 * questions: whether it is connected, a label for its kind, and the connected WiFi's name.
 * isNetworkAvailable uses the caller's Context, while getNetworkType and getWifiName use the
 * application from AppContextHolder. Every method is static and keeps no state, so each call asks
 * the system anew.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * The device's current network: whether there is one, its kind as a label, and the WiFi's name.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True only when a network is active and reports connected; one still connecting gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** "WiFI", "2G", "3G", "4G", "无网络" when there is none, else "未知状态". */
    public static String getNetworkType() {
        NetworkInfo info = activeNetwork(AppContextHolder.getApplication());
        // A missing active network and one that is not connected both give the no-network label.
        if (info == null || !info.isConnected()) {
            return "无网络";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WiFI";
        }
        // Any kind other than WiFi or mobile, such as Ethernet, gets the unknown label without its
        // subtype being read.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "未知状态";
        }
        // Mobile subtypes are grouped by generation; any subtype not listed here falls to the
        // unknown label.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                return "未知状态";
        }
    }

    /** The connected WiFi's name without its quotes, or "" when it cannot be read. */
    public static String getWifiName() {
        WifiManager manager = (WifiManager) AppContextHolder.getApplication()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return "";
        }
        // Every double quote is removed, so a reported "\"Office\"" becomes Office; the system's
        // unknown-SSID placeholder then maps to "".
        String ssid = info.getSSID().replace("\"", "");
        return "<unknown ssid>".equals(ssid) ? "" : ssid;
    }

    /**
     * Null when the service is missing or no network is active; both callers above treat that as
     * offline.
     */
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
