/*
 * Carries a waybill code, a courier company code and a notice message as three independent
 * strings. Each is null until set and is returned unchanged, and no field is derived from another.
 */
package com.brivitro.marketdomin.entity.result.inbound;

public class LightBarBoundInfo {
    private String billCode;
    private String expressCompanyCode;
    private String noticeMsg;

    public String getBillCode() {
        return this.billCode;
    }

    public String getExpressCompanyCode() {
        return this.expressCompanyCode;
    }

    public String getNoticeMsg() {
        return this.noticeMsg;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setNoticeMsg(String noticeMsg) {
        this.noticeMsg = noticeMsg;
    }
}
