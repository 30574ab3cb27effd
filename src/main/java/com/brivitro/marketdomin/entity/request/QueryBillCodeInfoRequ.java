/*
 * Looks up information for one bill code within a depot, holding both as Strings that stay null
 * until their setters are called.
 */
package com.brivitro.marketdomin.entity.request;

public class QueryBillCodeInfoRequ extends BaseRequestEntity {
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
