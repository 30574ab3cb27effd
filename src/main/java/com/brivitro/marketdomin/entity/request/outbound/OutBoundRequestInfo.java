/*
 * Plain data holder for one outbound record, keyed by its bill code. Both the single and the batch
 * outbound requests carry it as their data.
 */
package com.brivitro.marketdomin.entity.request.outbound;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class OutBoundRequestInfo extends BaseRequestEntity {
    private String billCode;
    private String lation;
    /**
     * Kept as an int, not a boolean, so callers pass a number. Its accessors are isManualName and
     * setManualName, not a get/set pair for this name.
     */
    private int isManualName;
    private String receiveMan;
    private String remark;
    private String retreatsInfo;
    /**
     * Stored as a long with no unit fixed here; it stays 0 when never set.
     */
    private long takeDate;


    public String getBillCode() {
        return billCode;
    }

    public String getLation() {
        return lation;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public String getRemark() {
        return remark;
    }

    public String getRetreatsInfo() {
        return retreatsInfo;
    }

    public long getTakeDate() {
        return takeDate;
    }

    public int isManualName() {
        return isManualName;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setLation(String lation) {
        this.lation = lation;
    }

    public void setManualName(int isManualName) {
        this.isManualName = isManualName;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRetreatsInfo(String retreatsInfo) {
        this.retreatsInfo = retreatsInfo;
    }

    public void setTakeDate(long takeDate) {
        this.takeDate = takeDate;
    }
}
