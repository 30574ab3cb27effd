/*
 * Holds a bill code, a depot code and an express company code as three independent strings. None
 * is checked or required here, so any of them stays null until its setter is called.
 */
package com.brivitro.marketdomin.entity.request;

public class BillCodeAndCompanyCodeRequ extends BaseRequestEntity {

    private String billCode;
    private String depotCode;
    private String expressCompanyCode;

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
