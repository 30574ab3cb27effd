package com.brivitro.families.ztofamilies;

/** The printer that the operator connected on the device page (its address is kept as CURR_DEVICE_MAC). */
public final class DeviceRepository {

    private static final DeviceRepository INSTANCE = new DeviceRepository();

    public static DeviceRepository getInstance() {
        return INSTANCE;
    }

    /** Whether the printer at this address is connected now: a kept address whose link dropped is not. */
    public boolean isBound(String deviceMac) {
        return DeviceManager.getInstance().isConnected(deviceMac);
    }
}
