/*
 * Holds the five string values that identify a device for a linkage request and renders them two
 * ways: getUrlEncodedParam gives newline-separated key=value lines, and toString gives a
 * brace-delimited listing. Both read the public fields directly, so values set through the
 * constructor, the setters or field assignment all appear.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class EVOLINKAGEDeviceParam{

    public String userId;
    public String mac;
    public String locale;
    public String deviceToken;
    public String deviceType;

    public EVOLINKAGEDeviceParam() {
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getLocale() {
        return locale;
    }

    public String getMac() {
        return mac;
    }

    /**
     * Each pair ends with a newline, including the last one. With only mac set to AA, the result
     * is userId=null\nmac=AA\nlocale=null\ndeviceToken=null\ndeviceType=null\n.
     */
    public String getUrlEncodedParam(){
        return "userId=" + userId +"\nmac=" + mac +"\nlocale=" + locale +"\ndeviceToken="+deviceToken + "\ndeviceType="+deviceType + "\n";
    }

    public String getUserId() {
        return userId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String toString() {
        return "{" +
                "userId:" + userId +
                ",mac:" + mac +
                ",locale:" + locale +
                ",deviceToken:" + deviceToken +
                ",deviceType:" + deviceType +
                "}";
    }

    /**
     * All five parameters are Strings, so swapped arguments compile without complaint; keep the
     * order userId, mac, locale, deviceToken, deviceType.
     */
    public EVOLINKAGEDeviceParam(String userId, String mac, String locale, String deviceToken, String deviceType) {
        this.userId = userId;
        this.mac = mac;
        this.locale = locale;
        this.deviceToken = deviceToken;
        this.deviceType = deviceType;
    }
}
