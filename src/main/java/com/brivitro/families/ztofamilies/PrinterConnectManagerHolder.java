package com.brivitro.families.ztofamilies;

/** The label printers' connections, by their Bluetooth addresses (the printer SDK's device manager). */
public final class PrinterConnectManagerHolder {

    private static final PrinterConnectManagerHolder INSTANCE = new PrinterConnectManagerHolder();

    private PrinterConnectManagerHolder() {
    }

    public static PrinterConnectManagerHolder getInstance() {
        return INSTANCE;
    }

    public boolean isDeviceConnected(String mac) {
        return DeviceManager.getInstance().isConnected(mac);
    }

    public void disconnectDevice(String mac) {
        DeviceManager.getInstance().disconnect(mac);
    }
}
