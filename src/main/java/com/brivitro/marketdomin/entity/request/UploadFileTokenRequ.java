/*
 * Carries the bill code and depot code for an upload token request; both are strings that stay
 * null until set.
 */
package com.brivitro.marketdomin.entity.request;

public class UploadFileTokenRequ extends BaseRequestEntity {
    private String billCode;
    private String depotCode;

    public String getBillCode() {
        return billCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }
}
