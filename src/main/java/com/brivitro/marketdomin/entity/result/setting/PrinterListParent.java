/*
 * Wraps a printer list: an authEnable flag, the list of PrinterDeviceInfo entries and a total kept
 * as a String. Numeric use of total needs parsing, which fails on non-numeric or null text.
 */
package com.brivitro.marketdomin.entity.result.setting;

import java.util.List;

public class PrinterListParent {

    private boolean authEnable;

    /**
     * 打印机列表业务数据
     */
    private List<PrinterDeviceInfo> printerBaseDtoList;

    /**
     * 数量
     */
    private String total;

    public boolean getAuthEnable() {
        return authEnable;
    }

    public List<PrinterDeviceInfo> getPrinterBaseDtoList() {
        return printerBaseDtoList;
    }

    public String getTotal() {
        return total;
    }

    public void setAuthEnable(boolean authEnable) {
        this.authEnable = authEnable;
    }

    public void setPrinterBaseDtoList(List<PrinterDeviceInfo> printerBaseDtoList) {
        this.printerBaseDtoList = printerBaseDtoList;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
