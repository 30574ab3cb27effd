/*
 * Holds the single deviceCode for a door control request and renders it either as one
 * deviceCode=value line ending in a newline, through getUrlEncodedParam, or in brace form through
 * toString; a null code prints as null in both.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class EVOVIMSControlDoorParam{

    public String deviceCode;

    public EVOVIMSControlDoorParam() {
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getUrlEncodedParam(){
        return "deviceCode=" + deviceCode + "\n";
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String toString() {
        return "{" +
                "deviceCode:" + deviceCode +
                "}";
    }

    public EVOVIMSControlDoorParam(String deviceCode) {
        this.deviceCode = deviceCode;
    }

}
