/*
 * Returns the device IMEI as the identifier, read through TelephonyManager.
 */
package com.lannelia.base.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class UuidUtil {

    /**
     * 获取唯一标识符
     */
    public static String getUuid(Context context) {
        //获取移动设备通用唯一识别标识，如果是手机，则是手机的IMEI号
        return getImei(context);
    }

    public static String getImei(Context context) {
        // On Android 10 (API 29) and later no lookup happens, so getUuid returns null and callers
        // must handle null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }
        TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        mTelephonyMgr.getSubscriberId(); //IMSI international mobile subscriber identity  国际移动用户识别码

        String Imei2 = mTelephonyMgr.getDeviceId(); //IMEI

        return Imei2;
    }
}
