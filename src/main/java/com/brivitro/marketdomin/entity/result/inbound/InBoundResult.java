/*
 * Reports the outcome of one inbound waybill: its code, a success flag, a status code, a failure
 * reason and an optional option code. The two INBOUND_TYPE constants are option code values, and
 * isHomeDeliveryExp tests for the second of them.
 */
package com.brivitro.marketdomin.entity.result.inbound;

public class InBoundResult {
    public static final int INBOUND_TYPE_DEFAULT = 0;
    public static final int INBOUND_TYPE_HOME_DELIVERY = 1;
    private String billCode;
    private String failReason;
    private Integer optionCode;
    private boolean status;
    private String statusCode;

    public String getBillCode() {
        return this.billCode;
    }

    public String getFailReason() {
        return this.failReason;
    }

    public Integer getOptionCode() {
        return this.optionCode;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    /**
     * Compares against 1, the value of INBOUND_TYPE_HOME_DELIVERY. A null optionCode gives false
     * instead of a NullPointerException from unboxing, and 0 or any other value also gives false.
     */
    public boolean isHomeDeliveryExp() {
        Integer code = this.optionCode;
        return code != null && 1 == code.intValue();
    }

    public boolean isStatus() {
        return this.status;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setOptionCode(Integer optionCode) {
        this.optionCode = optionCode;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
