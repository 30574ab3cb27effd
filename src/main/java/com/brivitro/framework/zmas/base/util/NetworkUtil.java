/*
 * Collects device network facts for diagnostics and formats network trace data. Most lookups come
 * in pairs: the no-argument form fetches the Application from ApplicationManager and passes it to
 * an overload that takes the Application. That overload returns "Unknown" when the Application is
 * null. Timing helpers turn a map of event timestamps into per-phase durations, and a user
 * preference can set a timeout threshold. The remaining helpers read IP addresses, connection
 * type, carrier names and proxy settings, and format byte counts as sized text.
 */
package com.brivitro.framework.zmas.base.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.net.interceptor.data.NetworkTraceBean;
import com.brivitro.framework.zmas.base.net.interceptor.ping.PingNetUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NetworkUtil {

    private static final String NETWORK_UNKNOW = "Unknown";//未知网络
    private static final String NETWORK_NONE = "NoNetwork";//没有网络连接
    private static final String NETWORK_WIFI = "WiFi";//wifi网络
    private static final String NETWORK_WWAN = "WWAN";//(包括2g/3g/4g)

    /**
     * Reads the value from the default shared preferences, where it is stored as a string, so it
     * has to be parsed. A missing key reads as "0", and text that is not a number also gives 0.
     * Callers treat 0 as "no limit set".
     */
    private static int getSettingTimeout(Context context, String key) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        String timeoutStr = settings.getString(key, "0");
        int timeout;
        try {
            timeout = Integer.parseInt(timeoutStr);
        } catch (NumberFormatException e) {
            timeout = 0;
            e.printStackTrace();
        }
        return timeout;
    }

    /**
     * Returns true only when a positive limit is set and time is non-null and above it. For
     * example, a stored "3000" with time 3500 gives true, and a stored "0" gives false for any
     * time.
     */
    public static boolean isTimeout(Context context, String key, Long time) {

        int timeout = getSettingTimeout(context, key);
        if (timeout > 0 && (time != null && time > timeout)) {
            return true;
        }
        return false;
    }

    /**
     * The LinkedHashMap keeps the insertion order, so the total comes first and the phases follow
     * in connection order: DNS, TLS, connect, then request and response headers and bodies. Each
     * duration comes from getEventCostTime.
     */
    public static LinkedHashMap<String, Long> transformToTraceDetail(Map<String, Long> eventsRecord) {
        LinkedHashMap<String, Long> eventDetails = new LinkedHashMap<>();

        eventDetails.put(NetworkTraceBean.TRACE_NAME_TOTAL, getEventCostTime(eventsRecord, NetworkTraceBean.CALL_START, NetworkTraceBean.CALL_END));
        eventDetails.put(NetworkTraceBean.TRACE_NAME_DNS, getEventCostTime(eventsRecord, NetworkTraceBean.DNS_START, NetworkTraceBean.DNS_END));
        eventDetails.put(NetworkTraceBean.TRACE_NAME_SECURE_CONNECT, getEventCostTime(eventsRecord, NetworkTraceBean.SECURE_CONNECT_START, NetworkTraceBean.SECURE_CONNECT_END));
        eventDetails.put(NetworkTraceBean.TRACE_NAME_CONNECT, getEventCostTime(eventsRecord, NetworkTraceBean.CONNECT_START, NetworkTraceBean.CONNECT_END));
        eventDetails.put(NetworkTraceBean.TRACE_NAME_REQUEST_HEADERS, getEventCostTime(eventsRecord, NetworkTraceBean.REQUEST_HEADERS_START, NetworkTraceBean.REQUEST_HEADERS_END));
        eventDetails.put(NetworkTraceBean.TRACE_NAME_REQUEST_BODY, getEventCostTime(eventsRecord, NetworkTraceBean.REQUEST_BODY_START, NetworkTraceBean.REQUEST_BODY_END));
        eventDetails.put(NetworkTraceBean.TRACE_NAME_RESPONSE_HEADERS, getEventCostTime(eventsRecord, NetworkTraceBean.RESPONSE_HEADERS_START, NetworkTraceBean.RESPONSE_HEADERS_END));
        eventDetails.put(NetworkTraceBean.TRACE_NAME_RESPONSE_BODY, getEventCostTime(eventsRecord, NetworkTraceBean.RESPONSE_BODY_START, NetworkTraceBean.RESPONSE_BODY_END));
        return eventDetails;
    }

    /**
     * Returns end minus start only when both tags are present, so a phase that never happened
     * reads as 0. For example, start 100 and end 250 give 150.
     */
    public static long getEventCostTime(Map<String, Long> eventsRecord, String startTag, String endTag) {
        if (eventsRecord.containsKey(startTag) && eventsRecord.containsKey(endTag)) {
            Long end = eventsRecord.get(endTag);
            Long start = eventsRecord.get(startTag);
            return end - start;
        }
        return 0;
    }


    /**
     * <p>getIPAddress.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public static String getIPAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(
                    NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections
                        .list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (isIPv4) {
                            return sAddr;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "0.0.0.0";
    }


    /**
     * <p>getLocalIpAddress.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public static String getLocalIpAddress(Application application) {
        if (application == null) {
            return NETWORK_UNKNOW;
        }
        WifiManager wifiManager = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
        // With WiFi enabled, the address comes from the WiFi connection info as a packed int, not
        // from the interfaces.
        if (wifiManager.isWifiEnabled()) {
            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
            return intToIp(ipAddress);
        } else {
            // Without WiFi, the first non-loopback address of any family is returned, so it may be
            // IPv6. An empty string means none was found or enumeration failed.
            try {
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress()) {
                            return inetAddress.getHostAddress().toString();
                        }
                    }
                }
            } catch (SocketException ex) {
                Log.e("IpAddress", ex.toString());
            }
        }
        return "";
    }

    /**
     * <p>getLocalIpAddress.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public static String getLocalIpAddress() {
        return getLocalIpAddress(ApplicationManager.getInstance().getApplication());
    }

    /**
     * <p>getNetworkInfo.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public static String getNetworkInfo() {
        return getNetworkInfo(ApplicationManager.getInstance().getApplication());
    }

    /**
     * <p>getNetworkInfo.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public static String getNetworkInfo(Application application) {
        // A null Application gives "Unknown", and otherwise the type text comes from PingNetUtils.
        return null != application ? PingNetUtils.getNetWorkType(application) : NETWORK_UNKNOW;
    }


    /**
     * 将十进制ip地址转换为IPV4地址
     */
    private static String intToIp(int i) {
        // The lowest byte becomes the first octet, which matches the little-endian packing of
        // WifiInfo addresses. For example, 0x0101A8C0 becomes 192.168.1.1.
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
                + "." + (i >> 24 & 0xFF);
    }


    /**
     * <p>getNetworkState.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public static String getNetworkState() {
        return getNetworkState(ApplicationManager.getInstance().getApplication());
    }

    /**
     * <p>getNetworkState.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public static String getNetworkState(Application application) {
        // The checks run in order. A null Application or a missing ACCESS_NETWORK_STATE permission
        // gives "Unknown". A missing manager, an exception or no active network gives "NoNetwork".
        // After that the active network type picks WiFi, WWAN or Unknown.
        String stateString = NETWORK_NONE;
        if (application == null) {
            return NETWORK_UNKNOW;
        }
        PackageManager pm = application.getPackageManager();
        boolean permission = (pm.checkPermission("android.permission.ACCESS_NETWORK_STATE", application.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        if (!permission) {
            return NETWORK_UNKNOW;
        }
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == manager) {
            return NETWORK_NONE;
        }

        NetworkInfo networkinfo = null;
        try {
            // Catching here means a refused query is reported as no network instead of crashing
            // the caller.
            networkinfo = manager.getActiveNetworkInfo();
        } catch (Exception e) {
            //可能返回SecurityException
            return NETWORK_NONE;
        }

        if (networkinfo != null) {
            if (networkinfo.getType() == ConnectivityManager.TYPE_WIFI) {
                //wifi
                stateString = NETWORK_WIFI;
            } else if (networkinfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                //mobile
                stateString = NETWORK_WWAN;
            } else {
                //未知
                stateString = NETWORK_UNKNOW;
            }
        }
        return stateString;
    }


    /**
     * <p>getSimOperatorName.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public static String getSimOperatorName() {
        return getSimOperatorName(ApplicationManager.getInstance().getApplication());
    }

    /**
     * <p>getSimOperatorName.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public static String getSimOperatorName(Application application) {
        return null != application ? PingNetUtils.getMobileOperator(application) : NETWORK_UNKNOW;
    }


    /**
     * 获得wifi运营商名
     */
    public static String getWifiCarrier() {
        return getWifiCarrier(ApplicationManager.getInstance().getApplication());
    }


    /**
     * 获得wifi运营商名，非wifi网络时返回空字符串
     */
    private static String getWifiCarrier(Application application) {
        if (application == null) {
            return "Unknown";
        }
        TelephonyManager tm = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);

        NetworkInfo network = ((ConnectivityManager) application.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Only an active WiFi connection reaches the SSID checks, so every other case falls
        // through to the empty string.
        if (network != null && network.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) application.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                String ssid = wifiInfo.getSSID();
                if (ssid != null) {
                    // Android reports a UTF-8 SSID wrapped in double quotes, so a quoted name
                    // longer than two characters has its quotes stripped before the prefixes are
                    // compared.
                    if (ssid.length() > 2 && ssid.charAt(0) == '"'
                            && ssid.charAt(ssid.length() - 1) == '"') {
                        ssid = ssid.substring(1, ssid.length() - 1);
                    }
                }
                // The branches are tested in order, so a prefix listed in an earlier branch
                // returns that branch's label before any later branch is checked.
                if (ssid.startsWith("ChinaNet") || ssid.startsWith("ChinaUnicom") || ssid.startsWith("CMCC")
                        || ssid.startsWith("ChinaMobile")) {
                    return "中国电信";
                }
                if (ssid.startsWith("CMCC-WEB") || ssid.startsWith("ChinaUnicom") || ssid.startsWith("ChinaMobile")) {
                    return "中国移动";
                }
                if (ssid.startsWith("ChinaUnicom") || ssid.startsWith("CMCC") || ssid.startsWith("ChinaMobile")) {
                    return "中国联通";
                }
                return "Unknown";
            }
        }
        return "";
    }


    public static SpannableString getPrintSizeForSpannable(long s) {
        SpannableString spannableString = null;
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
        // Each step shifts right by 10, which divides by 1024 and truncates. For example, 2048
        // gives "2KB". The span shrinks only the unit suffix to half size: the last character for
        // "B" and the last two for the other units.
        if (s < 1024) {
            spannableString = new SpannableString(String.valueOf(s) + "B");
            spannableString.setSpan(sizeSpan, spannableString.length() - 1,
                    spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if ((s = s >> 10) < 1024) {
            spannableString = new SpannableString(String.valueOf(s) + "KB");
            spannableString.setSpan(sizeSpan, spannableString.length() - 2,
                    spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if ((s = s >> 10) < 1024) {
            s = s * 100;
            spannableString = new SpannableString(String.valueOf(s / 100) + "."
                    + s % 100 + "MB");
            spannableString.setSpan(sizeSpan, spannableString.length() - 2,
                    spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            // Here s is a whole count of 1024-byte² units and at least 1024. Multiplying by 100
            // and dividing by 1024 keeps two decimals. For example, 1536 gives 150, which prints
            // as "1.50GB". A remainder under 10 gets a leading zero, so 1034 gives 100, which
            // prints as "1.00GB".
            s = s * 100 / 1024;
            spannableString = new SpannableString(String.valueOf(s / 100) + "."
                    + (s % 100 < 10 ? "0" : "") + s % 100 + "GB");
            spannableString.setSpan(sizeSpan, spannableString.length() - 2,
                    spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    //判断wifi环境下是否是代理服务器
    public static boolean isWifiProxy(Context context) {
        // From API 14 on, the proxy is read from the http.proxyHost and http.proxyPort system
        // properties, and a missing port counts as -1. Older releases ask android.net.Proxy.
        final boolean IS_ICE_CREAM_SANDWICH = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (IS_ICE_CREAM_SANDWICH) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = android.net.Proxy.getHost(context);
            proxyPort = android.net.Proxy.getPort(context);
        }
        // True only when a host is set and a port other than -1 is present.
        return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);

    }

}
