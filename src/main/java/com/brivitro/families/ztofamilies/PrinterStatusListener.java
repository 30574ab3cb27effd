package com.brivitro.families.ztofamilies;

/** Hears a printer's connection change. The smallest form that DeviceManager needs. */
public interface PrinterStatusListener {

    void onStatusChanged(String address, PrinterStatus status);
}
