/*
 * Carries a keyword search over the message records of one depot, paged by index and size and
 * qualified by a query time and a refresh time.
 */
package com.brivitro.marketdomin.entity.request;

public class SmsRecordsByKeyCodeRequ extends BaseRequestEntity {

    /**
     * 网点代码
     */
    private String depotCode;

    /**
     * 关键字
     */
    private String keyCode;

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

    public String getDepotCode() {
        return depotCode;
    }

    public String getKeyCode() {
        return keyCode;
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

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    /**
     * The page index and page size are plain ints with no bounds check; left unset, both are 0.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * queryTime and refreshDate are kept as strings, so their format is whatever the caller
     * supplies; nothing here parses or validates them.
     */
    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }

    public void setRefreshDate(String refreshDate) {
        this.refreshDate = refreshDate;
    }
}
