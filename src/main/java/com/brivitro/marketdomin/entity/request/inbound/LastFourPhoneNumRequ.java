/*
 * Request holder for matching a parcel by phone digits. It carries a bill code, a depot code, a
 * full mobile and an end-of-mobile string, all plain values with getters and setters.
 */
package com.brivitro.marketdomin.entity.request.inbound;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class LastFourPhoneNumRequ extends BaseRequestEntity {
    private String billCode;
    /**
     * depotCode and mobile are public, so they can be read or written directly as well as through
     * the accessors. Both paths reach the same field.
     */
    public String depotCode;
    public String mobile;
    private String endMobile;

    public String getBillCode() {
        return billCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getEndMobile() {
        return endMobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setEndMobile(String endMobile) {
        this.endMobile = endMobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
