package com.evrovel.hardware;

/** The type of the device in use, as HardwareManager picks it from the model. */
public class DeviceType {
    public static int TYPE;
}
