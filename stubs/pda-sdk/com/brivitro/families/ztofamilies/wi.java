// Stand-in for the S8 device's serial number reader under the name that the eID library's
// MacAddressUtils calls: the same reader as DeviceSerialProvider.
package com.brivitro.families.ztofamilies;

import android.content.Context;

public class wi {

    public static String 狗子你变了(Context context) {
        return DeviceSerialProvider.狗子你变了(context);
    }
}
