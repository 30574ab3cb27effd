/*
 * Stand-in for the video platform SDK's DeviceCommFunc: the device type of the platform's device
 * category and type (category 1, the encoders: 1 DVR, 2 IPC, 3 NVS, 6 NVR; any other unknown).
 */
package com.android.business.expressSDK.common;

import com.android.business.entity.DeviceType;

public final class DeviceCommFunc {

    private DeviceCommFunc() {
    }

    public static DeviceType covDeviceType(int category, int type) {
        if (category == 1) {
            switch (type) {
                case 1:
                    return DeviceType.DEV_TYPE_DVR;
                case 2:
                    return DeviceType.DEV_TYPE_IPC;
                case 3:
                    return DeviceType.DEV_TYPE_NVS;
                case 6:
                    return DeviceType.DEV_TYPE_NVR;
                default:
                    break;
            }
        }
        return DeviceType.UNKNOWN;
    }
}
