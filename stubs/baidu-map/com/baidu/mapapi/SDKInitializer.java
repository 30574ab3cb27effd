package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's start-up (not served here). Maps and location are device
 * services that are not rebuilt: there is nothing to start.
 */
public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
