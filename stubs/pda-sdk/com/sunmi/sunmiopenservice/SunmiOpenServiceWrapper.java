// Stand-in for the open service of Sunmi's devices, which only the vendor's devices carry and no
// registry serves: its device info is the JSON that the eID library reads, with the serial number
// that Android reports.
package com.sunmi.sunmiopenservice;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class SunmiOpenServiceWrapper {

    private static final SunmiOpenServiceWrapper INSTANCE = new SunmiOpenServiceWrapper();

    public static SunmiOpenServiceWrapper getInstance() {
        return INSTANCE;
    }

    public String getDeviceInfo() {
        try {
            return new JSONObject().put("sn", Build.SERIAL).put("model", Build.MODEL).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
