/*
 * Request holder extending BaseRequestEntity for receiving a bill at a depot, with an optional
 * express company code, an inbound mode and a company-change flag.
 */
package com.brivitro.marketdomin.entity.request;

public class ReceiveInfoRequ extends BaseRequestEntity {

    /**
     * These are the named values for inboundMode, but the setter does not check that a value is
     * one of them.
     */
    public static final int MODE_QUICK_INBOUND = 0;
    public static final int MODE_INBOUND = 1;

    public static final int MANUAL_CHANGE_COMPANY = 1;//发起修改快递公司请求标志

    private String billCode;
    private String depotCode;
    private String expressCompanyCode;
    /**
     * Boxed Integer left null by default, so an unset mode can be told apart from
     * MODE_QUICK_INBOUND, which is 0.
     */
    private Integer inboundMode = null;
    /**
     * Primitive int that starts at 0; MANUAL_CHANGE_COMPANY (1) is the one named value for it in
     * this class.
     */
    private int modifyCxpressCompanyCodeFlag;

    public String getBillCode() {
        return billCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public Integer getInboundMode() {
        return inboundMode;
    }

    public int getModifyCxpressCompanyCodeFlag() {
        return modifyCxpressCompanyCodeFlag;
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

    public void setInboundMode(Integer inboundMode) {
        this.inboundMode = inboundMode;
    }

    public void setModifyCxpressCompanyCodeFlag(int modifyCxpressCompanyCodeFlag) {
        this.modifyCxpressCompanyCodeFlag = modifyCxpressCompanyCodeFlag;
    }
}
