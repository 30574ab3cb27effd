/*
 * Static wrappers over one shared platform DeviceManager, created when the class loads, for the
 * status bar, home key, clock and device id.
 */
package com.brivitro.scannerutill.urovo.tool;

import android.device.DeviceManager;

public class DeviceTool {

    public static DeviceManager deviceManager = new DeviceManager();


    public static void enableStatusBar(boolean enable) {
        deviceManager.enableStatusBar(enable);
    }

    public static void enableHomeKey(boolean enable) {
        deviceManager.enableHomeKey(enable);
    }

    /**
     * Zero or negative times are ignored, so setSystemTime(0) leaves the clock unchanged.
     */
    public static void setSystemTime(long time) {
        if (time > 0) {
            deviceManager.setCurrentTime(time);
        }
    }

    public static String getDeviceId(){
        return deviceManager.getDeviceId();
    }
}
