// Stand-in for the S8 device's serial number reader of its maker's SDK, which no registry serves
// (the eID library's Params and MacAddressUtils read it): the serial is the one that Android
// reports.
package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.os.Build;

public class DeviceSerialProvider {

    public static String getSerialNumber(Context context) {
        return Build.SERIAL;
    }
}
