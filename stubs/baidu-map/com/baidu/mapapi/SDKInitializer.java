package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's start-up (not served here). Maps and location are device
 * services that are not rebuilt: it keeps the application's context, which the searches hand on
 * to the device's geocoder.
 */
public class SDKInitializer {

    public static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context;
    }
}
