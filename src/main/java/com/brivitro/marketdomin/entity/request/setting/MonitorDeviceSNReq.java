/*
 * Request that registers a monitoring device for a depot by serial number and name, together with
 * a supplier code.
 */
package com.brivitro.marketdomin.entity.request.setting;

import com.brivitro.marketdomin.entity.request.OnlyDepotCodeRequ;

public class MonitorDeviceSNReq extends OnlyDepotCodeRequ {

    /**
     * 设备sn
     */
    private String snCode;

    /**
     * 门店设备名称
     */
    private String deviceName;

    /**
     * Starts with a fixed default, so a request that never calls setSupplierCode still carries
     * this value.
     */
    private String supplierCode = "dahua";


    public String getDeviceName() {
        return deviceName;
    }

    /**
     * The accessor pair is named deviceSn but reads and writes the snCode field.
     */
    public String getDeviceSn() {
        return snCode;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSn(String deviceSn) {
        this.snCode = deviceSn;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }
}
