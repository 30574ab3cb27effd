/*
 * Request holder extending BaseRequestEntity that carries only a depot code and a staff code, both
 * null until set and stored unchanged.
 */
package com.brivitro.marketdomin.entity.request;

public class QueryMarketRealNameStateRequ extends BaseRequestEntity {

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
