package com.brivitro.framework.zmas.window.api.response;

/** ZMLocation.get's answer: the device's position. */
public class ZMASLocationResult {
    public double latitude;
    public double longitude;
}
