/*
 * Holds one message item: a bill code, a company code, a depot code and an integer type, read and
 * written only through plain accessors.
 */
package com.brivitro.marketdomin.entity.request;

public class SmsEntity {

    /**
     * 运单号
     */
    private String billCode;

    /**
     * 快递公司代码
     */
    private String companyCode;

    /**
     * 网点编号
     */
    private String depotCode;

    /**
     * 类型
     */
    private int type;

    public String getBillCode() {
        return billCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public int getType() {
        return type;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    /**
     * type is a primitive int, so an entity whose type is never set carries 0 rather than being
     * absent.
     */
    public void setType(int type) {
        this.type = type;
    }
}
