/*
 * Holds a bill number, a depot code and an express company code as public fields with plain
 * getters and setters, on top of whatever BaseRequestEntity holds.
 */
package com.brivitro.marketdomin.entity.request;

public class QueryScanAttachInfoRequ extends BaseRequestEntity{

    /**
     * The fields are public, so callers can set them directly without the setters; none of them is
     * checked for null or empty.
     */
    public String billCode;//单号
    public String depotCode;//网点号
    public String expressCompanyCode;//快递公司

    public String getBillCode() {
        return billCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }
}
