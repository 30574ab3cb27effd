/*
 * Holds the outcome of an outbound request for one bill code: a boolean success flag, plus a
 * status code and failure reason that are set independently of it.
 */
package com.brivitro.marketdomin.entity.result.outbound;

public class OutBoundResult {
    private String billCode;
    private String failReason;
    private String statusCode;
    /**
     * Defaults to false, so a result whose flag was never set reads as failed.
     */
    private boolean status;

    public String getBillCode() {
        return billCode;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
