/*
 * Carries a paged listing query for one depot's message records, with a query time, a refresh
 * time, a show type and an optional status value.
 */
package com.brivitro.marketdomin.entity.request;

public class SmsRecordsRequ extends BaseRequestEntity {

    /**
     * 网点代码
     */
    private String depotCode;

    /**
     * 页码
     */
    private int pageIndex;

    /**
     * 每页条数
     */
    private int pageSize;

    /**
     * 查询时间
     */
    private String queryTime;

    /**
     * 刷新时间
     */
    private String refreshDate;

    /**
     * 显示类型
     */
    private int showType;

    /**
     * 状态
     */
    private Integer status;

    public String getDepotCode() {
        return depotCode;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public String getRefreshDate() {
        return refreshDate;
    }

    public int getShowType() {
        return showType;
    }

    /**
     * status is a boxed Integer, unlike every other number here, so it can be null; a caller that
     * never sets it gets null back rather than 0.
     */
    public Integer getStatus() {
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

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }

    public void setRefreshDate(String refreshDate) {
        this.refreshDate = refreshDate;
    }

    /**
     * showType is a primitive int and reads 0 when unset.
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * Accepts null, which puts status back into its unset state.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }
}
