/*
 * Carries the four values for setting a user's device token (MAC address, device type, token and
 * locale) and renders them in two text forms, getUrlEncodedParam and toString. Both methods read
 * the public fields when called, so every field should be set before either is used.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class ExpressvtalkPhonesetUserDeviceTokenParam{
    public String macAddress;
    public String deviceType;
    public String deviceToken;
    public String locale;                    //语言

    public ExpressvtalkPhonesetUserDeviceTokenParam() {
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

    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Builds name=value lines in the fixed order macAddress, deviceType, deviceToken, locale, each
     * line ended by a newline. Values go in without any escaping, and a null field appears as the
     * text null.
     */
    public String getUrlEncodedParam() {
        return "macAddress="+this.macAddress+"\ndeviceType="+this.deviceType+"\ndeviceToken="+this.deviceToken+"\nlocale="+this.locale+"\n";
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

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    @Override
    public String toString() {
        return "{macAddress:"+this.macAddress+",deviceType:"+this.deviceType+",deviceToken:"+this.deviceToken+",locale:"+this.locale+"}";
    }

    public ExpressvtalkPhonesetUserDeviceTokenParam(String macAddress, String deviceType, String deviceToken, String locale) {
        this.macAddress = macAddress;
        this.deviceType = deviceType;
        this.deviceToken = deviceToken;
        this.locale = locale;
    }
}
