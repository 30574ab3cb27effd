package com.brivitro.framework.zmas.window.api.response;

/**
 * ZMDevice.info's answer: the system, brand, device kind and id, and the screen's, bars' and
 * resolution's sizes (dp in an RN page, pixels in others); isX when the screen has a notch.
 */
public class ZMASDeviceInfoResult {
    public String systemVersion;
    public String brand;
    public String device;
    public String deviceId;
    public int screenW;
    public int screenH;
    public int statusBarH;
    public int navigationH;
    public int areaH;
    public int tabBarH;
    public int resoluW;
    public int resoluH;
    public boolean isX;
}
