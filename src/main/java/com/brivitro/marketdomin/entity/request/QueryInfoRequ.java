/*
 * Request holder extending BaseRequestEntity that gathers lookup filters (bill code, code, depot,
 * express company, remark), a date window given as an end date string plus an int range, and
 * paging fields. Values are stored exactly as passed, and no field is checked, trimmed or parsed
 * here.
 */
package com.brivitro.marketdomin.entity.request;

public class QueryInfoRequ extends BaseRequestEntity {

    private String billCode;
    private String code;
    /**
     * dateRange is a primitive int that stays 0 until setDateRange is called, and this class does
     * not fix its unit.
     */
    private int dateRange;
    private String depotCode;
    private String endDate;
    private String expressCompanyCode;
    private String leaveRemark;
    /**
     * page and pageSize also default to 0, so a caller that skips their setters sends zero paging
     * values.
     */
    private int page;
    private int pageSize;

    public String getBillCode() {
        return billCode;
    }

    public String getCode() {
        return code;
    }

    public int getDateRange() {
        return dateRange;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public String getLeaveRemark() {
        return leaveRemark;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDateRange(int dateRange) {
        this.dateRange = dateRange;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setLeaveRemark(String leaveRemark) {
        this.leaveRemark = leaveRemark;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
