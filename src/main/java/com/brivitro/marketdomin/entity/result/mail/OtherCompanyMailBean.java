/*
 * Holds one express company's mail-ordering listing as plain mutable fields with getters and
 * setters: its code, logo, name, remark, open status and waybill balance. Status is a raw int that
 * callers compare with the two constants, where 1 means opened and 2 means not opened.
 */
package com.brivitro.marketdomin.entity.result.mail;

public class OtherCompanyMailBean {

    /**
     * 快递公司标识
     */
    private String companyCode;

    /**
     * 快递公司logo
     */
    private String companyLogo;

    /**
     * 快递公司名称
     */
    private String companyName;

    /**
     * 备注
     */
    private String remark;

    /**
     * 开单状态。1：已开启，2：未开启
     */
    private int status;

    /**
     * 运单余额
     */
    private String waybillBalance;

    /**
     * 已开启
     */
    public static final int COMPANY_MAIL_STATUS_OPENED = 1;

    /**
     * 未开启
     */
    public static final int COMPANY_MAIL_STATUS_UNOPENED = 2;

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the raw status code with no mapping; a bean whose status was never set reads 0,
     * which matches neither constant.
     */
    public int getStatus() {
        return status;
    }

    public String getWaybillBalance() {
        return waybillBalance;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The balance is kept as text, so callers must parse it themselves before doing any arithmetic
     * on it.
     */
    public void setWaybillBalance(String waybillBalance) {
        this.waybillBalance = waybillBalance;
    }
}
