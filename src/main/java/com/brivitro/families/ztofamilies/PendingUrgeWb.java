/*
 * A plain holder of one such waybill's values: the constructor sets every field at once, each
 * field has its own getter and setter, and no value is checked, defaulted or derived, so nulls
 * pass through unchanged.
 */
package com.brivitro.families.ztofamilies;

/**
 * A waybill whose urge notice failed, kept in PENDING_URGE_WB (PendingUrgeWbDao) until it is sent again.
 */
public class PendingUrgeWb {

    /**
     * A boxed Long rather than a long, so the id can be null; getId returns it as stored, and
     * unboxing a null into a long throws.
     */
    private Long id;
    private String billCode;
    private String takeCode;
    /**
     * The name is spelled failueReason here, in its getter and setter, and in the constructor's
     * parameter.
     */
    private String failueReason;
    private String receiveMan;
    private String receiveManMobile;
    private String ecCode;
    private String ecName;
    private String ecLogoUrl;

    /**
     * Takes its nine values in field order, and eight of them are Strings, so two swapped
     * arguments still compile and are stored silently in the wrong fields.
     */
    public PendingUrgeWb(Long id, String billCode, String takeCode, String failueReason, String receiveMan, String receiveManMobile, String ecCode, String ecName, String ecLogoUrl) {
        this.id = id;
        this.billCode = billCode;
        this.takeCode = takeCode;
        this.failueReason = failueReason;
        this.receiveMan = receiveMan;
        this.receiveManMobile = receiveManMobile;
        this.ecCode = ecCode;
        this.ecName = ecName;
        this.ecLogoUrl = ecLogoUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    public String getFailueReason() {
        return failueReason;
    }

    public void setFailueReason(String failueReason) {
        this.failueReason = failueReason;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public String getReceiveManMobile() {
        return receiveManMobile;
    }

    public void setReceiveManMobile(String receiveManMobile) {
        this.receiveManMobile = receiveManMobile;
    }

    public String getEcCode() {
        return ecCode;
    }

    public void setEcCode(String ecCode) {
        this.ecCode = ecCode;
    }

    public String getEcName() {
        return ecName;
    }

    public void setEcName(String ecName) {
        this.ecName = ecName;
    }

    public String getEcLogoUrl() {
        return ecLogoUrl;
    }

    public void setEcLogoUrl(String ecLogoUrl) {
        this.ecLogoUrl = ecLogoUrl;
    }
}
