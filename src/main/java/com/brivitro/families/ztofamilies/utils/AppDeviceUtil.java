/*
 * Answers the device-service interface for the app: isPda returns App.isAvailable(), and init does
 * nothing, so no setup is needed first.
 */
package com.brivitro.families.ztofamilies.utils;

import android.content.Context;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.marketdomin.utils.IAppDeviceService;

/**
 * @desc: 封装设备信息
 */
public class AppDeviceUtil implements IAppDeviceService {
    @Override
    public boolean isPda() {
        return App.isAvailable();
    }

    @Override
    public void init(Context context) {

    }
}
