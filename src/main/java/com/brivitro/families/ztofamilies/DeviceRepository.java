package com.brivitro.families.ztofamilies;

import android.text.TextUtils;

/** The printer that the operator bound on the device page (its address is kept as CURR_DEVICE_MAC). */
public final class DeviceRepository {

    private static final DeviceRepository INSTANCE = new DeviceRepository();

    public static DeviceRepository getInstance() {
        return INSTANCE;
    }

    public boolean isBound(String deviceMac) {
        return !TextUtils.isEmpty(deviceMac) && deviceMac.equalsIgnoreCase(SpHelper2.getString("CURR_DEVICE_MAC"));
    }
}
