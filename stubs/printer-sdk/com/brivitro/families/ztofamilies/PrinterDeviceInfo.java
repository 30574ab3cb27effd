package com.brivitro.families.ztofamilies;

/**
 * Stand-in for the printer SDK's description of a printer: its address, maker and model. No
 * printer is reachable in this build, so the maker and model are unknown.
 */
public class PrinterDeviceInfo {

    private final String deviceId;

    public PrinterDeviceInfo(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public PrinterBrand getPrinterBrand() {
        return PrinterBrand.Other;
    }

    public PrinterModel getPrinterModel() {
        return PrinterModel.Unknown;
    }
}
