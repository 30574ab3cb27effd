/*
 * Request entity for a paged pending-item query, filtered by depot, a list of company codes, a
 * code, time bounds and several numeric status fields. Nothing in the class checks any field
 * against its two constants, and every other numeric field is a bare int with no named values
 * here.
 */
package com.brivitro.marketdomin.entity.request.pending;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

import java.util.List;

public class QueryPendingRequ extends BaseRequestEntity {

    /**
     * 倒序
     */
    public static final int PENDING_DATA_ORDER_TYPE_DES = 0;

    /**
     * 超时单
     */
    public static final int PENDING_DATA_TYPE_TIMEOUT = 2;


    private String code;
    /**
     * The setter stores the caller's list reference itself, so later changes the caller makes to
     * that list show up in this request; null stays null.
     */
    private List<String> companyCodes;
    private String depotCode;
    /**
     * endDate sits beside startTime and endTime with no startDate counterpart. All three are
     * strings with no format check here.
     */
    private String endDate;
    private String endTime;
    /**
     * Each int field here defaults to 0 when not set, so an unset page or pageSize is sent as 0.
     */
    private int order;
    private int overTimeType;
    private int page;
    private int pageSize;
    private int queryAllData;
    private int smsExStatus;
    private String startTime;
    private int type;
    private int urgeStatus;

    public String getCode() {
        return code;
    }

    public List<String> getCompanyCodes() {
        return companyCodes;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getOrder() {
        return order;
    }

    public int getOverTimeType() {
        return overTimeType;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getQueryAllData() {
        return queryAllData;
    }

    public int getSmsExStatus() {
        return smsExStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public int getUrgeStatus() {
        return urgeStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyCodes(List<String> companyCodes) {
        this.companyCodes = companyCodes;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setOverTimeType(int overTimeType) {
        this.overTimeType = overTimeType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryAllData(int queryAllData) {
        this.queryAllData = queryAllData;
    }

    public void setSmsExStatus(int smsExStatus) {
        this.smsExStatus = smsExStatus;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrgeStatus(int urgeStatus) {
        this.urgeStatus = urgeStatus;
    }
}
