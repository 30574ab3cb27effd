package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.setting.PrinterDeviceInfo;

import java.util.List;

/** The printer settings screen, as its view model reports to it. */
public interface PrinterView {

    void onRemoteDeviceList(List<PrinterDeviceInfo> remoteDevices);

    void onPrinterUpgradeRequired(String message);

    void onPrinterStateChanged(String mac, String state);

    void onPrinterStateChanged2();

    void onErrorMessage(ErrorInfo errorInfo);
}
