// Stand-in for the S8 device's serial number reader of its maker's SDK, which no registry serves
// (under the name that the eID library's Params calls): the serial is the one that Android reports.
package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.os.Build;

public class DeviceSerialProvider {

    public static String 狗子你变了(Context context) {
        return Build.SERIAL;
    }
}
