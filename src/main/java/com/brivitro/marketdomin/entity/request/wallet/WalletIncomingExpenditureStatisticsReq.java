/*
 * Request body for a depot's recent income or expenditure totals, selected by category, bounded by
 * start and end dates, and paged. The dates are kept as unparsed strings, and the setters check
 * nothing.
 */
package com.brivitro.marketdomin.entity.request.wallet;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

/**
 * describe:获取近期总收入/支出
 */
public class WalletIncomingExpenditureStatisticsReq extends BaseRequestEntity {
    /**
     * This is a primitive int, so an unset category is 0, which matches neither 1 (income) nor 2
     * (expenditure).
     */
    private int category;//1 代表收入 2 代表支出
    private String depotCode;
    private String endDate;//查询结束日期
    /**
     * The paging fields also default to 0 when unset, so a request built without setPageSize
     * carries pageSize 0.
     */
    private int pageIndex;//页码
    private int pageSize;//查询条数
    private String startDate;//查询起始日期

    public int getCategory() {
        return category;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
