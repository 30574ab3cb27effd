package com.evrovel.device;

/** The device's serial number, as its system reports it to HardwareManager. */
public class Config {
    public static String sn;
}
