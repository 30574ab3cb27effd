/*
 * Builds an extra-info map holding a fixed three-part version string and sends it to AmsReporter
 * as a hotfix report.
 */
package com.ta.utdid2.device;

import android.app.Application;

import com.brivitro.families.ztofamilies.AmsReporter;

import java.util.HashMap;
import java.util.Map;

public class SophixInvoker {
    private static final String TAG = "SophixInvoker";

    public static void invokeAlicloudReport(Application application) {
        Map<String, Object> extinfo = new HashMap<>();

        //版本号，请严格遵循３位版本号规则，如：3.2.1
        String ver = "3.2.1";
        // The map key is the enum constant's toString() text.
        extinfo.put(AmsReporter.Key.AMS_EXTINFO_KEY_VERSION.toString(), ver);

        AmsReporter.report(application, AmsReporter.Type.AMS_HOTFIX, extinfo);
        com.taobao.sophix.e.d.a(TAG, "device is active.");
    }
}
