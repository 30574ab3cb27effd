/*
 * Pairs a depot code with a staff code; both are private strings reached only through their
 * accessors, unchecked, and null until set.
 */
package com.brivitro.marketdomin.entity.request.account;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class WxQrRequ extends BaseRequestEntity {

    /**
     * depotCode : string
     * staffCode : string
     */
    private String depotCode;
    private String staffCode;

    public String getDepotCode() {
        return depotCode;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }
}
