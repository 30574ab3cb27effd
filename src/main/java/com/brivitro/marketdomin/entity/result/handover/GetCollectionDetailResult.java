/*
 * Carries the detail of one collection record: its waybill and collection codes, the time, a
 * company image reference, the staff member's code and name, and an integer status. Each field is
 * set and read only through its plain accessor, with no checks or conversions, so values come back
 * exactly as they were stored.
 */
package com.brivitro.marketdomin.entity.result.handover;

public class GetCollectionDetailResult {
    private String billCode;
    private String collectionCode;
    /**
     * The time is kept as text, and nothing here parses or validates its format, so any caller
     * that sorts or compares times must parse it first.
     */
    private String collectionTime;
    private String companyImg;
    private String staffCode;
    private String staffName;
    private int status;

    public String getBillCode() {
        return this.billCode;
    }

    public String getCollectionCode() {
        return this.collectionCode;
    }

    public String getCollectionTime() {
        return this.collectionTime;
    }

    public String getCompanyImg() {
        return this.companyImg;
    }

    public String getStaffCode() {
        return this.staffCode;
    }

    public String getStaffName() {
        return this.staffName;
    }

    public int getStatus() {
        return this.status;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCollectionCode(String collectionCode) {
        this.collectionCode = collectionCode;
    }

    public void setCollectionTime(String collectionTime) {
        this.collectionTime = collectionTime;
    }

    public void setCompanyImg(String companyImg) {
        this.companyImg = companyImg;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
