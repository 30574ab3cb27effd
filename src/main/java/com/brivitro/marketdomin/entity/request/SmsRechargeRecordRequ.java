/*
 * Carries a paged query for recharge records, keyed by depot and staff codes, with a status value.
 */
package com.brivitro.marketdomin.entity.request;

public class SmsRechargeRecordRequ extends BaseRequestEntity {
    private String depotCode;
    /**
     * pageIndex, pageSize and status are primitive ints, so any that the caller leaves unset are 0
     * and never null, unlike the boxed status in SmsRecordsRequ.
     */
    private int pageIndex;
    private int pageSize;
    private String staffCode;
    private int status;

    public String getDepotCode() {
        return depotCode;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public int getStatus() {
        return status;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
