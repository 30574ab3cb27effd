/*
 * Collects the filters and paging for a stock listing request: text codes and dates, a list of
 * company codes, and several int flags and options. Every field is a plain getter and setter pair
 * with no validation, so the caller decides which combination to fill.
 */
package com.brivitro.marketdomin.entity.request;

import java.util.List;

public class EnterStockRequ extends BaseRequestEntity {

    private String code;
    /**
     * setCompanyList keeps the caller's list reference, not a copy, so later edits to that list
     * show up in this request too.
     */
    private List<String> companyList;
    private int dateRange;
    private String depotCode;
    /**
     * endDate and uploadDate are kept as raw strings, and no date format is parsed or enforced in
     * this class.
     */
    private String endDate;
    /**
     * The int fields default to 0, so a flag that is never set reads back as 0 rather than as
     * absent, while unset String fields stay null.
     */
    private int isHurry;
    private int isOther;
    private int isSend;
    private int isTimeOut;
    private int order;
    /**
     * page and pageSize are not range-checked, so a pageSize of 0 or a negative page is stored as
     * given.
     */
    private int page;
    private int pageSize;
    private String shelfCode;
    private int type;
    private String uploadDate;

    public String getCode() {
        return code;
    }

    public List<String> getCompanyList() {
        return companyList;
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

    public int getIsHurry() {
        return isHurry;
    }

    public int getIsOther() {
        return isOther;
    }

    public int getIsSend() {
        return isSend;
    }

    public int getIsTimeOut() {
        return isTimeOut;
    }

    public int getOrder() {
        return order;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getShelfCode() {
        return shelfCode;
    }

    public int getType() {
        return type;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyList(List<String> companyList) {
        this.companyList = companyList;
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

    public void setIsHurry(int isHurry) {
        this.isHurry = isHurry;
    }

    public void setIsOther(int isOther) {
        this.isOther = isOther;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }

    public void setIsTimeOut(int isTimeOut) {
        this.isTimeOut = isTimeOut;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

}
